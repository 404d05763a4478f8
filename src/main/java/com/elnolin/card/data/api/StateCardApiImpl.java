/*
 * Implements the status card calls over a shared HttpManager, decoding results through
 * GsonProvider.getGson() or org.json. Each request builds a string map and sends a GET or POST on
 * a path constant from StateCardApi. An anonymous ResponseListener then routes the ApiResponse to
 * the caller's callback.
 */
package com.elnolin.card.data.api;

import com.google.gson.Gson;
import com.elnolin.card.data.entity.statecard.StateCardInforVo;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class StateCardApiImpl implements StateCardApi {

    private static volatile StateCardApiImpl instance = null;
    private HttpManager api;

    /**
     * Prevent instantiation except when creating the initial instance
     */
    private StateCardApiImpl(HttpManager apiManager) {
        api = apiManager;
    }

    /**
     * The instance is built once with the first HttpManager passed; later arguments are ignored.
     */
    public static StateCardApiImpl getInstance(HttpManager api) {
        if (instance == null) {
            synchronized (StateCardApiImpl.class) {
                if (instance == null) {
                    instance = new StateCardApiImpl(api);
                }
            }
        }

        return instance;
    }

    @Override
    public void getStateCardInfo(final StateCardInfoCallback stateCardInfoCallback) {
        // No parameters are put in the map, so the card info request is sent bare.
        Map<String, String> args = new HashMap<>();
        api.get(STATE_CARD_INFO_PATH, args, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    Gson gson = GsonProvider.getGson();
                    StateCardInforVo stateCardInforVo = gson.fromJson(apiResponse.getDataString(), StateCardInforVo.class);
                    stateCardInfoCallback.onSuccess(stateCardInforVo);
                } else {
                    stateCardInfoCallback.onFailed(new ErrorInfo(apiResponse));
                }
            }
        });
    }

    @Override
    public void notifyDisappear(final String orderId, final String type, final DisappearCallback disappearCallback) {
        Map<String, String> args = new HashMap<>();
        args.put("order_id", orderId);
        args.put("type", type);
        api.post(DISAPPEAR_PATH, args, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse apiResponse) {
                // Only a successful response reaches the caller. On failure nothing is called,
                // since DisappearCallback declares no failure method.
                if (apiResponse.isSuccess()) {
                    disappearCallback.onDisappear();
                }
            }
        });
    }

    @Override
    public void getTakeMealCode(final String entityId, final String orderId, final MealCodeCallback mealCodeCallback) {
        Map<String, String> args = new HashMap<>();
        args.put("order_id", orderId);
        args.put("entity_id", entityId);
        api.get(TAKE_MEAL_CODE_PATH, args, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String jsonStr = response.getDataString();
                    // qrCode starts as null and stays null if parsing fails. A data string that is
                    // not a JSON object, or one without a qrCode key, throws JSONException, which
                    // is printed, and onSuccess still runs with null. A numeric qrCode value
                    // becomes its decimal text through toString.
                    String qrCode = null;
                    try {
                        JSONObject json = new JSONObject(jsonStr);
                        qrCode = json.get("qrCode").toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mealCodeCallback.onSuccess(qrCode);
                } else {
                    mealCodeCallback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

}
