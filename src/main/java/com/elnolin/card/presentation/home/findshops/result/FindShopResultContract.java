package com.elnolin.card.presentation.home.findshops.result;

import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.data.entity.findshops.NearbyParam;
import com.elnolin.card.data.entity.findshops.SearchConditionVo;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.List;

/**
 * MVP pair of the shop search result list. SearchResultFragment implements the view.
 */
public interface FindShopResultContract {

    interface FindShopResultView extends BaseView {

        void showSearchConditions(List<SearchConditionVo> conditions);

        void showShops(List<FindShopVo> shops);

        void appendShops(List<FindShopVo> shops);

        void showNoMoreData();

        void showEmpty();

        void showLoadMoreFailed();
    }

    interface FindShopResultPresenter {

        /**
         * First load: the filter conditions and the page of param.
         */
        void loadShops(NearbyParam param);

        /**
         * Page 1 replaces the list, later pages are appended.
         */
        void loadMoreShops(NearbyParam param);

        void loadSearchConditions();

        /**
         * The stored latitude.
         */
        String getRegionCode();

        /**
         * The stored longitude.
         */
        String getAreaCode();
    }
}
