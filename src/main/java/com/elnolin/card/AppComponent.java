/*
 * Adapts the privilege repository to the CouponApi that getApiService hands out. Both fetches look
 * up the privilege repository at call time and pass their arguments through unchanged. They relay
 * its callback: success hands over the same PrivilegeShareInfoVo, and failure becomes an ApiError
 * built by error().
 */
package com.elnolin.card;

import com.elnolin.card.data.api.PrivilegeApi;
import com.elnolin.card.data.api.service.CouponApi;
import com.elnolin.card.data.entity.privilege.PrivilegeShareInfoVo;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.network.ApiError;

/**
 * The coupon sharing service of the privilege items, over the privilege repository.
 */
public class AppComponent {

    /**
     * One adapter for the whole process; it holds no fields, so the shared instance can serve any
     * number of callers.
     */
    private static final CouponApi COUPON_API = new CouponApi() {
        @Override
        public void fetchShareInfo(String promotionId, int type, final ShareCallback callback) {
            RepositoryFactory.createPrivilegeRepository().loadShareEntityInfo(promotionId, type, new PrivilegeApi.ShareInfoCallback() {
                @Override
                public void onSuccess(PrivilegeShareInfoVo vo) {
                    callback.onSuccess(vo);
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    callback.onFailure(error(errorInfo));
                }
            });
        }

        @Override
        public void fetchTransferInfo(String promotionId, String referenceId, final TransferCallback callback) {
            // Same relay as fetchShareInfo, with referenceId in place of the type and the
            // repository's transfer load in place of the share load.
            RepositoryFactory.createPrivilegeRepository().loadTransferInfo(promotionId, referenceId, new PrivilegeApi.TransferInfoCallback() {
                @Override
                public void onSuccess(PrivilegeShareInfoVo vo) {
                    callback.onSuccess(vo);
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    callback.onFailure(error(errorInfo));
                }
            });
        }
    };

    /** The failure as the privilege items read it. */
    private static ApiError error(final ErrorInfo errorInfo) {
        // Only the message crosses over to the ApiError; anything else the ErrorInfo carries is
        // dropped here.
        return new ApiError(errorInfo.getMessage());
    }

    public static CouponApi getApiService() {
        return COUPON_API;
    }
}
