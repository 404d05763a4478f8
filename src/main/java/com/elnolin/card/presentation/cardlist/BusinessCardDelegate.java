/*
 * Renders list items whose kind card type is 3 as a BusinessCardView in a multi-type RecyclerView
 * list, stretched to full width. A click opens CardDetailActivity with the card id and empty
 * strings for the other arguments. It is the counterpart of CardItemDelegate, which takes every
 * other kind.
 */
package com.elnolin.card.presentation.cardlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.presentation.common.recyclerview.base.ItemDelegate;
import com.elnolin.card.presentation.common.recyclerview.base.ViewHolder;
import com.elnolin.card.presentation.common.widget.card.BusinessCardView;
import com.elnolin.card.presentation.user.card.CardDetailActivity;

public class BusinessCardDelegate implements ItemDelegate<CardBean> {

    /**
     * Captured in createView and used later by the click listener, so createView must run before
     * any bound view is clicked.
     */
    Context context;

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public View createView(Context context) {
        this.context = context;
        return new BusinessCardView(context);
    }

    @Override
    public boolean accepts(CardBean item, int position) {
        // Exactly the complement of CardItemDelegate's test (type != 3), so any non-null card is
        // accepted by exactly one of the two delegates.
        return item != null && item.getKindCardType() == 3;
    }

    @Override
    public void bindView(RecyclerView.Adapter adapter, ViewHolder viewHolder, final CardBean bean, int position) {
        if (viewHolder == null || viewHolder.getView() == null) {
            return;
        }
        View v = viewHolder.getView();
        if(v instanceof BusinessCardView && bean != null){
            // Replaces the layout params so each card fills the row width and wraps its height.
            v.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            ((BusinessCardView) v).bindCard(bean);
        }

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardDetailActivity.start(context, "", bean.getId(), "", "");
            }
        });
    }
}
