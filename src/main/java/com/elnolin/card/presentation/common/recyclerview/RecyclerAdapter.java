package com.elnolin.card.presentation.common.recyclerview;

import android.content.Context;

import java.util.List;

/**
 * List adapter that keeps the context its item views are created with.
 */
public abstract class RecyclerAdapter<T> extends ListAdapter<T> {

    protected final Context context;

    public RecyclerAdapter(Context context, List<T> items) {
        super(items);
        this.context = context;
    }
}
