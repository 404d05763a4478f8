/*
 * Connects ChildMenuItemDetailFragment to its inflated layout by resource id, using ButterKnife's
 * helper utilities. The constructor finds each required view and assigns it to the fragment's
 * fields. It wraps the fragment's five click handlers in DebouncingOnClickListener, which drops
 * rapid repeat clicks. unbind reverses this: it nulls the fragment's view fields and detaches
 * every listener. It may be called only once per binding, because a second call throws.
 */
package com.elnolin.card.presentation.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.TagListView;

public class ChildMenuItemDetailFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a repeated unbind is detected.
   */
  private ChildMenuItemDetailFragment target;

  /**
   * The clicked views are kept here so unbind can detach their listeners; the add, reduce and back
   * buttons have no field in the fragment.
   */
  private View viewDeleteBtn;

  private View viewAddBtn;

  private View viewReduceBtn;

  private View viewConfirmBtn;

  private View viewBackBtn;

  @UiThread
  public ChildMenuItemDetailFragment_ViewBinding(final ChildMenuItemDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.mCount = Utils.findRequiredViewAsType(source, R.id.menu_detail_count, "field 'mCount'", TextView.class);
    target.mEditCunt = Utils.findRequiredViewAsType(source, R.id.menu_item_detail_count, "field 'mEditCunt'", TextView.class);
    target.mFinalPrice = Utils.findRequiredViewAsType(source, R.id.menu_detail_final_price, "field 'mFinalPrice'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.menu_item_detail_title, "field 'mTitle'", TextView.class);
    target.mMemo = Utils.findRequiredViewAsType(source, R.id.menu_item_detail_memo, "field 'mMemo'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.menu_item_detail_price, "field 'mPrice'", TextView.class);
    target.mMakeContainer = Utils.findRequiredViewAsType(source, R.id.menu_item_detail_make_container, "field 'mMakeContainer'", LinearLayout.class);
    target.mSpecContainer = Utils.findRequiredViewAsType(source, R.id.menu_item_detail_spec_container, "field 'mSpecContainer'", LinearLayout.class);
    target.mTwoAccountTip = Utils.findRequiredViewAsType(source, R.id.two_account_tip, "field 'mTwoAccountTip'", TextView.class);
    target.mMakeLine = Utils.findRequiredView(source, R.id.menu_detail_make_line, "field 'mMakeLine'");
    target.mSpecLine = Utils.findRequiredView(source, R.id.menu_detail_spec_line, "field 'mSpecLine'");
    target.mTwoAcountLine = Utils.findRequiredView(source, R.id.two_account_tip_line, "field 'mTwoAcountLine'");
    // The delete button is both a fragment field and a click target, so the one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.menu_item_detail_delete_btn, "field 'mDeleteBtn' and method 'onDeleteClick'");
    target.mDeleteBtn = view;
    viewDeleteBtn = view;
    // Each debounced listener forwards to the matching package-private handler on the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClick();
      }
    });
    target.mMakeListView = Utils.findRequiredViewAsType(source, R.id.make_tags_list, "field 'mMakeListView'", TagListView.class);
    target.mSpecListView = Utils.findRequiredViewAsType(source, R.id.spec_tags_list, "field 'mSpecListView'", TagListView.class);
    view = Utils.findRequiredView(source, R.id.menu_detail_confirm_btn, "field 'mConfirmBtn' and method 'OnConfirmClick'");
    // castView checks that the confirm view really is a Button before assigning it.
    target.mConfirmBtn = Utils.castView(view, R.id.menu_detail_confirm_btn, "field 'mConfirmBtn'", Button.class);
    viewConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnConfirmClick();
      }
    });
    target.mImgsContainer = Utils.findRequiredViewAsType(source, R.id.item_menu_detail_imgs_container, "field 'mImgsContainer'", LinearLayout.class);
    target.mLimitNum = Utils.findRequiredViewAsType(source, R.id.limit_num, "field 'mLimitNum'", TextView.class);
    target.mLimitNumTipLine = Utils.findRequiredView(source, R.id.limit_num_tip_line, "field 'mLimitNumTipLine'");
    // The add, reduce and back buttons are looked up only to attach their click handlers.
    view = Utils.findRequiredView(source, R.id.menu_item_detail_add_btn, "method 'OnDetailAddClick'");
    viewAddBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnDetailAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_detail_reduce_btn, "method 'OnDetailReduceClick'");
    viewReduceBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnDetailReduceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_detail_back_btn, "method 'onBackClick'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildMenuItemDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later call fails the check above.
    this.target = null;

    target.mCount = null;
    target.mEditCunt = null;
    target.mFinalPrice = null;
    target.mTitle = null;
    target.mMemo = null;
    target.mPrice = null;
    target.mMakeContainer = null;
    target.mSpecContainer = null;
    target.mTwoAccountTip = null;
    target.mMakeLine = null;
    target.mSpecLine = null;
    target.mTwoAcountLine = null;
    target.mDeleteBtn = null;
    target.mMakeListView = null;
    target.mSpecListView = null;
    target.mConfirmBtn = null;
    target.mImgsContainer = null;
    target.mLimitNum = null;
    target.mLimitNumTipLine = null;

    // Removing the listeners stops clicks from reaching the fragment after unbinding.
    viewDeleteBtn.setOnClickListener(null);
    viewDeleteBtn = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
    viewAddBtn.setOnClickListener(null);
    viewAddBtn = null;
    viewReduceBtn.setOnClickListener(null);
    viewReduceBtn = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
  }
}
