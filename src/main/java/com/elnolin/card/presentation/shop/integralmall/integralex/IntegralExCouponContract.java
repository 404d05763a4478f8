/*
 * Declares the presenter and view contracts for the coupon exchange screen, implemented by
 * IntegralExCouponPresenterImpl and IntegralExCouponFragment. The presenter loads the coupon and
 * submits an exchange of num coupons, and the view renders the coupon, the point totals and the
 * outcome.
 */
package com.elnolin.card.presentation.shop.integralmall.integralex;

import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;
import com.elnolin.card.module.error.ErrorInfo;

/**
 * contract
 */

public class IntegralExCouponContract {
    interface IntegralExCouponPresenter extends Presenter {
        void loadCouponInfo();

        void exchange(int num);
    }

    interface IntegralExCouponView extends BaseView {
        void showContent();

        void showCoupon(DiscountDogVo discountDogVo, int needIntegral);

        void showIntegralInfo(int needIntegral, int integral);

        void showExchangeSuccess();

        void showMessage(String msg);

        void showError(ErrorInfo errorInfo);

    }
}
