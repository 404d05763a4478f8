/*
 * Forwards the takeout cart, order, payment and delivery calls unchanged to one TakeoutApiImpl.
 * The methods at the end are alias names: getPayTypes and queryPayType route to getPayType,
 * getCloudCart routes to getCartList, and addCloudCart and addTakeoutCart route to modifyCart. The
 * single instance is built with double-checked locking and keeps the first delegate.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.TakeoutApi;
import com.elnolin.card.data.api.TakeoutApiImpl;
import com.elnolin.card.module.error.ResponseListener;

import java.util.List;

/**
 * 外卖相关的接口类
 *
 */
public class TakeoutRepository implements TakeoutDataSource {
    /**
     * volatile so the unlocked read in getInstance sees a fully built object; the first delegate
     * is kept.
     */
    private static volatile TakeoutRepository instance = null;  // 单例模式；唯一实例
    private TakeoutApiImpl delegate;

    /**
     * 私有的构造函数
     *
     * @param delegate 将getInstance中得到的实例作为自写入参数
     */
    private TakeoutRepository(TakeoutApiImpl delegate) {
        this.delegate = delegate;
    }

    /**
     * 创建唯一示例，双重检验锁机制实现单例模式
     *
     * @param delegate 将getInstance中得到的实例作为自写入参数
     * @return 返回唯一实例
     */
    public static TakeoutRepository getInstance(TakeoutApiImpl delegate) {
        if (instance == null) {
            synchronized (TakeoutRepository.class) {
                if (instance == null) {
                    instance = new TakeoutRepository(delegate);
                }
            }
        }
        return instance;
    }

    @Override
    public void getTradeBill(String waitingOrderId, String entityId, TradeBillCallback callback) {
        // Takeout form of the trade bill, with only waitingOrderId and entityId, unlike the
        // order-screen getTradeBill with its many arguments.
        delegate.getTradeBill(waitingOrderId, entityId, callback);
    }

    @Override
    public void getOrderedList(String entityId, OrderListCallback callback) {
        delegate.getOrderedList(entityId, callback);
    }

    @Override
    public void getCartList(String entityId, ResponseListener responseListener) {
        // The cart is read per shop through a ResponseListener rather than a typed callback.
        delegate.getCartList(entityId, responseListener);
    }

    @Override
    public void modifyCart(String cartForm, String entityId, ResponseListener responseListener) {
        // cartForm is a String passed through without parsing.
        delegate.modifyCart(cartForm, entityId, responseListener);
    }

    @Override
    public void confirmOrder(String addressId, String entityId,
            String memo, String peopleCount, OrderConfirmCallback callback) {
        // peopleCount is a String here and is forwarded as given.
        delegate.confirmOrder(addressId, entityId, memo, peopleCount, callback);
    }

    @Override
    public void getPayType(String cardId, String csrfToken, String discountFee,
            String entityId, String needFee, String waitingOrderId,
            String originFee, String shopId, String totalFee, PayTypeCallback callback) {
        // Nine values plus the callback go through in the same order; all the amounts are Strings
        // and are not parsed here.
        delegate.getPayType(cardId, csrfToken, discountFee, entityId, needFee, waitingOrderId, originFee,
                shopId, totalFee, callback);
    }

    @Override
    public void clearCart(String entityId, ClearCartCallback callback) {
        // Clears the cart for one shop, identified by entityId.
        delegate.clearCart(entityId, callback);
    }

    /**
     * The memoLabels list is handed to the delegate as is; this class does not read or change it.
     */
    @Override
    public void modifyPeopleMemo(String entityId, String memo,
            String people, List<String> memoLabels, ModifyPeopleMemoCallback callback) {
        delegate.modifyPeopleMemo(entityId, memo, people, memoLabels, callback);
    }

    @Override
    public void confirmDelivery(String entityId, String orderId, OrderDeliveryCallback callback) {
        // The delivery is confirmed by shop and order id.
        delegate.confirmDelivery(entityId, orderId, callback);
    }

    // Names the takeout screens use for the members above.

    @Override
    public void getPayTypes(String cardId, String csrfToken, String discountFee, String entityId, String needFee,
            String waitingOrderId, String originFee, String shopId, String totalFee, PayTypeCallback callback) {
        // Alias of getPayType with the same argument order.
        getPayType(cardId, csrfToken, discountFee, entityId, needFee, waitingOrderId, originFee, shopId, totalFee, callback);
    }

    @Override
    public void queryPayType(String cardId, String csrfToken, String discountFee, String entityId, String needFee,
            String orderId, String originFee, String shopId, String totalFee, PayTypeCallback callback) {
        // orderId fills the waitingOrderId slot of getPayType; otherwise this is the same as
        // getPayTypes.
        getPayType(cardId, csrfToken, discountFee, entityId, needFee, orderId, originFee, shopId, totalFee, callback);
    }

    public void getCloudCart(String entityId, ResponseListener responseListener) {
        // Routes to getCartList.
        getCartList(entityId, responseListener);
    }

    public void addCloudCart(String cartForm, String entityId, ResponseListener responseListener) {
        // addCloudCart and addTakeoutCart both route to modifyCart, so they share one cart write
        // path.
        modifyCart(cartForm, entityId, responseListener);
    }

    public void addTakeoutCart(String cartForm, String entityId, ResponseListener responseListener) {
        modifyCart(cartForm, entityId, responseListener);
    }
}
