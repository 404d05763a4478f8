/*
 * Declares the view and presenter interfaces of the coupon detail screen. The presenter loads a
 * coupon's detail, transfers the coupon or fetches it, and reports back through showCouponDetail
 * and showCouponFetchResult.
 */
package com.elnolin.card.presentation.user.coupon.detail;

import com.elnolin.card.data.entity.privilege.CouponDetailVo;
import com.elnolin.card.data.entity.privilege.CouponFetchVo;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

public class CouponDetailContract {
    public interface CouponDetailView extends BaseView {

        void showCouponDetail(CouponDetailVo couponDetailVo);

        void showCouponFetchResult(CouponFetchVo couponFetchVo);

    }

    public interface CouponDetailPresenter extends Presenter {

        void loadCouponDetail(String entityId, String couponId, String couponCustomerId);

        void transferCoupon(String couponId, String couponCustomerId);

        void fetchCoupon(String entityId, String couponId);
    }
}
