/*
 * Adds four calls to IntegralMallApi: read a card's or a coupon's integral info, and exchange it.
 * Each takes entityId, integralMallEntityId and integralId, and each answers only through its
 * callback.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.IntegralMallApi;

/**
 * The integral mall, as its screens reach it.
 */
public interface IntegralMallDataSource extends IntegralMallApi {

    void getIntegralCardInfo(String entityId, String integralMallEntityId, String integralId, IntegralCardCallback callback);

    /**
     * Only the card exchange takes a cardId; the coupon exchange names nothing beyond integralId
     * and number.
     */
    void exchangeIntegralCard(String cardId, String entityId, String integralMallEntityId, String integralId, int number,
            ExchangeCardCallback callback);

    void getIntegralCouponInfo(String entityId, String integralMallEntityId, String integralId, IntegralCouponCallback callback);

    void exchangeIntegralCoupon(String entityId, String integralMallEntityId, String integralId, int number,
            ExchangeCouponCallback callback);
}
