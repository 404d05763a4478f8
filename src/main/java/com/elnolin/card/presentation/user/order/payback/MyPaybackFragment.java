/*
 * Shows a paged list of PaybackVo records with pull-to-refresh and load-more, and acts as the view
 * side of PaybackContract. initViews creates the presenter, whose start fetches page 1, then wires
 * the adapter; results come back through showPaybacks for the first page, appendPaybacks for later
 * pages, or showEmpty and showError. The page counter and the noMoreData flag live here: a refresh
 * resets both, and load-more advances the page only while no refresh is running and the end has
 * not been reached. The list container and the empty/error container are shown in turn, never
 * together.
 */
package com.elnolin.card.presentation.user.order.payback;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.order.PaybackVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.common.widget.LoadMoreRecyclerView;

import java.util.ArrayList;

/**
 * 我的退款单fgt
 */
@LayoutId(layoutId = R.layout.fragment_my_payback)
public class MyPaybackFragment extends BaseFragment implements PaybackContract.PaybackView {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.payback_recycler_view)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.payback_container)
    LinearLayout mContainer;
    @BindView(R.id.empty_container)
    FrameLayout mEmptyContainer;
    @BindView(R.id.load_more)
    LinearLayout mLoadMore;

    private PaybackAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * After showPaybacks this is the same list instance the presenter delivered, and
     * appendPaybacks grows it in place.
     */
    private ArrayList<PaybackVo> paybacks;
    /**
     * Set once a load-more comes back with nothing; it blocks further page requests until a
     * pull-to-refresh clears it.
     */
    private boolean noMoreData;
    private PaybackPresenterImpl presenter;
    /**
     * The 1-based number of the last page requested; refresh always loads page 1, so the first
     * load-more asks for page 2.
     */
    private int page = 1;

    @Override
    protected void initViews(View parentView, Bundle savedInstanceState) {
        presenter = new PaybackPresenterImpl(this);
        presenter.start();
        layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new PaybackAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        paybacks = new ArrayList<>();
        setupListeners();

    }

    private void setupListeners() {
        //下拉刷新
        mSwipeRefresh.setColorSchemeResources(
                R.color.color_scheme_1_1,
                R.color.color_scheme_1_2,
                R.color.color_scheme_1_3,
                R.color.color_scheme_1_4
        );
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset before reloading, so that after reaching, say, page 5, the next load-more
                // asks for page 2 again.
                page = 1;
                noMoreData = false;
                presenter.refresh();
            }
        });

        mRecyclerView.setLoadingData(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Skipping during a refresh keeps a page request from racing the page-1 reload;
                // the pre-increment advances the page only when a request is actually sent.
                if (!mSwipeRefresh.isRefreshing() && !noMoreData) {
                    presenter.loadPage(++page);
                }
            }
        });

    }

    @Override
    protected void initData() {
    }

    @Override
    public void showPaybacks(ArrayList<PaybackVo> paybackList) {
        mContainer.setVisibility(View.VISIBLE);
        mEmptyContainer.setVisibility(View.GONE);
        mSwipeRefresh.setRefreshing(false);
        // Replaces the list rather than merging into it, so a refresh drops every page that was
        // appended earlier.
        paybacks = paybackList;
        adapter.setPaybacks(paybackList);
    }

    @Override
    public void appendPaybacks(ArrayList<PaybackVo> appendPaybackList) {
        // The presenter passes null to signal an empty later page, which here only sets the end
        // flag and leaves the shown rows untouched.
        if (appendPaybackList == null) {
            noMoreData = true;
        } else {
            paybacks.addAll(appendPaybackList);
            // The whole list is handed over again, so the adapter rebinds every row, not only the
            // new ones.
            adapter.setPaybacks(paybacks);
        }
    }

    @Override
    public void showEmpty() {
        mContainer.setVisibility(View.GONE);
        // Clearing first keeps repeated empty or error calls from stacking several inflated views
        // in the container.
        mEmptyContainer.removeAllViews();
        mEmptyContainer.setVisibility(View.VISIBLE);
        View emptyView = getActivity().getLayoutInflater().inflate(R.layout.default_empty_view, null);
        if (emptyView != null) {
            TextView content = (TextView) emptyView.findViewById(R.id.empty_text);
            ImageView image = (ImageView) emptyView.findViewById(R.id.empty_img);
            content.setText(getResources().getString(R.string.empty_wipe_order_list));
            image.setImageResource(R.drawable.logo_smile);
            mEmptyContainer.addView(emptyView);
        }
    }

    @Override
    public void showError() {
        mContainer.setVisibility(View.GONE);
        mEmptyContainer.removeAllViews();
        mEmptyContainer.setVisibility(View.VISIBLE);
        View emptyView = getActivity().getLayoutInflater().inflate(R.layout.default_error_view, null);
        if (emptyView != null) {
            TextView content = (TextView) emptyView.findViewById(R.id.error_msg);
            ImageView image = (ImageView) emptyView.findViewById(R.id.error_img);
            Button button = (Button) emptyView.findViewById(R.id.refetch_click);
            content.setText(getResources().getString(R.string.error_genernal));
            image.setImageResource(R.drawable.logo_cry);
            // Retry restarts from page 1; the list container comes back only if the presenter then
            // calls showPaybacks.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page = 1;
                    presenter.refresh();
                }
            });
            mEmptyContainer.addView(emptyView);
        }
    }

    @Override
    public void hideLoadMore() {
        // Hides the footer bound from R.id.load_more.
        mLoadMore.setVisibility(View.GONE);
    }
}
