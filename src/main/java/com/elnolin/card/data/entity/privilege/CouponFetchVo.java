package com.elnolin.card.data.entity.privilege;

import java.io.Serializable;

/**
 * The outcome of fetching a coupon; startTime (ms) is when the fetched coupon takes effect.
 */
public class CouponFetchVo implements Serializable {
    private boolean fetchSuccess;
    private String errorMessage;
    private String promotionCustomerId;
    private long startTime;

    public boolean isFetchSuccess() { return fetchSuccess; }
    public void setFetchSuccess(boolean fetchSuccess) { this.fetchSuccess = fetchSuccess; }
    public String getErrorMessage() { return errorMessage; }
    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
    public String getPromotionCustomerId() { return promotionCustomerId; }
    public long getStartTime() { return startTime; }
}
