package com.elnolin.card.presentation.common.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elnolin.card.presentation.common.recyclerview.WrapAdapter;

/**
 * Shows a header row above a RecyclerView's rows and, below them, the load-more row while more
 * pages can come or the footer row once the list is finished. Showing the load-more row asks the
 * listener for the next page (refreshData) once per page.
 */
public class RecyclerListWrapper {

    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    private static final int TYPE_LOAD_MORE = Integer.MIN_VALUE + 2;

    private final RecyclerView recyclerView;
    private final RecyclerLoadListener listener;
    private final WrapAdapter adapter;
    /**
     * Nothing is loaded before the first page says whether more follow.
     */
    private boolean loadFinished = true;
    private boolean loading;

    RecyclerListWrapper(RecyclerView recyclerView, RecyclerLoadListener listener, final HeaderViewFactory header,
                        final FooterViewFactory footer, final LoadMoreViewFactory loadMore) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        adapter = new WrapAdapter(recyclerView.getAdapter()) {
            @Override
            protected int headerCount() {
                return header == null ? 0 : 1;
            }

            @Override
            protected int footerCount() {
                return (loadFinished ? footer : loadMore) == null ? 0 : 1;
            }

            @Override
            protected int getOwnViewType(int position) {
                return position < headerCount() ? TYPE_HEADER : loadFinished ? TYPE_FOOTER : TYPE_LOAD_MORE;
            }

            @Override
            protected boolean isOwnViewType(int viewType) {
                return viewType == TYPE_HEADER || viewType == TYPE_FOOTER || viewType == TYPE_LOAD_MORE;
            }

            @Override
            protected RecyclerView.ViewHolder onCreateOwnViewHolder(ViewGroup parent, int viewType) {
                return factoryOf(viewType).onCreateViewHolder(parent, viewType);
            }

            @Override
            protected void onBindOwnViewHolder(RecyclerView.ViewHolder holder, int position) {
                int viewType = getOwnViewType(position);
                factoryOf(viewType).onBindViewHolder(holder, position);
                if (viewType == TYPE_LOAD_MORE) {
                    requestNextPage();
                }
            }

            private ItemViewFactory factoryOf(int viewType) {
                return viewType == TYPE_HEADER ? header : viewType == TYPE_FOOTER ? footer : loadMore;
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private void requestNextPage() {
        if (!loading && !loadFinished) {
            loading = true;
            // Asked after the layout pass, so the listener may update the list at once.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    listener.refreshData();
                }
            });
        }
    }

    /**
     * Ends the running page: true shows the footer (and tells the listener), false keeps the
     * load-more row for the next page.
     */
    public void setLoadFinished(boolean finished) {
        loading = false;
        loadFinished = finished;
        adapter.notifyDataSetChanged();
        if (finished) {
            listener.onLoadFinished();
        }
    }

    public interface RecyclerLoadListener {

        void onLoadFinished();

        void refreshData();
    }
}
