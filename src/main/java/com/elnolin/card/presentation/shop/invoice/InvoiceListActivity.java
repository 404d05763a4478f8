/*
 * Shows the user's invoices in a paged list, loading ten per page from the order repository. Page
 * 1 loads when the activity is created and again on pull-to-refresh or on the error view's retry
 * button. Later pages are requested by the endless scroll listener as the user scrolls. All pages
 * build up in the shared `invoices` list: page 1 replaces its contents and creates a new adapter,
 * while later pages append and notify the adapter. An empty first page or any failed request hides
 * the refresh layout and puts a message view in mEmptyContainer. refresh() undoes that swap.
 */
package com.elnolin.card.presentation.shop.invoice;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.OrderApi2;
import com.elnolin.card.data.entity.invoice.InvoiceDetailVo;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.EndlessScrollListener;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

@LayoutId(layoutId = R.layout.activity_invoice_list)
@Route("InvoiceListActivity")
public class InvoiceListActivity extends BaseActivity {


    @BindView(R.id.invoice_swipe_refresh_layout)
    FireSwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view_container)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_container)
    FrameLayout mEmptyContainer;

    private LinearLayoutManager layoutManager;
    private EndlessScrollListener scrollListener;
    /**
     * A reply shorter than this is taken as the last page, and the scroll listener is then
     * detached.
     */
    private static final int PAGE_SIZE = 10;
    private InvoiceListAdapter adapter;
    /**
     * One list owned by the activity and handed by reference to the adapter. Page 1 clears and
     * refills it, and later pages append to it.
     */
    private List<InvoiceDetailVo> invoices;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getString(R.string.my_invoice));

        invoices = new ArrayList<>();
        setupViews();
    }

    private void setupViews() {
        // Paging comes from scrollListener below, so the layout's own load-more is turned off and
        // the layout only handles pull-to-refresh.
        mSwipeRefreshLayout.setEnableLoadMore(false);
        mSwipeRefreshLayout.setOnPullRefreshListener(new FireSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        layoutManager = new LinearLayoutManager(getActivity());
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void loadPage(int page) {
                // Skips a page request while the layout reports a pull refresh. loadInvoices ends
                // that state through hideRefreshing as soon as page 1 starts loading.
                if (!mSwipeRefreshLayout.isRefreshing()) {
                    loadInvoices(page);
                }
            }
        };
        mRecyclerView.addOnScrollListener(scrollListener);
        // The layout manager is not attached to the RecyclerView until showList runs after the
        // first page arrives.
        loadInvoices(1);
    }

    /**
     * Pages are 1-based. Only page 1 shows the blocking progress dialog, because it is the only
     * page that can replace the whole screen.
     */
    private void loadInvoices(final int page) {
        hideRefreshing();
        if (page == 1) {
            showBaseLoadingProgressDialog();
        }
        RepositoryFactory.createOrderRepository().getAllInvoiceList(page, PAGE_SIZE, new OrderApi2.InvoiceListCallback() {
            @Override
            public void onInvoiceListLoaded(List<InvoiceDetailVo> list) {
                removePrevDialog();
                // Replies that arrive after the activity stops being active are dropped, so no
                // views are touched.
                if (isActive()) {
                    // An empty reply for a later page leaves the list, the adapter and the scroll
                    // listener unchanged.
                    if (list == null || list.size() == 0) {
                        if (page == 1) {
                            showEmptyView();
                        }
                    } else {
                        // Example: with PAGE_SIZE 10, a page 3 reply of 7 items removes the
                        // listener, so no request is made for page 4.
                        if (list.size() < PAGE_SIZE) {
                            mRecyclerView.removeOnScrollListener(scrollListener);
                        }
                        // Page 1 rebuilds the adapter through showList. Later pages reuse the
                        // adapter that showList created.
                        if (page == 1) {
                            invoices.clear();
                            invoices.addAll(list);
                            showList(invoices);
                        } else {
                            invoices.addAll(list);
                            updateAdapter(invoices);
                        }
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                removePrevDialog();
                if (isActive()) {
                    // A failure on any page, not only the first, replaces the whole list with the
                    // error view.
                    showErrorView(errorInfo.getMessage());
                }
            }
        });
    }

    /**
     * The adapter receives the same list object it already holds, so notifyDataSetChanged is what
     * makes the appended rows appear.
     */
    private void updateAdapter(List<InvoiceDetailVo> invoices) {
        adapter.setInvoices(invoices);
        adapter.notifyDataSetChanged();
    }

    /**
     * A new adapter is made on each first-page load. An empty list leaves the previous adapter in
     * place.
     */
    private void showList(List<InvoiceDetailVo> list) {
        if (list != null && list.size() > 0) {
            adapter = new InvoiceListAdapter(this, list);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Order matters here. The listener is reset to page 1, then removed and re-added: re-adding
     * restores it if the last page detached it, and removing it first stops it from being
     * registered twice.
     */
    public void refresh() {
        mEmptyContainer.removeAllViews();
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        scrollListener.resetPage();
        mRecyclerView.removeOnScrollListener(scrollListener);
        mRecyclerView.addOnScrollListener(scrollListener);
        loadInvoices(1);
    }

    private void hideRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Reuses a shared empty-content layout and replaces its text with the invoice-specific
     * message.
     */
    private void showEmptyView() {
        mSwipeRefreshLayout.setVisibility(View.GONE);
        mEmptyContainer.setVisibility(View.VISIBLE);
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.integral_mall_empty_content, null);
        if (emptyView != null) {
            ((TextView) emptyView.findViewById(R.id.integral_exchange_empty_text)).setText(getString(R.string.invoice_list_empty));
            mEmptyContainer.removeAllViews();
            mEmptyContainer.addView(emptyView);
        }
    }

    private void showErrorView(String msg) {
        mSwipeRefreshLayout.setVisibility(View.GONE);
        mEmptyContainer.setVisibility(View.VISIBLE);

        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.default_error_view, null);
        if (errorView != null) {
            // A null or empty error message falls back to the default error string.
            msg = TextUtils.isEmpty(msg) ? getString(R.string.error_default) : msg;
            TextView errorMessage = (TextView) errorView.findViewById(R.id.error_msg);
            Button refetchButton = (Button) errorView.findViewById(R.id.refetch_click);
            errorMessage.setText(msg);
            refetchButton.setVisibility(View.VISIBLE);
            refetchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh();
                }
            });

            mEmptyContainer.removeAllViews();
            mEmptyContainer.addView(errorView);
        }
    }
}
