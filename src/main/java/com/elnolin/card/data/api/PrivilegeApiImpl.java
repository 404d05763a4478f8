/*
 * Sends each privilege and coupon request through the shared HttpManager and hands the result to
 * the caller's callback. Every method builds a fresh HashMap of string parameters, converting
 * numbers with String.valueOf or string concatenation. It then issues a GET (a POST for
 * fetchCoupon) and checks isSuccess in an anonymous ResponseListener. On success, getDataString
 * becomes the callback's type through Gson, a TypeToken or no parsing at all; otherwise new
 * ErrorInfo(response) goes to onFailed. One instance is shared through getInstance, and the
 * methods keep no state between calls beyond the HttpManager.
 */
package com.elnolin.card.data.api;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.elnolin.card.data.entity.privilege.CouponDetailVo;
import com.elnolin.card.data.entity.privilege.CouponFetchVo;
import com.elnolin.card.data.entity.privilege.DiscountDogListVo;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.data.entity.privilege.NewDiscountDogListVo;
import com.elnolin.card.data.entity.privilege.PrivilegeShareInfoVo;
import com.elnolin.card.data.entity.privilege.PrivilegeShopCustomerVo;
import com.elnolin.card.data.entity.privilege.PrivilegeVo;
import com.elnolin.card.data.entity.takeout.PayTypeResult;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PrivilegeApiImpl implements PrivilegeApi {

    /**
     * Volatile so that a thread seeing it non-null also sees a fully built object under the
     * double-checked locking below.
     */
    private static volatile PrivilegeApiImpl instance = null;
    /**
     * Set only by the private constructor; all requests use it.
     */
    private HttpManager httpClient;

    private PrivilegeApiImpl(HttpManager httpManager) {
        this.httpClient = httpManager;
    }

    /**
     * Only the first call creates the instance; later calls return it and ignore their HttpManager
     * argument. The private constructor makes this the only way to obtain one.
     */
    public static PrivilegeApiImpl getInstance(HttpManager httpManager) {
        if (instance == null) {
            synchronized (PrivilegeApiImpl.class) {
                if (instance == null) {
                    instance = new PrivilegeApiImpl(httpManager);
                }
            }
        }
        return instance;
    }


    /**
     * This is the only method here that tests the response for null; a null response calls neither
     * onSuccess nor onFailed, so the caller hears nothing. For module 2 the request carries
     * use_range=2.
     */
    @Override
    public void loadPrivilegeList(String entityId, int module, final PrivilegeV2ListCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("entity_id", entityId);
        params.put("use_range", String.valueOf(module));
        // The anonymous listener captures callback, which is why the parameter is final.
        httpClient.get(PRIVILEGE_V2_LIST_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response != null && response.isSuccess()) {
                    // Builds a new default Gson on each response instead of using GsonProvider, so
                    // any settings of the shared instance do not apply.
                    PrivilegeVo vo = new GsonBuilder().create().fromJson(response.getDataString(),
                            PrivilegeVo.class);
                    callback.onSuccess(vo);
                } else if (response != null) {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    /**
     * Loads from the v1 privilege list path and, like loadPrivilegeList, parses with a fresh
     * default Gson.
     */
    @Override
    public void loadPrivilegeShopCustomerList(String entityId, final PrivilegeListCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("entity_id", entityId);
        httpClient.get(PRIVILEGE_LIST_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // Here and in every later listener, isSuccess is called directly, so a non-null
                // response is a precondition.
                if (response.isSuccess()) {
                    PrivilegeShopCustomerVo vo = new GsonBuilder().create().fromJson(response.getDataString(),
                            PrivilegeShopCustomerVo.class);
                    callback.onSuccess(vo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    /**
     * page and pageSize go out unchecked: for page 1 and size 20 the query holds page=1 and
     * page_size=20. The result is parsed by the shared GsonProvider instance.
     */
    @Override
    public void loadInvalidCouponList(String entityId, int page, int pageSize, final InvalidCouponListCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("entity_id", entityId);
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
        httpClient.get(MY_INVALID_LIST_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // If getDataString yields null, Gson returns null and onSuccess receives null.
                    NewDiscountDogListVo vo = GsonProvider.getGson().fromJson(response.getDataString(),
                            NewDiscountDogListVo.class);
                    callback.onSuccess(vo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    /**
     * Same request and parsing as loadInvalidCouponList, but against the v3 coupon list path and
     * without entity_id.
     */
    @Override
    public void loadMyCouponList(int page, int pageSize, final CouponListCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
        httpClient.get(MY_COUPON_LIST_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    NewDiscountDogListVo vo = GsonProvider.getGson().fromJson(response.getDataString(),
                            NewDiscountDogListVo.class);
                    callback.onSuccess(vo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }


    /**
     * Uses POST to a literal path, the only non-GET call here; a failed fetch still goes to
     * onFailed with the server's response wrapped.
     */
    @Override
    public void fetchCoupon(String entityId, String promotionId, final CouponFetchCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        params.put("promotion_id", promotionId);
        httpClient.post("/privilege/v1/coupon/fetch", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    CouponFetchVo vo = new GsonBuilder().create().fromJson(response.getDataString(),
                            CouponFetchVo.class);
                    callback.onSuccess(vo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }


    /**
     * Hands the full ApiResponse to onSuccess without parsing, leaving the data format to the
     * caller; its path is also a literal.
     */
    @Override
    public void loadActivityList(String entityId, final ActivityListCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("entity_id", entityId);
        httpClient.get("/privilege/v1/activity/list", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // Success is decided only by isSuccess; an empty data string still goes to
                // onSuccess.
                if (response.isSuccess()) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    /**
     * Pages by time, not by page number. pageSize 20 with lastRecordTime 0 sends page_size=20 and
     * an empty last_record_time, while a positive time such as 1500 is sent as 1500.
     */
    @Override
    public void loadMyActivityList(final int pageSize, final long lastRecordTime, final ActivityListCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("page_size", pageSize + "");
        // The key is always present in the map, empty when no positive time is given.
        params.put("last_record_time", lastRecordTime <= 0 ? "" : lastRecordTime + "");
        httpClient.get(MY_ACTIVITY_LIST_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    callback.onSuccess(response);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    /**
     * menuIdList goes out unchanged as menu_id_list, so it must already be in the form the server
     * reads.
     */
    @Override
    public void loadCartPrivilegeList(String entityId, String menuIdList, final CartListCallback callback) {
        // Parses the data into DiscountDogListVo with a fresh default Gson.
        Map<String, String> params = new HashMap<String, String>();
        params.put("entity_id", entityId);
        params.put("menu_id_list", menuIdList);
        httpClient.get(PRIVILEGE_CART_LIST_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    DiscountDogListVo vo = new GsonBuilder().create().fromJson(response.getDataString(),
                            DiscountDogListVo.class);
                    callback.onSuccess(vo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    /**
     * All four ids go out as given; a null one is stored as a null map value, which HashMap
     * allows. The data is a JSON array, read through an anonymous TypeToken subclass so Gson keeps
     * the DiscountDogVo element type that erasure would otherwise lose.
     */
    @Override
    public void loadGiveCoupons(String entityId, String orderId, String waitingOrderId, String snapshotId, final GiveCouponCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("entity_id", entityId);
        params.put("order_id", orderId);
        params.put("waiting_order_id", waitingOrderId);
        params.put("snapshot_id", snapshotId);
        httpClient.get(GIVE_COUPON_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String data = response.getDataString();
                    ArrayList<DiscountDogVo> retData = GsonProvider.getGson().fromJson(data, new TypeToken<ArrayList<DiscountDogVo>>() {
                    }.getType());
                    callback.onSuccess(retData);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    /**
     * The data string itself is the order id and is passed on without parsing; num is sent as
     * pay_num.
     */
    @Override
    public void createCouponOrder(String entityId, String promotionId, int num, final CouponOrderCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("entity_id", entityId);
        params.put("promotion_id", promotionId);
        params.put("pay_num", String.valueOf(num));
        httpClient.get(COUPON_ORDER_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String orderId = response.getDataString();
                    callback.onSuccess(orderId);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    /**
     * orderId goes out as coupon_order_id beside the same promotion_id and pay_num that
     * createCouponOrder sends. The result is parsed with GsonProvider into PayTypeResult.
     */
    @Override
    public void loadPayForCoupon(String entityId, String orderId, String promotionId, int num, final PayTypeCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("entity_id", entityId);
        params.put("coupon_order_id", orderId);
        params.put("promotion_id", promotionId);
        params.put("pay_num", String.valueOf(num));
        httpClient.get(PAY_FOR_COUPON_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    PayTypeResult ptr = GsonProvider.getGson().fromJson(response.getDataString(), PayTypeResult.class);
                    callback.onSuccess(ptr);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    /**
     * type is sent as source_type in decimal; for example, 1 becomes source_type=1.
     */
    @Override
    public void loadShareEntityInfo(String promotionId, int type, final ShareInfoCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("promotion_id", promotionId);
        params.put("source_type", String.valueOf(type));
        httpClient.get(SHARE_ENTITY_INFO_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    PrivilegeShareInfoVo vo = GsonProvider.getGson().fromJson(response.getDataString(),
                            PrivilegeShareInfoVo.class);
                    callback.onSuccess(vo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    /**
     * Sends no parameters and ignores success. On an unsuccessful response it only logs the path
     * followed by fail, so the caller is never told the outcome.
     */
    @Override
    public void reportShareSuccess() {
        HashMap<String, String> params = new HashMap<String, String>();
        // An empty HashMap still goes to get, so the request carries no query values.
        httpClient.get(SHARE_SUCCESS_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (!response.isSuccess()) {
                    Logger.e(SHARE_SUCCESS_PATH + " fail");
                }
            }
        });
    }

    /**
     * referenceId is sent as promotion_customer_id. The result has the same type as
     * loadShareEntityInfo's and is parsed the same way.
     */
    @Override
    public void loadTransferInfo(String promotionId, String referenceId, final TransferInfoCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("promotion_id", promotionId);
        params.put("promotion_customer_id", referenceId);
        httpClient.get(TRANSFER_INFO_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    PrivilegeShareInfoVo vo = GsonProvider.getGson().fromJson(response.getDataString(),
                            PrivilegeShareInfoVo.class);
                    callback.onSuccess(vo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    /**
     * Delivers the data string as the status, without parsing.
     */
    @Override
    public void loadDeliverStatus(String referenceId, final DeliverStatusCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("promotion_customer_id", referenceId);
        httpClient.get(DELIVER_STATUS_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    callback.onSuccess(response.getDataString());
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    /**
     * Calls a caller-given path with no parameters and delivers the raw data string, so any
     * parameters the endpoint needs have to be part of path.
     */
    @Override
    public void requestRaw(String path, final RawCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();
        httpClient.get(path, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // Failure handling matches the other methods: the whole response is wrapped in
                // ErrorInfo.
                if (response.isSuccess()) {
                    callback.onSuccess(response.getDataString());
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    /**
     * This is the only call here on an /integral path.
     */
    @Override
    public void loadRechargeCoupons(String entityId, String rechargeDiscountId, final DiscountDogListCallback callback) {
        // Parses a JSON array of DiscountDogVo with a TypeToken, as loadGiveCoupons does.
        Map<String, String> params = new HashMap<String, String>();
        params.put("entity_id", entityId);
        params.put("recharge_discount_id", rechargeDiscountId);
        httpClient.get(RECHARGE_SEND_COUPONS_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String data = response.getDataString();
                    ArrayList<DiscountDogVo> retData = GsonProvider.getGson().fromJson(data, new TypeToken<ArrayList<DiscountDogVo>>() {
                    }.getType());
                    callback.onSuccess(retData);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    /**
     * Coordinates arrive as strings and are forwarded untouched; referenceId is sent as
     * promotion_customer_id.
     */
    @Override
    public void loadCouponDetail(String entityId, String lng, String lat,
                                 String promotionId, String referenceId, final CouponDetailCallback callback) {
        Map<String, String> params = new HashMap();
        params.put("entity_id", entityId);
        params.put("longitude", lng);
        params.put("latitude", lat);
        params.put("promotion_id", promotionId);
        params.put("promotion_customer_id", referenceId);
        httpClient.get(COUPON_DETAIL_PATH, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // Uses the shared GsonProvider instance, as eight of the twelve parsing
                    // methods here do; the other four build a fresh default Gson.
                    CouponDetailVo data = GsonProvider.getGson().fromJson(response.getDataString(), CouponDetailVo.class);
                    callback.onSuccess(data);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

}
