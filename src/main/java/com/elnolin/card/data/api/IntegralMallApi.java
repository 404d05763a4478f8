/*
 * Declares seven asynchronous integral mall operations, each taking string identifiers and a
 * callback instead of returning a value. Results come back through the nested callback that
 * matches the method. Its success method carries the parsed data, or nothing for the two exchange
 * calls. Failures go through onFailed from FailureCallback. IntegralMallApiImpl sends each call
 * over HTTP and chooses which callback branch to run.
 */
package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.integralmall.CardIntegralRuleVo;
import com.elnolin.card.data.entity.integralmall.IntegralExCardVo;
import com.elnolin.card.data.entity.integralmall.IntegralExCouponVo;
import com.elnolin.card.data.entity.integralmall.IntegralExchangeVo;
import com.elnolin.card.data.entity.integralmall.IntegralMallInfoVo;

import java.util.List;

/**
 * 积分商城
 * <p/>
 */

public interface IntegralMallApi {
    void getIntegralHome(String entityId, IntegralHomeCallback callback);

    void getIntegralCoupon(String entityId, String integralMallEntityId, String integralId, IntegralCouponCallback callback);

    void exchangeCoupon(String entityId, String integralMallEntityId, String integralId, int number, ExchangeCouponCallback callback);

    /**
     * Unlike the other lookups this takes no entityId; pageNo and pageSize select one page of
     * exchange records.
     */
    void getExchangeList(String integralMallEntityId, int pageNo, int pageSize, ExchangeListCallback callback);

    void getRuleList(String entityId, String integralMallEntityId, IntegralRuleListCallback callback);

    void getIntegralCard(String entityId, String integralMallEntityId, String integralId, IntegralCardCallback callback);

    /**
     * Works like exchangeCoupon but also identifies the card with cardId; number is sent as its
     * decimal string.
     */
    void exchangeCard(String cardId, String entityId, String integralMallEntityId, String integralId, int number, ExchangeCardCallback callback);

    interface IntegralHomeCallback extends FailureCallback {
        void onSuccess(IntegralMallInfoVo data);
    }

    interface IntegralCouponCallback extends FailureCallback {
        void onSuccess(IntegralExCouponVo data);
    }

    interface ExchangeCouponCallback extends FailureCallback {
        void onSuccess();
    }

    /**
     * The success method here is onLoaded, not onSuccess, so implementers must use this name.
     */
    interface ExchangeListCallback extends FailureCallback {
        void onLoaded(List<IntegralExchangeVo> data);
    }

    interface IntegralRuleListCallback extends FailureCallback {
        void onSuccess(List<CardIntegralRuleVo> data);
    }

    interface IntegralCardCallback extends FailureCallback {
        void onSuccess(IntegralExCardVo data);
    }

    interface ExchangeCardCallback extends FailureCallback {
        void onSuccess();
    }
}
