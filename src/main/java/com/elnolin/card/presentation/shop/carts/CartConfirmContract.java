/*
 * Defines the two sides of the order confirmation screen. The view is driven by the presenter
 * through refresh, loading, abnormal-order, recommendation, cart-update and navigation callbacks.
 * The presenter loads and reloads the cart, submits the order and pages recommendations.
 * ConfirmCartsFragment implements the view and calls the presenter from its lifecycle and click
 * handlers.
 */
package com.elnolin.card.presentation.shop.carts;

import android.widget.TextView;

import com.elnolin.card.data.entity.carts.AbnormalOrderVo;
import com.elnolin.card.data.entity.carts.CloudCartVo;
import com.elnolin.card.data.entity.carts.OrderRemind;
import com.elnolin.card.data.entity.carts.RecommendMenuDataVo;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;
import com.elnolin.card.presentation.common.widget.RecommendLayout;

import java.util.List;

/**
 * 结算界面契约类。
 */
public interface CartConfirmContract {

    interface CartConfirmView extends BaseView {

        void onRefresh();

        void showRecommend(List<RecommendMenuDataVo> recommendMenuDataVoList);

        void hideAbnormal();

        void showAbnormal(AbnormalOrderVo abnormalOrderVo);

        void showChangeDialog();

        void finishToCartList();

        void finishToOrderedList();

        void showLoading();

        void hideLoading();

        void updateCart(CloudCartVo cloudCartVo);

        void navigateToPay();

        void finishAfterPaid();
    }

    interface CartConfirmPresenter extends Presenter {

        /**
         * Every argument is a string, and callers convert flags and counts with String.valueOf, so
         * isPrepayEnabled arrives as "true" or "false".
         */
        void submitOrder(String cartForms, String store, String entityId, String isPrepayEnabled,
                String seatCode, String orderId, String people, String memo);

        void loadCartInfo(String orderId, String entityId, String seatCode, int people, OrderRemind orderRemind);

        void reloadCart(boolean isMulti, String entityId, String seatCode, String orderId);

        /**
         * ConfirmCartsFragment uses these two methods to turn the confirm button into a cancel
         * while a request is in flight.
         */
        boolean isRequesting();

        void cancelRequest();

        /**
         * Receives the row's RecommendLayout and change button along with the page to load;
         * ConfirmCartsFragment passes a page already wrapped into the range 1..totalPage.
         */
        void refreshRecommend(String entity, String seatCode, int newLabel, String labelName, int newPage,
                int totalPage, RecommendLayout usedLayout, TextView changeLabel);
    }
}
