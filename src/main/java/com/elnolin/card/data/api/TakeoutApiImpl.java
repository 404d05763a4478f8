/*
 * Implements the takeout calls over a shared HttpManager. Each method maps its arguments to
 * snake_case request keys and sends them with GET or POST as each endpoint requires. It either
 * forwards the caller's ResponseListener untouched or installs an anonymous one. That listener
 * turns a successful ApiResponse into an entity via GsonProvider.getGson() and passes a failed one
 * as an ErrorInfo to onFailed. Nothing is cached between calls; the only state is the HttpManager
 * held by the single shared instance.
 */
package com.elnolin.card.data.api;

import com.google.gson.Gson;
import com.elnolin.card.data.entity.takeout.OrderConfirmVo;
import com.elnolin.card.data.entity.takeout.OrderDetailResult;
import com.elnolin.card.data.entity.takeout.PayTypeResult;
import com.elnolin.card.data.entity.takeout.TakeoutTradeBillResult;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TakeoutApiImpl implements TakeoutApi {

    private static volatile TakeoutApiImpl instance = null;
    private HttpManager api;

    private TakeoutApiImpl(HttpManager apiManager) {
        this.api = apiManager;
    }

    /**
     * Double-checked locking on the volatile field builds one instance with the first HttpManager
     * given. Later calls return that instance and ignore their argument.
     */
    public static TakeoutApiImpl getInstance(HttpManager httpManager) {
        if (instance == null) {
            synchronized (TakeoutApiImpl.class) {
                if (instance == null) {
                    instance = new TakeoutApiImpl(httpManager);
                }
            }
        }

        return instance;
    }

    @Override
    public void getTradeBill(String waitingOrderId, String entityId, final TradeBillCallback tradeBillCallback) {
        Map<String, String> args = new HashMap<>();
        args.put("waiting_order_id", waitingOrderId);
        args.put("entity_id", entityId);
        // The bill lookup is a GET keyed by waiting_order_id and entity_id; a failed response
        // yields no bill, only onFailed.
        api.get("/takeout/pay/v1/get_trade_bill", args, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    Gson gson = GsonProvider.getGson();
                    TakeoutTradeBillResult takeoutTradeBillResult = gson.fromJson(apiResponse.getDataString(), TakeoutTradeBillResult.class);
                    tradeBillCallback.onSuccess(takeoutTradeBillResult);
                } else {
                    tradeBillCallback.onFailed(new ErrorInfo(apiResponse));
                }
            }
        });
    }

    @Override
    public void getOrderedList(String entityId, final OrderListCallback callback) {
        Map<String, String> args = new HashMap<>();
        args.put("entity_id", entityId);
        api.get("/takeout/orders/v1/get_ordered", args, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    Gson gson = GsonProvider.getGson();
                    // The endpoint's data decodes to one OrderDetailResult, which is wrapped in a
                    // list. Gson returns null for a null or empty data string, and then the
                    // callback gets an empty list instead of a list holding null. Callers
                    // therefore see zero or one element.
                    OrderDetailResult orderDetailResult = gson.fromJson(apiResponse.getDataString(), OrderDetailResult.class);
                    List<OrderDetailResult> orderDetailResultList = new ArrayList<>();
                    if (orderDetailResult != null) {
                        orderDetailResultList.add(orderDetailResult);
                    }
                    callback.onSuccess(orderDetailResultList);
                } else {
                    callback.onFailed(new ErrorInfo(apiResponse));
                }
            }
        });
    }

    @Override
    public void getCartList(String entityId, ResponseListener responseListener) {
        Map<String, String> args = new HashMap<>();
        args.put("entity_id", entityId);
        // Sent as POST with only entity_id. The caller's listener receives the ApiResponse with no
        // decoding or success check done here.
        api.post("/takeout/cart/v1/list", args, responseListener);
    }

    @Override
    public void modifyCart(String cartForm, String entityId, ResponseListener responseListener) {
        Map<String, String> args = new HashMap<>();
        // cart_form is passed through as given, so the caller must already have encoded the cart
        // changes into one string.
        args.put("cart_form", cartForm);
        args.put("entity_id", entityId);
        api.post("/takeout/cart/v1/modify", args, responseListener);
    }

    @Override
    public void confirmOrder(String address_id, String entity_id, String memo, String people_count, final OrderConfirmCallback orderConfirmcallback) {
        // Each key mirrors its argument name. HashMap accepts null values, so an absent memo still
        // becomes an entry with a null value.
        Map<String, String> args = new HashMap<>();
        args.put("address_id", address_id);
        args.put("entity_id", entity_id);
        args.put("memo", memo);
        args.put("people_count", people_count);
        api.post("/takeout/orders/v1/confirm", args, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    Gson gson = GsonProvider.getGson();
                    OrderConfirmVo orderConfirmVo = gson.fromJson(apiResponse.getDataString(), OrderConfirmVo.class);
                    orderConfirmcallback.onSuccess(orderConfirmVo);
                } else {
                    orderConfirmcallback.onFailed(new ErrorInfo(apiResponse));
                }
            }
        });
    }

    @Override
    public void getPayType(String card_id, String csrf_token, String discount_fee, String entity_id, String need_fee,
                           String waiting_order_id, String origin_fee, String shop_id, String total_fee, final PayTypeCallback payTypeCallback) {
        // All nine values travel as strings, fees included, so whatever number format the caller
        // produced is sent unchanged.
        Map<String, String> args = new HashMap<>();
        args.put("card_id", card_id);
        args.put("csrf_token", csrf_token);
        args.put("discount_fee", discount_fee);
        args.put("entity_id", entity_id);
        args.put("need_fee", need_fee);
        args.put("waiting_order_id", waiting_order_id);
        args.put("origin_fee", origin_fee);
        args.put("shop_id", shop_id);
        args.put("total_fee", total_fee);
        api.get("/takeout/pay/v1/get_pay_type", args, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse apiResponse) {
                if (apiResponse.isSuccess()) {
                    Gson gson = GsonProvider.getGson();
                    PayTypeResult payTypeResult = gson.fromJson(apiResponse.getDataString(), PayTypeResult.class);
                    payTypeCallback.onSuccess(payTypeResult);
                } else {
                    payTypeCallback.onFailed(new ErrorInfo(apiResponse));
                }
            }
        });
    }


    @Override
    public void clearCart(String entity_Id, final ClearCartCallback clearCartCallback) {
        Map<String, String> args = new HashMap<>();
        args.put("entity_id",entity_Id);
        api.post("/takeout/cart/v1/clear",args,new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // Clearing returns no data; success alone triggers onSuccess.
                if (response.isSuccess()) {
                    clearCartCallback.onSuccess();
                } else {
                    clearCartCallback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void modifyPeopleMemo(String entityId, String memo, String people, List<String> memoLabels, final ModifyPeopleMemoCallback modifyPeopleMemoCallback) {
        Map<String,String> args = new HashMap<>();
        args.put("entity_id",entityId);
        args.put("memo",memo);
        args.put("people",people);
        // memo_labels is added only for a non-empty list and is sent as one JSON array string. For
        // example, the labels less spicy and no ice become the text ["less spicy","no ice"]. For
        // null or empty input the key is left out entirely rather than sent as [].
        if(memoLabels!=null && !memoLabels.isEmpty()){
            args.put("memo_labels",GsonProvider.getGson().toJson(memoLabels));
        }
        api.post("/takeout/cart/v1/modify_people_memo",args,new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    modifyPeopleMemoCallback.onSuccess();
                } else {
                    modifyPeopleMemoCallback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void confirmDelivery(String entityId, String orderId, final OrderDeliveryCallback callback) {
        Map<String, String> args = new HashMap<>();
        args.put("entity_id", entityId);
        args.put("order_id", orderId);
        api.post("/takeout/orders/v1/confirm_delivery", args, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse apiResponse) {
                // Delivery confirmation decodes nothing from the response; a successful response
                // alone triggers onSuccess.
                if (apiResponse.isSuccess()) {
                    Gson gson = GsonProvider.getGson();
                    callback.onSuccess();
                } else {
                    callback.onFailed(new ErrorInfo(apiResponse));
                }
            }
        });
    }
}
