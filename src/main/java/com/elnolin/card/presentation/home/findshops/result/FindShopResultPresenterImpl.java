/*
 * Requests search conditions and pages of nearby shops from the search repository and routes each
 * answer to the view. The page number in the request decides whether a result replaces the list,
 * shows the empty state or is appended. Every shop callback first checks that the view is still
 * active and then removes the previous dialog.
 */
package com.elnolin.card.presentation.home.findshops.result;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.UserPrefs;
import com.elnolin.card.data.api.SearchApi;
import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.data.entity.findshops.NearbyParam;
import com.elnolin.card.data.entity.findshops.SearchConditionVo;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.error.ErrorInfo;

import java.util.List;

/**
 * Loads the filter conditions and the nearby shops (/search/v1/shop) for the result list.
 */
public class FindShopResultPresenterImpl implements FindShopResultContract.FindShopResultPresenter {

    private final FindShopResultContract.FindShopResultView view;
    private final SearchApi repository;
    private final UserPrefs localStore;

    public FindShopResultPresenterImpl(FindShopResultContract.FindShopResultView view) {
        this.view = view;
        repository = RepositoryFactory.createSearchForwarder();
        // The view must already have an activity when the presenter is constructed.
        localStore = new UserPrefs(view.getActivity());
    }

    @Override
    public void loadShops(NearbyParam param) {
        // Both requests start here, and their callbacks are handled independently of each other.
        loadSearchConditions();
        loadMoreShops(param);
    }

    @Override
    public void loadMoreShops(NearbyParam param) {
        // Computed before the request so the callbacks know which page they answer; page 0 and
        // page 1 both count as the first page.
        final boolean firstPage = param.getNearbyShopConditionParam().getPage() <= 1;
        repository.loadNearbyShops(GsonProvider.getGson().toJson(param), new SearchApi.FindShopCallback() {
            @Override
            public void onLoaded(List<FindShopVo> shops) {
                if (!view.isActive()) {
                    return;
                }
                view.removePrevDialog();
                // Later pages are appended as returned, even when null or empty; only a first page
                // can show the empty state.
                if (!firstPage) {
                    view.appendShops(shops);
                } else if (shops == null || shops.isEmpty()) {
                    view.showEmpty();
                } else {
                    view.showShops(shops);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (!view.isActive()) {
                    return;
                }
                view.removePrevDialog();
                // A failed first page shows the empty state, while a failed later page keeps the
                // list and reports the load-more failure.
                if (firstPage) {
                    view.showEmpty();
                } else {
                    view.showLoadMoreFailed();
                }
            }
        });
    }

    @Override
    public void loadSearchConditions() {
        repository.loadSearchConditions(new SearchApi.SearchConditionCallback() {
            @Override
            public void onLoaded(List<SearchConditionVo> conditions) {
                // A null list, or a failure (onFailed is empty), leaves the shown conditions as
                // they were.
                if (view.isActive() && conditions != null) {
                    view.showSearchConditions(conditions);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
            }
        });
    }

    @Override
    public String getRegionCode() {
        return localStore.getGeoLat().get();
    }

    @Override
    public String getAreaCode() {
        return localStore.getGeoLng().get();
    }
}
