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

/**
 * Implements PaymentApi on top of HttpManager. Each method fills a parameter map, sends one
 * request and answers the callback from the response: onSuccess with the parsed data, or onFailed
 * with an ErrorInfo built from the response.
 */
public class PaymentApiImpl implements PaymentApi {

    private HttpManager apiClient;

    /**
     * A lazy singleton with no synchronization. The HttpManager passed on the first call is kept,
     * and the argument is ignored on every later call.
     */
    private static PaymentApiImpl instance = null;
    public static PaymentApiImpl getInstance(HttpManager httpManager) {
        if (instance == null) {
            instance = new PaymentApiImpl(httpManager);
        }
        return instance;
    }

    private PaymentApiImpl(HttpManager httpManager) {
        this.apiClient = httpManager;
    }


    @Override
    public void uploadFile(String entityId, String receptionId, String orderId, String customerId, final SubmitCallback callback) {

        // The four strings are handed to uploadFile in the order received. The response body is
        // never read; only isSuccess decides which callback runs.
        apiClient.uploadFile(entityId, receptionId, orderId, customerId, new ResponseListener() {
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
    public void getPayType(String entityId, String receptionId, String chargeId, String payRatio, String usingPri,
                           String bankCodeId, String batchNo, String saleMoney, String originMoney, String facMoney, String basicFreeTotal,
                           String payment, String needRecharge, String takeService, String giftCoupons, String takeoutRecharges,
                           String facGoodsSnapshot,int type,
                           final PayTypeCallback callback) {

        // Keys are filled from the arguments by position, in the interface's parameter order.
        // Empty or null optional ids become "", and empty or null amounts become "0".
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        params.put("seat_code", receptionId);
        params.put("card_id", TextUtils.isEmpty(chargeId) ? "" : chargeId);
        params.put("ratio", TextUtils.isEmpty(payRatio) ? "0" : payRatio);
        params.put("sign_coupon", TextUtils.isEmpty(usingPri) ? "" : usingPri);
        // order_id, gifts, deduct_fee and promotion_params_string get no default; their arguments
        // are forwarded unchanged.
        params.put("order_id", bankCodeId);
        params.put("waiting_order_id", TextUtils.isEmpty(batchNo) ? "" : batchNo);
        params.put("total_fee", TextUtils.isEmpty(saleMoney) ? "0" : saleMoney);
        params.put("origin_fee", TextUtils.isEmpty(originMoney) ? "0" : originMoney);
        params.put("service_fee", TextUtils.isEmpty(facMoney) ? "0" : facMoney);
        params.put("discount_fee", TextUtils.isEmpty(basicFreeTotal) ? "0" : basicFreeTotal);
        params.put("need_fee", TextUtils.isEmpty(payment) ? "0" : payment);
        params.put("paid_fee", TextUtils.isEmpty(needRecharge) ? "0" : needRecharge);
        params.put("support_fee", TextUtils.isEmpty(takeService) ? "0" : takeService);
        params.put("gifts", giftCoupons);
        params.put("deduct_fee", takeoutRecharges);
        // The int goes out as its decimal text, so 2 is sent as "2".
        params.put("promotion_fee", String.valueOf(type));
        params.put("promotion_params_string", facGoodsSnapshot);

        apiClient.get(PAY_TYPE_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // Uses a plain Gson with no date format, unlike getOrdered.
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
    public void deletePrepayOrder(String bankCodeId, final DeletePrepayCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("waiting_order_id", bankCodeId);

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
    public void getOrdered(String bankId, String entityId, String customerId, String qrCodeData, final PrePayOrderCallback callback) {

        // Values go in by position and the local names don't describe them. The third argument is
        // sent as seat_code and the fourth as customer_id.
        Map<String, String> params = new HashMap<>();
        params.put("order_id", TextUtils.isEmpty(bankId) ? "" : bankId);
        params.put("entity_id", entityId);
        params.put("seat_code", customerId);
        params.put("customer_id", qrCodeData);

        apiClient.get("/order/get/v2/get_ordered", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // A successful response whose data string is empty still counts as failure, so
                // onFailed gets an ErrorInfo built from a success response.
                if (response.isSuccess() && !response.getDataString().isEmpty()) {
                    // Date fields in PrePayOrderVo must arrive as "yyyy-MM-dd HH:mm:ss". Another
                    // pattern makes fromJson throw.
                    PrePayOrderVo vo = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(
                            response.getDataString(), PrePayOrderVo.class);

                    callback.onSuccess(vo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });

    }

    /**
     * Arguments are mapped to keys by position, and the local names don't match the keys they
     * fill.
     */
    @Override
    public void cardPay(String coupons, String snapshot, int ratio_fee, int need_fee, String customerId, String brandId, String shopId, String entityId, String chargeId, String parentModuleId, String barcode, final CardPayCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("coupons", coupons);
        params.put("deductions", snapshot);
        // Both fee ints are sent as decimal text, so 1250 becomes "1250".
        params.put("ratio_fee", String.valueOf(ratio_fee));
        params.put("need_fee", String.valueOf(need_fee));
        params.put("card_id", customerId);
        params.put("shop_id", brandId);
        params.put("entity_id", shopId);
        params.put("card_entity_id", entityId);
        params.put("order_id", chargeId);
        params.put("waiting_order_id", parentModuleId);
        params.put("snapshot_id", barcode);

        apiClient.post(CARD_PAY_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    CardPayVo cardPayVo = GsonProvider.getGson().fromJson(response.getDataString(), CardPayVo.class);
                    callback.onSuccess(cardPayVo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void queryPay(String outTradeNo, @Nullable String orderId, String orderNo, String cardId, @Nullable String billCode, final OrderInfoCallback callback) {

        Map<String, String> params = new HashMap<>();
        // entity_id comes from the second argument, which may be null, and snapshot_id from the
        // fifth, which may also be null. pay_type comes from the first argument.
        params.put("entity_id", orderId);
        params.put("out_trade_no", orderNo);
        params.put("card_id", cardId);
        params.put("pay_type", outTradeNo);
        params.put("snapshot_id", billCode);

        apiClient.get(PAY_QUERY_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String result = response.getDataString();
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
                   // An empty or null data string means there is no comment, and onSuccess
                   // receives null.
                   if(TextUtils.isEmpty(response.getDataString())) {
                       callback.onSuccess(null);
                   } else {
                       CommentInfo commentInfo = null;
                       // Malformed JSON is only logged. onSuccess still runs, with null, so the
                       // callback must handle a null CommentInfo on both paths.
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
    public void getAppBillUrl(String entityId, String type, String orderId, String link, final BillUrlCallback callback) {

        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        // type is already a String. String.valueOf turns null into the four-letter text "null"
        // rather than leaving the value empty.
        params.put("bill_type", String.valueOf(type));
        // The third argument is sent under link and the fourth under bill_param.
        params.put("link", orderId);
        params.put("bill_param", link);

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
                    // The TypeToken keeps the element type, which erasure would drop. Without it
                    // Gson would fill the list with maps instead of PaymentBriefInfo objects.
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
