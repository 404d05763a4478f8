/*
 * Supplies one row kind to MultiTypeAdapter: its view type, how to build the row view, which items
 * it handles, and how to bind them.
 */
package com.elnolin.card.presentation.common.recyclerview.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One row type of a MultiTypeAdapter.
 */
public interface ItemDelegate<T> {

    int getViewType();

    View createView(Context context);

    boolean accepts(T item, int position);

    void bindView(RecyclerView.Adapter adapter, ViewHolder viewHolder, T item, int position);
}
