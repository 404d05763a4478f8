/*
 * Binds the two option labels of SelectSexActivity and their check icons from the layout, and
 * fails if any view is missing. Debouncing listeners send clicks on the man and woman labels to
 * selectMan and selectWoman; the icons get no listener. unbind may run only once: it clears all
 * four fields and detaches both listeners.
 */
package com.elnolin.card.presentation.user.profile.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class SelectSexActivity_ViewBinding implements Unbinder {
  private SelectSexActivity target;

  private View manView;

  private View womanView;

  @UiThread
  public SelectSexActivity_ViewBinding(SelectSexActivity target) {
    // The decor view lets the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSexActivity_ViewBinding(final SelectSexActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select_man, "field 'man' and method 'selectMan'");
    target.man = Utils.castView(view, R.id.select_man, "field 'man'", TextView.class);
    // Each clickable label is also kept here, so unbind can remove its listener after the
    // activity's field is set to null.
    manView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectMan();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_woman, "field 'woman' and method 'selectWoman'");
    target.woman = Utils.castView(view, R.id.select_woman, "field 'woman'", TextView.class);
    womanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectWoman();
      }
    });
    // The activity only shows or hides the icons, so they are looked up by type with no handler
    // attached.
    target.manIV = Utils.findRequiredViewAsType(source, R.id.select_man_iv, "field 'manIV'", ImageView.class);
    target.womanIV = Utils.findRequiredViewAsType(source, R.id.select_woman_iv, "field 'womanIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSexActivity target = this.target;
    // A repeated unbind throws rather than clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.man = null;
    target.woman = null;
    target.manIV = null;
    target.womanIV = null;

    manView.setOnClickListener(null);
    manView = null;
    womanView.setOnClickListener(null);
    womanView = null;
  }
}
