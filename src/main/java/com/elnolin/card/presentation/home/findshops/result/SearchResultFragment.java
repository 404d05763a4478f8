/*
 * Shows a paged, pull-to-refresh list of shops matching searchContent and the checked search
 * conditions. newInstance arguments carry the text plus optional JSON that preselects conditions;
 * initData parses them and creates the adapter and presenter, and initViews sets up the list and
 * asks for the first shops. When the presenter supplies conditions through showSearchConditions,
 * the preselections are applied once, the condition bar appears and another search runs. Every
 * request comes from buildNearbyParam, which combines the shared page counter, text and
 * conditions. Answers return through showShops, appendShops, showEmpty, showNoMoreData or
 * showLoadMoreFailed.
 */
package com.elnolin.card.presentation.home.findshops.result;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.findshops.ConditionIdVo;
import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.data.entity.findshops.NearbyParam;
import com.elnolin.card.data.entity.findshops.NearbyShopBusinessParam;
import com.elnolin.card.data.entity.findshops.NearbyShopConditionParam;
import com.elnolin.card.data.entity.findshops.SearchConditionVo;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.base.utils.EventUtils;
import com.elnolin.card.presentation.common.recyclerview.loadmore.RecyclerListFactory;
import com.elnolin.card.presentation.common.recyclerview.loadmore.RecyclerListWrapper;
import com.elnolin.card.presentation.common.widget.findshops.searchcondition.SearchConditionLayout;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;
import com.elnolin.card.presentation.home.home.HomeActivity;
import com.elnolin.card.presentation.shop.CartRootActivity;

import java.util.ArrayList;
import java.util.List;

@LayoutId(layoutId = R.layout.fragment_search_result)
public class SearchResultFragment extends BaseFragment implements RecyclerListWrapper.RecyclerLoadListener, FindShopResultContract.FindShopResultView {


    /**
     * A page with fewer shops than this is taken as the last page.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Argument keys use the same strings as SearchResultActivity's extras but are declared
     * separately here.
     */
    private static final String SEARCH_CONTENT = "searchContent";

    private static final String ADDITION_KEY = "additionKey";

    private static final String BUSINESS_EXTEND = "businessExtend";

    @BindView(R.id.search_result_pull_refresh)
    FireSwipeRefreshLayout mPullRefresh;

    @BindView(R.id.search_result_search_condition_layout)
    SearchConditionLayout mSearchConditionLayout;

    @BindView(R.id.search_result_recycler_view)
    RecyclerView mRecyclerView;

    private LinearLayoutManager layoutManager;

    private RecyclerListWrapper recyclerHelper;

    private RecyclerView helperRecyclerView;

    /**
     * A page number starting at 1: refresh and searchShops reset it to 1, onLoadMore increments
     * it, and onRetry resends the current value.
     */
    private int page = 1;

    private String searchContent;

    /**
     * Created once and changed in place for each request, so fields set by an earlier call are
     * overwritten and not rebuilt.
     */
    private NearbyParam nearbyParam;

    private FindShopResultContract.FindShopResultPresenter presenter;

    private FindShopAdapter adapter;

    /**
     * Stays null until showSearchConditions runs; while it is null a pull-to-refresh asks the
     * presenter for the conditions again.
     */
    private List<SearchConditionVo> searchConditions;

    /**
     * Pending preselection from the arguments; applyBusinessParams applies it once and then sets
     * it to null.
     */
    private List<NearbyShopConditionParam.AdditionKey> additionKeys;

    /**
     * Pending business-type preselection, also applied once and then cleared.
     */
    private NearbyShopBusinessParam businessParam;


