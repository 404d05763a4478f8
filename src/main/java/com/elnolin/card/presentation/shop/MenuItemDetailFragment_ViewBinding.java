/*
 * Links MenuItemDetailFragment's view fields and its five click handlers to views in an inflated
 * layout, and reverses that link in unbind. The constructor looks up each required id and assigns
 * the views to the fragment's fields. It wires the delete, confirm, add, reduce and back views to
 * the matching fragment methods through debouncing listeners, and keeps those five views
 * privately. unbind clears every field the constructor set, then removes each listener, and throws
 * if the binding was already cleared.
 */
package com.elnolin.card.presentation.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.TagListView;

public class MenuItemDetailFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Afterwards it is null, which is how a repeated unbind is
   * detected.
   */
  private MenuItemDetailFragment target;

  /**
   * The add, reduce and back views have no fragment field, so these private references are the
   * only way unbind can reach them to remove their listeners.
   */
  private View confirmView;

  private View deleteView;

  private View backView;

  private View addView;

  private View reduceView;

  @UiThread
  public MenuItemDetailFragment_ViewBinding(final MenuItemDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup passes a description naming the field or method, which is used in the error
    // raised when the id is missing from the layout.
    target.oneMoreTip = Utils.findRequiredViewAsType(source, R.id.menu_detail_one_more_img, "field 'oneMoreTip'", ImageView.class);
    target.mEditCunt = Utils.findRequiredViewAsType(source, R.id.menu_item_detail_count, "field 'mEditCunt'", TextView.class);
    target.mFinalPrice = Utils.findRequiredViewAsType(source, R.id.menu_detail_final_price, "field 'mFinalPrice'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.menu_item_detail_title, "field 'mTitle'", TextView.class);
    target.mMemo = Utils.findRequiredViewAsType(source, R.id.menu_item_detail_memo, "field 'mMemo'", TextView.class);
    target.levelContainer = Utils.findRequiredViewAsType(source, R.id.menu_level_container, "field 'levelContainer'", LinearLayout.class);
    target.mDetailLayout = Utils.findRequiredViewAsType(source, R.id.menu_detail_layout, "field 'mDetailLayout'", LinearLayout.class);
    target.mMakeContainer = Utils.findRequiredViewAsType(source, R.id.menu_item_detail_make_container, "field 'mMakeContainer'", LinearLayout.class);
    target.mSpecContainer = Utils.findRequiredViewAsType(source, R.id.menu_item_detail_spec_container, "field 'mSpecContainer'", LinearLayout.class);
    target.mAdditionContainer = Utils.findRequiredViewAsType(source, R.id.addition_container, "field 'mAdditionContainer'", LinearLayout.class);
    target.mTwoAccountTip = Utils.findRequiredViewAsType(source, R.id.two_account_tip, "field 'mTwoAccountTip'", TextView.class);
    target.mTwoAccountLine = Utils.findRequiredView(source, R.id.two_account_tip_line, "field 'mTwoAccountLine'");
    // mDeleteBtn is held as a plain View, so no cast is needed, unlike the confirm button below,
    // which must be a Button.
    view = Utils.findRequiredView(source, R.id.menu_item_detail_delete_btn, "field 'mDeleteBtn' and method 'onDeleteClick'");
    target.mDeleteBtn = view;
    deleteView = view;
    // The debouncing listener ignores a tap that follows immediately after another, so a double
    // tap does not call onDeleteClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteClick();
      }
    });
    target.mSpecTextView = Utils.findRequiredViewAsType(source, R.id.menu_item_detail_spec_text, "field 'mSpecTextView'", TextView.class);
    target.mMakeTextView = Utils.findRequiredViewAsType(source, R.id.menu_item_detail_make_text, "field 'mMakeTextView'", TextView.class);
    target.mAdditionTextView = Utils.findRequiredViewAsType(source, R.id.menu_item_detail_addition_text, "field 'mAdditionTextView'", TextView.class);
    // The make and spec option lists are looked up as TagListView, so the layout must use that
    // widget at these ids or the typed lookup fails.
    target.mMakeListView = Utils.findRequiredViewAsType(source, R.id.make_tags_list, "field 'mMakeListView'", TagListView.class);
    target.mSpecListView = Utils.findRequiredViewAsType(source, R.id.spec_tags_list, "field 'mSpecListView'", TagListView.class);
    view = Utils.findRequiredView(source, R.id.menu_detail_confirm_btn, "field 'mConfirmBtn' and method 'onConfirmClick'");
    // castView checks the found view against Button, so a different widget at this id fails during
    // binding rather than at first use.
    target.mConfirmBtn = Utils.castView(view, R.id.menu_detail_confirm_btn, "field 'mConfirmBtn'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    target.mImagesContainer = Utils.findRequiredViewAsType(source, R.id.item_menu_detail_imgs_container, "field 'mImagesContainer'", LinearLayout.class);
    target.mCountBottom = Utils.findRequiredViewAsType(source, R.id.count_bottom, "field 'mCountBottom'", RelativeLayout.class);
    target.mMenuCount = Utils.findRequiredViewAsType(source, R.id.menu_count, "field 'mMenuCount'", TextView.class);
    target.mStartNumTV = Utils.findRequiredViewAsType(source, R.id.start_num, "field 'mStartNumTV'", TextView.class);
    target.mStartNumTipLine = Utils.findRequiredView(source, R.id.start_num_tip_line, "field 'mStartNumTipLine'");
    target.mPrivilegeContainer = Utils.findRequiredViewAsType(source, R.id.privilege_container, "field 'mPrivilegeContainer'", LinearLayout.class);
    target.mPrivilegeContainerLine = Utils.findRequiredView(source, R.id.privilege_container_line, "field 'mPrivilegeContainerLine'");
    // The add, reduce and back views are bound only for their clicks, and each forwards to the
    // fragment method of the same purpose.
    view = Utils.findRequiredView(source, R.id.menu_item_detail_add_btn, "method 'OnDetailAddClick'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnDetailAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_item_detail_reduce_btn, "method 'OnDetailReduceClick'");
    reduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnDetailReduceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_detail_back_btn, "method 'onBackClick'");
    backView = view;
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
    MenuItemDetailFragment target = this.target;
    // target is checked and nulled before anything else, so a second call fails before it reaches
    // the already-cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view tree be released while the fragment
    // object itself may live on.
    target.oneMoreTip = null;
    target.mEditCunt = null;
    target.mFinalPrice = null;
    target.mTitle = null;
    target.mMemo = null;
    target.levelContainer = null;
    target.mDetailLayout = null;
    target.mMakeContainer = null;
    target.mSpecContainer = null;
    target.mAdditionContainer = null;
    target.mTwoAccountTip = null;
    target.mTwoAccountLine = null;
    target.mDeleteBtn = null;
    target.mSpecTextView = null;
    target.mMakeTextView = null;
    target.mAdditionTextView = null;
    target.mMakeListView = null;
    target.mSpecListView = null;
    target.mConfirmBtn = null;
    target.mImagesContainer = null;
    target.mCountBottom = null;
    target.mMenuCount = null;
    target.mStartNumTV = null;
    target.mStartNumTipLine = null;
    target.mPrivilegeContainer = null;
    target.mPrivilegeContainerLine = null;

    // The listeners are detached after the fields are cleared. Each private reference is then
    // dropped, so the binding holds no views once unbind returns.
    deleteView.setOnClickListener(null);
    deleteView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    addView.setOnClickListener(null);
    addView = null;
    reduceView.setOnClickListener(null);
    reduceView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
