/*
 * Declares the dinner status card calls and the paths they hit. The disappear notice uses a
 * callback without any failure method, so only its success can be observed.
 */
package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.statecard.StateCardInforVo;

public interface StateCardApi {

    /**
     * Relative paths shared with StateCardApiImpl, which passes them straight to HttpManager.
     */
    String STATE_CARD_INFO_PATH = "/dinner_status_card/v1/info";
    String DISAPPEAR_PATH = "/dinner_status_card/v1/disappear";
    String TAKE_MEAL_CODE_PATH = "/order/get/v1/take_meal_code";

    void getStateCardInfo(StateCardInfoCallback stateCardInfoCallback);

    interface StateCardInfoCallback extends FailureCallback {
        void onSuccess(StateCardInforVo stateCardInfoVo);
    }

    void notifyDisappear(String orderId, String type, DisappearCallback disappearCallback);

    interface DisappearCallback {
        void onDisappear();
    }

    void getTakeMealCode(String entityId, String orderId, MealCodeCallback mealCodeCallback);

    interface MealCodeCallback extends FailureCallback {
        void onSuccess(String codeUrl);
    }
}
