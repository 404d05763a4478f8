/*
 * Binds the views of the take-out bill screen into a BillTakeFragment, wires five clickable rows
 * to its handlers, and undoes all of it in unbind. The constructor looks up each required view in
 * the source layout, casts it to the field's type and stores it on the target. The clickable views
 * are also kept in private fields so that unbind can detach their listeners later. unbind clears
 * the target reference first, so it works once per binding and a second call throws
 * IllegalStateException.
 */
package com.elnolin.card.presentation.shop.takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.CircleIcoButton;
import com.elnolin.card.presentation.common.widget.stepbar.HorizontalStepView;

public class BillTakeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the bindings as already released.
   */
  private BillTakeFragment target;

  /**
   * These hold the views that carry click listeners, only so unbind can remove those listeners.
   * The target's fields for the same views are cleared separately.
   */
  private View blankAddressView;
  private View chosenAddressView;
  private View userNumView;
  private View memoView;
  private View gotoPayView;

  @UiThread
  public BillTakeFragment_ViewBinding(final BillTakeFragment target, View source) {
    this.target = target;

    target.mBillStateTV = Utils.findRequiredViewAsType(source, R.id.takeout_bill_state_describe,
        "field 'mBillStateTV'", TextView.class);
    target.mBillSubStateTV = Utils.findRequiredViewAsType(source, R.id.takeout_bill_state_sub_describe,
        "field 'mBillSubStateTV'", TextView.class);
    target.mOrderTimeLine = Utils.findRequiredViewAsType(source, R.id.takeout_order_state_timeline,
        "field 'mOrderTimeLine'", HorizontalStepView.class);
    View view;
    // A view that is both a field and a click target is fetched once as a raw View, then cast for
    // the field, remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.takeout_order_address_blank, "field 'mBlankAddressRL' and method "
        + "'onAddressClick'");
    target.mBlankAddressRL = Utils.castView(view, R.id.takeout_order_address_blank, "field 'mBlankAddressRL'",
        RelativeLayout.class);
    blankAddressView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressClick();
      }
    });
    // The blank address row and the chosen address row both lead to the same onAddressClick
    // handler.
    view = Utils.findRequiredView(source, R.id.takeout_order_address_chosen, "field 'mChosenAddressRL' and method "
        + "'onAddressClick'");
    target.mChosenAddressRL = Utils.castView(view, R.id.takeout_order_address_chosen, "field"
        + " 'mChosenAddressRL'", RelativeLayout.class);
    chosenAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.takeout_bill_user_num, "field 'mBillUserNumRL' and method "
        + "'onChooseUserNumClick'");
    target.mBillUserNumRL = Utils.castView(view, R.id.takeout_bill_user_num, "field 'mBillUserNumRL'",
        RelativeLayout.class);
    userNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseUserNumClick();
      }
    });
    target.mBillUserNumDescTV = Utils.findRequiredViewAsType(source, R.id.takeout_bill_user_num_desc,
        "field 'mBillUserNumDescTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.takeout_bill_memo, "field 'mBillMemoRL' and method "
        + "'onChooseUserNumClick'");
    target.mBillMemoRL = Utils.castView(view, R.id.takeout_bill_memo, "field 'mBillMemoRL'",
        RelativeLayout.class);
    memoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChooseUserNumClick();
      }
    });
    target.mBillMemoDescTV = Utils.findRequiredViewAsType(source, R.id.takeout_bill_memo_desc,
        "field 'mBillMemoDescTV'", TextView.class);
    target.mBillShopInfoLL = Utils.findRequiredViewAsType(source, R.id.takeout_bill_shop_info, "field 'mBillShopInfoLL'",
        LinearLayout.class);
    target.mBillMenuContainer = Utils.findRequiredViewAsType(source, R.id.takeout_bill_menu_list_container,
        "field 'mBillMenuContainer'", LinearLayout.class);
    target.mMealBoxFeeTV = Utils.findRequiredViewAsType(source, R.id.takeout_bill_meal_box_desc, "field 'mMealBoxFeeTV'",
        TextView.class);
    target.mMealDeliveryFeeTV = Utils.findRequiredViewAsType(source, R.id.takeout_bill_delivery_fee_desc,
        "field 'mMealDeliveryFeeTV'", TextView.class);
    target.mBillTotalFeeTV = Utils.findRequiredViewAsType(source, R.id.takeout_bill_fee_desc, "field 'mBillTotalFeeTV'",
        TextView.class);
    // The pay button must be a CircleIcoButton; castView throws if the view under this id is of
    // another type.
    view = Utils.findRequiredView(source, R.id.takeout_bill_goto_pay, "field 'mBillGotoPayIV' and method "
        + "'onGotoPayClick'");
    target.mBillGotoPayIV = Utils.castView(view, R.id.takeout_bill_goto_pay, "field 'mBillGotoPayIV'",
        CircleIcoButton.class);
    gotoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGotoPayClick();
      }
    });
    target.originPriceUnitTv = Utils.findRequiredViewAsType(source, R.id.origin_price_unit, "field 'originPriceUnitTv'",
        TextView.class);
    target.priceUnitTv = Utils.findRequiredViewAsType(source, R.id.price_unit, "field 'priceUnitTv'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so the field clears below
    // still reach the fragment.
    BillTakeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBillStateTV = null;
    target.mBillSubStateTV = null;
    target.mOrderTimeLine = null;
    target.mBlankAddressRL = null;
    target.mChosenAddressRL = null;
    target.mBillUserNumRL = null;
    target.mBillUserNumDescTV = null;
    target.mBillMemoRL = null;
    target.mBillMemoDescTV = null;
    target.mBillShopInfoLL = null;
    target.mBillMenuContainer = null;
    target.mMealBoxFeeTV = null;
    target.mMealDeliveryFeeTV = null;
    target.mBillTotalFeeTV = null;
    target.mBillGotoPayIV = null;
    target.originPriceUnitTv = null;
    target.priceUnitTv = null;

    // Removing the listeners stops the views from holding the anonymous listener objects, which
    // capture the fragment.
    blankAddressView.setOnClickListener(null);
    blankAddressView = null;
    chosenAddressView.setOnClickListener(null);
    chosenAddressView = null;
    userNumView.setOnClickListener(null);
    userNumView = null;
    memoView.setOnClickListener(null);
    memoView = null;
    gotoPayView.setOnClickListener(null);
    gotoPayView = null;
  }
}
