/*
 * Connects EditUserAvatarActivity to its layout. It requires the root container and the avatar
 * view to exist, and sends avatar clicks to onChangeUserAvatarClick through a debouncing listener.
 * unbind undoes this once, clearing the fields and the click listener.
 */
package com.elnolin.card.presentation.user.profile.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;

public class EditUserAvatarActivity_ViewBinding implements Unbinder {
  private EditUserAvatarActivity target;

  private View userAvatarView;

  @UiThread
  public EditUserAvatarActivity_ViewBinding(EditUserAvatarActivity target) {
    // Binding against the window's decor view lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserAvatarActivity_ViewBinding(final EditUserAvatarActivity target, View source) {
    this.target = target;

    View view;
    target.mRootContainer = Utils.findRequiredView(source, R.id.root_container, "field 'mRootContainer'");
    view = Utils.findRequiredView(source, R.id.user_avatar, "field 'mUserAvatarSDV' and method 'onChangeUserAvatarClick'");
    target.mUserAvatarSDV = Utils.castView(view, R.id.user_avatar, "field 'mUserAvatarSDV'", SimpleDraweeView.class);
    // Kept so unbind can detach the click listener after the activity's field is cleared.
    userAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeUserAvatarClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserAvatarActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootContainer = null;
    target.mUserAvatarSDV = null;

    userAvatarView.setOnClickListener(null);
    userAvatarView = null;
  }
}
