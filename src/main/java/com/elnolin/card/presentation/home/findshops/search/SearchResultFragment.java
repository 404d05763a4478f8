/*
 * Shows a paged, pull-to-refresh list of shops for a full-text query, with a filter bar above it.
 * onInitData parses the arguments and creates the presenter, and initView sets up the list and
 * starts the presenter with the first request; the presenter reports back through the
 * FindShopsView callbacks. When the filter conditions arrive, the business type and addition keys
 * from the arguments are marked as checked once and then cleared, so later requests take their
 * filters only from the filter bar. buildNearbyParam reuses one NearbyParam and rewrites its page,
 * size, location, query and filters on each call.
 */
package com.elnolin.card.presentation.home.findshops.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.elnolin.card.R;
import com.elnolin.card.data.json.GsonHelper;
import com.elnolin.card.data.entity.findshops.FilterConditionVo;
import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.data.entity.findshops.NearbyParam;
import com.elnolin.card.data.entity.findshops.NearbyShopBusinessParam;
import com.elnolin.card.data.entity.findshops.NearbyShopConditionParam;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.MvpFragment;
import com.elnolin.card.presentation.common.recyclerview.loadmore.LoadMoreController;
import com.elnolin.card.presentation.common.recyclerview.loadmore.LoadMoreControllerBuilder;
import com.elnolin.card.presentation.common.widget.findshops.FilterBarView;
import com.elnolin.card.presentation.common.widget.findshops.FilterPopWindow;
import com.elnolin.card.presentation.home.findshops.FindShopsAdapter;
import com.elnolin.card.presentation.home.findshops.FindShopsContract;
import com.elnolin.card.presentation.home.findshops.FindShopsPresenter;
import com.elnolin.card.presentation.shop.CartRootActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 全文搜索结果页
 */
