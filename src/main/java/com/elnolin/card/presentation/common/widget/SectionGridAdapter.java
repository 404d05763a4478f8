package com.elnolin.card.presentation.common.widget;

import android.support.annotation.IntRange;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView.Adapter subclass to represent sectioned
 * data inside a RecyclerView.
 * <p/>
 * Each group starts with a "header" position, followed by
 * the positions of its children.
 */
public abstract class SectionGridAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * The method
     * {@link RecyclerView.Adapter#getItemViewType(int)}
     * will return this value to indicate items representing section headers.
     *
     * @see #getHeaderViewType(int)
     */
    protected static final int HEADER_VIEW_TYPE = -2;

    /**
     * The method
     * {@link RecyclerView.Adapter#getItemViewType(int)}
     * will return this value to indicate items, excluding section headers,
     * which are views under the section headers or "child" views.
     *
     * @see #getChildViewType(int, int, int)
     */
    protected static final int CHILD_VIEW_TYPE = -1;

    /**
     * Returns true if the given adapted grid position corresponds to a
     * section header view; returns false otherwise.
     */
    public final boolean isHeaderPosition(int position) {
        // headerPositions is rebuilt by getItemCount. This answer is valid only after that has run
        // for the current data.
        return headerPositions.get(position) != null;
    }

    /**
     * Normally, empty groups will not have an associated header
     * position inside the backing grid view.  However, this may be preferred.
     *
     * @param showEmptyGroups Whether adapter should insert header
     *                        positions inside grid for empty groups.
     */
    public final void setShowEmptyGroups(boolean showEmptyGroups) {
        this.showEmptyGroups = showEmptyGroups;
    }

    /**
     * Initialize this adapter's grid layout manager.
     */
    public final void setGridLayoutManager(@Nullable GridLayoutManager layoutManager) {
        this.gridLayoutManager = layoutManager;
        if (layoutManager != null) {
            // Headers span the whole row. Children span whatever getChildSpanSize returns.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int spanSize;
                    if (isHeaderPosition(position)) {
                        spanSize = gridLayoutManager.getSpanCount();
                    } else {
                        int[] position_group_child = locateItem(position);
                        // This is the adapter position minus (group + 1), so it counts children
                        // across all groups. With child counts 3 and 2, position 6 gives 6 - 2 =
                        // 4. That count holds only when every earlier group has a header.
                        int child = (position - (position_group_child[0] + 1));
                        spanSize = getChildSpanSize(
                                gridLayoutManager.getSpanCount(),
                                position_group_child[0], position_group_child[1], child);
                    }
                    return spanSize;
                }
            });
        }
    }

    /**
     * Only used if a GridLayoutManager was set via
     * {@link #setGridLayoutManager(GridLayoutManager)}
     * in which case it should return the number of grid cells
     * the given child should occupy.
     *
     * @see GridLayoutManager#setSpanSizeLookup(GridLayoutManager.SpanSizeLookup)
     */
    protected int getChildSpanSize(int spanCount, int groupPosition, int child, int position) {
        return 1;
    }

    /**
     * Used for this adapter's grid layout manager.
     */
    private GridLayoutManager gridLayoutManager;

    private boolean showEmptyGroups;

    /**
     * Key is the header's adapter position, value is the group index. ArrayMap keeps keys sorted
     * by hash, and an Integer's hash is its value, so non-negative positions iterate in ascending
     * order.
     */
    private final ArrayMap<Integer, Integer> headerPositions =
            new ArrayMap<>();

    /**
     * Locate the (group,child) pair associated with the
     * given zero-base adapter position of a child.
     *
     * @return result[0] as the group the position is a child of,
     * result[1] as the zero-based index of the position inside its group.
     */
    private int[] locateItem(int position) {
        // Finds the last header before position. With headers at 0 and 4, position 6 gives group
        // get(4) and child 6 - 4 - 1 = 1. Callers pass only non-header positions. With no earlier
        // header, get(-1) returns null and unboxing throws.
        Integer lastHeaderPosition;
        synchronized (headerPositions) {
            lastHeaderPosition = -1;
            for (Integer headerPosition : headerPositions.keySet()) {
                if (position <= headerPosition) {
                    break;
                }
                lastHeaderPosition = headerPosition;
            }
            return new int[]{headerPositions.get(lastHeaderPosition),
                    position - lastHeaderPosition - 1};
        }
    }

    @Override
    public final int getItemCount() {
        // Rebuilt on every call. Each group that is shown adds one header plus its children. Child
        // counts 3, 0, 2 with empty groups hidden give headers at 0 (group 0) and 4 (group 2), for
        // 7 items in total.
        headerPositions.clear();
        int sum = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            int childCount = getChildCount(i);
            if (showEmptyGroups || childCount > 0) {
                // key: header position, value: group index
                 headerPositions.put(sum, i);
                //count also the header
                sum += childCount + 1;
            }
        }
        return sum;
    }

    @Deprecated
    @Override
    public final int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            // Header view types receive the group index, not the adapter position.
            return getHeaderViewType(headerPositions.get(position));
        } else {
            int[] gp = locateItem(position);
            int groupIndex = gp[0];
            int childIndex = gp[1];
            return getChildViewType(groupIndex, childIndex,
                    position - (groupIndex + 1));
        }
    }

    /**
     * Implementing classes should override this method
     * to indicate section header types, which default to
     * {@link #HEADER_VIEW_TYPE}.
     *
     * @param groupPosition The group the order of the header in the adapter.
     */
    @IntRange(from = 0, to = Integer.MAX_VALUE)
    public int getHeaderViewType(int groupPosition) {
        return HEADER_VIEW_TYPE;
    }

    /**
     * Implementing classes should override this method
     * to indicate child section item types, which default to
     * {@link #CHILD_VIEW_TYPE}. Children must view types within the range of
     * 0 to {@link Integer#MAX_VALUE} inclusive.
     *
     * @param group The group the order of the header in the adapter.
     * @param child A child of the group
     * @param position The adapter position minus (group + 1)
     */
    @IntRange(from = 0, to = Integer.MAX_VALUE)
    public int getChildViewType(int group, int child, int position) {
        return CHILD_VIEW_TYPE;
    }

    @Deprecated
    @Override
    public final void onBindViewHolder(VH holder, int position) {
        // Grid params are swapped for new MATCH_PARENT/WRAP_CONTENT staggered params, and
        // staggered params are reused. Any other params type is left untouched.
        StaggeredGridLayoutManager.LayoutParams layoutParams = null;
        if (holder.itemView.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            layoutParams = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            layoutParams = (StaggeredGridLayoutManager.LayoutParams)holder.itemView.getLayoutParams();
        }
        if (isHeaderPosition(position)) {
            // Headers take the full span. Children are set back to a single span because holders
            // are recycled between the two kinds.
            if (layoutParams != null) layoutParams.setFullSpan(true);
            onBindHeaderViewHolder(holder, headerPositions.get(position));
        } else {
            if (layoutParams != null) layoutParams.setFullSpan(false);
            int[] gp = locateItem(position);
            int groupIndex = gp[0];
            int childIndex = gp[1];
            onBindChildViewHolder(holder, groupIndex,
                    childIndex, position - (groupIndex + 1));
        }
        if (layoutParams != null) {
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Deprecated
    @Override
    public final void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // The base class forwards to the two-argument onBindViewHolder, so all binding passes
        // through the final method above.
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * @return The number of groups in this sectioned adapter.
     * (The number of "header" views).
     */
    public abstract int getGroupCount();

    /**
     * @param group A group in {0,...,{@link #getGroupCount()}}
     * @return The number of "child" views under the given group
     *         "header" view.
     */
    public abstract int getChildCount(int group);

    /**
     * Called by {@link #onBindViewHolder(RecyclerView.ViewHolder, int)} if
     * the given grid position corresponds to a section header.
     *
     * @param holder The holder to bind.
     * @param group  The zero-based index of the group header view.
     */
    public abstract void onBindHeaderViewHolder(VH holder, int group);

    /**
     * Called by {@link #onBindViewHolder(RecyclerView.ViewHolder, int)} if
     * the given grid position does not correspond to a section header.
     *
     * @param holder   The holder to bind.
     * @param group    The group containing the item to bind.
     * @param child    The zero-based index of the given child.
     *                 Valid range is 0..{@link #getChildCount(int)}
     * @param position The adapter position minus (group + 1)
     */
    public abstract void onBindChildViewHolder(VH holder, int group, int child, int position);
}