    @Override
    protected void initData() {
        // Creates the adapter, layout manager and presenter that initViews and the presenter
        // callbacks depend on.
        initAdapterAndLayout();
        Bundle bundle = getArguments();
        if(bundle != null){
            if(bundle.containsKey(SEARCH_CONTENT)){
                searchContent = bundle.getString(SEARCH_CONTENT);
            }
            if(bundle.containsKey(ADDITION_KEY)){
                String additionString = bundle.getString(ADDITION_KEY);
                // A parse failure is ignored and leaves additionKeys null, so nothing is
                // preselected from this argument.
                try{
                    if(!TextUtils.isEmpty(additionString)){
                        additionKeys = GsonProvider.getGson().fromJson(additionString,new TypeToken<List<NearbyShopConditionParam.AdditionKey>>(){}.getType());
                    }
                }catch (Exception e){

                }

            }
            if(bundle.containsKey(BUSINESS_EXTEND)){
                String businessExtend = bundle.getString(BUSINESS_EXTEND);
                try{
                    if(!TextUtils.isEmpty(businessExtend)){
                        businessParam = GsonProvider.getGson().fromJson(businessExtend,NearbyShopBusinessParam.class);
                    }
                }catch (Exception e){

                }

            }
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        setupRecyclerView();
        // First request with the current page and no condition keys unless conditions are already
        // loaded.
        presenter.loadShops(buildNearbyParam());


    }

    private void setupRecyclerView() {
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        int bottomHeight = 0;
        // Room for the navigation bar is kept only when the host is HomeActivity; in any other
        // host bottomHeight stays 0.
        if(getActivity() instanceof HomeActivity){
            bottomHeight = getResources().getDimensionPixelSize(R.dimen.navigation_height);
        }
        // Created again whenever the view is rebuilt, so the helper follows the current list.
        if (recyclerHelper == null || helperRecyclerView != mRecyclerView) {
            recyclerHelper = RecyclerListFactory.create(mRecyclerView
                    , bottomHeight
                    , SearchResultFragment.this);
            helperRecyclerView = mRecyclerView;
        }
        // Loading more is driven by recyclerHelper through onLoadMore, not by the refresh layout.
        mPullRefresh.setEnableLoadMore(false);
        mPullRefresh.setOnPullRefreshListener(new FireSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, reloads conditions if they never arrived, then
                // asks for the first page again.
                page = 1;

                refreshIfNeeded();
                presenter.loadMoreShops(buildNearbyParam());
            }
        });
    }


    private void initAdapterAndLayout() {
        adapter = new FindShopAdapter(getActivity());
        adapter.setShopClickListener(new FindShopAdapter.OnShopClickListener() {
            @Override
            public void onShopClick(FindShopVo findShopVo) {
                // Opens the shop screen for the tapped shop and records the
                // "SearchResultEnterShop" event.
                String entityId = findShopVo.getShopId();
                CardRouter.build("CartRootActivity")
                        .putExtra("entityId", entityId)
                        .putExtra("initialTag", "naviShopFragment")
                        .putExtra(CartRootActivity.NEARBY_ENTER_SHOP_EXTRA, true)
                        .start(getActivity());
                EventUtils.onEvent("SearchResultEnterShop");
            }
        });
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        presenter = new FindShopResultPresenterImpl(this);
    }

    @Override
    public void showSearchConditions(List<SearchConditionVo> conditionVos) {
        searchConditions = conditionVos;
        // Preselection runs before the layout gets the list, so the conditions it receives already
        // carry their checked flags.
        applyBusinessParams();
        mSearchConditionLayout.setVisibility(View.VISIBLE);
        mSearchConditionLayout.setConditions(searchConditions);
        mSearchConditionLayout.setUpdateShopsListener(new SearchConditionLayout.OnUpdateListener() {
            @Override
            public void onUpdate() {
                searchShops(searchContent);
            }
        });
        // The default is the condition whose id matches the "activity" business type; the
        // adapter's click toggles it and searches again.
        final SearchConditionVo conditionVo = findDefaultCondition(searchConditions);
        adapter.setSearchCondition(conditionVo, new FindShopAdapter.OnActivityClickListener() {
            @Override
            public void onActivityClick() {
                conditionVo.toggle();
                searchShops(searchContent);
            }
        });

        // The default condition starts out checked when one is found.
        if(conditionVo != null ){
            conditionVo.setChecked(true);
        }


        // Conditions are known now, so this request carries their addition keys.
        presenter.loadMoreShops(buildNearbyParam());
    }

    private SearchConditionVo findDefaultCondition(List<SearchConditionVo> conditions) {
        if(conditions != null){
            // Linear scan in which the first non-null condition with the activity id wins.
            String activityId = SearchConditionVo.BUSINESS_TYPE_MAP.get("activity").getId();
            for(int i =0; i < conditions.size(); i++){
                SearchConditionVo searchCondition = conditions.get(i);
                if(searchCondition != null){
                    if(activityId.equals(searchCondition.getId())){
                        return searchCondition;
                    }
                }
            }
        }
        return null;
    }

    private void applyBusinessParams() {
        if(businessParam != null){
            // Business types missing from BUSINESS_TYPE_MAP are ignored, but businessParam is
            // cleared either way.
            if(SearchConditionVo.BUSINESS_TYPE_MAP.containsKey(businessParam.getBusinessType())){
                ConditionIdVo conditionIdVo = SearchConditionVo.BUSINESS_TYPE_MAP.get(businessParam.getBusinessType());
                checkCondition(conditionIdVo);
            }
            businessParam = null;
        }
        if(additionKeys != null){
            applyAdditionKeys();
            additionKeys = null;
        }
    }

    private void applyAdditionKeys(){
        // For each key, the condition with the same id is checked, and so is each listed type
        // content that exists. For example, key "x" with contents ["a","b"] against condition "x"
        // holding a and c checks "x" and "a", adds "a" to the checked ids, and skips "b".
        for(int i = 0; i < additionKeys.size();i++){
            NearbyShopConditionParam.AdditionKey addKey = this.additionKeys.get(i);
            for(int j = 0; j < searchConditions.size();j++){
                SearchConditionVo searchCondition = searchConditions.get(j);
                if(addKey.getId().equals(searchCondition.getId())){
                    searchCondition.setChecked(true);
                    if(addKey.getTypeContents() != null && addKey.getTypeContents().size() > 0){
                        for(int k =0; k < addKey.getTypeContents().size() ; k++){
                            String contentId = addKey.getTypeContents().get(k);
                            for(int l = 0; l < searchCondition.getTypeContents().size();l++){
                                SearchConditionVo.TypeContent typeContent = searchCondition.getTypeContents().get(l);
                                if(contentId.equals(typeContent.getId())){
                                    typeContent.setChecked(true);
                                    searchCondition.getCheckedIdList().add(typeContent.getId());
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

    private void checkCondition(ConditionIdVo conditionIdVo) {
        // An empty id does nothing. An empty type-content id checks the condition with that id.
        // Otherwise every condition's contents are searched only by the content id; the first
        // match is checked along with its condition, and the loop stops there.
        if (!TextUtils.isEmpty(conditionIdVo.getId())) {
            if (TextUtils.isEmpty(conditionIdVo.getTypeContentId())) {
                for(int i = 0; i < searchConditions.size(); i++){
                    SearchConditionVo searchCondition = searchConditions.get(i);
                    if(conditionIdVo.getId().equals(searchCondition.getId())){
                        searchCondition.setChecked(true);
                        break;
                    }
                }
            } else {
                for(int i = 0; i < searchConditions.size();i++){
                    SearchConditionVo searchCondition = searchConditions.get(i);
                    if(searchCondition.getTypeContents()!= null && searchCondition.getTypeContents().size() > 0){
                        for(int j =0; j < searchCondition.getTypeContents().size();j++){
                            SearchConditionVo.TypeContent typeContent = searchCondition.getTypeContents().get(j);
                            if(conditionIdVo.getTypeContentId().equals(typeContent.getId())){
                                typeContent.setChecked(true);
                                searchCondition.getCheckedIdList().add(conditionIdVo.getTypeContentId());
                                searchCondition.setChecked(true);
                                return;
                            }
                        }
                    }
                }
            }
        }

    }

    @Override
    public void showShops(List<FindShopVo> shops) {
        mPullRefresh.setRefreshing(false);
        // Fewer than PAGE_SIZE shops ends paging; for example, 7 shops marks the end, while 10
        // leaves more to load.
        if(shops.size() < PAGE_SIZE){
            showNoMoreData();
        }else{
            // Clears an earlier end-of-list state because this is a fresh first page.
            recyclerHelper.setNoMoreData(false);
        }
        // Replaces the whole list, unlike appendShops.
        adapter.setShops(shops);
    }

    @Override
    public void appendShops(List<FindShopVo> shops) {
        if(shops.size() < PAGE_SIZE){
            showNoMoreData();
        }else{
            // Ends the current load-more so the next scroll to the bottom can load again.
            recyclerHelper.finishLoadMore();
        }
        adapter.appendShops(shops);
    }

    @Override
    public void showNoMoreData() {
        recyclerHelper.setNoMoreData(true);
    }

    @Override
    public void showEmpty() {
        // Stops the refresh spinner, shows the empty view and clears the adapter.
        mPullRefresh.setRefreshing(false);
        recyclerHelper.showEmptyView();
        adapter.setShops(new ArrayList<FindShopVo>());
    }

    @Override
    public void showLoadMoreFailed() {
        recyclerHelper.setLoadMoreFailed();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request; if the load fails the page stays advanced, so
        // onRetry asks for the same page again.
        ++page;
        presenter.loadMoreShops(buildNearbyParam());
    }

    @Override
    public void onRetry() {
        presenter.loadMoreShops(buildNearbyParam());
    }

    private void refreshIfNeeded() {
        if (searchConditions == null) {
            presenter.loadSearchConditions();
        }
    }



    private NearbyParam buildNearbyParam() {
        if (nearbyParam == null) {
            nearbyParam = new NearbyParam();
        }

        if (nearbyParam.getNearbyShopConditionParam() == null) {
            nearbyParam.setNearbyShopConditionParam(new NearbyShopConditionParam());
        }
        // Each call overwrites the page, page size, the two presenter values and the text on the
        // same object.
        nearbyParam.getNearbyShopConditionParam().setPage(page);
        nearbyParam.getNearbyShopConditionParam().setPageSize(PAGE_SIZE);
        nearbyParam.getNearbyShopConditionParam().setLatitude(presenter.getRegionCode());
        nearbyParam.getNearbyShopConditionParam().setLongitude(presenter.getAreaCode());
        nearbyParam.getNearbyShopConditionParam().setSearchContent(searchContent);

        // Rebuilt from scratch on each call: the company card key comes first, then one key for
        // each condition whose convertToAddition returns non-null.
        List<NearbyShopConditionParam.AdditionKey> keys = new ArrayList<>();
        NearbyShopConditionParam.AdditionKey cardKey = new NearbyShopConditionParam.AdditionKey();
        cardKey.setId(SearchConditionVo.BUSINESS_TYPE_MAP.get("company_card_id").getId());
        keys.add(cardKey);
        nearbyParam.getNearbyShopConditionParam().setAdditionKey(keys);

        if (searchConditions != null && searchConditions.size() > 0) {
            for (SearchConditionVo searchCondition : searchConditions) {
                NearbyShopConditionParam.AdditionKey additionKey = searchCondition.convertToAddition();
                if (additionKey != null) {
                    keys.add(additionKey);
                }
            }
        }


        return nearbyParam;
    }

    /**
     * Called from the host activity and from the condition bar. A new search restarts at page 1
     * and shows the loading dialog before the request.
     */
    public void searchShops(String searchContent){
        page = 1;
        this.searchContent = searchContent;
        showBaseLoadingProgressDialog();
        presenter.loadMoreShops(buildNearbyParam());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any open condition popup so it does not stay over a paused screen.
        mSearchConditionLayout.dismissPopManager();
    }

    /**
     * This variant leaves the addition and business arguments absent, so nothing is preselected.
     */
    public static SearchResultFragment newInstance(String searchContent){
        Bundle bundle = new Bundle();
        bundle.putString(SEARCH_CONTENT,searchContent);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    public static SearchResultFragment newInstance(String searchContent,String additionKey, String businessExtend){
        Bundle bundle = new Bundle();
        bundle.putString(SEARCH_CONTENT,searchContent);
        bundle.putString(ADDITION_KEY,additionKey);
        bundle.putString(BUSINESS_EXTEND,businessExtend);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Does nothing when the list view is not bound.
     */
    public void scrollToTop(){
        if(mRecyclerView != null){
            mRecyclerView.scrollToPosition(0);
        }
    }
}
