/*
 * Wraps one shop row in the application list, restyles it once for this screen and opens the
 * shop's page when it is tapped.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply.view;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.module.base.utils.EventUtils;
import com.elnolin.card.presentation.common.widget.shopitem.ShopItemView;
import com.elnolin.card.presentation.shop.CartRootActivity;

public class ShopItemHolder extends RecyclerView.ViewHolder {

    public ShopItemView shopItemView;

    public ShopItemHolder(View view) {
        super(view);
        // Colours and the tag background are set once per created holder rather than on each bind,
        // since they are the same for every shop here.
        if (view instanceof ShopItemView) {
            shopItemView = (ShopItemView) view;
            shopItemView.getShopNameTV().setTextColor(ContextCompat.getColor(shopItemView.getContext(), R.color.title_color));
            shopItemView.getShopDistanceTV().setTextColor(ContextCompat.getColor(shopItemView.getContext(), R.color.content_common));
            shopItemView.getDividerLine().setBackgroundColor(ContextCompat.getColor(shopItemView.getContext(), R.color.addition_title_bg));
            shopItemView.setShopInfoTextColor(ContextCompat.getColor(shopItemView.getContext(), R.color.content_common));
            shopItemView.setTagDrawable(R.drawable.shape_shop_tag_dialog);
        }
    }

    public void bindShop(final FindShopVo shop) {
        if (shop != null) {
            // The listener captures this shop, so a recycled row opens the shop it now shows; a
            // null shop leaves the earlier binding and listener in place.
            shopItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String shopId = shop.getShopId();
                    // Opens CartRootActivity for this shop's id with the naviShopFragment tag,
                    // then logs the ApplyCardEnterShop event.
                    CartRootActivity.startWithTag(shopItemView.getContext(), shopId, "naviShopFragment");
                    EventUtils.onEvent("ApplyCardEnterShop");
                }
            });
            shopItemView.bind(shop);
        }
    }
}
