package com.elnolin.card.presentation.user.card;

import com.elnolin.card.data.api.CardApi;
import com.elnolin.card.module.error.ErrorInfo;

/**
 * Answer of the pay-code request of CardPayActivity: shows the code, or the error view.
 */
class PayCodeCallback implements CardApi.PaymentCallback {

    private final CardPayActivity activity;

    PayCodeCallback(CardPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.payCode = result;
        activity.showContent();
        activity.showCode();
    }

    @Override
    public void onFailed(ErrorInfo errorInfo) {
        activity.showError(errorInfo);
    }
}
