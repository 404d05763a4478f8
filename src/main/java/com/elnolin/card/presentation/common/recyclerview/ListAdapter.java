/*
 * Keeps the items in one list: setItems swaps it and redraws all rows, while addItems appends and
 * announces only the new range.
 */
package com.elnolin.card.presentation.common.recyclerview;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items: setItems replaces the list, addItems appends a page.
 */
public abstract class ListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> items;

    /**
     * Null becomes an empty list; a given list is kept, not copied, so addItems writes into it.
     */
    public ListAdapter(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public void setItems(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
        notifyDataSetChanged();
    }

    public void addItems(List<T> more) {
        if (more != null && !more.isEmpty()) {
            // Read before addAll: with 5 items and a page of 3, positions 5 to 7 are announced.
            int start = items.size();
            items.addAll(more);
            notifyItemRangeInserted(start, more.size());
        }
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
