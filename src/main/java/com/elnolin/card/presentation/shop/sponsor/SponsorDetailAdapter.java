/*
 * Binds a list of sponsorship records to the rows of a list view. Each row shows a label prefix
 * chosen by the record's type, then its name, a formatted time, and a gift tally in either an add
 * panel or a reduce panel. getView reuses inflated rows through a ViewHolder kept on the row's
 * tag. It passes the record's gift list through sortCoinGifts so that gifts appear in a fixed
 * order, and it picks a row background by position so the first and last rows get their own
 * shapes. appendItems extends the backing list for paging.
 */
package com.elnolin.card.presentation.shop.sponsor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.sponsor.CoinGiftInfo;
import com.elnolin.card.data.entity.sponsor.SupportDetailInfo;
import com.elnolin.card.utils.DateUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SponsorDetailAdapter extends BaseAdapter {
	/**
	 * Record type codes compared against getType(). Types 0 and 3 show the add panel, and every
	 * other value, including 2, shows the reduce panel.
	 */
	private static final Integer TYPE_DONOR = 0;

	private static final Integer TYPE_CONSUMPTION = 2;
	private static final Integer TYPE_BEST_RELATIVE = 3;
	/**
	 * With the two-argument constructor this is the caller's own list object, so appendItems adds
	 * into that same list.
	 */
	List<SupportDetailInfo> items;
	private final LayoutInflater inflater;
	private Context context;

	public SponsorDetailAdapter(Context context) {
		if (items == null) {
			items = new ArrayList<SupportDetailInfo>();
		}

		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public SponsorDetailAdapter(List<SupportDetailInfo> items, Context context) {
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Adds a page of records at the end and redraws. A null or empty page is ignored with no
	 * redraw. If the backing list is null, the new records are dropped but the view is still
	 * notified.
	 */
	public void appendItems(List<SupportDetailInfo> items) {
		if (items != null && !items.isEmpty()) {
			if (this.items != null) {
				this.items.addAll(items);
			}

			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when there is no recycled one. Its children are looked up once
		// and cached in a ViewHolder on the tag, so later binds skip findViewById.
		if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.user_sponsor_list_item_1, parent, false);

			holder = new ViewHolder();
			holder.userText = (TextView) convertView
					.findViewById(R.id.item_sponsor_detail_user);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.item_sponsor_detail_time);
			holder.reduceLayout = (LinearLayout) convertView
					.findViewById(R.id.item_sponsor_detail_reduce);
			holder.addLayout = (LinearLayout) convertView
					.findViewById(R.id.item_sponsor_detail_add);
			holder.holderLayout = (RelativeLayout) convertView
					.findViewById(R.id.user_sponsor_list_item_holder);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		SupportDetailInfo item = items.get(position);
		StringBuilder nameBuilder = new StringBuilder();
		// The prefix comes from a string resource chosen by type. An unrecognised type gets no
		// prefix, so only the name is shown.
		if (TYPE_DONOR.intValue() == item.getType()) {
			nameBuilder.append(context.getString(R.string.donor));
		} else if (TYPE_BEST_RELATIVE.intValue() == item.getType()) {
			nameBuilder.append(context.getString(R.string.best_relative_prize));
		} else if (TYPE_CONSUMPTION.intValue() == item.getType()) {
			nameBuilder.append(context.getString(R.string.consumption));
		}
		nameBuilder.append(item.getName());

		holder.userText.setText(nameBuilder.toString());

		holder.timeText.setText(DateUtils.formatDateTime(item.getTime()));

		// The unused panel is made INVISIBLE rather than GONE, so it still keeps its space in the
		// row.
		if (TYPE_DONOR.intValue() == item.getType() || TYPE_BEST_RELATIVE.intValue() == item.getType()) {
			holder.reduceLayout.setVisibility(View.INVISIBLE);
			holder.addLayout.setVisibility(View.VISIBLE);
			TextView lollyView = (TextView) holder.addLayout.findViewById(R.id.item_sponsor_detail_add_lolly);
			TextView chocoView = (TextView) holder.addLayout.findViewById(R.id.item_sponsor_detail_add_choco);
			TextView roseView = (TextView) holder.addLayout.findViewById(R.id.item_sponsor_detail_add_rose);
			// All three gift views are hidden first because a recycled row may still show gifts
			// from the record it held before. Only gifts present on this record are shown again.
			lollyView.setVisibility(View.GONE);
			chocoView.setVisibility(View.GONE);
			roseView.setVisibility(View.GONE);
			List<CoinGiftInfo> coinGiftInfoList = sortCoinGifts(item.getCoinGiftVoList());
			if (coinGiftInfoList != null && !coinGiftInfoList.isEmpty()) {
				// Only the first entry of the sorted list gets the sign. For gifts rose 2 and
				// lolly 5, sorting gives lolly then rose, so the lolly view reads "+" plus its
				// count text and the rose view has no sign.
				boolean isFist = true;
				for (int i = 0; i < coinGiftInfoList.size(); i++) {
					StringBuilder builder = new StringBuilder();
					// Each gift id string picks which of the three views gets the count, formatted
					// with that view's own string resource.
					if ("777de2bb56fe490cb2aadbaa9c36e0e7".equals(coinGiftInfoList.get(i).getGiftId())) {
						lollyView.setVisibility(View.VISIBLE);
						builder.append(isFist ? "+" : "");
						builder.append(context.getString(R.string.number_of_lolly, coinGiftInfoList.get(i).getGiftNum()));
						lollyView.setText(builder.toString());
					} else if ("2ea898e0feef4628917e26ec7d722dda".equals(coinGiftInfoList.get(i).getGiftId())) {
						chocoView.setVisibility(View.VISIBLE);
						builder.append(isFist ? "+" : "");
						builder.append(context.getString(R.string.number_of_choco, coinGiftInfoList.get(i).getGiftNum()));
						chocoView.setText(builder.toString());
					} else if ("a705affe2f7c4fc094bb93cc16141d78".equals(coinGiftInfoList.get(i).getGiftId())) {
						roseView.setVisibility(View.VISIBLE);
						builder.append(isFist ? "+" : "");
						builder.append(context.getString(R.string.number_of_rose, coinGiftInfoList.get(i).getGiftNum()));
						roseView.setText(builder.toString());
					}
					isFist = false;
				}
			}
		} else {
			// Mirrors the add branch, using the reduce panel and a minus sign on the first gift.
			holder.addLayout.setVisibility(View.INVISIBLE);
			holder.reduceLayout.setVisibility(View.VISIBLE);
			TextView lollyView = (TextView) holder.reduceLayout.findViewById(R.id.item_sponsor_detail_reduce_lolly);
			TextView chocoView = (TextView) holder.reduceLayout.findViewById(R.id.item_sponsor_detail_reduce_choco);
			TextView roseView = (TextView) holder.reduceLayout.findViewById(R.id.item_sponsor_detail_reduce_rose);
			lollyView.setVisibility(View.GONE);
			chocoView.setVisibility(View.GONE);
			roseView.setVisibility(View.GONE);
			List<CoinGiftInfo> coinGiftInfoList = sortCoinGifts(item.getCoinGiftVoList());
			if (coinGiftInfoList != null && !coinGiftInfoList.isEmpty()) {
				boolean isFist = true;
				for (int i = 0; i < coinGiftInfoList.size(); i++) {
					StringBuilder builder = new StringBuilder();
					if ("777de2bb56fe490cb2aadbaa9c36e0e7".equals(coinGiftInfoList.get(i).getGiftId())) {
						lollyView.setVisibility(View.VISIBLE);
						builder.append(isFist ? "-" : "");
						builder.append(context.getString(R.string.number_of_lolly, coinGiftInfoList.get(i).getGiftNum()));
						lollyView.setText(builder.toString());
					} else if ("2ea898e0feef4628917e26ec7d722dda".equals(coinGiftInfoList.get(i).getGiftId())) {
						chocoView.setVisibility(View.VISIBLE);
						builder.append(isFist ? "-" : "");
						builder.append(context.getString(R.string.number_of_choco, coinGiftInfoList.get(i).getGiftNum()));
						chocoView.setText(builder.toString());
					} else if ("a705affe2f7c4fc094bb93cc16141d78".equals(coinGiftInfoList.get(i).getGiftId())) {
						roseView.setVisibility(View.VISIBLE);
						builder.append(isFist ? "-" : "");
						builder.append(context.getString(R.string.number_of_rose, coinGiftInfoList.get(i).getGiftNum()));
						roseView.setText(builder.toString());
					}
					isFist = false;
				}
			}
		}

		// Position 0 is checked first, so a single-item list gets the first-row shape, not the
		// last-row one.
		if (position == 0) {
			holder.holderLayout.setBackgroundResource(
					R.drawable.sp_header_toplist_item_shape00);
		} else if (position == items.size() - 1) {
			holder.holderLayout.setBackgroundResource(
					R.drawable.sp_header_toplist_item_shape11);
		} else {
			holder.holderLayout.setBackgroundResource(
					R.drawable.sp_header_toplist_item_shape01);
		}

		return convertView;
	}

	// Orders the known gifts as lolly, chocolate, rose and drops unknown ones.
	private List<CoinGiftInfo> sortCoinGifts(List<CoinGiftInfo> coinGiftList) {
		List<CoinGiftInfo> coinGiftInfos = new LinkedList<>();
		// One slot per known gift, in display order. If an id repeats, the later entry overwrites
		// the earlier one, so each gift appears at most once.
		CoinGiftInfo[] coinGiftInfoArray = new CoinGiftInfo[3];
		for (int i = 0; i < coinGiftList.size(); i++) {
			if ("777de2bb56fe490cb2aadbaa9c36e0e7".equals(coinGiftList.get(i).getGiftId())) {
				coinGiftInfoArray[0] = coinGiftList.get(i);
			} else if ("2ea898e0feef4628917e26ec7d722dda".equals(coinGiftList.get(i).getGiftId())) {
				coinGiftInfoArray[1] = coinGiftList.get(i);
			} else if ("a705affe2f7c4fc094bb93cc16141d78".equals(coinGiftList.get(i).getGiftId())) {
				coinGiftInfoArray[2] = coinGiftList.get(i);
			}
		}

		// Empty slots are skipped, so the result holds only the gifts that were present, still in
		// slot order.
		for (int i = 0; i < coinGiftInfoArray.length; i++) {
			if (coinGiftInfoArray[i] != null) {
				coinGiftInfos.add(coinGiftInfoArray[i]);
			}
		}
		return coinGiftInfos;
	}

	/**
	 * Caches a row's child views. holderLayout is the row root whose background changes with
	 * position.
	 */
	static class ViewHolder {
		TextView userText;
		TextView timeText;
		LinearLayout reduceLayout;
		LinearLayout addLayout;
		RelativeLayout holderLayout;
	}
}
