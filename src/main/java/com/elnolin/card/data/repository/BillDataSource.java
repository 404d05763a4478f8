package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.PaymentApi;

/**
 * The payment records (bill info) and the ordered list of a table.
 */
public interface BillDataSource {

    void getBillInfo(String entityId, String seatCode, String orderId, PaymentApi.BillInfoCallback callback);

    void getOrdered(String orderId, String entityId, String seatCode, String userId,
            PaymentApi.PrePayOrderCallback callback);
}
