/*
 * Binds CardRechargeActivity's annotated fields to views in a layout and wires its two click
 * handlers, then undoes all of this in unbind. The one-argument constructor searches the
 * activity's decor view. Every lookup is required, so a missing id or a wrong view type fails
 * during construction. unbind clears the target, every bound field and both listeners; calling it
 * a second time throws IllegalStateException.
 */
package com.elnolin.card.presentation.user.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.card.SlantedTextView;

public class CardRechargeActivity_ViewBinding implements Unbinder {
  private CardRechargeActivity target;

  /**
   * Kept so that unbind can detach this click listener.
   */
  private View rechargeProtocolView;

  private View rechargePayView;

  @UiThread
  public CardRechargeActivity_ViewBinding(CardRechargeActivity target) {
    // Searches the decor view, so any id in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardRechargeActivity_ViewBinding(final CardRechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mCardBg = Utils.findRequiredViewAsType(source, R.id.item_card_bg, "field 'mCardBg'", SimpleDraweeView.class);
    target.mLinkageTV = Utils.findRequiredViewAsType(source, R.id.item_card_linkage_tag, "field 'mLinkageTV'", SlantedTextView.class);
    target.mCardTypeNameTV = Utils.findRequiredViewAsType(source, R.id.item_card_type_name, "field 'mCardTypeNameTV'", TextView.class);
    target.mShopNameTv = Utils.findRequiredViewAsType(source, R.id.item_card_shop_name, "field 'mShopNameTv'", TextView.class);
    target.mDiscountTV = Utils.findRequiredViewAsType(source, R.id.item_card_discount, "field 'mDiscountTV'", TextView.class);
    target.mBalanceTV = Utils.findRequiredViewAsType(source, R.id.item_card_balance, "field 'mBalanceTV'", TextView.class);
    target.mRechargeTipsDetail = Utils.findRequiredViewAsType(source, R.id.tv_recharge_tips_detail, "field 'mRechargeTipsDetail'", TextView.class);
    target.mRechargeMoneyContainer = Utils.findRequiredViewAsType(source, R.id.recharge_money_container, "field 'mRechargeMoneyContainer'", LinearLayout.class);
    target.mRechargeTipsContainer = Utils.findRequiredViewAsType(source, R.id.recharge_tips_container, "field 'mRechargeTipsContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge_protocol, "method 'onRechargeProtocolClick'");
    rechargeProtocolView = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so a double tap does not open two
    // dialogs or create two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRechargeProtocolClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_recharge_to_pay, "method 'onRechargePayClick'");
    rechargePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRechargePayClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardRechargeActivity target = this.target;
    // A null target shows that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardBg = null;
    target.mLinkageTV = null;
    target.mCardTypeNameTV = null;
    target.mShopNameTv = null;
    target.mDiscountTV = null;
    target.mBalanceTV = null;
    target.mRechargeTipsDetail = null;
    target.mRechargeMoneyContainer = null;
    target.mRechargeTipsContainer = null;

    // Detaching the listeners drops their references to the activity.
    rechargeProtocolView.setOnClickListener(null);
    rechargeProtocolView = null;
    rechargePayView.setOnClickListener(null);
    rechargePayView = null;
  }
}
