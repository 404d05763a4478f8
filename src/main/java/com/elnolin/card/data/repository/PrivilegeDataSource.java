package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.PrivilegeApi;

/**
 * Coupons and promotions, as the coupon and privilege screens reach them.
 */
public interface PrivilegeDataSource extends PrivilegeApi {

    void getCouponDetail(String referenceId, String lng, String lat, String entityId, String promotionId,
            CouponDetailCallback callback);
}
