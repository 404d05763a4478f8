/*
 * Shows a list of FindShopVo stores in a RecyclerView, one ShopItemView per row. setShops replaces
 * the held list and redraws it. onCreateViewHolder and onBindViewHolder hand off to
 * createItemViewHolder and bindItem, where each row is bound to its store and given a tap that
 * opens the ordering screen through the router.
 */
package com.elnolin.card.presentation.shop.shoplist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.common.widget.shopitem.ShopItemView;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter {

	private Context context;
	/**
	 * The adapter keeps its own list and copies the caller's items into it, so later changes to
	 * the caller's list do not show until setShops runs again.
	 */
	private List<FindShopVo> items = new ArrayList<>();


	public ShopListAdapter(Context context) {
		this.context = context;
	}

	public void setShops(@NonNull List<FindShopVo> shops) {
		items.clear();
		items.addAll(shops);
		notifyDataSetChanged();
	}

	public ShopItemHolder createItemViewHolder(ViewGroup parent, int viewType) {
		// Rows are built in code rather than inflated. MATCH_PARENT width with WRAP_CONTENT height
		// makes each row span the list and size to its content.
		ShopItemView itemView = new ShopItemView(context);
		itemView.setLayoutParams(new RecyclerView.LayoutParams(
				RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
		return new ShopItemHolder(itemView);
	}

	public void bindItem(ShopItemHolder holder, int position) {
		final FindShopVo shop = items.get(position);

		holder.shopItemView.bind(shop);

		holder.shopItemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//跳转点餐界面
				if (!TextUtils.isEmpty(shop.getCoordinate())) {
					String entityId = shop.getEntityId();
					CardRouter.build("CartRootActivity")
							.putExtra("entityId", entityId)
							.putExtra("initialTag", "naviShopFragment")
							.putExtra(CartRootActivity.NEARBY_ENTER_SHOP_EXTRA, true)
							.start(context);
				}
			}
		});
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		bindItem((ShopItemHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createItemViewHolder(parent, viewType);
	}

	@Override
	public int getItemCount() {
		return CollectionUtils.isEmpty(items) ? 0 : items.size();
	}

	public static class ShopItemHolder extends RecyclerView.ViewHolder {
		public ShopItemView shopItemView;

		public ShopItemHolder(View itemView) {
			super(itemView);
			// shopItemView is set only when the row view is a ShopItemView, which holds for every
			// row made by createItemViewHolder.
			if (itemView instanceof ShopItemView) {
				this.shopItemView = (ShopItemView) itemView;
			}
		}
	}
}
