/*
 * Binds the four views of an IntegralCardsListAdapter.Holder from a row view and clears them on
 * unbind. Each lookup uses Utils.findRequiredViewAsType, which fails if the id is absent or the
 * view has another type, and names the field in its message. unbind clears the target reference
 * before nulling the fields, so a second call throws IllegalStateException.
 */
package com.elnolin.card.presentation.shop.integralmall.integralex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class IntegralCardsListAdapter$Holder_ViewBinding implements Unbinder {
	private IntegralCardsListAdapter.Holder target;

	@UiThread
	public IntegralCardsListAdapter$Holder_ViewBinding(IntegralCardsListAdapter.Holder target, View source) {
		this.target = target;

		target.checkIconIV = Utils.findRequiredViewAsType(source, R.id.item_integral_recharge_check_icon, "field 'checkIconIV'", ImageView.class);
		target.cardNameTV = Utils.findRequiredViewAsType(source, R.id.item_integral_recharge_card_name_txt, "field 'cardNameTV'", TextView.class);
		target.cardBalanceTV = Utils.findRequiredViewAsType(source, R.id.item_integral_recharge_card_balance_txt, "field 'cardBalanceTV'", TextView.class);
		target.afterMoneyTV = Utils.findRequiredViewAsType(source, R.id.item_integral_recharge_card_after_money_txt, "field 'afterMoneyTV'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		IntegralCardsListAdapter.Holder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.checkIconIV = null;
		target.cardNameTV = null;
		target.cardBalanceTV = null;
		target.afterMoneyTV = null;
	}
}
