/*
 * Access point for takeout data: it adds two pay-type lookups to TakeoutApi. getPayTypes is keyed
 * by a waiting order id and queryPayType by a placed order id, and both answer through a
 * PayTypeCallback.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.TakeoutApi;
import com.elnolin.card.data.api.TakeoutApiImpl;

/**
 * Takeout bills, orders and their payment types, as the takeout screens reach them.
 */
public interface TakeoutDataSource extends TakeoutApi {

    /**
     * Returns TakeoutRepository.getInstance(delegate), so callers get that repository typed as
     * this interface.
     */
    static TakeoutDataSource getInstance(TakeoutApiImpl delegate) {
        return TakeoutRepository.getInstance(delegate);
    }

    void getPayTypes(String cardId, String csrfToken, String discountFee, String entityId, String needFee,
            String waitingOrderId, String originFee, String shopId, String totalFee, PayTypeCallback callback);

    void queryPayType(String cardId, String csrfToken, String discountFee, String entityId, String needFee,
            String orderId, String originFee, String shopId, String totalFee, PayTypeCallback callback);
}
