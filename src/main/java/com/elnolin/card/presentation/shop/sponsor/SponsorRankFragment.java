/*
 * Displays a paged ranking of sponsors in a load-more list inside a swipe-refresh layout, and acts
 * as the view for a SponsorPresenterImpl. initViews builds the list and adapter before creating
 * and starting the presenter, so callbacks from start find an adapter. Swipe refresh and load-more
 * gestures go to presenter.refresh and presenter.loadMore. Results come back through showSponsors,
 * setHasMore, clearList and setPullLoadEnable.
 */
package com.elnolin.card.presentation.shop.sponsor;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.sponsor.SupportRankInfo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.common.widget.refresh.PullRefreshListView;

import java.util.List;

@LayoutId(layoutId = R.layout.fragment_sponsor_rank)
public class SponsorRankFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, PullRefreshListView.OnPullRefreshListener, SponsorContract.SponsorView {

    @BindView(R.id.sponsor_rank_list_view)
    PullRefreshListView mRankListView;
    @BindView(R.id.fragment_sponsor_rank_swipe)
    SwipeRefreshLayout mRefreshLayout;

    SponsorListAdapter adapter;
    SponsorPresenterImpl presenter;


    @Override protected void initData() {

    }

    @Override protected void initViews(View rootView, Bundle savedInstanceState) {
        setupActionBar(getString(R.string.good_man_list));
        setupRankList();
        presenter = new SponsorPresenterImpl(this);
        presenter.start();
    }

    private void setupRankList() {
        adapter = new SponsorListAdapter(getActivity());
        mRankListView.setAdapter(adapter);
        // The list's own pull-down refresh is turned off. Refreshing is driven by the surrounding
        // SwipeRefreshLayout, whose listener is this fragment.
        mRankListView.setPullRefreshEnable(false);
        mRankListView.setOnPullRefreshListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setColorSchemeResources(R.color.color_scheme_1_1,
                R.color.color_scheme_1_2, R.color.color_scheme_1_3,
                R.color.color_scheme_1_4);
    }

    /**
     * Ends the load-more indicator and appends the page to the adapter. Emptying the list for a
     * refresh happens separately, through clearList.
     */
    @Override public void showSponsors(List<SupportRankInfo> t) {
        this.mRankListView.stopLoadMore();
        adapter.addItems(t);
    }

    /**
     * Both refresh paths restart the list through the presenter.
     */
    @Override public void onPullRefresh() {
        presenter.refresh();
    }

    @Override public void setHasMore(boolean hasMore) {
        this.mRankListView.setPullLoadEnable(hasMore);
    }

    @Override public void onLoadMore() {
        presenter.loadMore();
    }

    @Override public void onRefresh() {
        presenter.refresh();
    }

    @Override public void clearList() {
        // Tolerates a call made before setupRankList has created the adapter.
        if (adapter != null) {
            adapter.clear();
        }
    }

    /**
     * Shows or hides the swipe layout's refreshing spinner. Load-more is switched separately, by
     * setHasMore.
     */
    @Override public void setPullLoadEnable(boolean enable) {
        this.mRefreshLayout.setRefreshing(enable);
    }
}
