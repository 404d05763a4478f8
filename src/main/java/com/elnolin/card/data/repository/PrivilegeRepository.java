package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.PrivilegeApi;
import com.elnolin.card.data.api.PrivilegeApiImpl;

/**
 * PrivilegeApi接口包装代理类
 *
 */
public class PrivilegeRepository implements PrivilegeDataSource {
    /**
     * Declared volatile so that the unlocked null check never returns an instance whose delegate
     * is not yet visible.
     */
    private static volatile PrivilegeRepository instance = null;  // 单例模式；唯一实例
    /**
     * Every privilege method forwards here with unchanged arguments.
     */
    private PrivilegeApiImpl delegate;

    /**
     * Private, so instances come only from getInstance.
     */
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
        // The outer check skips the lock after creation. The inner check, under the class lock,
        // stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (PrivilegeRepository.class) {
                // Without braces, only the next statement is guarded. Anything added below it
                // would run on every locked pass.
                if (instance == null)
                    instance = new PrivilegeRepository(delegate);
            }
        }
        return instance;
    }

    @Override
    public void loadPrivilegeList(String input, int input1, PrivilegeV2ListCallback callback) {
        delegate.loadPrivilegeList(input, input1, callback);
    }

    @Override
    public void loadPrivilegeShopCustomerList(String input1, PrivilegeListCallback callback) {
        delegate.loadPrivilegeShopCustomerList(input1, callback);
    }

    @Override
    public void loadInvalidCouponList(String input, int input1, int input2,
            InvalidCouponListCallback callback) {
        delegate.loadInvalidCouponList(input, input1, input2, callback);
    }

    @Override
    public void loadMyCouponList(int input, int input1, CouponListCallback callback) {
        delegate.loadMyCouponList(input, input1, callback);
    }

    @Override
    public void fetchCoupon(String input1, String input, CouponFetchCallback callback) {
        delegate.fetchCoupon(input1, input, callback);
    }

    @Override
    public void loadActivityList(String input3, ActivityListCallback callback) {
        delegate.loadActivityList(input3, callback);
    }

    @Override
    public void loadMyActivityList(int input, long utcLong,
            ActivityListCallback callback) {
        delegate.loadMyActivityList(input, utcLong, callback);
    }

    @Override
    public void loadCartPrivilegeList(String input, String cartData,
            CartListCallback callback) {
        delegate.loadCartPrivilegeList(input, cartData, callback);
    }

    @Override
    public void loadGiveCoupons(String input2, String input, String input1,
            String input3, GiveCouponCallback callback) {
        delegate.loadGiveCoupons(input2, input, input1, input3, callback);
    }

    @Override
    public void createCouponOrder(String input, String input1, int input3,
            CouponOrderCallback callback) {
        delegate.createCouponOrder(input, input1, input3, callback);
    }

    @Override
    public void loadPayForCoupon(String input1, String input2, String input,
            int input4, PayTypeCallback callback) {
        delegate.loadPayForCoupon(input1, input2, input, input4, callback);
    }

    @Override
    public void loadShareEntityInfo(String input, int input1,
            ShareInfoCallback callback) {
        delegate.loadShareEntityInfo(input, input1, callback);
    }

    /**
     * Takes no arguments and no callback, so callers get no result back from this call.
     */
    @Override
    public void reportShareSuccess() {
        delegate.reportShareSuccess();
    }

    @Override
    public void loadTransferInfo(String input, String input2,
            TransferInfoCallback callback) {
        delegate.loadTransferInfo(input, input2, callback);
    }

    @Override
    public void loadDeliverStatus(String input, DeliverStatusCallback callback) {
        delegate.loadDeliverStatus(input, callback);
    }

    @Override
    public void requestRaw(String input, RawCallback callback) {
        delegate.requestRaw(input, callback);
    }

    @Override
    public void loadRechargeCoupons(String input1, String input,
            DiscountDogListCallback callback) {
        delegate.loadRechargeCoupons(input1, input, callback);
    }

    /**
     * Parameters run input5 down to input1 and are forwarded in exactly that order.
     */
    @Override
    public void loadCouponDetail(String input5, String input4, String input3, String input2,
            String input1, CouponDetailCallback callback) {
        delegate.loadCouponDetail(input5, input4, input3, input2, input1, callback);
    }

    // Names the coupon screens use for the members above.

    /** The member coupon (referenceId) comes first here; loadCouponDetail takes the shop first. */
    @Override
    public void getCouponDetail(String referenceId, String lng, String lat, String entityId, String promotionId,
            CouponDetailCallback callback) {
        loadCouponDetail(entityId, lng, lat, promotionId, referenceId, callback);
    }

    public void getShareInfo(String promotionId, String referenceId, TransferInfoCallback callback) {
        loadTransferInfo(promotionId, referenceId, callback);
    }
}
