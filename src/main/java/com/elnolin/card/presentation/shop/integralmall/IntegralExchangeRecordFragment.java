/*
 * Shows a paged list of points-mall exchange records for one entity, with swipe-to-refresh,
 * load-more paging and separate loading, empty and error panels. onRefresh resets to page 1, and
 * loadPage and requestRecords fetch a page from the integral mall repository; the callback
 * replaces the adapter items on page 1 and appends them on later pages. The pageIndex and hasMore
 * fields are shared by the refresh, load-more and callback paths: a full page of pageSize items
 * keeps load-more on, a shorter one turns it off. Each show method makes one panel visible and
 * hides the rest.
 */
package com.elnolin.card.presentation.shop.integralmall;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.IntegralMallApi;
import com.elnolin.card.data.entity.integralmall.IntegralExchangeVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.recyclerview.superlistview.SuperListview;
import com.elnolin.card.presentation.common.widget.ThreeIntCallback;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;

@LayoutId(layoutId = R.layout.fragment_integral_exchange_record)
public class IntegralExchangeRecordFragment extends BaseFragment implements ThreeIntCallback, FireSwipeRefreshLayout.OnPullRefreshListener{

    @BindView(R.id.listview)
    SuperListview mListView;
    @BindView(R.id.progress_empty_container)
    LinearLayout mEmptyContainer;
    @BindView(R.id.progress_error_container)
    FrameLayout mErrorContainer;
    @BindView(R.id.progress_container)
    LinearLayout mProgressContainer;

    /**
     * Entity id passed to the exchange-list request; read from the arguments in initData.
     */
    private String entityId;

    private BaseAdapter adapter;
    /**
     * Requested page size; a reply with at least this many items is taken to mean more pages
     * exist.
     */
    private int pageSize = 10;
    /**
     * Page number, starting at 1; onRefresh resets it and onValuesChanged advances it.
     */
    private int pageIndex = 1;
    private boolean hasMore = true;

    private TextView errorMsgView;
    /**
     * End-of-list footer built by addEndFooter and removed again when page 1 is reloaded.
     */
    private LinearLayout footerView;

