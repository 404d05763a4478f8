package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.OrderApi2;
import com.elnolin.card.data.api.OrderApiImpl;

/**
 * The user's orders and expense claims, as the order list and detail screens reach them.
 */
public interface OrderDataSource extends OrderApi2 {

    static OrderDataSource getInstance(OrderApiImpl delegate) {
        return OrderRepository.getInstance(delegate);
    }

    void submitAllOrders(int orderType, String page, int pageSize, AllOrdersCallback callback);
}
