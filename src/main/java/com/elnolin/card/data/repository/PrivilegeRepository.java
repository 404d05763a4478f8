/*
 * Forwards the coupon, activity, sharing and recharge privilege calls of PrivilegeDataSource
 * unchanged to one PrivilegeApiImpl. getCouponDetail and getShareInfo are alias names that reorder
 * or rename arguments before calling loadCouponDetail and loadTransferInfo. The single instance
 * comes from double-checked locking and keeps the first delegate.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.PrivilegeApi;
import com.elnolin.card.data.api.PrivilegeApiImpl;

/**
 * PrivilegeApi接口包装代理类
 *
 */
public class PrivilegeRepository implements PrivilegeDataSource {
    /**
     * volatile so the unlocked read in getInstance sees a fully built instance.
     */
    private static volatile PrivilegeRepository instance = null;  // 单例模式；唯一实例
    private PrivilegeApiImpl delegate;

    private PrivilegeRepository(PrivilegeApiImpl delegate) {
        this.delegate = delegate;
    }

    /**
     * 双重校验锁实现对象单例（线程安全）
     *
     * @param delegate 权限接口实现类
     * @return 返回唯一实例
     */
    public static PrivilegeRepository getInstance(PrivilegeApiImpl delegate) {
        if (instance == null) {
            synchronized (PrivilegeRepository.class) {
                // Second check, under the lock; without it, two threads that both saw null would
                // each construct an instance. The delegate from later calls is ignored.
                if (instance == null)
                    instance = new PrivilegeRepository(delegate);
            }
        }
        return instance;
    }

    @Override
    public void loadPrivilegeList(String entityId, int useRange, PrivilegeV2ListCallback callback) {
        // useRange is an int forwarded as is; it is not checked here.
        delegate.loadPrivilegeList(entityId, useRange, callback);
    }

    @Override
    public void loadPrivilegeShopCustomerList(String entityId, PrivilegeListCallback callback) {
        delegate.loadPrivilegeShopCustomerList(entityId, callback);
    }

    @Override
    public void loadInvalidCouponList(String entityId, int page, int pageSize,
            InvalidCouponListCallback callback) {
        // Pages invalid coupons for one shop; page and pageSize go through unchecked.
        delegate.loadInvalidCouponList(entityId, page, pageSize, callback);
    }

    @Override
    public void loadMyCouponList(int page, int pageSize, CouponListCallback callback) {
        // Takes no entityId, unlike loadInvalidCouponList; only paging and the callback are sent.
        delegate.loadMyCouponList(page, pageSize, callback);
    }

    @Override
    public void fetchCoupon(String entityId, String promotionId, CouponFetchCallback callback) {
        // One coupon is identified by shop and promotion id, the same pair used by
        // createCouponOrder.
        delegate.fetchCoupon(entityId, promotionId, callback);
    }

    @Override
    public void loadActivityList(String entityId, ActivityListCallback callback) {
        delegate.loadActivityList(entityId, callback);
    }

    @Override
    public void loadMyActivityList(int pageSize, long utcLong,
            ActivityListCallback callback) {
        // Pages by pageSize and a long utcLong value instead of a page number.
        delegate.loadMyActivityList(pageSize, utcLong, callback);
    }

    @Override
    public void loadCartPrivilegeList(String entityId, String menuIdList,
            CartListCallback callback) {
        // menuIdList is one String, passed on as given and not split here.
        delegate.loadCartPrivilegeList(entityId, menuIdList, callback);
    }

    @Override
    public void loadGiveCoupons(String entityId, String orderId, String waitingOrderId,
            String snapshotId, GiveCouponCallback callback) {
        // Four identifiers go through in order: shop, order, waiting order and snapshot.
        delegate.loadGiveCoupons(entityId, orderId, waitingOrderId, snapshotId, callback);
    }

    @Override
    public void createCouponOrder(String entityId, String promotionId, int payNum,
            CouponOrderCallback callback) {
        // payNum is forwarded with no range check; loadPayForCoupon takes the same count again
        // along with the coupon order id.
        delegate.createCouponOrder(entityId, promotionId, payNum, callback);
    }

    @Override
    public void loadPayForCoupon(String entityId, String couponOrderId, String promotionId,
            int payNum, PayTypeCallback callback) {
        delegate.loadPayForCoupon(entityId, couponOrderId, promotionId, payNum, callback);
    }

    @Override
    public void loadShareEntityInfo(String promotionId, int sourceType,
            ShareInfoCallback callback) {
        // sourceType is an int forwarded as given.
        delegate.loadShareEntityInfo(promotionId, sourceType, callback);
    }

    @Override
    public void reportShareSuccess() {
        // Takes no arguments and no callback, so the caller gets no result or error back from this
        // call.
        delegate.reportShareSuccess();
    }

    @Override
    public void loadTransferInfo(String promotionId, String promotionCustomerId,
            TransferInfoCallback callback) {
        // getShareInfo below reaches this call with referenceId as promotionCustomerId.
        delegate.loadTransferInfo(promotionId, promotionCustomerId, callback);
    }

    @Override
    public void loadDeliverStatus(String promotionCustomerId, DeliverStatusCallback callback) {
        // Identified only by promotionCustomerId.
        delegate.loadDeliverStatus(promotionCustomerId, callback);
    }

    @Override
    public void requestRaw(String path, RawCallback callback) {
        // The path reaches the delegate unchanged; nothing here checks it or adds a prefix.
        delegate.requestRaw(path, callback);
    }

    @Override
    public void loadRechargeCoupons(String entityId, String rechargeDiscountId,
            DiscountDogListCallback callback) {
        // rechargeDiscountId is sent together with the shop entityId, both as given.
        delegate.loadRechargeCoupons(entityId, rechargeDiscountId, callback);
    }

    /**
     * The five Strings are forwarded in exactly this order.
     */
    @Override
    public void loadCouponDetail(String entityId, String longitude, String latitude, String promotionId,
            String promotionCustomerId, CouponDetailCallback callback) {
        delegate.loadCouponDetail(entityId, longitude, latitude, promotionId, promotionCustomerId, callback);
    }

    // Names the coupon screens use for the members above.

    /** The member coupon (referenceId) comes first here; loadCouponDetail takes the shop first. */
    @Override
    public void getCouponDetail(String referenceId, String lng, String lat, String entityId, String promotionId,
            CouponDetailCallback callback) {
        // Trace: getCouponDetail(r, lng, lat, e, p, cb) calls loadCouponDetail(e, lng, lat, p, r,
        // cb). So referenceId ends up as promotionCustomerId, and entityId moves to the front.
        loadCouponDetail(entityId, lng, lat, promotionId, referenceId, callback);
    }

    public void getShareInfo(String promotionId, String referenceId, TransferInfoCallback callback) {
        // referenceId becomes promotionCustomerId in loadTransferInfo; the promotionId stays
        // first.
        loadTransferInfo(promotionId, referenceId, callback);
    }
}
