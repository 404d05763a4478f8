/*
 * Pages through the user's collected shops ten at a time. buildParam moves the page counter before
 * each request, resetting it to 1 for a refresh and advancing it for load-more, and adds the
 * stored latitude and longitude. loadShops sends this as JSON through the search forwarder, and
 * the callback updates the view and rolls the counter back when a page brings nothing. Callbacks
 * are ignored once the view is no longer active.
 */
package com.elnolin.card.presentation.user.collectionshop;

import android.app.Activity;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.UserPrefs;
import com.elnolin.card.data.entity.findshops.AttentionShopVo;
import com.elnolin.card.data.entity.findshops.NearbyParam;
import com.elnolin.card.data.entity.findshops.NearbyShopBusinessParam;
import com.elnolin.card.data.entity.findshops.NearbyShopConditionParam;
import com.elnolin.card.data.repository.SearchForwarder;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.data.api.SearchApi;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ErrorInfo;

import java.util.List;

public class AttentionShopPresenterImpl implements AttentionShopContract.AttentionShopPresenter {
    private int page;
    private AttentionShopContract.AttentionShopView view;
    private static int PAGE_SIZE=10;
    private SearchForwarder shopApi;
    /**
     * Set when a page comes back short or empty; loadMore sends nothing while it holds.
     */
    private boolean noMore;
    private UserPrefs locationHelper;
    private Activity activity;

    public AttentionShopPresenterImpl(Activity activity, AttentionShopContract.AttentionShopView view) {
        this.view=view;
        this.activity = activity;
        shopApi = RepositoryFactory.createSearchForwarder();
        locationHelper = new UserPrefs(view.getActivity());
    }

    @Override
    public void start() {
        // The first load uses the non-refresh path, so it opens the loading dialog and appends
        // rather than clearing.
        loadShops(false,buildParam(true));
    }

    @Override
    public void stop() {

    }

    @Override
    public void refresh() {
        loadShops(true,buildParam(true));
    }

    @Override
    public void loadMore() {
        if(!noMore){
            loadShops(false,buildParam(false));
        }
    }

    @Override
    public void loadShops(final boolean isRefresh, NearbyParam param) {
        String jsonParam= GsonProvider.getGson().toJson(param);
        if(!isRefresh){
            view.showBaseLoadingProgressDialog();
        }
        shopApi.loadAttentionShops(jsonParam, new SearchApi.AttentionShopCallback(){

            @Override
            public void onLoaded(List<AttentionShopVo> shops) {
                if(view.isActive()){
                    view.removePrevDialog();
                    if(shops!=null&&!shops.isEmpty()){
                        view.showShops(isRefresh,shops);
                        // A page shorter than PAGE_SIZE is the last: page 3 returning 4 shops sets
                        // noMore and passes isEnabled true to the view, since page > 1.
                        noMore=shops.size()<PAGE_SIZE;
                        if(noMore){
                            view.updateLoadMoreState(noMore,page>1);
                        }
                    }else{
                        noMore=true;
                        if(page==1) {
                            view.showError(null);
                        }else {
                            view.updateLoadMoreState(true,true);
                        }
                        // Rolls the counter back so it names the last page that returned shops; an
                        // empty page 1 leaves it at 0 until a refresh sets it to 1 again.
                        page--;
                    }
                    view.stopRefreshing();
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if(view.isActive()){
                    view.removePrevDialog();
                    // A failed first page replaces the list with a retriable error view; a failed
                    // later page only shows a toast and keeps the loaded shops.
                    if(page==1) {
                        view.showError(error);
                    }else {
                        ToastUtils.show(error.getMessage());
                    }
                    page--;
                    view.stopRefreshing();
                }
            }
        });
    }

    @Override
    public NearbyParam buildParam(boolean isRefresh) {
        // After a refresh, page is 1; two load-mores then request pages 2 and 3.
        if(isRefresh){
            page=1;
        }else {
            page++;
        }
        NearbyParam param = new NearbyParam();
        NearbyShopBusinessParam businessParam = new NearbyShopBusinessParam();
        businessParam.setBusinessType("attention_shop");
        NearbyShopConditionParam conditionParam = new NearbyShopConditionParam();
        conditionParam.setPage(page);
        conditionParam.setPageSize(PAGE_SIZE);
        conditionParam.setLatitude(getLatitude());
        conditionParam.setLongitude(getLongitude());
        param.setNearbyShopConditionParam(conditionParam);
        param.setNearbyShopBusinessParam(businessParam);
        return param;
    }

    @Override
    public String getLatitude() {
        return locationHelper.getGeoLat().get();
    }

    @Override
    public String getLongitude() {
        return locationHelper.getGeoLng().get();
    }
}
