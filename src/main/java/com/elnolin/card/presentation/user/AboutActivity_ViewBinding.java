/*
 * Connects AboutActivity's views by id: it assigns mVersionView and routes clicks on the
 * check-update view to onCheckUpdateClick. unbind undoes both, so the views stop referencing the
 * activity.
 */
package com.elnolin.card.presentation.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Keeps the check-update view so unbind can detach its click listener.
   */
  private View view2131755205;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.mVersionView = Utils.findRequiredViewAsType(source, R.id.about_app_version, "field 'mVersionView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_update_txt, "method 'onCheckUpdateClick'");
    view2131755205 = view;
    // The debounced listener suppresses rapid repeat taps, so a quick double tap does not start
    // two update checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckUpdateClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVersionView = null;

    view2131755205.setOnClickListener(null);
    view2131755205 = null;
  }
}
