/*
 * Declares the contract between the business circle screen and its presenter: the presenter loads
 * ads, new nearby shops and pages of coupons and claims coupons, and the view shows each result,
 * the loading states and coupon errors.
 */
package com.elnolin.card.presentation.home.businesscircle;

import com.elnolin.card.data.entity.businesscircle.SquareAdVo;
import com.elnolin.card.data.entity.businesscircle.SquareShopVo;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.List;

public interface CircleContract {

    interface CircleView extends BaseView {

        void showAds(List<SquareAdVo> ads);

        void showShops(List<SquareShopVo> shops);

        /**
         * reset true replaces the shown coupons; false appends a further page.
         */
        void showCoupons(boolean reset, List coupons);

        void setCouponLoading(boolean init, boolean loading);

        void setLoadingFinished(boolean finish);

        void updateCoupon(boolean reset, DiscountDogVo coupon);

        void showCouponError(boolean error);
    }

    interface CirclePresenter extends Presenter {

        void loadAds(boolean withLoading);

        void loadShops(boolean withLoading);

        void loadCoupons();

        void loadMoreCoupons();

        void obtainCoupon(DiscountDogVo discountDog);

        void silentRefresh();
    }
}
