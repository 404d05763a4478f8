/*
 * Declares three requests for one shop entity: a customer's history orders, page by page, and the
 * top menus of the shop or of that customer. Each answers through its own callback, which adds
 * onSuccess to FailureCallback.
 */
package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.order.HistoryOrderVo;

import java.util.List;

/**
 * History orders and the shop / customer menu leaderboards.
 */
public interface OrderApi {

    void fetchHistoryOrders(String entityId, String customerId, int pageNo, int pageSize, HistoryOrderCallback callback);

    void fetchShopMenus(String entityId, int count, ShopMenuCallback callback);

    void fetchCustomerMenus(String entityId, String customerId, int count, CustomerMenuCallback callback);

    interface HistoryOrderCallback extends FailureCallback {
        void onSuccess(List<HistoryOrderVo> orders);
    }

    interface ShopMenuCallback extends FailureCallback {
        void onSuccess(List<Menu> menus);
    }

    interface CustomerMenuCallback extends FailureCallback {
        void onSuccess(List<Menu> menus);
    }
}
