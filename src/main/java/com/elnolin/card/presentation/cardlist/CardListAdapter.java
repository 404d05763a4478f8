/*
 * A multi-type list adapter for cards that registers both card delegates, forwarding shopEntityId
 * only to CardItemDelegate.
 */
package com.elnolin.card.presentation.cardlist;

import android.content.Context;

import com.elnolin.card.presentation.common.recyclerview.MultiTypeAdapter;

import java.util.List;

/**
 * 卡列表Adapter
 * @see CardItemDelegate
 * @see BusinessCardDelegate
 */
public class CardListAdapter extends MultiTypeAdapter {

    /**
     * Constructor
     * @param shopEntityId 传给 {@link CardItemDelegate}
     */
    public CardListAdapter(Context context, List items, String shopEntityId) {
        super(context, items);
        // The two delegates accept disjoint kind types (not 3 versus 3), so at most one of them
        // accepts any card.
        addDelegate(new CardItemDelegate(shopEntityId));
        addDelegate(new BusinessCardDelegate());
    }
}
