/*
 * Prepaid order list callbacks, each an empty subtype of the same-named PaymentApi callback, so
 * implementations fit PaymentApi calls directly.
 */
package com.elnolin.card.data.repository.callback;

import com.elnolin.card.data.api.PaymentApi;

/**
 * Callbacks of the prepaid order list.
 */
public interface OrderCallbacks {

    interface BillInfoCallback extends PaymentApi.BillInfoCallback {
    }

    interface DeletePrepayCallback extends PaymentApi.DeletePrepayCallback {
    }

    interface ReAcceptCallback extends PaymentApi.ReAcceptCallback {
    }
}
