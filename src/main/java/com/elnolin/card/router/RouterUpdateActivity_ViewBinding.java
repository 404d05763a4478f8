/*
 * Binds the update page's back and update views to the activity's back and gotoDownload methods
 * through debouncing click listeners. It keeps the views so that unbind can detach the listeners
 * and drop the references.
 */
package com.elnolin.card.router;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class RouterUpdateActivity_ViewBinding implements Unbinder {
  private RouterUpdateActivity target;

  private View backView;

  private View gotoUpdateView;

  @UiThread
  public RouterUpdateActivity_ViewBinding(RouterUpdateActivity target) {
    // The one-argument form looks the views up under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouterUpdateActivity_ViewBinding(final RouterUpdateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the bound method for that error message.
    view = Utils.findRequiredView(source, R.id.action_bar_left_ly, "method 'back'");
    backView = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks that arrive before the
    // current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_goto_update, "method 'gotoDownload'");
    gotoUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoDownload();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding is allowed only once. A second call throws, because target was set to null by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // classes.
    backView.setOnClickListener(null);
    backView = null;
    gotoUpdateView.setOnClickListener(null);
    gotoUpdateView = null;
  }
}
