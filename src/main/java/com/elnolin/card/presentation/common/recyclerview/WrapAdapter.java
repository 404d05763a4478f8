/*
 * Shows an inner adapter's rows between headerCount own rows and footerCount own rows. Positions
 * inside the inner range are forwarded with headerCount subtracted, other positions go to the
 * abstract own-row methods, and view holders are created by whichever side isOwnViewType assigns
 * the type to. An observer on the inner adapter shifts each change by headerCount, so RecyclerView
 * sees it at the wrapped position.
 */
package com.elnolin.card.presentation.common.recyclerview;

import android.support.v7.widget.RecyclerView;

/**
 * Adapter that shows another adapter's rows after headerCount rows of its own and before
 * footerCount rows of its own; changes of the inner adapter are passed on.
 */
public abstract class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final RecyclerView.Adapter inner;

    @SuppressWarnings("unchecked")
    public WrapAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
        // Moves are passed on as a full data change rather than as a shifted move.
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // With 2 header rows, an inner change at position 3 is reported at 5.
                notifyItemRangeChanged(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    protected abstract int headerCount();

    protected abstract int footerCount();

    /**
     * View type of a row of this adapter's own; it must not clash with the inner adapter's types.
     */
    protected abstract int getOwnViewType(int position);

    protected abstract RecyclerView.ViewHolder onCreateOwnViewHolder(android.view.ViewGroup parent, int viewType);

    /**
     * Receives the wrapped position: with 1 header and 4 inner rows, the first footer arrives as
     * position 5.
     */
    protected abstract void onBindOwnViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract boolean isOwnViewType(int viewType);

    protected boolean isInnerPosition(int position) {
        // With 1 header and 3 inner items, positions 1 to 3 are inner, 0 is a header and 4 onward
        // are footers.
        return position >= headerCount() && position < headerCount() + inner.getItemCount();
    }

    @Override
    public int getItemCount() {
        return headerCount() + inner.getItemCount() + footerCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isInnerPosition(position) ? inner.getItemViewType(position - headerCount()) : getOwnViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // Chosen by type alone, so an own type equal to an inner type would give inner rows own
        // holders.
        return isOwnViewType(viewType) ? onCreateOwnViewHolder(parent, viewType)
                : inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isInnerPosition(position)) {
            inner.onBindViewHolder(holder, position - headerCount());
        } else {
            onBindOwnViewHolder(holder, position);
        }
    }
}
