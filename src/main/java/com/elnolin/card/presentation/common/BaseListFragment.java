/*
 * Base fragment for a paged list shown in a RecyclerView, with pull-to-refresh, load-more, and
 * empty and error views that share one container. initViews wires the refresh and load-more
 * listeners, builds the adapter through createAdapter and starts the first load. loadData goes
 * back to the first page, either page 1 or a cursor taken from AppConfig.getCurrentTime, and
 * load-more moves forward; both call the subclass's loadPage. The subclass passes its ApiResponse
 * to handleResponse, which uses Gson to parse it into an array for handleData, and handleData
 * replaces or appends adapter items on the UI thread. Any request that comes within 500 ms of the
 * last accepted one is dropped, tracked by a shared timestamp.
 */
package com.elnolin.card.presentation.common;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.data.AppConfig;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.recyclerview.ListAdapter;
import com.elnolin.card.presentation.common.widget.LoadMoreRecyclerView;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;

@LayoutId(layoutId = R.layout.fragment_base_list)
public abstract class BaseListFragment extends BaseFragment {

    protected static final int PAGE_SIZE = 10;

    @BindView(R.id.recycler_view_container)
    protected LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    FireSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty_container)
    FrameLayout mEmptyContainer;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * Both flags are read only in initViews, so a subclass must set them before the views are set
     * up; changing them later has no effect.
     */
    protected boolean refreshEnabled = true;
    protected boolean loadMoreDisabled = false;

    /**
     * Page number for page-based loading. loadData resets it to 1 and load-more pre-increments it,
     * so the second page requested is 2.
     */
    protected int page = 1;
    /**
     * Cursor passed to loadPage in cursor mode. loadData sets it to the current time, and after
     * that it changes only through setCursor, so load-more sends the same value unless setCursor
     * was called after the previous page.
     */
    private long cursor = 0;
    protected boolean useCursor = false;

    /**
     * True while the cursor request in flight is the first page, which tells handleData to replace
     * the items rather than append them.
     */
    private boolean firstCursorPage = true;

    /**
     * Starts false, so load-more does nothing until a non-empty page has arrived. It is set false
     * again when a later page comes back empty.
     */
    protected boolean hasMore;

    /**
     * Both must be set through their setters before initViews runs, because setupRecyclerView,
     * called from initViews, is where they are applied. A null layout manager falls back to
     * LinearLayoutManager.
     */
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.ItemDecoration itemDecoration;

    /**
     * Minimum gap in milliseconds between accepted requests. Refresh and load-more share it
     * through lastRequestTime.
     */
    private static long MIN_REQUEST_INTERVAL = 500L;
    private long lastRequestTime = 0L;

    protected ListAdapter adapter;

    private View emptyView;
    private View errorView;
    private String emptyTextAbove;
    private String emptyTextBelow;
    private View emptyBottomView;

    private View.OnClickListener emptyClickListener;

    @Override
    protected void initViews(final View view, Bundle savedInstanceState) {

        // Pull-to-refresh restarts from the first page. If the request is throttled, loadData
        // itself ends the spinner.
        if (refreshEnabled) {
            mSwipeRefreshLayout.setOnPullRefreshListener(new FireSwipeRefreshLayout.OnPullRefreshListener() {
                @Override
                public void onRefresh() {
                    loadData();
                }
            });
        }

        if (!loadMoreDisabled) {
            mRecyclerView.setLoadingData(new LoadMoreRecyclerView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Both checks must pass. When isRequestThrottled lets the call through it also
                    // records the time, so a refresh within 500 ms after this is dropped.
                    if (hasMore && !isRequestThrottled()) {
                        if (useCursor) {
                            firstCursorPage = false;
                            loadPage(cursor);
                        } else {
                            // Pre-increment: from page 1 the next request is page 2, and page
                            // keeps the new value for handleData's first-page test.
                            loadPage(++page);
                        }
                    }
                }
            });

        }
        // The adapter must exist before setupRecyclerView attaches it, and before the first
        // loadData, so that handleData has somewhere to put items.
        adapter = createAdapter();
        setupRecyclerView();

        // The progress bar stays visible until showContent or showLoading hides it on the first
        // result.
        mProgressBar.setVisibility(View.VISIBLE);
        loadData();

    }

    public void setupRecyclerView() {
        if (layoutManager == null) {
            layoutManager = new LinearLayoutManager(getActivity());
        }
        mRecyclerView.setLayoutManager(layoutManager);

        if (itemDecoration != null) {
            mRecyclerView.addItemDecoration(itemDecoration);
        }

        mRecyclerView.setAdapter(adapter);
    }

    public void loadData() {
        // When isActive reports false, no request is made and the spinner is left untouched.
        if (!isActive()) {
            return;
        }
        // The spinner is stopped before the throttle check so that a throttled pull-to-refresh
        // does not leave it spinning. showRefreshing turns it back on for a request that goes
        // ahead.
        stopRefreshing();

        if (isRequestThrottled()) {
            return;
        }

        showRefreshing();

        if (useCursor) {
            firstCursorPage = true;
            // A fresh cursor taken from the current time restarts the list, and firstCursorPage
            // makes handleData replace the items.
            cursor = AppConfig.getCurrentTime();
            loadPage(cursor);
        } else {
            page = 1;
            loadPage(page);
        }
    }

    /**
     * Returns true when the previous accepted request was under 500 ms ago; otherwise it stores
     * now as the new reference time. For example, with the last accepted call at 1000 ms, a call
     * at 1300 ms (gap 300) is throttled and leaves the time at 1000. A call at 1600 ms (gap 600)
     * passes and stores 1600. The first call always passes because lastRequestTime starts at 0.
     */
    public boolean isRequestThrottled() {
        long now = System.currentTimeMillis();
        long interval = now - lastRequestTime;
        if (lastRequestTime > 0 && interval < MIN_REQUEST_INTERVAL) {
            return true;
        }
        lastRequestTime = now;
        return false;
    }

    /**
     * Subclasses fetch one page here. The argument is a page number or a cursor depending on
     * useCursor, and the result is expected to reach handleResponse or handleData.
     */
    protected abstract void loadPage(long page);

    public void stopRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * On success, Gson parses the data string into an array of dataClass and passes it to
     * handleData. On failure a message is chosen: response code -99 maps to the network_error_info
     * string, and other codes take their message from ErrorInfo. A null response gives an empty
     * string, which showError replaces with error_default when it first inflates the error view.
     */
    protected <T> void handleResponse(Class<T[]> dataClass, ApiResponse response) {
        if (response != null && response.isSuccess()) {
            Gson gson = new GsonBuilder().create();
            T[] items = gson.fromJson(response.getDataString(), dataClass);
            handleData(items);
        } else {
            String message = "";
            if (response != null) {
                if (response.getCodeAsInt() == -99) {
                    message = getString(R.string.network_error_info);
                } else {
                    ErrorInfo error = new ErrorInfo(response);
                    message = error.getMessage();
                }
            }
            showError(message);
        }
    }

    protected abstract ListAdapter createAdapter();

    /**
     * A null array or a missing adapter shows the error view; a detached fragment ignores the
     * result. UI work is posted to the UI thread.
     */
    protected <T> void handleData(final T[] items) {
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (items == null || adapter == null) {
            showError("");
            return;
        }
        // Adapter and view changes run inside runOnUiThread, so handleData may be called from a
        // worker thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (items != null && items.length != 0) {
                    hasMore = true;

                    showContent();
                    // The first page is page 1 in page mode, or firstCursorPage in cursor mode. It
                    // replaces the adapter contents, while later pages append; either way the
                    // items are copied into a new ArrayList.
                    if ((page == 1 && !useCursor) || (useCursor && firstCursorPage)) {
                        adapter.setItems(new ArrayList<>(Arrays.asList(items)));
                    } else {
                        adapter.addItems(new ArrayList<>(Arrays.asList(items)));
                    }
                } else {
                    // An empty first page shows the empty view. An empty later page sets hasMore
                    // to false and shows a toast, so load-more stops until the next refresh.
                    if ((page == 1 && !useCursor) || (useCursor && firstCursorPage)) {
                        showEmptyView();
                    } else {
                        hasMore = false;
                        ToastUtils.show(getString(R.string.no_more_data));
                        adapter.addItems(new ArrayList<>(Arrays.asList(items)));
                    }
                }
            }
        });

    }

    /**
     * The empty view is inflated once and cached. The texts and bottom view from setEmptyInfo
     * therefore apply only if set before the first empty result, and not at all when setEmptyView
     * supplied a view. The click listener is reapplied on every call.
     */
    protected void showEmptyView() {
        // showLoading makes the container visible here and hides the progress bar and the spinner.
        showLoading();
        if (emptyView == null) {
            emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_common, null);
            if (emptyView != null) {
                // 文字
                TextView aboveTv = (TextView) emptyView.findViewById(R.id.empty_text_above);
                if (TextUtils.isEmpty(emptyTextAbove)) {
                    aboveTv.setVisibility(View.GONE);
                } else {
                    aboveTv.setText(emptyTextAbove);
                }
                if (!TextUtils.isEmpty(emptyTextBelow)) {
                    TextView belowTv = (TextView) emptyView.findViewById(R.id.empty_text_below);
                    belowTv.setVisibility(View.VISIBLE);
                    belowTv.setText(emptyTextBelow);
                }
                // 底部View
                if (emptyBottomView != null) {
                    LinearLayout bottomViewContainer = (LinearLayout) emptyView.findViewById(R.id.empty_bottom_container);
                    bottomViewContainer.setVisibility(View.VISIBLE);
                    bottomViewContainer.addView(emptyBottomView);
                }
            }
        }
        // Clearing first keeps only one child in the container, since the empty and error views
        // share it.
        mEmptyContainer.removeAllViews();
        mEmptyContainer.addView(emptyView);
        if (emptyClickListener != null) {
            emptyView.setOnClickListener(emptyClickListener);
        }
    }

    /**
     * Like the empty view, the error view is inflated once and cached. Its message and retry
     * handler are set only at that inflation, with an empty message replaced by error_default.
     * Retry calls loadData, which is still subject to throttling.
     */
    protected void showError(String errorMsg) {
        showLoading();
        if (errorView == null) {
            errorView = LayoutInflater.from(getActivity()).inflate(R.layout.default_error_view, null);
            if (errorView != null) {
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = getString(R.string.error_default);
                }
                TextView message = (TextView) errorView.findViewById(R.id.error_msg);
                Button retryButton = (Button) errorView.findViewById(R.id.refetch_click);
                message.setText(errorMsg);
                retryButton.setVisibility(View.VISIBLE);
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }
        }
        mEmptyContainer.removeAllViews();
        mEmptyContainer.addView(errorView);
    }

    /**
     * Hides the shared container so the list underneath is visible.
     */
    private void showContent() {
        mProgressBar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        mEmptyContainer.setVisibility(View.GONE);
    }

    private void showLoading() {
        mProgressBar.setVisibility(View.GONE);
        mSwipeRefreshLayout.setRefreshing(false);
        mEmptyContainer.setVisibility(View.VISIBLE);
    }

    private void showRefreshing() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    //***********用于修改布局相关配置*****************
    public void setEmptyView(View emptyView) {
        // showEmptyView uses a view set here as it is, and skips its own text and bottom view
        // setup.
        this.emptyView = emptyView;
    }

    public void showEmptyMessage(String msg) {
        // Passes an empty lower text, so only the upper line gets text.
        setEmptyText(msg, "");
    }

    public void setEmptyText(String emptyTextAbove, String emptyTextBelow) {
        setEmptyInfo(emptyTextAbove, emptyTextBelow, null);
    }
    
    /**
     * These values are only stored here; showEmptyView reads them when it first inflates the empty
     * layout. An empty upper text hides that line, and an empty lower text leaves its line as the
     * layout defines it.
     */
    public void setEmptyInfo(String emptyTextAbove, String emptyTextBelow, View emptyBottomView) {
        this.emptyTextAbove = emptyTextAbove;
        this.emptyTextBelow = emptyTextBelow;
        this.emptyBottomView = emptyBottomView;
    }

    public void setEmptyClickListener(View.OnClickListener listener) {
        this.emptyClickListener = listener;
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setItemDecoration(RecyclerView.ItemDecoration itemDecoration) {
        this.itemDecoration = itemDecoration;
    }

    /**
     * This is the only way to move the cursor after loadData sets it. Load-more passes this value
     * to loadPage.
     */
    protected void setCursor(long cursor) {
        this.cursor = cursor;
    }

}
