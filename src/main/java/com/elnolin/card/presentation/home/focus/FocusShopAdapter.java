/*
 * Shows a list of shops in a RecyclerView, each row a ShopItemView bound from a FindShopVo. The
 * shop id is stored in the row's tag on bind and read back by a click listener set once at
 * creation, which opens CartRootActivity with the naviShopFragment tag and records a
 * DailyRecommend event.
 */
package com.elnolin.card.presentation.home.focus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.module.base.utils.EventUtils;
import com.elnolin.card.presentation.common.widget.shopitem.ShopItemView;
import com.elnolin.card.presentation.shop.CartRootActivity;

import java.util.List;

public class FocusShopAdapter extends RecyclerView.Adapter<FocusShopAdapter.ShopViewHolder> {

    private List<FindShopVo> shops;
    private Context context;

    public FocusShopAdapter(Context context, List<FindShopVo> shops){
        this.context = context;
        // The list is held by reference, not copied; a null list shows zero rows.
        this.shops = shops;
    }

    @Override
    public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShopItemView shopItemView = new ShopItemView(context);
        // The tag is read at click time, so a recycled view opens whichever shop it is currently
        // bound to.
        shopItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                // A view with no tag yet ignores the click.
                if(tag != null){
                    String shopId = tag.toString();
                    CartRootActivity.startWithTag(context, shopId, "naviShopFragment");
                    EventUtils.onEvent("DailyRecommend");
                }
            }
        });
        return new ShopViewHolder(shopItemView);
    }

    @Override
    public void onBindViewHolder(ShopViewHolder holder, int position) {
        FindShopVo vo = shops.get(position);
        holder.shopItemView.bind(vo);
        // itemView is the same object as shopItemView here, since onCreateViewHolder passes a
        // ShopItemView.
        holder.itemView.setTag(vo.getShopId());
    }

    @Override
    public int getItemCount() {
        return shops == null ? 0 : shops.size();
    }

    class ShopViewHolder extends RecyclerView.ViewHolder
    {
        public ShopItemView shopItemView;
        public ShopViewHolder(View itemView) {
            super(itemView);
            // shopItemView stays null for any view that is not a ShopItemView.
            if(itemView instanceof ShopItemView)
                shopItemView = (ShopItemView)itemView;
        }
    }

}
