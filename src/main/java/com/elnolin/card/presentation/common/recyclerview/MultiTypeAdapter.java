/*
 * Adapter whose row kinds are plugged in as ItemDelegates. getItemViewType asks the delegates, in
 * the order added, which one accepts the item; RecyclerView hands that type back to
 * onCreateViewHolder and onBindViewHolder, where findDelegate maps it to a delegate to build and
 * bind the row.
 */
package com.elnolin.card.presentation.common.recyclerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.presentation.common.recyclerview.base.ItemDelegate;
import com.elnolin.card.presentation.common.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose rows come from delegates: the first delegate that accepts an item gives its view
 * type, view and binding. An item no delegate accepts gets an empty view.
 */
public class MultiTypeAdapter extends RecyclerAdapter<Object> {

    /**
     * Matches no delegate unless one returns -1 as its type, so rows with this type get a bare
     * View and are not bound.
     */
    private static final int TYPE_NONE = -1;

    private final List<ItemDelegate> delegates = new ArrayList<>();

    public MultiTypeAdapter(Context context, List items) {
        super(context, items);
    }

    public void addDelegate(ItemDelegate delegate) {
        delegates.add(delegate);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemViewType(int position) {
        // When two delegates accept the same item, the one added first decides the type.
        for (ItemDelegate delegate : delegates) {
            if (delegate.accepts(getItem(position), position)) {
                return delegate.getViewType();
            }
        }
        return TYPE_NONE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDelegate delegate = findDelegate(viewType);
        return new ViewHolder(delegate == null ? new View(context) : delegate.createView(context));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        ItemDelegate delegate = findDelegate(holder.getItemViewType());
        if (delegate != null) {
            delegate.bindView(this, (ViewHolder) holder, getItem(position), position);
        }
    }

    /**
     * If two delegates share a view type, the first added creates and binds rows of both.
     */
    private ItemDelegate findDelegate(int viewType) {
        for (ItemDelegate delegate : delegates) {
            if (delegate.getViewType() == viewType) {
                return delegate;
            }
        }
        return null;
    }
}