    public static IntegralExchangeRecordFragment newInstance(String entityId) {
        IntegralExchangeRecordFragment fragment = new IntegralExchangeRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("integralMallEntityId", entityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            entityId = arguments.getString("integralMallEntityId");
        }
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        setupErrorView();
        setupEmptyView();

        mListView.setRefreshListener(this);
        mListView.setupMoreListener(this, 1);
        adapter = createAdapter();
        mListView.setAdapter(adapter);

        // The host activity must be a BaseActivity, as the cast fails otherwise.
        BaseActivity activity = (BaseActivity) getActivity();
        activity.setActionBarTitle(getResources().getString(R.string.integral_mall_exchange_detail));

        // Zero padding on every side and a transparent 2 dp divider leave a small gap between
        // items.
        mListView.getList().setPadding(CommonUtils.dpToPx(getActivity(), 0.0F), CommonUtils.dpToPx(getActivity(), 0.0F),
                CommonUtils.dpToPx(getActivity(), 0.0F), CommonUtils.dpToPx(getActivity(), 0.0F));
        mListView.getList().setDivider(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        mListView.getList().setDividerHeight(CommonUtils.dpToPx(getActivity(), 2.0F));

        // The first page is requested as soon as the views are ready.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // showLoading runs before pageIndex is reset and only shows the progress panel when the
        // adapter is empty, so refreshing a filled list keeps the list on screen.
        showLoading();
        pageIndex = 1;
        loadPage(pageIndex);
    }

    @Override
    public void onValuesChanged(int index, int threshold, int total) {
        // Once a short page has set hasMore to false, further scroll events do not advance the
        // page.
        if (hasMore) {
            pageIndex++;
            loadPage(pageIndex);
        }
    }

    public void loadPage(final int pageIndex) {
        //删除底部的footer
        if (this.pageIndex == 1 && mListView.getList().getFooterViewsCount() > 0) {
            // The check reads the field pageIndex, so the end footer is only taken off when page 1
            // is reloaded, keeping it from sitting under fresh results.
            mListView.getList().removeFooterView(footerView);
        }
        requestRecords(pageIndex);
    }

    private void requestRecords(final int pageIndex) {
        // The request sends the field pageIndex with pageSize; the callback below also reads the
        // field to tell a first page from a later one.
        RepositoryFactory.createIntegralMallRepository().getExchangeList(entityId, this.pageIndex, pageSize,
                new IntegralMallApi.ExchangeListCallback() {
                    @Override
                    public void onLoaded(List<IntegralExchangeVo> integralExchangeVoList) {
                        if (IntegralExchangeRecordFragment.this.pageIndex == 1) {
                            // An empty or null first page switches to the full-height empty panel
                            // instead of the list.
                            if (integralExchangeVoList == null || integralExchangeVoList.isEmpty()) {
                                showEmptyFull();
                            } else {
                                showList();
                                // Items are only set or appended when the adapter is an
                                // IntegralExchangeAdapter; a different adapter from an overriding
                                // createAdapter is just notified.
                                if (adapter != null && adapter instanceof IntegralExchangeAdapter) {
                                    ((IntegralExchangeAdapter) adapter).setItems(integralExchangeVoList);
                                }
                            }
                        } else {
                            if (adapter != null && adapter instanceof IntegralExchangeAdapter) {
                                ((IntegralExchangeAdapter) adapter).addItems(integralExchangeVoList);
                            }
                        }
                        // With pageSize 10, a page of 10 items keeps hasMore true and re-installs
                        // the load-more listener; a page of 7 sets hasMore false, removes the
                        // listener, and adds the end footer only when that page is 2 or later, so
                        // a single short first page shows no footer.
                        if (integralExchangeVoList != null && integralExchangeVoList.size() >= pageSize) {
                            hasMore = true;
                            mListView.setupMoreListener(IntegralExchangeRecordFragment.this, 1);
                        } else {
                            hasMore = false;
                            mListView.removeMoreListener();
                            if (IntegralExchangeRecordFragment.this.pageIndex > 1) {
                                addEndFooter();
                            }
                        }
                        // The load-more spinner is hidden and the adapter refreshed on every
                        // successful reply, whichever branch ran.
                        mListView.hideMoreProgress();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailed(ErrorInfo errorInfo) {
                        String message = "";
                        // -99：本地网络错误
                        if (errorInfo != null && errorInfo.getCode() == -99 && isAdded()) {
                            message = getResources().getString(R.string.network_error_info);
                        }
                        showError(message);
                    }
                });
    }

    private void addEndFooter() {
        footerView = new LinearLayout(getActivity());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 20, 0, 20);
        TextView footTxtView = new TextView(getActivity());
        footTxtView.setText(getResources().getString(R.string.refresh_end));
        footTxtView.setGravity(Gravity.CENTER);
        footTxtView.setTextColor(
                getResources().getColor(R.color.white));
        footerView.addView(footTxtView, layoutParams);
        mListView.getList().addFooterView(footerView);
    }

    private void showEmptyFull() {
        showEmpty();
        // The empty panel is stretched to fill its parent so the empty content covers the whole
        // area.
        mEmptyContainer.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    protected BaseAdapter createAdapter() {
        return new IntegralExchangeAdapter(getActivity());
    }

    private void setupErrorView() {
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.default_error_view, null);
        Button refetchBtn = (Button) errorView.findViewById(R.id.refetch_click);
        refetchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button on the error panel starts again from page 1.
                onRefresh();
            }
        });
        errorMsgView = (TextView) errorView.findViewById(R.id.error_msg);
        mErrorContainer.addView(errorView);
    }

    private void setupEmptyView() {
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.integral_mall_empty_content, null);
        if (emptyView != null) {
            mEmptyContainer.addView(emptyView);
        }
    }

    protected void showList() {
        mListView.setVisibility(View.VISIBLE);
        mEmptyContainer.setVisibility(View.GONE);
        mErrorContainer.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.GONE);
    }

    protected void showError(String msg) {
        mErrorContainer.setVisibility(View.VISIBLE);
        mEmptyContainer.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.GONE);
        if(TextUtils.isEmpty(msg)) {
            // The default text needs resources, so it is only set while the fragment is attached;
            // a detached fragment keeps the old message.
            if (isAdded()) {
                errorMsgView.setText(getString(R.string.error_default));
            }
            return;
        }
        errorMsgView.setText(msg);
    }

    protected void showEmpty() {
        mEmptyContainer.setVisibility(View.VISIBLE);
        mErrorContainer.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mProgressContainer.setVisibility(View.GONE);
    }

    protected void showLoading() {
        if (adapter == null || adapter.getCount() == 0) {
            mProgressContainer.setVisibility(View.VISIBLE);
            mErrorContainer.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
            mEmptyContainer.setVisibility(View.GONE);
        }
    }
}