@LayoutId(R.layout.fragment_search_result)
public class SearchResultFragment extends MvpFragment implements
        LoadMoreController.LoadMoreListener, FindShopsContract.FindShopsView {

    @BindView(R.id.search_result_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.item_find_shops_filter)
    FilterBarView mFilterBarView;

    @BindView(R.id.search_result_recycler_view)
    RecyclerView mRecyclerView;


    private LinearLayoutManager mLayoutManager;

    private FindShopsAdapter mAdapter;

    private FindShopsPresenter mPresenter;
    private LoadMoreController mLoadMoreController;

    private NearbyParam mNearbyParam;

    /**
     * A batch shorter than this is treated as the last page.
     */
    public final int PAGE_SIZE = 10;
    /**
     * 1-based page number: refreshData resets it to 1 and onLoadMore increments it before each
     * request.
     */
    private int mPage = 1;
    private String mSearchContent;
    /**
     * Parsed from the arguments and sent with the first requests; applyInitialFilters clears it
     * once the filter conditions have loaded.
     */
    private List<NearbyShopConditionParam.AdditionKey> mAdditionKeys;
    private NearbyShopBusinessParam mBusinessParam;

    /**
     * Stays null until the presenter delivers the conditions, and loadFiltersIfNeeded treats null
     * as not yet fetched.
     */
    private List<FilterConditionVo> mFilterConditions;

    /**
     * Only the search content is put in the bundle, so onInitData leaves the addition keys and
     * business param null.
     */
    public static SearchResultFragment newInstance(String searchContent) {

        Bundle args = new Bundle();
        args.putString(SearchResultActivity.SEARCH_CONTENT_EXTRA, searchContent);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchResultFragment newInstanceWithExtras(String searchContent, String additionKey, String businessType) {

        Bundle args = new Bundle();
        args.putString(SearchResultActivity.SEARCH_CONTENT_EXTRA, searchContent);
        args.putString(SearchResultActivity.ADDITION_KEY_EXTRA, additionKey);
        args.putString(SearchResultActivity.BUSINESS_EXTEND_EXTRA, businessType);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setupRecyclerView();
        // Needs mPresenter, which onInitData creates; the first request uses page 1 and the raw
        // argument filters, because no filter conditions exist yet.
        mPresenter.start(buildNearbyParam());
    }

    private void setupRecyclerView() {
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new FindShopsAdapter(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setColorSchemeResources(R.color.color_scheme_1_1, R.color.color_scheme_1_2,
                R.color.color_scheme_1_3, R.color.color_scheme_1_4);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });
        mAdapter.setOnShopClickListener(new FindShopsAdapter.ShopClickListener() {
            @Override
            public void onShopClick(FindShopVo shop) {
                final String shopId = shop.getShopId();
                Intent intent = new Intent(getActivity(), CartRootActivity.class);
                intent.putExtra("entityId", shopId);
                intent.putExtra("isTakeout", false);
                intent.putExtra("isFromHome", false);
                intent.putExtra("initialTag", "naviShopFragment");
                intent.putExtra(CartRootActivity.FROM_SEARCH, true);
                startActivity(intent);
            }
        });
        // Built only once per fragment instance, even if setupRecyclerView runs again.
        if (mLoadMoreController == null) {
            mLoadMoreController = LoadMoreControllerBuilder.with(mRecyclerView, this).build();
        }
    }

    @Override
    public void onLoadMore() {
        if (mAdapter.hasMore()) {
            //加载更多
            mPage++;
            mPresenter.loadShops(buildNearbyParam());
        } else if (mLoadMoreController != null) {
            mLoadMoreController.hideFooter();
        }
    }

    /**
     * Resends the current mPage without incrementing it, so a failed page is requested again.
     */
    @Override
    public void onRetry() {
        //重试
        mPresenter.loadShops(buildNearbyParam());
    }

    @Override
    protected void onInitData() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey(SearchResultActivity.SEARCH_CONTENT_EXTRA)) {
                mSearchContent = bundle.getString(SearchResultActivity.SEARCH_CONTENT_EXTRA);
            }
            if (bundle.containsKey(SearchResultActivity.ADDITION_KEY_EXTRA)) {
                String additionKey = bundle.getString(SearchResultActivity.ADDITION_KEY_EXTRA);
                if (!TextUtils.isEmpty(additionKey)) {
                    try {
                        // Expects a JSON array of addition keys; an unparseable string is
                        // swallowed and leaves the field null.
                        mAdditionKeys = GsonHelper.getGson().fromJson(additionKey, new TypeToken<List<NearbyShopConditionParam.AdditionKey>>() {
                        }.getType());
                    } catch (Exception ignore) {
                        //ignore
                    }
                }
            }
            if (bundle.containsKey(SearchResultActivity.BUSINESS_EXTEND_EXTRA)) {
                String businessExtend = bundle.getString(SearchResultActivity.BUSINESS_EXTEND_EXTRA);
                if (!TextUtils.isEmpty(businessExtend)) {
                    try {
                        // Expects a JSON object; parse failures leave the field null, so no
                        // initial business filter is applied.
                        mBusinessParam = GsonHelper.getGson().fromJson(businessExtend, NearbyShopBusinessParam.class);
                    } catch (Exception ignore) {
                        //ignore
                    }
                }
            }
        }
        mPresenter = new FindShopsPresenter(this);
    }

    /**
     * Only stores the text; it takes effect at the next buildNearbyParam, for example through
     * refreshData.
     */
    public void setSearchContent(String searchContent) {
        mSearchContent = searchContent;
    }

    @Override
    public void onFilterConditionsLoaded(List<FilterConditionVo> filterConditions) {
        this.mFilterConditions = filterConditions;
        // Initial checks are applied before the list is handed to the bar, so the bar shows them
        // from the start.
        applyInitialFilters();
        mFilterBarView.setFilterConditions(mFilterConditions);
        mFilterBarView.setFilterConfirmListener(new FilterPopWindow.OnFilterConfirmListener() {
            @Override
            public void onConfirm(int index) {
                // Copies the checked flag of the condition at this index in the shared list onto
                // the bar item.
                if (mFilterConditions.get(index).isChecked()) {
                    mFilterBarView.setItemChecked(index, true);
                } else {
                    mFilterBarView.setItemChecked(index, false);
                }
                // Scrolls back to the top because the reload replaces the whole list starting from
                // page 1.
                mRecyclerView.scrollToPosition(0);
                showLoading();
                refreshData();
            }
        });
    }

    private void applyInitialFilters() {
        //根据传入的businessType，设置初始筛选条件
        if (mBusinessParam != null) {
            // Business types missing from the map are ignored and no filter is checked.
            if (FilterConditionVo.BUSINESS_TYPE_MAP.containsKey(mBusinessParam.getBusinessType())) {
                checkBusinessType(FilterConditionVo.BUSINESS_TYPE_MAP.get(mBusinessParam.getBusinessType()));
            }
            // Cleared so it is applied only once; buildNearbyParam then sends null as the business
            // param.
            mBusinessParam = null;
        }
        //根据传入的additionKey，设置初始筛选条件
        if (mAdditionKeys != null) {
            checkAdditionKeys();
            // Cleared; from here on the addition keys are rebuilt from the checked filter
            // conditions.
            mAdditionKeys = null;
        }
    }

    /**
     * Each key is matched to the first condition with the same id, and that condition is checked.
     * Each of the key's type contents then checks the first sub-item with that id and adds the id
     * to the condition's checkedIdList. For example, key "a" with ["x"] against condition "a" with
     * sub-items x and y checks a and x and adds "x" to the list.
     */
    private void checkAdditionKeys() {
        for (int i = 0; i < mAdditionKeys.size(); i++) {
            for (int j = 0; j < mFilterConditions.size(); j++) {
                if (mAdditionKeys.get(i).getId().equals(mFilterConditions.get(j).getId())) {
                    mFilterConditions.get(j).setChecked(true);
                    if (mAdditionKeys.get(i).getTypeContents() != null && mAdditionKeys.get(i).getTypeContents().size() > 0) {
                        for (int k = 0; k < mAdditionKeys.get(i).getTypeContents().size(); k++) {
                            for (int m = 0; m < mFilterConditions.get(j).getTypeContents().size(); m++) {
                                if (mAdditionKeys.get(i).getTypeContents().get(k).equals(mFilterConditions.get(j).getTypeContents().get(m).getId())) {
                                    mFilterConditions.get(j).getTypeContents().get(m).setChecked(true);
                                    mFilterConditions.get(j).getCheckedIdList().add(mFilterConditions.get(j).getTypeContents().get(m).getId());
                                    break;
                                }
                            }
                        }

                    }
                    break;
                }
            }
        }
    }

    //初始选中的筛选条件
    private void checkBusinessType(String filterType) {
        //查找是不是为一级筛选条件类型
        for (int i = 0; i < mFilterConditions.size(); i++) {
            // A top-level match wins and stops the search, so the second-level pass below runs
            // only when no top-level id equals filterType.
            if (filterType.equals(mFilterConditions.get(i).getId())) {
                mFilterConditions.get(i).setChecked(true);
                return;
            }
        }
        //查找是不是二级筛选条件类型
        for (int i = 0; i < mFilterConditions.size(); i++) {
            if (mFilterConditions.get(i).getTypeContents() != null && mFilterConditions.get(i).getTypeContents().size() > 0) {
                for (int j = 0; j < mFilterConditions.get(i).getTypeContents().size(); j++) {
                    // The first matching sub-item is checked, recorded in checkedIdList, and its
                    // parent condition is checked too; if nothing matches, every condition is left
                    // unchanged.
                    if (filterType.equals(mFilterConditions.get(i).getTypeContents().get(j).getId())) {
                        mFilterConditions.get(i).getTypeContents().get(j).setChecked(true);
                        mFilterConditions.get(i).getCheckedIdList().add(filterType);
                        mFilterConditions.get(i).setChecked(true);
                        return;
                    }
                }
            }
        }
    }


    @Override
    public void onRefreshSuccess(List<FindShopVo> data) {
        mRefreshLayout.setRefreshing(Boolean.FALSE.booleanValue());
        // With PAGE_SIZE 10, a batch of 7 hides the footer as the last page, while a batch of 10
        // resets the no-more flag so paging can continue.
        if (data.size() < PAGE_SIZE) {
            mLoadMoreController.hideFooter();
        } else {
            mLoadMoreController.setNoMoreData(Boolean.FALSE.booleanValue());
        }
        mAdapter.setData(data);
    }

    @Override
    public void onLoadMoreSuccess(List<FindShopVo> data) {
        // A short batch marks that there is no more data; in both cases the items are then
        // appended to what is already shown.
        if (data.size() < PAGE_SIZE) {
            onNoMoreData();
        } else {
            mLoadMoreController.loadMoreComplete();
        }
        mAdapter.addData(data);
    }

    @Override
    public void onNoMoreData() {
        mLoadMoreController.setNoMoreData(Boolean.TRUE.booleanValue());
    }

    @Override
    public void onLoadError() {
        mRefreshLayout.setRefreshing(Boolean.FALSE.booleanValue());
        mLoadMoreController.hideFooter();
        // The adapter draws the error state from this flag, and the full notify redraws the list.
        mAdapter.setError(Boolean.TRUE.booleanValue());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEmptyState() {
        mRefreshLayout.setRefreshing(Boolean.FALSE.booleanValue());
        mLoadMoreController.hideFooter();
        mAdapter.setEmpty(Boolean.TRUE.booleanValue());
        // The refetch listener is set again each time the empty state appears; it shows loading
        // and reloads from page 1.
        mAdapter.setOnRefetchListener(new FindShopsAdapter.RefetchListener() {
            @Override
            public void onRefetch() {
                showLoading();
                refreshData();
            }
        });
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadingStart() {
        mLoadMoreController.showLoadingFooter();
    }


    /**
     * Called by the hosting activity as well as by pull-to-refresh and filter changes. It fetches
     * the filter conditions only while they are still null.
     */
    public void refreshData() {
        mPage = 1;
        mPresenter.loadShops(buildNearbyParam());
        loadFiltersIfNeeded();
    }

    private void loadFiltersIfNeeded() {
        if (mFilterConditions == null) {
            mPresenter.loadFilterConditions();
        }
    }

    /**
     * Always returns the same object, so a caller holding an earlier result sees later changes to
     * it.
     */
    private NearbyParam buildNearbyParam() {
        if (mNearbyParam == null) {
            mNearbyParam = new NearbyParam();
        }
        if (mNearbyParam.getNearbyShopConditionParam() == null) {
            mNearbyParam.setNearbyShopConditionParam(new NearbyShopConditionParam());
        }
        // The argument keys are set first and are replaced below once filter conditions exist.
        mNearbyParam.getNearbyShopConditionParam().setAdditionKey(mAdditionKeys);
        mNearbyParam.setNearbyShopBusinessParam(mBusinessParam);
        mNearbyParam.getNearbyShopConditionParam().setPage(mPage);
        mNearbyParam.getNearbyShopConditionParam().setPageSize(PAGE_SIZE);
        mNearbyParam.getNearbyShopConditionParam().setLatitude(mPresenter.getLatitude());
        mNearbyParam.getNearbyShopConditionParam().setLongitude(mPresenter.getLongitude());
        mNearbyParam.getNearbyShopConditionParam().setSearchContent(this.mSearchContent);

        // Conditions for which convertToAddition returns null are left out; if all of them do, an
        // empty list is sent instead of the argument keys.
        if (mFilterConditions != null && mFilterConditions.size() > 0) {
            List<NearbyShopConditionParam.AdditionKey> additionKeys = new ArrayList<>();
            for (FilterConditionVo conditionVo : mFilterConditions) {
                NearbyShopConditionParam.AdditionKey additionKey = conditionVo.convertToAddition();
                if (additionKey != null) {
                    additionKeys.add(additionKey);
                }
            }
            mNearbyParam.getNearbyShopConditionParam().setAdditionKey(additionKeys);
        }
        return mNearbyParam;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses any open filter popup when the fragment pauses.
        mFilterBarView.dismissPopWindow();
    }
}
