package com.elnolin.card.data.api.service;

import com.elnolin.card.data.entity.privilege.PrivilegeShareInfoVo;
import com.elnolin.card.module.network.ApiError;

/**
 * Sharing and handing on a coupon, as the privilege items ask for it.
 */
public interface CouponApi {

    void fetchShareInfo(String promotionId, int type, ShareCallback callback);

    void fetchTransferInfo(String promotionId, String referenceId, TransferCallback callback);

    interface ShareCallback {
        void onSuccess(PrivilegeShareInfoVo data);

        void onFailure(ApiError error);
    }

    interface TransferCallback {
        void onSuccess(PrivilegeShareInfoVo data);

        void onFailure(ApiError error);
    }
}
