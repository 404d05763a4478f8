/*
 * Feeds one list with two sections, coupons first and then cards, where each row is built from one
 * exchange record. getCount recomputes both section sizes and caches them in fields. getExchangeVo
 * and getView read those cached sizes to split a flat position into a section and an index, so
 * they rely on getCount having run for the current lists. Rows reuse a view holder kept in the
 * view's tag, show a section title on the first row of each section, and wire the exchange button
 * to route through the hosting fragment.
 */
package com.elnolin.card.presentation.shop.integralmall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.integralmall.CardExchangeVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.library.router.PostRouter;
import com.elnolin.card.utils.ClickFilter;

import java.util.List;

public class IntegralMallCouponAdapter extends BaseAdapter {

	private Context context;
	private IntegralMallFragment fragment;
	/**
	 * Section sizes cached by getCount; every position lookup below reads these rather than the
	 * lists.
	 */
	private int couponCount;
	private int cardCount;
	private List<CardExchangeVo> coupons;
	private String entityId;

	List<CardExchangeVo> cards;

	public IntegralMallCouponAdapter(IntegralMallFragment context, String entityId, List<CardExchangeVo> coupons, List<CardExchangeVo> cards) {
		this.context = context.getActivity();
		this.fragment = context;
		this.entityId = entityId;
		this.coupons = coupons;
		this.cards = cards;
	}

	@Override public int getCount() {
		// A null list counts as empty, so 3 coupons and null cards give a total of 3.
		couponCount = coupons == null ? 0 : coupons.size();
		cardCount = cards == null ? 0 : cards.size();
		return couponCount + cardCount;
	}

	@Override public Object getItem(final int i) {
		return getExchangeVo(i);
	}

	/**
	 * With 2 coupons and 3 cards, positions 0-1 read coupons, positions 2-4 read cards[position -
	 * 2], and position 5 or higher yields null.
	 */
	public CardExchangeVo getExchangeVo(final int position) {
		if (position < couponCount) {
			return coupons.get(position);
		} else if (position - couponCount < cardCount) {
			return cards.get(position - couponCount);
		} else {
			return null;
		}
	}

	@Override public long getItemId(final int i) {
		return i;
	}

	@Override public View getView(final int i, View convertView, final ViewGroup parent) {
		if (couponCount + cardCount < 1) {
			return null;
		}
		CouponViewHolder holder;
		// Inflate and bind only when there is no recycled view; a recycled view carries its holder
		// in its tag, so findViewById runs once per row view.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_integral_mall_coupon, null);
			holder = new CouponViewHolder();
			holder.bindViews(convertView);
			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder) convertView.getTag();
		}
		final CardExchangeVo item = getExchangeVo(i);
		// Past the end of both lists the row is returned as inflated or recycled, without new
		// data.
		if (null == item) {
			return convertView;
		}
		// The title shows on the first coupon row and on the first card row (position
		// couponCount). Every other row must hide it explicitly, because a recycled view keeps the
		// previous row's visibility.
		if (couponCount > 0 && i == 0) {
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(context.getResources().getString(R.string.integral_item_coupon_title));
		} else if (cardCount > 0 && i == couponCount) {
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(context.getResources().getString(R.string.integral_item_card_title));
		} else {
			holder.titleView.setVisibility(View.GONE);
		}


		// Coupon rows show the subtitle and coupon icon; card rows hide the subtitle and use the
		// card icon.
		if (i < couponCount) {
			holder.typeView.setVisibility(View.VISIBLE);
			holder.typeView.setText(item.getSubTitle());
			holder.iconView.setImageResource(R.drawable.integral_mall_coupon_icon);
		} else if (i - couponCount < cardCount) {
			holder.typeView.setVisibility(View.GONE);
			holder.iconView.setImageResource(R.drawable.integral_mall_card_icon);
		}

		holder.nameView.setText(item.getTitle());
		holder.integralView.setText(item.getNeedIntegral() + "");
		holder.exchangeButton.setVisibility(View.VISIBLE);

		// Only exchange type 1 gets the active red button. Any other value gets the gray button,
		// and its listener is cleared so a recycled view cannot keep an earlier row's click
		// handler.
		if (item.getExchangeType() == 1) {
			holder.exchangeButton.setBackgroundResource(R.drawable.bg_integral_exchange_red);
			holder.exchangeButton.setText(context.getResources().getString(R.string.integral_mall_item_exchange_bt));
			holder.exchangeButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Drops repeated taps that ClickFilter flags for this button id.
					if (ClickFilter.isFastClick(R.id.integral_mall_item_exchange_bt)) {
						return;
					}

					PostRouter router = null;
					// Only types 1 and 10 have a destination; for any other type router stays null
					// and the tap does nothing.
					switch (item.getType()) {
						case 1:
						case 10:
							router = CardRouter.build("IntegralExCardFragment");
							break;
					}

					if (router != null) {
						// Passes the shop entity id plus the item's mall entity id and integral
						// id, and starts from the fragment.
						router.putExtra("entityId", entityId).putExtra("mallEntityId", item.getIntegralEntityId()).putExtra("integralId", item.getIntegralId()).start(fragment);
					}

				}
			});
		} else {
			holder.exchangeButton.setBackgroundResource(R.drawable.bg_integral_exchange_gray);
			holder.exchangeButton.setText(context.getResources().getString(R.string.integral_not_enough));
			holder.exchangeButton.setOnClickListener(null);
		}


		return convertView;
	}

	/**
	 * Holds the row's six views, which are looked up once in bindViews.
	 */
	class CouponViewHolder {

		private TextView titleView;

		private ImageView iconView;

		private TextView nameView;

		private TextView integralView;

		private TextView typeView;

		private TextView exchangeButton;

		public void bindViews(View view) {
			if (null == view) {
				return;
			}
			titleView = (TextView) view.findViewById(R.id.integral_mall_item_title);
			iconView = (ImageView) view.findViewById(R.id.integral_mall_item_icon);
			nameView = (TextView) view.findViewById(R.id.integral_mall_item_name);
			typeView = (TextView) view.findViewById(R.id.integral_mall_item_type);
			integralView = (TextView) view.findViewById(R.id.integral_mall_item_integral);
			exchangeButton = (TextView) view.findViewById(R.id.integral_mall_item_exchange_bt);
		}
	}
}
