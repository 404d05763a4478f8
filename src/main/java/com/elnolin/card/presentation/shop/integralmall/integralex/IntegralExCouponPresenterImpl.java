/*
 * Loads coupon exchange data and submits coupon exchanges through the integral mall data source,
 * reporting each outcome to an IntegralExCouponView. The constructor's three ids go with every
 * request. start() triggers the load, stop() does nothing, and every callback acts only while
 * view.isActive() holds.
 */
package com.elnolin.card.presentation.shop.integralmall.integralex;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.integralmall.IntegralExCouponVo;
import com.elnolin.card.data.repository.IntegralMallDataSource;
import com.elnolin.card.data.api.IntegralMallApi;
import com.elnolin.card.module.error.ErrorInfo;

/**
 * presenter
 */

public class IntegralExCouponPresenterImpl implements IntegralExCouponContract.IntegralExCouponPresenter {
    private IntegralExCouponContract.IntegralExCouponView view;
    private IntegralMallDataSource dataSource;
    private String entityId;
    private String mallEntityId;
    private String integralId;

    public IntegralExCouponPresenterImpl(IntegralExCouponContract.IntegralExCouponView view, String entityId, String mallEntityId, String integralId) {
        this.view = view;
        this.entityId = entityId;
        this.mallEntityId = mallEntityId;
        this.integralId = integralId;
        dataSource = RepositoryFactory.createIntegralMallRepository();
    }

    @Override
    public void start() {
        loadCouponInfo();
    }

    @Override
    public void stop() {

    }

    @Override
    public void loadCouponInfo() {
        dataSource.getIntegralCouponInfo(entityId, mallEntityId, integralId, new IntegralMallApi.IntegralCouponCallback() {
            @Override
            public void onSuccess(IntegralExCouponVo integralExCouponVo) {
                if (view.isActive()) {
                    // removePrevDialog runs on success and on failure alike; a null body then
                    // changes nothing else.
                    view.removePrevDialog();
                    if (integralExCouponVo != null) {
                        view.showContent();
                        // With no coupon, no header is added, but the point totals and the
                        // quantity control are still set up.
                        if (integralExCouponVo.getDiscountDogVo() != null) {
                            view.showCoupon(integralExCouponVo.getDiscountDogVo(), integralExCouponVo.getNeedIntegral());
                        }
                        // needIntegral is passed twice, once for the coupon's text and once for
                        // the exchange control.
                        view.showIntegralInfo(integralExCouponVo.getNeedIntegral(), integralExCouponVo.getIntegral());
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive()) {
                    view.removePrevDialog();
                    if (error != null) {
                        // A null error removes the dialog but shows nothing, so the screen keeps
                        // its earlier state.
                        view.showError(error);
                    }
                }
            }
        });
    }

    @Override
    public void exchange(int num) {
        // Unlike the card exchange, only the quantity is sent along with the ids, and success
        // shows a fixed dialog with no totals.
        dataSource.exchangeIntegralCoupon(entityId, mallEntityId, integralId, num, new IntegralMallApi.ExchangeCouponCallback() {
            @Override
            public void onSuccess() {
                if (view.isActive()) {
                    view.showExchangeSuccess();
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (view.isActive()) {
                    if (error != null) {
                        view.showMessage(error.getMessage());
                    }
                    // A failure shows the error message as a toast, which the fragment falls back
                    // to general text when it is empty, and then finishes the activity, so the
                    // user has to reopen the screen to try again.
                    view.getActivity().finish();
                }
            }
        });
    }
}
