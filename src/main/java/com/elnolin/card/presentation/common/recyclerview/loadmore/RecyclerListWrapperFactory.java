package com.elnolin.card.presentation.common.recyclerview.loadmore;

import android.support.v7.widget.RecyclerView;

/**
 * Adds the load-more footer to a list that already has its adapter.
 */
public class RecyclerListWrapperFactory {

    public static RecyclerListWrapper wrap(RecyclerView recyclerView, int bottomHeight,
                                           RecyclerListWrapper.RecyclerLoadListener listener) {
        return new RecyclerListWrapper(recyclerView, bottomHeight, listener);
    }
}
