/*
 * Implements the integral mall calls by building a string parameter map, sending it through the
 * shared HttpManager to a fixed /integral/v1 path, and handling the reply in an anonymous
 * ResponseListener. Lookups use get and the two exchange calls use post. If the callback is null,
 * each listener logs and drops the reply. If the response is null or unsuccessful, it reports
 * onFailed with an ErrorInfo built from the response. Otherwise it parses response.getDataString()
 * with the shared Gson from GsonProvider into the type the callback expects, and the single
 * instance and its connector are set up by getInstance before any call.
 */
package com.elnolin.card.data.api;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.elnolin.card.data.entity.integralmall.CardIntegralRuleVo;
import com.elnolin.card.data.entity.integralmall.IntegralExCardVo;
import com.elnolin.card.data.entity.integralmall.IntegralExCouponVo;
import com.elnolin.card.data.entity.integralmall.IntegralExchangeVo;
import com.elnolin.card.data.entity.integralmall.IntegralMallInfoVo;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralMallApiImpl implements IntegralMallApi {
    /**
     * Lazily created singleton; getInstance fills it on first use and returns it from then on.
     */
    private static IntegralMallApiImpl instance = null;
    /**
     * The HttpManager given to the first getInstance call; every request goes through it.
     */
    private HttpManager connector;

    private IntegralMallApiImpl(HttpManager connector) {
        this.connector = connector;
    }

    /**
     * Creates the instance only when none exists, so a connector passed on any later call is
     * ignored and the first one stays in use.
     */
    public static IntegralMallApiImpl getInstance(HttpManager connector) {
        if (instance == null) {
            instance = new IntegralMallApiImpl(connector);
        }
        return instance;
    }


    @Override
    public void getIntegralHome(String entityId, final IntegralHomeCallback callback) {
        // With no connector the request is not sent; only an error is logged and the callback is
        // never called.
        if (connector != null) {
            Map<String, String> parameters = new HashMap<>();
            parameters.put("entity_id", entityId);
            connector.get("/integral/v1/integral_home_list", parameters, new ResponseListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    // A null callback cannot be told anything, so the reply is only logged and
                    // discarded.
                    if (callback == null) {
                        Logger.e("callback is null");
                    } else {
                        // A null response also takes the failure branch, so ErrorInfo is built
                        // from whatever response is, including null.
                        if (response != null && response.isSuccess()) {

                            String data = response.getDataString();
                            // Gson maps the data JSON onto IntegralMallInfoVo fields, and the
                            // object goes straight to onSuccess.
                            IntegralMallInfoVo vo = GsonProvider.getGson().fromJson(data, IntegralMallInfoVo.class);
                            callback.onSuccess(vo);
                        } else {
                            callback.onFailed(new ErrorInfo(response));
                        }
                    }
                }
            });
        } else {
            Logger.e("ApiConnector is null");
        }
    }

    @Override
    public void getIntegralCoupon(String entityId, String integralMallEntityId, String integralId, final IntegralCouponCallback callback) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("entity_id", entityId);
        parameters.put("integral_mall_entity_id", integralMallEntityId);
        parameters.put("integral_id", integralId);
        connector.get("/integral/v1/get_integral_coupon", parameters, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (callback == null) {
                    Logger.e("callback is null");
                } else {
                    if (response != null && response.isSuccess()) {
                        String data = response.getDataString();
                        IntegralExCouponVo vo = GsonProvider.getGson().fromJson(data, IntegralExCouponVo.class);
                        callback.onSuccess(vo);
                    } else {
                        callback.onFailed(new ErrorInfo(response));
                    }
                }
            }
        });
    }

    @Override
    public void exchangeCoupon(String entityId, String integralMallEntityId, String integralId, int number, final ExchangeCouponCallback callback) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("entity_id", entityId);
        parameters.put("integral_mall_entity_id", integralMallEntityId);
        parameters.put("integral_id", integralId);
        // The map holds only strings, so the count is converted, e.g. 3 becomes "3".
        parameters.put("number", String.valueOf(number));
        // Sent with post like exchangeCard; success carries no data, so the data string is never
        // read.
        connector.post("/integral/v1/integral_exchange_coupon", parameters, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (callback == null) {
                    Logger.e("callback is null");
                } else {
                    if (response != null && response.isSuccess()) {
                        callback.onSuccess();
                    } else {
                        callback.onFailed(new ErrorInfo(response));
                    }
                }
            }
        });
    }

    @Override
    public void getExchangeList(String integralMallEntityId, int pageNo, int pageSize, final ExchangeListCallback callback) {
        if (connector != null) {
            // Declared as a raw Map, so the puts are unchecked; the values are still strings.
            Map parameters = new HashMap<String, String>();
            parameters.put("integral_mall_entity_id", integralMallEntityId);
            // Concatenating with an empty string turns the ints into text, e.g. pageNo 2 and
            // pageSize 20 become "2" and "20".
            parameters.put("page_no", pageNo + "");
            parameters.put("page_size", pageSize + "");
            connector.get("/integral/v1/integral_exchange_list", parameters, new ResponseListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (callback == null) {
                        Logger.e("callback is null");
                    } else {
                        if (response != null && response.isSuccess()) {

                            String data = response.getDataString();
                            // A TypeToken subclass keeps the generic List<IntegralExchangeVo> type
                            // that erasure would lose, so Gson builds the list elements as
                            // IntegralExchangeVo rather than generic maps.
                            List<IntegralExchangeVo> vo = GsonProvider.getGson().fromJson(data, new TypeToken<List<IntegralExchangeVo>>() {
                            }.getType());
                            callback.onLoaded(vo);
                        } else {
                            callback.onFailed(new ErrorInfo(response));
                        }
                    }
                }
            });
        } else {
            Logger.e("ApiConnector is null");
        }
    }

    @Override
    public void getRuleList(String entityId, String integralMallEntityId, final IntegralRuleListCallback callback) {
        if (connector != null) {
            Map<String, String> parameters = new HashMap<>();
            parameters.put("entity_id", entityId);
            parameters.put("integral_mall_entity_id", integralMallEntityId);
            connector.get("/integral/v1/integral_rule_list", parameters, new ResponseListener() {
                @Override
                public void onResponse(ApiResponse response) {
                    if (callback == null) {
                        Logger.e("callback is null");
                    } else {
                        if (response != null && response.isSuccess()) {

                            String data = response.getDataString();
                            // Same TypeToken approach as getExchangeList, here for a list of
                            // CardIntegralRuleVo.
                            List<CardIntegralRuleVo> vo = GsonProvider.getGson().fromJson(data, new TypeToken<List<CardIntegralRuleVo>>() {
                            }.getType());
                            callback.onSuccess(vo);
                        } else {
                            callback.onFailed(new ErrorInfo(response));
                        }
                    }
                }
            });
        } else {
            Logger.e("ApiConnector is null");
        }
    }

    @Override
    public void getIntegralCard(String entityId, String integralMallEntityId, String integralId, final IntegralCardCallback callback) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("entity_id", entityId);
        parameters.put("integral_mall_entity_id", integralMallEntityId);
        parameters.put("integral_id", integralId);
        // Mirrors getIntegralCoupon but hits get_integral_card and parses the data as
        // IntegralExCardVo.
        connector.get("/integral/v1/get_integral_card", parameters, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (callback == null) {
                    Logger.e("callback is null");
                } else {
                    if (response != null && response.isSuccess()) {
                        String data = response.getDataString();
                        IntegralExCardVo vo = GsonProvider.getGson().fromJson(data, IntegralExCardVo.class);
                        callback.onSuccess(vo);
                    } else {
                        callback.onFailed(new ErrorInfo(response));
                    }
                }
            }
        });
    }

    @Override
    public void exchangeCard(String cardId, String entityId, String integralMallEntityId, String integralId, int number, final ExchangeCardCallback callback) {
        Map<String, String> parameters = new HashMap<>();
        // card_id is the only parameter this call adds over exchangeCoupon; the rest match it key
        // for key.
        parameters.put("card_id", cardId);
        parameters.put("entity_id", entityId);
        parameters.put("integral_mall_entity_id", integralMallEntityId);
        parameters.put("integral_id", integralId);
        parameters.put("number", String.valueOf(number));
        connector.post("/integral/v1/integral_exchange_card", parameters, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (callback == null) {
                    Logger.e("callback is null");
                } else {
                    if (response != null && response.isSuccess()) {
                        // Completes the exchange with no payload; a null or unsuccessful response
                        // goes to onFailed instead.
                        callback.onSuccess();
                    } else {
                        callback.onFailed(new ErrorInfo(response));
                    }
                }
            }
        });
    }
}
