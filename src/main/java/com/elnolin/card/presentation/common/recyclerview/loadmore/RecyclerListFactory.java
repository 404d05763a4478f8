/*
 * Creates a RecyclerListWrapper by forwarding to RecyclerListWrapperFactory.wrap; the
 * RecyclerView's adapter must already be set, since the wrapper wraps it.
 */
package com.elnolin.card.presentation.common.recyclerview.loadmore;

import android.support.v7.widget.RecyclerView;

/**
 * Same as {@link RecyclerListWrapperFactory#wrap}.
 */
public class RecyclerListFactory {

    public static RecyclerListWrapper create(RecyclerView recyclerView, int bottomHeight,
                                             RecyclerListWrapper.RecyclerLoadListener listener) {
        return RecyclerListWrapperFactory.wrap(recyclerView, bottomHeight, listener);
    }
}
