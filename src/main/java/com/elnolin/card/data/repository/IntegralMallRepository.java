/*
 * Forwards the integral-mall calls unchanged to one IntegralMallApiImpl: the home page, coupon and
 * card details, exchanges, exchange history and rules. The four methods at the end are alternate
 * names that route through the matching methods above, so changing a forwarding method also
 * changes its alias. One instance is created on the first getInstance call and keeps that call's
 * delegate.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.IntegralMallApi;
import com.elnolin.card.data.api.IntegralMallApiImpl;

/**
 * 积分商城积分接口包装代理类
 *
 */
public class IntegralMallRepository implements IntegralMallDataSource {
    /**
     * Checked and set without a lock. The delegate from the first call is the one used afterwards,
     * and later arguments are ignored.
     */
    private static IntegralMallRepository instance = null;  // 单例模式；唯一实例
    private IntegralMallApiImpl delegate;

    /**
     * 私有的构造函数
     *
     * @param delegate 将积分接口实现类作为写入参数
     */
    private IntegralMallRepository(IntegralMallApiImpl delegate) {
        this.delegate = delegate;
    }

    /**
     * 单例模式，提供唯一示例的访问
     *
     * @param delegate 积分接口实现类
     * @return 返回唯一实例
     */
    public static IntegralMallRepository getInstance(IntegralMallApiImpl delegate) {
        if (instance == null) {
            instance = new IntegralMallRepository(delegate);
        }

        return instance;
    }

    @Override
    public void getIntegralHome(String entityId, IntegralHomeCallback callback) {
        // Only the shop entityId is sent; the mall entity and integral ids used by the detail and
        // exchange calls are not needed here.
        delegate.getIntegralHome(entityId, callback);
    }

    @Override
    public void getIntegralCoupon(String entityId, String integralMallEntityId,
            String integralId, IntegralCouponCallback callback) {
        delegate.getIntegralCoupon(entityId, integralMallEntityId, integralId, callback);
    }

    @Override
    public void exchangeCoupon(String entityId, String integralMallEntityId, String integralId, int num,
            ExchangeCouponCallback callback) {
        // num is not checked here; zero or negative values reach the delegate as given.
        delegate.exchangeCoupon(entityId, integralMallEntityId, integralId, num, callback);
    }

    @Override
    public void getIntegralCard(String entityId, String integralMallEntityId,
            String integralId, IntegralCardCallback callback) {
        delegate.getIntegralCard(entityId, integralMallEntityId, integralId, callback);
    }

    @Override
    public void exchangeCard(String cardId, String entityId,
            String integralMallEntityId, String integralId, int num, ExchangeCardCallback callback) {
        // cardId comes first here, before entityId, unlike the coupon exchange, which has no card
        // id.
        delegate.exchangeCard(cardId, entityId, integralMallEntityId, integralId, num, callback);
    }

    @Override
    public void getExchangeList(String integralMallEntityId, int pageNo,
            int pageSize, ExchangeListCallback callback) {
        // Keyed only by the mall entity id, without the shop entityId that the other calls take;
        // paging values go through unchecked.
        delegate.getExchangeList(integralMallEntityId, pageNo, pageSize, callback);
    }

    @Override
    public void getRuleList(String entityId, String integralMallEntityId, IntegralRuleListCallback callback) {
        // Takes both the shop entityId and the mall entity id, but no integral id.
        delegate.getRuleList(entityId, integralMallEntityId, callback);
    }

    // Names the integral exchange screens use for the members above.

    @Override
    public void getIntegralCardInfo(String entityId, String integralMallEntityId, String integralId,
            IntegralCardCallback callback) {
        // Alias of getIntegralCard with the same argument order.
        getIntegralCard(entityId, integralMallEntityId, integralId, callback);
    }

    @Override
    public void exchangeIntegralCard(String cardId, String entityId, String integralMallEntityId, String integralId,
            int number, ExchangeCardCallback callback) {
        // Alias of exchangeCard; number fills the num slot.
        exchangeCard(cardId, entityId, integralMallEntityId, integralId, number, callback);
    }

    @Override
    public void getIntegralCouponInfo(String entityId, String integralMallEntityId, String integralId,
            IntegralCouponCallback callback) {
        // Alias of getIntegralCoupon with the same argument order.
        getIntegralCoupon(entityId, integralMallEntityId, integralId, callback);
    }

    @Override
    public void exchangeIntegralCoupon(String entityId, String integralMallEntityId, String integralId, int number,
            ExchangeCouponCallback callback) {
        // Alias of exchangeCoupon; number fills the num slot.
        exchangeCoupon(entityId, integralMallEntityId, integralId, number, callback);
    }
}
