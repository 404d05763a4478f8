/*
 * Shows the food record screen: a RecyclerView fed by FoodRecordAdapter inside a pull-to-refresh
 * layout, driven by FoodRecordPresenter. The fragment keeps the latest fire record, meal records
 * and timeline, and each show callback replaces one of them and passes all three to the adapter,
 * so the three loads can finish in any order. Pull-to-refresh reloads all three, and scrolling to
 * the last row asks the presenter for the next timeline page.
 */
package com.elnolin.card.presentation.home.foodrecord.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.foodrecord.FoodRecordFireVo;
import com.elnolin.card.data.entity.foodrecord.FoodRecordItemVo;
import com.elnolin.card.data.entity.foodrecord.FoodRecordVo;
import com.elnolin.card.data.entity.foodrecord.TimeLineItemVo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;
import com.elnolin.card.presentation.home.foodrecord.contract.FoodRecordContract;
import com.elnolin.card.presentation.home.foodrecord.presenter.FoodRecordPresenter;

import java.util.List;

@LayoutId(layoutId = R.layout.fragment_food_record)
public class FoodRecordFragment extends BaseFragment implements FoodRecordContract.View2 {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    FireSwipeRefreshLayout mSwipeRefreshLayout;
    private FoodRecordAdapter adapter;
    private FoodRecordPresenter presenter;
    /**
     * Latest results of the three separate loads, kept so each callback can pass the other two on
     * to updateData.
     */
    private FoodRecordFireVo fireRecord;
    private List<FoodRecordItemVo> recordItems;
    private List<TimeLineItemVo> timeLineItems;

    @Override
    public void initData() {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter and presenter exist before refreshData runs, since the presenter's callbacks
        // write to the adapter through this fragment.
        adapter = new FoodRecordAdapter(this);
        mRecyclerView.setAdapter(adapter);
        presenter = new FoodRecordPresenter(this);
        refreshData();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 12 rows and row 11 the last visible, 11 + 1 equals 12, so an
                // upward scroll starts a load-more.
                int itemCount = adapter.getItemCount();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                lastVisibleItemPosition++;
                //只有在没有加载更多且上滑列表且当前为最后一条，才加载更多
                if (!adapter.isLoadingMore() && dy > 0 && itemCount == lastVisibleItemPosition) {
                    // The flag is set before the request so further scroll events do not start
                    // more requests until showTimeLine clears it.
                    adapter.setLoadingMore(true);
                    presenter.loadTimeLine(true);
                }
            }
        });
        mSwipeRefreshLayout.setOnPullRefreshListener(new FireSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                FoodRecordFragment.this.refreshData();
            }
        });
    }

    /**
     * Starts three independent loads; each result reaches the adapter through its own show
     * callback.
     */
    private void refreshData() {
        presenter.loadFoodRecord();
        presenter.loadFireRecord();
        presenter.loadTimeLine(false);
    }

    public static FoodRecordFragment newInstance() {
        return new FoodRecordFragment();
    }

    @Override
    public void showFireRecord(FoodRecordFireVo fireRecord) {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // A null record is stored as given, though updateData keeps the previously held one.
        this.fireRecord = fireRecord;
        adapter.updateData(this.fireRecord, recordItems, timeLineItems);
    }

    @Override
    public void showFoodRecord(FoodRecordVo foodRecord) {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // foodRecord is non-null here because the presenter only calls this with a record that has
        // a meal list.
        this.recordItems = foodRecord.getMealRecordList();
        adapter.updateData(fireRecord, recordItems, timeLineItems);
    }

    @Override
    public void stopRefreshing() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showTimeLine(List<TimeLineItemVo> timeLineList) {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // Clears the flag set by the scroll listener, allowing the next load-more.
        adapter.setLoadingMore(false);
        this.timeLineItems = timeLineList;
        adapter.updateData(fireRecord, recordItems, timeLineItems);
    }

}
