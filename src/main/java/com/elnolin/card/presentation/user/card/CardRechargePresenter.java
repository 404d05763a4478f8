/*
 * Runs the two-step setup for a recharge payment: create a recharge order, fetch the pay types for
 * that order, and hand them to the view. One progress dialog covers both requests. It is removed
 * after the pay types arrive or at whichever step fails, and the failure's message is shown as a
 * toast.
 */
package com.elnolin.card.presentation.user.card;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.takeout.PayTypeResult;
import com.elnolin.card.data.api.CardApi;
import com.elnolin.card.module.error.ErrorInfo;

public class CardRechargePresenter implements PayContract.Presenter {

    private PayContract.View2 view;

    public CardRechargePresenter(PayContract.View2 view) {
        this.view = view;
    }

    @Override
    public void createPayOrder(final String entityId, String shopEntityId, String cardId, final String ruleId) {
        view.showBaseLoadingProgressDialog();
        RepositoryFactory.createCardKindStore().establishRechargeOrder(entityId,
                shopEntityId, cardId, ruleId,
                new CardApi.RechargeOrderCallback() {
                    @Override
                    public void onSuccess(String orderId) {
                        // The dialog stays open here, and loadPayTypes removes it. The rule id is
                        // passed as the order type.
                        loadPayTypes(entityId, orderId, ruleId);
                    }

                    @Override
                    public void onFailed(ErrorInfo error) {
                        view.showErrorToast(error.getMessage());
                        view.removePrevDialog();
                    }
                });
    }

    @Override
    public void loadPayTypes(String entityId, String orderId, String orderType) {
        // When called on its own, this shows no dialog, yet both callbacks still call
        // removePrevDialog. Neither callback checks whether the view is still active.
        RepositoryFactory.createCardKindStore().fetchPayType(entityId,
                orderId, orderType, new CardApi.PayTypeCallback() {
                    @Override
                    public void onSuccess(PayTypeResult payTypeResult) {
                        view.removePrevDialog();
                        view.showPayTypes(payTypeResult);
                    }

                    @Override
                    public void onFailed(ErrorInfo error) {
                        view.showErrorToast(error.getMessage());
                        view.removePrevDialog();
                    }
                });
    }
}
