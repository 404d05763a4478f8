/*
 * Contract between the recharge screen and its presenter: the presenter creates a recharge order
 * and loads its pay types, and the view receives those types to start payment.
 */
package com.elnolin.card.presentation.user.card;

import com.elnolin.card.data.entity.takeout.PayTypeResult;
import com.elnolin.card.module.base.mvp.view.BaseView;

public interface PayContract {
    interface Presenter {
        void loadPayTypes(String entityId, String orderId, String orderType);
        void createPayOrder(String entityId, String shopEntityId, String cardId, String moneyRuleId);
    }
    interface View2 extends BaseView {
        void showPayTypes(PayTypeResult payTypeResult);
    }
}
