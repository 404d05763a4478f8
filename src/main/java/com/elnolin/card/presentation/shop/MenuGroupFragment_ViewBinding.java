/*
 * Links MenuGroupFragment's view fields and its two click handlers to views in an inflated layout,
 * and undoes that link in unbind. The constructor resolves each required id, assigns the view to
 * the fragment's field, and keeps the two clickable views privately so unbind can detach their
 * listeners later. unbind may run only once per binding.
 */
package com.elnolin.card.presentation.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class MenuGroupFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the binding as already cleared.
   */
  private MenuGroupFragment target;

  private View introView;

  private View addToCartView;

  @UiThread
  public MenuGroupFragment_ViewBinding(final MenuGroupFragment target, View source) {
    this.target = target;

    View view;
    target.mMenuAllListView = Utils.findRequiredViewAsType(source, R.id.menu_all_list, "field 'mMenuAllListView'", ListView.class);
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.progress_empty_container, "field 'mEmptyContainer'", FrameLayout.class);
    target.mErrorContainer = Utils.findRequiredViewAsType(source, R.id.progress_error_container, "field 'mErrorContainer'", FrameLayout.class);
    target.mProgressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'mProgressContainer'", LinearLayout.class);
    target.mGroupNameView = Utils.findRequiredViewAsType(source, R.id.menu_group_cart_name, "field 'mGroupNameView'", TextView.class);
    target.mGroupFeeView = Utils.findRequiredViewAsType(source, R.id.menu_group_cart_fee, "field 'mGroupFeeView'", TextView.class);
    target.mDividerView = Utils.findRequiredView(source, R.id.divider, "field 'mDividerView'");
    target.mGroupStatisticView = Utils.findRequiredViewAsType(source, R.id.menu_group_cart_statistic, "field 'mGroupStatisticView'", TextView.class);
    target.addCartNotice = Utils.findRequiredView(source, R.id.menu_group_cart_add_cart_notice, "field 'addCartNotice'");
    // A single view serves both as the mMenuGroupAdd field and as the click source for
    // onCartClick. It is looked up once and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.menu_group_add_to_cart, "field 'mMenuGroupAdd' and method 'onCartClick'");
    target.mMenuGroupAdd = Utils.castView(view, R.id.menu_group_add_to_cart, "field 'mMenuGroupAdd'", TextView.class);
    addToCartView = view;
    // The debouncing listener ignores a tap that follows immediately after another, so a double
    // tap does not call onCartClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCartClick();
      }
    });
    // This view is bound only for its click, and the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.menu_group_cart_intro, "method 'introClick'");
    introView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.introClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuGroupFragment target = this.target;
    // A second unbind throws here instead of repeating the work on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuAllListView = null;
    target.mEmptyContainer = null;
    target.mErrorContainer = null;
    target.mProgressContainer = null;
    target.mGroupNameView = null;
    target.mGroupFeeView = null;
    target.mDividerView = null;
    target.mGroupStatisticView = null;
    target.addCartNotice = null;
    target.mMenuGroupAdd = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, and those
    // listeners capture the fragment.
    addToCartView.setOnClickListener(null);
    addToCartView = null;
    introView.setOnClickListener(null);
    introView = null;
  }
}
