/*
 * Lists, shows and submits expense claims; each call returns void and reports its result through
 * an OrderApi2 callback.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.OrderApi2;

/**
 * Expense claims (payback) of the user's orders.
 */
public interface PayRepository {

    void getPaybackList(int page, int pageSize, OrderApi2.PaybackListCallback callback);

    void getPaybackDetail(String orderId, OrderApi2.PaybackDetailCallback callback);

    /**
     * The orders, totals and remark are all passed as Strings, not numbers.
     */
    void submitOrderWipe(String orders, String companyTotal, String personalTotal, String remark,
            OrderApi2.ExpenseConfirmCallback callback);
}
