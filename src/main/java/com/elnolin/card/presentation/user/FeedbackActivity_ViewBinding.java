/*
 * Looks up FeedbackActivity's feedback text, email and character-count views by id and assigns
 * them to its fields; unbind clears them again. No click handlers are bound here, because
 * submission comes from the action bar listener set in onCreate.
 */
package com.elnolin.card.presentation.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.mEditFeedBack = Utils.findRequiredViewAsType(source, R.id.edit_txt_feedback, "field 'mEditFeedBack'", EditText.class);
    target.mEmailEdit = Utils.findRequiredViewAsType(source, R.id.feed_back_email_edit, "field 'mEmailEdit'", EditText.class);
    target.mEditFeedBackNum = Utils.findRequiredViewAsType(source, R.id.edit_text_number, "field 'mEditFeedBackNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditFeedBack = null;
    target.mEmailEdit = null;
    target.mEditFeedBackNum = null;
  }
}
