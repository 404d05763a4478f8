/*
 * Connects the recommended-shops holder's title text and list fields to views in its item layout,
 * then nulls both on unbind so the holder no longer references those views.
 */
package com.elnolin.card.presentation.home.focus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class HuoTongShopsAdapter$RecommendShopViewHolder_ViewBinding implements Unbinder {
    private HuoTongShopsAdapter.RecommendShopViewHolder target;

    @UiThread
    public HuoTongShopsAdapter$RecommendShopViewHolder_ViewBinding(HuoTongShopsAdapter.RecommendShopViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if its id is absent or the view has the wrong type, so a layout
        // lacking either view cannot be bound.
        target.mDailyRecommend = Utils.findRequiredViewAsType(source, R.id.daily_recommend, "field 'mDailyRecommend'", TextView.class);
        target.mRecommendShopList = Utils.findRequiredViewAsType(source, R.id.recommend_shop_list, "field 'mRecommendShopList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HuoTongShopsAdapter.RecommendShopViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind throw instead of clearing
        // twice.
        this.target = null;

        target.mDailyRecommend = null;
        target.mRecommendShopList = null;
    }
}
