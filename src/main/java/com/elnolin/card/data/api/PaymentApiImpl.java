/*
 * Implements PaymentApi by turning each call into a map of string parameters, sending it through
 * one HttpManager as a GET, POST or file upload, and reading the ApiResponse in an anonymous
 * ResponseListener. A successful response has its data string parsed by Gson into the callback's
 * result type, while an unsuccessful one is wrapped in an ErrorInfo and passed to onFailed, so
 * each response reaches exactly one of the two callback methods. A single instance is created
 * lazily by getInstance and keeps the HttpManager it was built with. Parsing uses three Gson
 * setups: GsonProvider's shared instance, a plain new Gson, or a GsonBuilder with or without a
 * date pattern.
 */
package com.elnolin.card.data.api;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.elnolin.card.data.entity.PrePayOrderVo;
import com.elnolin.card.data.entity.carts.OrderVo;
import com.elnolin.card.data.entity.order.CardPayVo;
import com.elnolin.card.data.entity.order.CommentInfo;
import com.elnolin.card.data.entity.order.OrderInfo;
import com.elnolin.card.data.entity.pay.GetBillUrlVo;
import com.elnolin.card.data.entity.takeout.PayTypeResult;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentApiImpl implements PaymentApi {

    /**
     * The HTTP client every request goes through; it is set once in the private constructor and
     * never replaced.
     */
    private HttpManager apiClient;

    private static PaymentApiImpl instance = null;
    /**
     * The first call builds the instance from its argument, and later calls return that same
     * instance, ignoring whatever HttpManager they pass.
     */
    public static PaymentApiImpl getInstance(HttpManager httpManager) {
        if (instance == null) {
            instance = new PaymentApiImpl(httpManager);
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private PaymentApiImpl(HttpManager httpManager) {
        this.apiClient = httpManager;
    }


    @Override
    public void uploadFile(String fileName, String catalogName, String mimeType, String filePath, final SubmitCallback callback) {

        // Uploads use the client's dedicated upload call rather than get or post, and the response
        // body is not read on success.
        apiClient.uploadFile(fileName, catalogName, mimeType, filePath, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    callback.onSuccess();

                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void getPayType(String entityId, String seatCode, String cardId, String ratio, String signCoupon,
                           String orderId, String waitingOrderId, String totalFee, String originFee, String serviceFee, String discountFee,
                           String needFee, String paidFee, String supportFee, String gifts, String deductFee,
                           String promotionParamsString,int promotionFee,
                           final PayTypeCallback callback) {

        // Id-like values fall back to an empty string and fee values to "0" when null or empty,
        // since TextUtils.isEmpty covers both cases; for example, a null totalFee is sent as "0".
        // The entity_id, seat_code, order_id, gifts, deduct_fee and promotion_params_string values
        // are put in unchanged, so a null there goes into the map as null.
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        params.put("seat_code", seatCode);
        params.put("card_id", TextUtils.isEmpty(cardId) ? "" : cardId);
        // ratio is treated like a fee and defaults to "0", not to an empty string.
        params.put("ratio", TextUtils.isEmpty(ratio) ? "0" : ratio);
        params.put("sign_coupon", TextUtils.isEmpty(signCoupon) ? "" : signCoupon);
        params.put("order_id", orderId);
        params.put("waiting_order_id", TextUtils.isEmpty(waitingOrderId) ? "" : waitingOrderId);
        params.put("total_fee", TextUtils.isEmpty(totalFee) ? "0" : totalFee);
        params.put("origin_fee", TextUtils.isEmpty(originFee) ? "0" : originFee);
        params.put("service_fee", TextUtils.isEmpty(serviceFee) ? "0" : serviceFee);
        params.put("discount_fee", TextUtils.isEmpty(discountFee) ? "0" : discountFee);
        params.put("need_fee", TextUtils.isEmpty(needFee) ? "0" : needFee);
        params.put("paid_fee", TextUtils.isEmpty(paidFee) ? "0" : paidFee);
        params.put("support_fee", TextUtils.isEmpty(supportFee) ? "0" : supportFee);
        params.put("gifts", gifts);
        params.put("deduct_fee", deductFee);
        // promotionFee is a primitive int, so it needs no default: 150 becomes "150" and 0 becomes
        // "0".
        params.put("promotion_fee", String.valueOf(promotionFee));
        params.put("promotion_params_string", promotionParamsString);

        apiClient.get(PAY_TYPE_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // A fresh Gson with default settings maps the data string onto PayTypeResult.
                    PayTypeResult payTypeResult = new GsonBuilder().create().fromJson(
                            response.getDataString(), PayTypeResult.class);

                    callback.onSuccess(payTypeResult);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void deletePrepayOrder(String waitingOrderId, final DeletePrepayCallback callback) {

        Map<String, String> params = new HashMap<>();
        // The waiting order id is the only parameter, sent by POST without any default.
        params.put("waiting_order_id", waitingOrderId);

        apiClient.post("/order/prepay/v1/delete_prepay_order", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });

    }

    @Override
    public void reAcceptOrder(String waitingOrderId, String customerId, final ReAcceptCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("waiting_order_id", waitingOrderId);
        params.put("customer_id", customerId);

        // This uses the same success and failure mapping as deletePrepayOrder, and the response
        // data is not read.
        apiClient.post("/order/v1/re_accept_order", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    callback.onSuccess();
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void getOrdered(String orderId, String entityId, String seatCode, String customerId, final PrePayOrderCallback callback) {

        Map<String, String> params = new HashMap<>();
        // Only order_id is defaulted to empty; the entity, seat and customer ids are sent
        // unchanged.
        params.put("order_id", TextUtils.isEmpty(orderId) ? "" : orderId);
        params.put("entity_id", entityId);
        params.put("seat_code", seatCode);
        params.put("customer_id", customerId);

        apiClient.get("/order/get/v2/get_ordered", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // A successful response whose data string is empty is routed to onFailed, so
                // onSuccess is reached only when there is data to parse; in that case the
                // ErrorInfo is built from a response that reported success.
                if (response.isSuccess() && !response.getDataString().isEmpty()) {
                    // The date pattern lets Gson read Date-typed fields of PrePayOrderVo written
                    // as year-month-day, a space, then 24-hour time with seconds.
                    PrePayOrderVo vo = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(
                            response.getDataString(), PrePayOrderVo.class);

                    callback.onSuccess(vo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });

    }

    @Override
    public void cardPay(String coupons, String deductions, int ratio_fee, int need_fee, String cardId, String shopId, String entityId, String cardEntityId, String orderId, String waitingOrderId, String snapshotId, final CardPayCallback callback) {

        // Unlike getPayType, no parameter is defaulted here. ratio_fee and need_fee are ints
        // converted to decimal text, so 2500 becomes "2500".
        Map<String, String> params = new HashMap<>();
        params.put("coupons", coupons);
        params.put("deductions", deductions);
        params.put("ratio_fee", String.valueOf(ratio_fee));
        params.put("need_fee", String.valueOf(need_fee));
        params.put("card_id", cardId);
        params.put("shop_id", shopId);
        params.put("entity_id", entityId);
        params.put("card_entity_id", cardEntityId);
        params.put("order_id", orderId);
        params.put("waiting_order_id", waitingOrderId);
        params.put("snapshot_id", snapshotId);

        apiClient.post(CARD_PAY_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // Uses the shared GsonProvider instance rather than a new Gson, so CardPayVo
                    // is parsed with whatever settings that provider configures.
                    CardPayVo cardPayVo = GsonProvider.getGson().fromJson(response.getDataString(), CardPayVo.class);
                    callback.onSuccess(cardPayVo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void queryPay(String payType, @Nullable String entityId, String outTradeNo, String cardId, @Nullable String snapshotId, final OrderInfoCallback callback) {

        Map<String, String> params = new HashMap<>();
        // entityId and snapshotId are marked nullable and are put in unchanged, so the map can
        // hold null for those keys.
        params.put("entity_id", entityId);
        params.put("out_trade_no", outTradeNo);
        params.put("card_id", cardId);
        params.put("pay_type", payType);
        params.put("snapshot_id", snapshotId);

        apiClient.get(PAY_QUERY_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String result = response.getDataString();
                    // A plain default Gson maps the data string onto OrderInfo.
                    OrderInfo orderInfo = new Gson().fromJson(result, OrderInfo.class);
                    callback.onSuccess(orderInfo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void getCommentDetail(String orderId, final CommentCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("order_id", orderId);

        apiClient.get("/order/evaluate/v1/get_comment_detail", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
               if(response.isSuccess()) {
                   // A successful response with a null or empty data string is reported as success
                   // with a null CommentInfo, so CommentCallback implementations must accept null.
                   if(TextUtils.isEmpty(response.getDataString())) {
                       callback.onSuccess(null);
                   } else {
                       CommentInfo commentInfo = null;
                       // A JsonSyntaxException is logged and not rethrown, so malformed data also
                       // ends in onSuccess(null) rather than onFailed.
                       try {
                            commentInfo = GsonProvider.getGson().fromJson(response.getDataString(), CommentInfo.class);
                        } catch (JsonSyntaxException exception) {
                            if (exception != null) {
                                Logger.e(exception.getMessage());
                            }
                        }

                        callback.onSuccess(commentInfo);
                   }
               } else {
                   callback.onFailed(new ErrorInfo(response));
               }
            }
        });
    }

    @Override
    public void getAppBillUrl(String entityId, String type, String link, String billParam, final BillUrlCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        // String.valueOf on a String returns it unchanged, except that null becomes the text
        // "null" instead of a null map value.
        params.put("bill_type", String.valueOf(type));
        params.put("link", link);
        params.put("bill_param", billParam);

        // Sent as a POST, although the name reads like a lookup.
        apiClient.post(APP_BILL_URL_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String result = response.getDataString();
                    GetBillUrlVo vo = new Gson().fromJson(result, GetBillUrlVo.class);
                    callback.onSuccess(vo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void getBillInfo(String entityId, String seatCode, String orderId,
                            final BillInfoCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        params.put("seat_code", seatCode);
        params.put("order_id", orderId);

        apiClient.get("/bill/v1/get_bill_info", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // The anonymous TypeToken subclass keeps the full type
                    // List<OrderVo.PaymentBriefInfo> at runtime. With a raw List class, erasure
                    // would leave Gson without the element type, and the entries would not come
                    // back as PaymentBriefInfo objects.
                    final List<OrderVo.PaymentBriefInfo> list = GsonProvider
                            .getGson().fromJson(response.getDataString(), new TypeToken<List<OrderVo.PaymentBriefInfo>>() {
                            }.getType());
                    callback.onSuccess(list);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }
}
