/*
 * Defines how the collected-shops screen and its presenter talk. The presenter pages through shops
 * for refresh and load-more requests and builds request parameters with the device location. The
 * view shows pages, errors and the footer state.
 */
package com.elnolin.card.presentation.user.collectionshop;

import com.elnolin.card.data.entity.findshops.AttentionShopVo;
import com.elnolin.card.data.entity.findshops.NearbyParam;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;
import com.elnolin.card.module.error.ErrorInfo;

import java.util.List;

public interface AttentionShopContract {

    interface AttentionShopView extends BaseView{

        void stopRefreshing();

        void showShops(boolean isRefresh,List<AttentionShopVo> shops);

        /**
         * In the fragment, isNoMore picks the end-of-list text and isEnabled decides whether the
         * footer shows.
         */
        void updateLoadMoreState(boolean isNoMore, boolean isEnabled);

        void showError(ErrorInfo error);
    }

    interface AttentionShopPresenter extends Presenter{

        void refresh();

        void loadMore();
        /**
         *加载门店列表
         * @param isRefresh true为刷新，使之与上面的loadMore方法对应
         */
        void loadShops(boolean isRefresh,NearbyParam param);

        NearbyParam buildParam(boolean isRefresh);

        //定位获取相关信息

        String getLatitude();

        String getLongitude();


    }

}
