/*
 * Forwards the three history-order and menu-ranking calls of HistoryOrderDataSource unchanged to a
 * LeaderboardApiImpl. One shared instance holds that delegate.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.LeaderboardApiImpl;
import com.elnolin.card.data.api.OrderApi;

/**
 * 包装代理，为历史订单提供支持
 *
 */
public class HistoryOrderRepository implements HistoryOrderDataSource {
    /**
     * Plain static field with no lock: the first getInstance call builds the instance, and the
     * delegate from any later call is ignored.
     */
    private static HistoryOrderRepository instance;      // 单例模式；唯一实例
    private LeaderboardApiImpl delegate;

    /**
     * 私有构造函数
     *
     * @param delegate 将getInstance方法中得到的实例作为写入参数
     */
    private HistoryOrderRepository(LeaderboardApiImpl delegate) {
        this.delegate = delegate;
    }

    /**
     * 获取唯一示例，代理创建
     *
     * @param delegate 将getInstance方法中得到的实例作为写入参数
     * @return 返回唯一实例
     */
    public static HistoryOrderRepository getInstance(LeaderboardApiImpl delegate) {
        if (instance == null) {
            instance = new HistoryOrderRepository(delegate);
        }
        return instance;
    }

    @Override
    public void fetchHistoryOrders(String entityId, String customerId, int pageNo, int pageSize,
            HistoryOrderCallback callback) {
        // No paging checks here; pageNo and pageSize reach the delegate as given.
        delegate.fetchHistoryOrders(entityId, customerId, pageNo, pageSize, callback);
    }

    @Override
    public void fetchShopMenus(String entityId, int count, ShopMenuCallback callback) {
        // count is forwarded with no range check, the same as in fetchCustomerMenus.
        delegate.fetchShopMenus(entityId, count, callback);
    }

    @Override
    public void fetchCustomerMenus(String entityId, String customerId, int count,
            CustomerMenuCallback callback) {
        delegate.fetchCustomerMenus(entityId, customerId, count, callback);
    }
}
