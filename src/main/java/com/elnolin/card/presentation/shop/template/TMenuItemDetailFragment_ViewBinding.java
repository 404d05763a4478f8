/*
 * Connects each view field of TMenuItemDetailFragment to its view in the given root, and clears
 * them all again on unbind. The constructor looks up every id through
 * Utils.findRequiredViewAsType, which throws if the view is missing or of another type, so a
 * layout without one of these ids fails when binding. unbind works once per binding: it drops the
 * stored target first, and a second call throws IllegalStateException.
 */
package com.elnolin.card.presentation.shop.template;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.TagListView;

public class TMenuItemDetailFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the same fields can be cleared; null afterwards marks the binding as used
   * up.
   */
  private TMenuItemDetailFragment target;

  @UiThread
  public TMenuItemDetailFragment_ViewBinding(TMenuItemDetailFragment target, View source) {
    this.target = target;

    // The quoted field description goes into the exception message when the id is missing or the
    // view has the wrong type.
    target.mFinalPrice = Utils.findRequiredViewAsType(source, R.id.template_menu_detail_final_price, "field 'mFinalPrice'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.template_menu_item_detail_title, "field 'mTitle'", TextView.class);
    target.mMemo = Utils.findRequiredViewAsType(source, R.id.template_menu_item_detail_memo, "field 'mMemo'", TextView.class);
    target.mLimitMenuNum = Utils.findRequiredViewAsType(source, R.id.template_menu_detail_item_limit_num, "field 'mLimitMenuNum'", TextView.class);
    target.mDetailLayout = Utils.findRequiredViewAsType(source, R.id.template_menu_detail_layout, "field 'mDetailLayout'", LinearLayout.class);
    target.mMakeContainer = Utils.findRequiredViewAsType(source, R.id.template_menu_item_detail_make_container, "field 'mMakeContainer'", LinearLayout.class);
    target.mSpecContainer = Utils.findRequiredViewAsType(source, R.id.template_menu_item_detail_spec_container, "field 'mSpecContainer'", LinearLayout.class);
    target.mAdditionContainer = Utils.findRequiredViewAsType(source, R.id.template_menu_detail_addition_container, "field 'mAdditionContainer'", LinearLayout.class);
    target.mAcridContainer = Utils.findRequiredViewAsType(source, R.id.template_menu_detail_acrid_container, "field 'mAcridContainer'", LinearLayout.class);
    target.mThumbContainer = Utils.findRequiredViewAsType(source, R.id.template_menu_detail_thumb_container, "field 'mThumbContainer'", LinearLayout.class);
    target.mThumbTxt = Utils.findRequiredViewAsType(source, R.id.template_menu_detail_shop_pride_dish_txt, "field 'mThumbTxt'", TextView.class);
    target.mSpecTextView = Utils.findRequiredViewAsType(source, R.id.template_menu_item_detail_spec_text, "field 'mSpecTextView'", TextView.class);
    target.mMakeTextView = Utils.findRequiredViewAsType(source, R.id.template_menu_item_detail_make_text, "field 'mMakeTextView'", TextView.class);
    target.mAdditionTextView = Utils.findRequiredViewAsType(source, R.id.template_menu_item_detail_addition_text, "field 'mAdditionTextView'", TextView.class);
    target.mTwoAccountTip = Utils.findRequiredViewAsType(source, R.id.template_two_account_tip, "field 'mTwoAccountTip'", TextView.class);
    // mTwoAcountLine is declared as a plain View, so findRequiredView is used and no type check is
    // needed.
    target.mTwoAcountLine = Utils.findRequiredView(source, R.id.template_two_account_tip_line, "field 'mTwoAcountLine'");
    target.mMakeListView = Utils.findRequiredViewAsType(source, R.id.template_make_tags_list, "field 'mMakeListView'", TagListView.class);
    target.mSpecListView = Utils.findRequiredViewAsType(source, R.id.template_spec_tags_list, "field 'mSpecListView'", TagListView.class);
    target.mMenuMainLabel = Utils.findRequiredViewAsType(source, R.id.template_menu_detail_main_label, "field 'mMenuMainLabel'", TextView.class);
    target.mMenuMainKind = Utils.findRequiredViewAsType(source, R.id.template_menu_detail_main_kind, "field 'mMenuMainKind'", TextView.class);
    target.mImagesContainer = Utils.findRequiredViewAsType(source, R.id.template_item_menu_detail_imgs_container, "field 'mImagesContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TMenuItemDetailFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to its views, so the views are not kept
    // reachable through the fragment after unbind.
    target.mFinalPrice = null;
    target.mTitle = null;
    target.mMemo = null;
    target.mLimitMenuNum = null;
    target.mDetailLayout = null;
    target.mMakeContainer = null;
    target.mSpecContainer = null;
    target.mAdditionContainer = null;
    target.mAcridContainer = null;
    target.mThumbContainer = null;
    target.mThumbTxt = null;
    target.mSpecTextView = null;
    target.mMakeTextView = null;
    target.mAdditionTextView = null;
    target.mTwoAccountTip = null;
    target.mTwoAcountLine = null;
    target.mMakeListView = null;
    target.mSpecListView = null;
    target.mMenuMainLabel = null;
    target.mMenuMainKind = null;
    target.mImagesContainer = null;
  }
}
