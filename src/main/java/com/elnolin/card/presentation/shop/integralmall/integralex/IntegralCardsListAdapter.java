/*
 * Shows the user's cards as a single-choice list for a recharge, marking the selected row and
 * showing its balance after recharge. The selection and the recharge amount live in the adapter,
 * and changing either calls notifyDataSetChanged so every row rebinds. selectedPosition starts at
 * 0, so the first card is selected before any tap, and the fragment reads getSelectedPosition when
 * confirming.
 */
package com.elnolin.card.presentation.shop.integralmall.integralex;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.integralmall.IntegralExCardVo;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.NumberUtils;

import java.util.List;

public class IntegralCardsListAdapter extends RecyclerView.Adapter<IntegralCardsListAdapter.Holder> {

	private Context context;
	private List<IntegralExCardVo.IntegralCardInfo> cards;
	private String entityId;
	private int selectedPosition;
	/**
	 * Added to the selected card's balance; set only through setRechargeAmount.
	 */
	private int rechargeAmount;

	public IntegralCardsListAdapter(Context context, List<IntegralExCardVo.IntegralCardInfo> cards, String entityId) {
		this.context = context;
		this.cards = cards;
		this.entityId = entityId;
	}

	@Override public Holder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_integral_recharge_to_cards, null);
		Holder holder = new Holder(view);
		holder.rootView.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(final View view) {
				// The position comes from the tag set in onBindViewHolder, because the listener is
				// attached once per holder while the holder is rebound to different rows.
				int position = (Integer) view.getTag();
				// Tapping the already selected row changes nothing and triggers no redraw.
				if (position != selectedPosition) {
					selectedPosition = position;
					notifyDataSetChanged();
				}
			}
		});
		return holder;
	}

	@Override public void onBindViewHolder(Holder holder, int i) {
		IntegralExCardVo.IntegralCardInfo card = cards.get(i);
		if (i == selectedPosition) {
			holder.checkIconIV.setEnabled(true);
			// For example, a balance of 5000 and a recharge amount of 2000 give 7000, which is
			// formatted by NumberUtils.formatCents2Long before display.
			long afterBalance = card.getBalance() + rechargeAmount;
			CurrencyUtils.setSymbol(entityId, holder.afterMoneyTV, context.getString(R.string.after_recharge_card_balance, NumberUtils.formatCents2Long(afterBalance)));
			holder.afterMoneyTV.setVisibility(View.VISIBLE);
		} else {
			holder.checkIconIV.setEnabled(false);
			holder.afterMoneyTV.setVisibility(View.GONE);
		}
		// Refreshed on every bind so the click listener reads this row's current position.
		holder.rootView.setTag(i);
		holder.cardNameTV.setText(card.getKindCardName());
		CurrencyUtils.setSymbol(entityId, holder.cardBalanceTV, context.getString(R.string.card_balance, NumberUtils.formatCents2Long(card.getBalance())));
	}

	@Override public int getItemCount() {
		return cards == null ? 0 : cards.size();
	}

	public int getSelectedPosition() {
		return selectedPosition;
	}

	public void setRechargeAmount(int rechargeAmount) {
		this.rechargeAmount = rechargeAmount;
		notifyDataSetChanged();
	}

	static class Holder extends RecyclerView.ViewHolder {
		@BindView(R.id.item_integral_recharge_check_icon) ImageView checkIconIV;
		@BindView(R.id.item_integral_recharge_card_name_txt) TextView cardNameTV;
		@BindView(R.id.item_integral_recharge_card_balance_txt) TextView cardBalanceTV;
		@BindView(R.id.item_integral_recharge_card_after_money_txt) TextView afterMoneyTV;
		View rootView;

		public Holder(View itemView) {
			super(itemView);
			rootView = itemView;
			ButterKnife.bind(this, itemView);
		}
	}
}
