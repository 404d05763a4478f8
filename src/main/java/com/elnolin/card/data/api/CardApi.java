/*
 * Declares the member-card operations: listing, applying for and removing cards, card detail,
 * recharge rules and orders, payment, pay types and agreements, and balance history. Each method
 * takes its request values plus a callback whose onSuccess carries that operation's result type.
 * Every callback except CardQueryListener extends FailureCallback, so failures reach one shared
 * handler shape. CardApiImpl implements each method by sending one request and turning its data
 * into that type.
 */
package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.data.entity.card.BalanceDegreeBackVo;
import com.elnolin.card.data.entity.card.CardAndKindCardVo;
import com.elnolin.card.data.entity.card.CardPayAgreementsVo;
import com.elnolin.card.data.entity.card.MoneyRulePojo;
import com.elnolin.card.data.entity.card.RechargeAuthUrl;
import com.elnolin.card.data.entity.takeout.PayTypeResult;
import com.elnolin.card.module.error.ApiResponse;

import java.util.ArrayList;
import java.util.List;

public interface CardApi {

    /**
     * Only the page number is chosen by the caller; CardApiImpl fixes the page size.
     */
    void queryCardDataList(int page, CardQueryListener listener);
    void fetchCardList(String entityId, CardListCallback callback);
    void removeCard(String member_card_id,RemoveCardCallback callback);
    void applyKindCard(String kindCardId, ApplyCardCallback callback);
    void fetchCardDetail(String card_id, String kind_card_id, String crad_entity_id, CardDetailCallback callback);
    void fetchRechargeRules(String crad_entity_id,String kind_card_id,RechargeRulesCallback callback);
    /**
     * type picks which history is listed. The ordinal of
     * CardBalanceDetailActivity.DetailType.CARDBALANCE selects balance entries, and any other
     * value selects degree entries. Both kinds arrive as BalanceDegreeBackVo.
     */
    void fetchBalanceDetails(String cardEntityId,String shopEntityId,String cardId,int pageNo,int pageSize,int type,BalanceDetailCallback callback);
    void requestPayment(String entityId,String cardId,PaymentCallback callback);
    void fetchPayType(String cardEntityId, String orderId, String rechargeId, PayTypeCallback callback);
    void fetchRechargeAuthUrl(String cardEntityId, String cardId, String kindCardId, RechargeAuthCallback callback);
    void establishRechargeOrder(String cardEntityId, String shopEntityId, String cardId, String rechargeId, RechargeOrderCallback callback);

    void fetchPayAgreements(String entityId, PayAgreementsCallback callback);
    interface PayAgreementsCallback extends FailureCallback{

        void onSuccess(CardPayAgreementsVo vo);
    }
    interface BalanceDetailCallback extends FailureCallback{

        void onSuccess(BalanceDegreeBackVo vo);

    }


    interface RechargeAuthCallback extends FailureCallback {
        void onSuccess(RechargeAuthUrl url);
    }

    interface PaymentCallback extends FailureCallback{

        void onSuccess(String result);
    }

    interface PayTypeCallback extends FailureCallback {
        void onSuccess(PayTypeResult payTypeResult);
    }

    interface RechargeOrderCallback extends FailureCallback {
        void onSuccess(String orderId);
    }


    interface RechargeRulesCallback extends FailureCallback{

        void onSuccess(List<MoneyRulePojo> rules);
    }

    interface CardDetailCallback extends FailureCallback{

        void onSuccess(CardAndKindCardVo cardAndKindCardVo);
    }

    /**
     * Unlike the other callbacks, it does not extend FailureCallback and receives the raw
     * ApiResponse on both outcomes, so the receiver parses the data itself.
     */
    interface CardQueryListener {

        void onSuccess(ApiResponse response);

        void onFailure(ApiResponse response);
    }

    interface ApplyCardCallback extends FailureCallback{

        void onSuccess(CardAndKindCardVo cardAndKindCardVo);
    }

    /**
     * Success carries no payload; the caller learns only that the removal went through.
     */
    interface RemoveCardCallback extends FailureCallback{

        void onSuccess();
    }

    interface CardListCallback extends FailureCallback {
        void onSuccess(ArrayList<CardBean> cards);
    }

}
