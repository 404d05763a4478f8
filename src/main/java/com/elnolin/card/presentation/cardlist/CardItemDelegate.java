/*
 * Renders list items whose kind card type is not 3 as a full-width CardView in a multi-type
 * RecyclerView list. The bind mode depends on whether the card has an id. A click opens
 * CartRootActivity on its "naviShopFragment" tag. The shop used is the one fixed in the
 * constructor when given, otherwise the card's own entity.
 */
package com.elnolin.card.presentation.cardlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.presentation.common.recyclerview.base.ItemDelegate;
import com.elnolin.card.presentation.common.recyclerview.base.ViewHolder;
import com.elnolin.card.presentation.common.widget.card.CardView;
import com.elnolin.card.presentation.shop.CartRootActivity;

public class CardItemDelegate implements ItemDelegate<CardBean> {

    /**
     * Captured in createView and used by the click listener, so createView must run before a bound
     * view is clicked.
     */
    private Context context;
    /**
     * Overrides the card's own entity on click when non-empty; null or "" means use each card's
     * entity id.
     */
    private String shopEntityId;

    /**
     * Constructor
     * @param shopEntityId 非空时，点击卡片打开此店铺，而不是卡片所属的店铺
     */
    public CardItemDelegate(String shopEntityId) {
        this.shopEntityId = shopEntityId;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public View createView(Context context) {
        this.context = context;
        return new CardView(context);
    }

    @Override
    public boolean accepts(CardBean item, int position) {
        return item != null && item.getKindCardType() != 3;
    }

    @Override
    public void bindView(RecyclerView.Adapter adapter, ViewHolder viewHolder, final CardBean bean, int position) {
        if (viewHolder == null || viewHolder.getView() == null) {
            return;
        }
        View v = viewHolder.getView();
        if(v instanceof CardView && bean != null){
            v.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            // TextUtils.isEmpty treats null and "" alike, so a card with id null or "" binds in
            // mode 1, and one with id "42" binds in mode 2.
            if(TextUtils.isEmpty(bean.getId())){
                ((CardView) v).bindCardItem(bean, 1);
            } else {
                ((CardView) v).bindCardItem(bean, 2);
            }
        }

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with shopEntityId "S9" every card opens S9; with shopEntityId null,
                // a card whose entity id is "E1" opens E1.
                String shopId;
                if (TextUtils.isEmpty(shopEntityId)) {
                    // A null bean falls back to "" as the shop id.
                    shopId = bean == null ? "" : bean.getEntityId();
                } else {
                    shopId = shopEntityId;
                }
                CartRootActivity.startWithTag(context, shopId, "naviShopFragment");
            }
        });
    }
}
