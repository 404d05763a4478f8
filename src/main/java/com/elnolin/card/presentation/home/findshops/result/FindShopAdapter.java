/*
 * Feeds a RecyclerView with an optional header row for the active search condition, followed by
 * the shop list. headerCount() decides whether position 0 is the chip, and every shop position is
 * shifted by it when binding. Shop taps go through the tag that binding puts on each row, and chip
 * taps go to the listener passed in with the condition.
 */
package com.elnolin.card.presentation.home.findshops.result;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.data.entity.findshops.SearchConditionVo;
import com.elnolin.card.presentation.common.widget.findshops.searchcondition.ActivityConditionItem;
import com.elnolin.card.presentation.common.widget.shopitem.ShopItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the shop search result: the "activity" filter chip first, once a condition is set,
 * then one ShopItemView per shop.
 */
public class FindShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types for the condition chip header and for a shop row.
     */
    private static final int TYPE_ACTIVITY = 1;
    private static final int TYPE_SHOP = 2;

    private final Activity activity;
    private final List<FindShopVo> shops = new ArrayList<>();
    /**
     * A non-null value means position 0 is the chip.
     */
    private SearchConditionVo activityCondition;
    private OnActivityClickListener activityClickListener;
    private OnShopClickListener shopClickListener;

    public FindShopAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setShopClickListener(OnShopClickListener listener) {
        shopClickListener = listener;
    }

    /**
     * A null condition shows no chip.
     */
    public void setSearchCondition(SearchConditionVo condition, OnActivityClickListener listener) {
        activityCondition = condition;
        activityClickListener = listener;
        notifyDataSetChanged();
    }

    public void setShops(List<FindShopVo> list) {
        shops.clear();
        // appendShops does the notify, so passing a null list here just empties the shops.
        appendShops(list);
    }

    public void appendShops(List<FindShopVo> list) {
        if (list != null) {
            shops.addAll(list);
        }
        notifyDataSetChanged();
    }

    private int headerCount() {
        return activityCondition == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With a condition set, position 0 is the chip and positions 1..n are shops; without one,
        // every position is a shop.
        return position < headerCount() ? TYPE_ACTIVITY : TYPE_SHOP;
    }

    @Override
    public int getItemCount() {
        return headerCount() + shops.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_ACTIVITY) {
            // The fragment checks the activity condition by default.
            ActivityConditionItem item = new ActivityConditionItem(activity);
            item.setChecked(true);
            view = item;
        } else {
            view = new ShopItemView(activity);
            // The listener field is read at click time, so setShopClickListener can be called
            // after rows exist. A row that has no tag yet is ignored.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shopClickListener != null && v.getTag() != null) {
                        shopClickListener.onShopClick((FindShopVo) v.getTag());
                    }
                }
            });
        }
        // ViewHolder is abstract in the support library, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.itemView instanceof ActivityConditionItem) {
            ActivityConditionItem item = (ActivityConditionItem) holder.itemView;
            item.setText(activityCondition.getTypeName());
            item.setOnActivityClickListener(activityClickListener);
        } else {
            // The shop index is the position minus the header, so with a chip present, position 3
            // reads shops.get(2).
            FindShopVo shop = shops.get(position - headerCount());
            ((ShopItemView) holder.itemView).bind(shop);
            // The click listener created in onCreateViewHolder hands this tag to onShopClick, so
            // it has to be reset on every rebind.
            holder.itemView.setTag(shop);
        }
    }

    public interface OnShopClickListener {
        void onShopClick(FindShopVo shop);
    }

    public interface OnActivityClickListener {
        void onActivityClick();
    }
}
