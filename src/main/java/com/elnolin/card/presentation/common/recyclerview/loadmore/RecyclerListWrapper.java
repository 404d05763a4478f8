package com.elnolin.card.presentation.common.recyclerview.loadmore;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.recyclerview.WrapAdapter;
import com.elnolin.card.presentation.common.widget.swiperefresh.FooterViewHolder;
import com.elnolin.card.presentation.common.widget.swiperefresh.LoadMoreStatus;

/**
 * Puts a load-more footer under a RecyclerView's adapter. Once the list says there is more data,
 * scrolling to the footer asks the listener for the next page (the footer shows loading); the
 * page's answer sets the footer back, to "no more data" or to "failed", where a tap retries.
 */
public class RecyclerListWrapper {

    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private final RecyclerView recyclerView;
    private final RecyclerLoadListener listener;
    private final int bottomHeight;
    private final WrapAdapter adapter;
    private boolean canLoadMore;
    private LoadMoreStatus status = LoadMoreStatus.GONE;

    /**
     * @param bottomHeight space kept under the footer, e.g. for a bottom navigation bar
     */
    public RecyclerListWrapper(RecyclerView recyclerView, int bottomHeight, RecyclerLoadListener listener) {
        this.recyclerView = recyclerView;
        this.bottomHeight = bottomHeight;
        this.listener = listener;
        adapter = new WrapAdapter(recyclerView.getAdapter()) {
            @Override
            protected int headerCount() {
                return 0;
            }

            @Override
            protected int footerCount() {
                return 1;
            }

            @Override
            protected int getOwnViewType(int position) {
                return TYPE_FOOTER;
            }

            @Override
            protected boolean isOwnViewType(int viewType) {
                return viewType == TYPE_FOOTER;
            }

            @Override
            protected RecyclerView.ViewHolder onCreateOwnViewHolder(ViewGroup parent, int viewType) {
                return createFooter(parent);
            }

            @Override
            protected void onBindOwnViewHolder(RecyclerView.ViewHolder holder, int position) {
                bindFooter((FooterViewHolder) holder);
            }
        };
        recyclerView.setAdapter(adapter);
    }

    private FooterViewHolder createFooter(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_row, parent, false);
        FooterViewHolder holder = new FooterViewHolder(view);
        View bottomView = view.findViewById(R.id.bottom_view);
        bottomView.getLayoutParams().height = bottomHeight;
        holder.showBottomView();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == LoadMoreStatus.FAILED) {
                    setStatus(LoadMoreStatus.LOADING);
                    listener.onRetry();
                }
            }
        });
        return holder;
    }

    private void bindFooter(FooterViewHolder holder) {
        if (canLoadMore && status == LoadMoreStatus.GONE) {
            status = LoadMoreStatus.LOADING;
            // Asked after the layout pass, so the listener may update the list at once.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadMore();
                }
            });
        }
        holder.setStatus(status);
    }

    private void setStatus(LoadMoreStatus status) {
        this.status = status;
        adapter.notifyItemChanged(adapter.getItemCount() - 1);
    }

    /**
     * true shows "no more data" and stops loading; false lets the next page load at the end.
     */
    public void setNoMoreData(boolean noMoreData) {
        canLoadMore = !noMoreData;
        setStatus(noMoreData ? LoadMoreStatus.END : LoadMoreStatus.GONE);
    }

    public void finishLoadMore() {
        setStatus(LoadMoreStatus.GONE);
    }

    public void setLoadMoreFailed() {
        setStatus(LoadMoreStatus.FAILED);
    }

    public void showLoadError() {
        setLoadMoreFailed();
    }

    /**
     * An empty list has no footer and loads nothing more.
     */
    public void showEmptyView() {
        canLoadMore = false;
        setStatus(LoadMoreStatus.GONE);
    }

    public interface RecyclerLoadListener {

        void onLoadMore();

        void onRetry();
    }
}
