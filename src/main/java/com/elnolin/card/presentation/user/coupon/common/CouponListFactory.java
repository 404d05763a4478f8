/*
 * Builds the RecyclerListWrapper that adds paging rows around the coupon list, through
 * RecyclerBuilder with load-more, header and footer row factories. Both overloads use the same
 * load-more row, an inflated spinner whose frame animation starts when the row is created. The
 * two-argument form fills header and footer with invisible empty views; the three-argument form
 * fills both with InvalidCouponViewHolder rows carrying the given click listener. CouponFragment
 * uses the three-argument form for the My and Shop coupon screens and the other form for
 * everything else.
 */
package com.elnolin.card.presentation.user.coupon.common;

import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.recyclerview.wrapper.FooterViewFactory;
import com.elnolin.card.presentation.common.recyclerview.wrapper.HeaderViewFactory;
import com.elnolin.card.presentation.common.recyclerview.wrapper.LoadMoreViewFactory;
import com.elnolin.card.presentation.common.recyclerview.wrapper.RecyclerBuilder;
import com.elnolin.card.presentation.common.recyclerview.wrapper.RecyclerListWrapper;

/**
 * @Description 优惠券列表组装
 */
public class CouponListFactory {
	/**
	 * Load-more calls go to loadListener, the fragment's refreshData; the header and footer carry
	 * no content.
	 */
	public static RecyclerListWrapper createListWrapper(RecyclerView recyclerView,RecyclerListWrapper.RecyclerLoadListener loadListener) {
		return RecyclerBuilder.create(recyclerView,loadListener)
				.setLoadMoreViewFactory(new LoadMoreViewFactory() {
					@Override
					public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
						View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_more, parent, false);
						ImageView imageView = (ImageView) view.findViewById(R.id.loading_progress);
						// The cast requires the spinner's drawable to be an AnimationDrawable; a
						// missing drawable skips starting the animation.
						AnimationDrawable anim = (AnimationDrawable) imageView.getDrawable();
						if (anim != null) {
							anim.start();
						}
						return new RecyclerView.ViewHolder(view){};
					}

					@Override
					public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

					}
				})
				.setHeaderViewFactory(new HeaderViewFactory() {
					@Override
					public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
						// An invisible plain view fills the header slot without showing anything.
						View emptyView = new View(parent.getContext());
						emptyView.setVisibility(View.INVISIBLE);
						return new RecyclerView.ViewHolder(emptyView){};
					}

					@Override
					public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

					}
				})
				.setFooterViewFactory(new FooterViewFactory() {
					@Override
					public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
						// Same invisible placeholder for the footer slot.
						View emptyView = new View(parent.getContext());
						emptyView.setVisibility(View.INVISIBLE);
						return new RecyclerView.ViewHolder(emptyView){};
					}

					@Override
					public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

					}
				})
				.build();
	}

	/**
	 * clickListener is final because the anonymous header and footer factories capture it.
	 */
	public static RecyclerListWrapper createListWrapper(RecyclerView recyclerView,RecyclerListWrapper.RecyclerLoadListener loadListener, final View.OnClickListener clickListener) {
		return RecyclerBuilder.create(recyclerView,loadListener)
				.setLoadMoreViewFactory(new LoadMoreViewFactory() {
					@Override
					public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
						View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_more, parent, false);
						ImageView imageView = (ImageView) view.findViewById(R.id.loading_progress);
						AnimationDrawable anim = (AnimationDrawable) imageView.getDrawable();
						if (anim != null) {
							anim.start();
						}
						return new RecyclerView.ViewHolder(view){};
					}

					@Override
					public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

					}
				})
				.setHeaderViewFactory(new HeaderViewFactory() {
					@Override
					public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
						// The header row is the link to the invalid coupon list; clicks go to the
						// fragment's listener that opens InvalidateCouponActivity.
						InvalidCouponViewHolder invalidCouponViewHolder = new InvalidCouponViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_invalidate_text,parent,false));
						invalidCouponViewHolder.setClickListener(clickListener);
						return invalidCouponViewHolder;
					}

					@Override
					public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

					}
				})
				.setFooterViewFactory(new FooterViewFactory() {
					@Override
					public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
						// The footer repeats the same link, so it can be reached at both ends of
						// the list.
						InvalidCouponViewHolder invalidCouponViewHolder = new InvalidCouponViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_invalidate_text,parent,false));
						invalidCouponViewHolder.setClickListener(clickListener);
						return invalidCouponViewHolder;
					}

					@Override
					public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

					}
				})
				.build();
	}
}
