/*
 * Displays the collected shops in a load-more list inside a pull-to-refresh layout, with an error
 * container shown in its place when loading fails or returns nothing. initViews wires the
 * listeners, attaches a fresh adapter and starts a presenter, which loads the first page and calls
 * back into the view methods here. The host activity calls refresh after a collection change.
 */
package com.elnolin.card.presentation.user.collectionshop;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.findshops.AttentionShopVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.EmptyView;
import com.elnolin.card.presentation.common.widget.ErrorView;
import com.elnolin.card.presentation.common.widget.LoadMoreRecyclerView;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;

import java.util.List;

@LayoutId(layoutId = R.layout.fragment_attention_shop)
public class AttentionShopFragment extends BaseFragment implements AttentionShopContract.AttentionShopView{

    @BindView(R.id.attention_shops_rv)
    LoadMoreRecyclerView mAttentionShopsRv;
    @BindView(R.id.attention_shops_swipe_refresh_layout)
    FireSwipeRefreshLayout mAttentionShopsSwipeRefreshLayout;
    @BindView(R.id.attention_shop_error_container)
    RelativeLayout mAttentionShopErrorContainer;
    AttentionShopAdapter adapter;
    AttentionShopContract.AttentionShopPresenter presenter;

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        // The listeners are set before the presenter exists, and each checks it for null before
        // use.
        setupListeners();
        adapter=new AttentionShopAdapter(getActivity());
        mAttentionShopsRv.setAdapter(adapter);
        presenter=new AttentionShopPresenterImpl(getActivity(),this);
        presenter.start();
    }

    private void setupListeners(){
        mAttentionShopsRv.setLoadingData(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // A next page is not requested while a pull refresh is reloading the first page.
                if (presenter!=null&& !mAttentionShopsSwipeRefreshLayout.isPullRefreshing()){
                    presenter.loadMore();
                }
            }
        });
        mAttentionShopsSwipeRefreshLayout.setOnPullRefreshListener(new FireSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                if (presenter!=null){
                    presenter.refresh();
                }
            }
        });
    }

    @Override
    public void showShops(boolean isRefresh, @NonNull List<AttentionShopVo> shops) {
        showContent();
        // A refresh replaces the list: the old rows are cleared before the new first page is
        // appended.
        if(isRefresh){
            adapter.clearShops();
        }
        adapter.addShops(shops);
    }

    private void showContent(){
        mAttentionShopErrorContainer.setVisibility(View.GONE);
        mAttentionShopsSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mAttentionShopsSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(ErrorInfo error) {
        mAttentionShopErrorContainer.setVisibility(View.VISIBLE);
        mAttentionShopsSwipeRefreshLayout.setRefreshing(false);
        mAttentionShopsSwipeRefreshLayout.setVisibility(View.GONE);
        if(error==null) {//为null 则是空数据
            new EmptyView(getActivity(),mAttentionShopErrorContainer).setEmptyText(getString(R.string.no_collection_shop));
        }else {
            // Retry reloads from page 1 through the presenter's refresh.
            new ErrorView(getActivity(),mAttentionShopErrorContainer).setRetryListener(new ErrorView.RetryListener() {
                @Override
                public void onRetry() {
                    if (presenter!=null) {
                        presenter.refresh();
                    }
                }
            });
        }
    }

    @Override
    public void stopRefreshing() {
        mAttentionShopsSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void updateLoadMoreState(boolean isNoMore, boolean isEnabled) {
        if (adapter!=null){
            // isEnabled becomes the adapter's footer flag; when more pages remain the text is
            // empty and the adapter shows its loading string, otherwise the end-of-list string is
            // shown.
            adapter.setFooterState(isEnabled,isNoMore?getString(R.string.refresh_end):"");
        }
    }

    public void refresh(){
        // The presenter is null only before initViews runs, so a refresh arriving earlier is
        // dropped.
        if(presenter!=null){
            presenter.refresh();
        }
    }
}
