/*
 * Flattens an ordered map of titled coupon groups into one RecyclerView list in which the first
 * row of a group whose hasDiscountDogs() is true is a header, followed by its coupons.
 * setCouponLists replaces the map with three fixed groups, and addCouponSection merges a page into
 * a group by title. getItemViewType, findSectionAt and findItemOffset walk the groups in the same
 * order, adding up each group's getItemCount(), to map an adapter position to a group and an
 * index. Every coupon row runs a countdown in one shared CountDownManager, which releaseTimers
 * cancels.
 */
package com.elnolin.card.presentation.user.coupon.common;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.common.widget.coupon.CouponView;
import com.elnolin.card.utils.ClickFilter;
import com.elnolin.card.utils.CollectionUtils;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CountDownAnimator;
import com.elnolin.card.utils.CountDownManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * LinkedHashMap keeps insertion order, which is the display order; the key is the section
	 * title, so the title decides which group addCouponSection merges into.
	 */
	private Map<String,DiscountDogGroup> sections;
	private int headerViewType = 0;
	private int couponViewType = 1;
	private CountDownManager countDownManager;
	private CouponClickListener clickListener;

	public CouponListAdapter() {
		// One manager is shared by all rows, so cancelAll in releaseTimers stops every row's
		// countdown.
		countDownManager = CountDownManager.create();
		sections = new LinkedHashMap<>();
	}

	public void releaseTimers() {
		countDownManager.cancelAll();
	}

	public void setClickListener(CouponClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * 按未适用、已领取、已失效三组重置优惠券列表
	 */
	public void setCouponLists(List<DiscountDogVo> unAvailable, List<DiscountDogVo> available, List<DiscountDogVo> invalid) {
		// Rebuilds the groups in the fixed order not applied, received, invalid, with the
		// localized titles as keys.
		sections.clear();
		sections.put(CommonUtils.getString(R.string.not_apply),new DiscountDogGroup(CommonUtils.getString(R.string.not_apply),unAvailable));
		sections.put(CommonUtils.getString(R.string.has_get),new DiscountDogGroup(CommonUtils.getString(R.string.has_get),available));
		sections.put(CommonUtils.getString(R.string.had_invalidate),new DiscountDogGroup(CommonUtils.getString(R.string.had_invalidate),invalid));
		notifyDataSetChanged();
	}

	public void addCouponSection(String title, List<DiscountDogVo> coupons) {
		// A new title adds a group at the end; an existing title appends to that group's
		// getDiscountDogs() list.
		if(sections.get(title) == null) {
			sections.put(title,new DiscountDogGroup(title,coupons));
		}else {
			sections.get(title).getDiscountDogs().addAll(coupons);
		}
		notifyDataSetChanged();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		// Any other view type returns null.
		if(viewType == headerViewType) {
			holder = new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_header,parent,false));
		}else if(viewType == couponViewType) {
			CouponViewHolder couponViewHolder = new CouponViewHolder(new CouponView(parent.getContext()));
			// The listener is read when the holder is created, so setClickListener must be called
			// before the first holders are made, as CouponFragment does in createAdapter.
			couponViewHolder.setStatusClickListener(clickListener);
			holder = couponViewHolder;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(holder instanceof HeaderViewHolder) {
			DiscountDogGroup group = findSectionAt(position);
			((HeaderViewHolder) holder).titleText.setText(group.getTitle());
		}else if(holder instanceof CouponViewHolder) {
			DiscountDogGroup group = findSectionAt(position);
			// Example: with group row counts 3 and 4, position 5 falls in the second group, and
			// findItemOffset gives 5-3-1 = 1 if that group has a header.
			final DiscountDogVo coupon = group.getDiscountDogs().get(findItemOffset(position));
			((CouponViewHolder) holder).bindCoupon(countDownManager,coupon);
		}
	}

	/**
	 * 根据location 定位到指定组
	 */
	private DiscountDogGroup findSectionAt(int location) {
		// Example: with counts 3, 0 and 2, location 4 skips the first group (0..2) and the empty
		// one (range 3..2), then matches the third (3..4).
		int currentLocation = 0;
		for(DiscountDogGroup discountDogGroup : sections.values()) {
			int sectionLen = discountDogGroup.getItemCount();
			if(location >= currentLocation && location <= currentLocation + sectionLen - 1) {
					return discountDogGroup;
			}
			currentLocation = currentLocation + sectionLen;
		}
		// A location at or past the total row count matches no group.
		throw new IndexOutOfBoundsException("Invalid position");
	}

	/**
	 * 定位到组中的详细位置
	 */
	private int findItemOffset(int location) {
		int currentLocation = 0;
		for(DiscountDogGroup discountDogGroup : sections.values()) {
			int sectionLen = discountDogGroup.getItemCount();
			if(location >= currentLocation && location <= currentLocation + sectionLen - 1) {
				// Subtracts the group's start and, when the group has a header, one more row,
				// giving the index into getDiscountDogs().
				return location - currentLocation - (discountDogGroup.hasDiscountDogs() ? 1 : 0);
			}
			currentLocation = currentLocation + sectionLen;
		}
		throw new IndexOutOfBoundsException("Invalid position");
	}

	@Override
	public int getItemViewType(int position) {
		int currentLocation = 0;
		for(DiscountDogGroup discountDogGroup : sections.values()) {
			int sectionLen = discountDogGroup.getItemCount();
			if(position >= currentLocation && position <= currentLocation + sectionLen - 1) {
				// Only the first row of a group with coupons is a header; every other position,
				// including one past the end, is reported as a coupon row.
				if(discountDogGroup.hasDiscountDogs() && position == currentLocation) {
					return headerViewType;
				}
			}
			currentLocation = currentLocation + sectionLen;
		}
		return couponViewType;
	}

	@Override
	public int getItemCount() {
		int count = 0;
		if (!CollectionUtils.isEmpty(sections)) {
			for(DiscountDogGroup discountDogGroup : sections.values()) {
				count = count + discountDogGroup.getItemCount();
			}
		}
		return count;
	}

	public static class HeaderViewHolder extends RecyclerView.ViewHolder {

		TextView titleText;

		public HeaderViewHolder(View itemView) {
			super(itemView);
			titleText = (TextView) itemView.findViewById(R.id.coupon_head_text);
		}
	}

	protected static class CouponViewHolder extends RecyclerView.ViewHolder {
		CouponView couponView;

		public CouponViewHolder(CouponView couponView) {
			super(couponView);
			this.couponView = couponView;
			RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
			// Each coupon card is full width with 10dp side margins.
			layoutParams.leftMargin = layoutParams.rightMargin = CommonUtils.dpToPx(this.couponView.getContext(), 10.0F);
			this.couponView.setLayoutParams(layoutParams);
			this.couponView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A click opens coupon detail only when the view's tag holds a DiscountDogVo,
					// passing its entity, promotion and promotion-customer ids.
					if(v.getTag() instanceof DiscountDogVo)
					{
						DiscountDogVo discountDogVo = (DiscountDogVo)v.getTag();
						CardRouter.build("CouponDetailNewActivity")
								.putExtra("entityId", discountDogVo.getEntityId())
								.putExtra("couponId", discountDogVo.getPromotionId())
								.putExtra("couponCustomerId",discountDogVo.getPromotionCustomerId())
								.start(v.getContext());
					}
				}
			});
		}

		/**
		 * 发起倒计时并关联组件更新
		 */
		public void bindCoupon(CountDownManager manager, final DiscountDogVo couponVo) {
			couponView.bindCoupon(couponVo);
			// A recycled view may still have the previous coupon's countdown; cancelling it first
			// stops that coupon's ticks from updating this view.
			manager.cancelViewTask(couponView);
			long targetTime = couponVo.getCountDownTargetTime();
			// Ticks every 1000 ms until the coupon's target time; onFinish binds the same coupon
			// again so the card redraws its state.
			manager.addCountDown(couponView, targetTime, 1000L, new CountDownAnimator.CountDownListener() {
				@Override
				public void onTick(View view, long remaining) {
					couponView.setTimeAnimator(remaining);
				}

				@Override
				public void onFinish(View view) {
					couponView.bindCoupon(couponVo);
				}
			});
		}

		/**
		 * 给兑换、去使用按钮设置点击事件
		 */
		public void setStatusClickListener(final CouponClickListener listener) {
			couponView.setStatusBTClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Repeated fast clicks on the same view id are dropped, and only a
					// DiscountDogVo tag is passed on to the listener.
					if(!ClickFilter.isFastClick(v.getId()) && v.getTag() instanceof DiscountDogVo) {
						DiscountDogVo tag = (DiscountDogVo) v.getTag();
						listener.onCouponClick(tag);
					}
				}
			});
		}
	}

	public interface CouponClickListener {
		/**
		 * 优惠券点击事件
		 */
		void onCouponClick(DiscountDogVo coupon);
	}
}
