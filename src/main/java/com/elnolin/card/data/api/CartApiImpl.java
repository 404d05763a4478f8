/*
 * Turns each cart, order, service-call and AbTag request into a flat map of string parameters and
 * sends it through the shared HttpManager as a GET or POST to a path declared in CartApi or
 * written inline. Most requests add the customer id, read from RepositoryFactory.getUserSession()
 * at call time, and some also add the session's AbTag as an extra key/value pair. Methods taking a
 * ResponseListener pass the caller's listener straight to the client. The others wrap the callback
 * in a listener that checks response.isSuccess(), turns the data string into a typed object with
 * Gson, and calls the callback's onSuccess or onFailed.
 */
package com.elnolin.card.data.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.AbTag;
import com.elnolin.card.data.entity.UserCartBean;
import com.elnolin.card.data.entity.carts.CartBriefInfo;
import com.elnolin.card.data.entity.carts.RecommendMenuVo;
import com.elnolin.card.data.entity.order.CartCountVo;
import com.elnolin.card.data.entity.order.PrePay;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车服务api业务访问实现类
 *
 * @see CartApi
 */
public class CartApiImpl implements CartApi {

    /**
     * Created lazily by getInstance on the first call; every later call returns this same object.
     */
    private static CartApiImpl instance = null;

    /**
     * Sends every request of this class; set once in the constructor from the manager given to the
     * first getInstance call.
     */
    private HttpManager client;

    private CartApiImpl(HttpManager manager) {
        this.client = manager;
    }

    /**
     * Returns the single instance, building it only when none exists yet; the manager argument of
     * any later call is not used, so the client stays the one passed first.
     */
    public static CartApiImpl getInstance(HttpManager manager) {
        if (null == instance) {
            instance = new CartApiImpl(manager);
        }
        return instance;
    }

    /**
     * Posts cart_form, entity_id and customer_id to the pre-cart modify path, adding the AbTag
     * entry only when requestAbTag is true and the session holds a tag.
     */
    @Override
    public void modifyPrecart(String cartForm, String entityId,
                              boolean requestAbTag, ResponseListener
                                      responseListener) {
        Map<String, String> map = new HashMap<>();
        map.put("cart_form", cartForm);
        map.put("entity_id", entityId);
        // Of all the methods here, only this one refreshes the user session before reading the
        // customer id; the rest read it as it stands.
        RepositoryFactory.getUserSession().refresh();
        map.put("customer_id", RepositoryFactory.getUserSession().getCustomerId());
        if (requestAbTag) {
            AbTag tag = RepositoryFactory.getUserSession().getAbTag();
            if (tag != null) {
                // The tag's own key becomes the parameter name, so a tag with key "x" and value
                // "y" is sent as x=y next to the fixed parameters; a key equal to one of them,
                // such as "entity_id", replaces that value in the map.
                map.put(tag.getKey(), tag.getValue());
            }
        }
        client.post(CART_MODIFY_PRECART, map,
                responseListener);
    }

    @Override
    public void getPrecartUserCart(String entityId, ResponseListener responseListener) {
        Map<String, String> map = new HashMap<>();
        map.put("customer_id", RepositoryFactory.getUserSession().getCustomerId());
        map.put("entity_id", entityId);
        client.get(PRECART_USER_CART, map,
                responseListener);
    }

    /**
     * Requests the pre-cart count path and reads its data string as a JSON array of CartBriefInfo.
     */
    @Override
    public void getCartBriefs(String entityId, final CartBriefCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("customer_id", RepositoryFactory.getUserSession().getCustomerId());
        map.put("entity_id", entityId);
        client.get(PRECART_CART_COUNT, map, new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                if (response != null && response.isSuccess()) {
                    // The anonymous TypeToken subclass keeps the element type List<CartBriefInfo>
                    // at run time, which a plain List.class could not carry through erasure.
                    List<CartBriefInfo> cartBriefs = new Gson().fromJson(response.getDataString
                            (), new TypeToken<List<CartBriefInfo>>() {
                    }.getType());
                    callback.onSuccess(cartBriefs);
                } else {
                    // Reached both when the server reports failure and when response is null; in
                    // both cases the ErrorInfo is built from the response as received.
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    /**
     * Posts to the clear-all path; unlike most methods it sends no customer_id, only order, entity
     * and seat, and the callback's onSuccess takes no data.
     */
    @Override
    public void clearCart(String entityId, String seatCode,
                                     String orderId, final ClearCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("entity_id", entityId);
        map.put("seat_code", seatCode);
        client.post(CART_CLEAR_ALL, map,
                new ResponseListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (null != response && response.isSuccess()) {
                            callback.onSuccess();
                        } else {
                            callback.onFailed(new ErrorInfo(response));
                        }
                    }
                });
    }

    /**
     * Gets the cart count for the seat and order and parses the data string into a CartCountVo.
     */
    @Override
    public void getCartCount(String entityId, String seatCode, String orderId,
                                        final CartCountCallback callback) {
        Map<String, String> map = new HashMap<>();
        // A null orderId is sent as an empty string; getCartList and modifyCart do the same, while
        // the other methods put orderId into the map unchanged.
        map.put("order_id", orderId == null ? "" : orderId);
        map.put("entity_id", entityId);
        map.put("seat_code", seatCode);
        map.put("customer_id", RepositoryFactory.getUserSession().getCustomerId());
        client.get(CART_COUNT, map,
                new ResponseListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (null != response && response.isSuccess()) {
                            CartCountVo cartCountVo = new Gson().fromJson(response.getDataString
                                    (), CartCountVo.class);
                            callback.onSuccess(cartCountVo);
                        } else {
                            callback.onFailed(new ErrorInfo(response));
                        }
                    }
                });
    }

    /**
     * Fetches the cart list with the same four parameters as getCartCount and leaves parsing of
     * the response to the caller's listener.
     */
    @Override
    public void getCartList(String entityId, String seatCode, String
            orderId, final ResponseListener responseListener) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId == null ? "" : orderId);
        map.put("entity_id", entityId);
        map.put("seat_code", seatCode);
        map.put("customer_id", RepositoryFactory.getUserSession().getCustomerId());
        client.get(CART_LIST, map,
                responseListener);
    }

    /**
     * Posts to the same modify path as modifyCartWithTag but never adds the AbTag entry, and maps
     * a null orderId to "".
     */
    @Override
    public void modifyCart(String cartForm, String entityId, String seatCode,
                           String orderId, final ResponseListener
                                   responseListener) {
        Map<String, String> map = new HashMap<>();
        map.put("cart_form", cartForm);
        map.put("order_id", orderId == null ? "" : orderId);
        map.put("entity_id", entityId);
        map.put("seat_code", seatCode);
        map.put("customer_id", RepositoryFactory.getUserSession().getCustomerId());
        //不需要传abTag
        client.post(CART_MODIFY, map,
                responseListener);
    }

    /**
     * Same request as modifyCart, with the AbTag entry added when requestAbTag is true and a tag
     * is stored; orderId here goes in as given, null included.
     */
    @Override
    public void modifyCartWithTag(String cartForm, String entityId,
                                             String seatCode, String orderId, boolean
                                                     requestAbTag,
                                             final ResponseListener responseListener) {
        Map<String, String> map = new HashMap<>();
        map.put("cart_form", cartForm);
        map.put("order_id", orderId);
        map.put("entity_id", entityId);
        map.put("seat_code", seatCode);
        map.put("customer_id", RepositoryFactory.getUserSession().getCustomerId());
        if (requestAbTag) {
            AbTag tag = RepositoryFactory.getUserSession().getAbTag();
            if (tag != null) {
                map.put(tag.getKey(), tag.getValue());
            }
        }
        client.post(CART_MODIFY, map,
                responseListener);
    }

    /**
     * Gets the user's cart list and parses the data string into one UserCartBean.
     */
    @Override
    public void getUserCartList(String entityId, String
            seatCode, String orderId, final UserCartCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("entity_id", entityId);
        map.put("seat_code", seatCode);
        map.put("customer_id", RepositoryFactory.getUserSession().getCustomerId());
        client.get(CART_USER_CART_LIST, map,
                new ResponseListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (null != response && response.isSuccess()) {
                            UserCartBean userCartBean = new Gson().fromJson(response
                                    .getDataString
                                            (), UserCartBean.class);
                            callback.onSuccess(userCartBean);
                        } else {
                            callback.onFailed(new ErrorInfo(response));
                        }
                    }
                });
    }

    /**
     * Posts the order to the confirm path and passes the whole ApiResponse to the callback on
     * success, leaving its data unparsed.
     */
    @Override
    public void confirmOrder(String cartForms, String cartTime,
                                        String entityId,
                                        String isPrepay, String seatCode, String orderId,
                                        String peopleCount,
                                        String memo, final ConfirmCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("cart_forms", cartForms);
        map.put("cart_time", cartTime);
        map.put("is_prepay", isPrepay);
        map.put("order_id", orderId);
        map.put("entity_id", entityId);
        map.put("seat_code", seatCode);
        map.put("customer_id", RepositoryFactory.getUserSession().getCustomerId());
        map.put("people_count", peopleCount);
        map.put("memo", memo);
        client.post(ORDER_CONFIRM, map, new ResponseListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (null != response && response.isSuccess()) {
                            callback.onSuccess(response);
                        } else {
                            callback.onFailed(new ErrorInfo(response));
                        }
                    }
                }
        );
    }

    /**
     * Posts cartTime with the order, entity, seat and customer ids to the check-change path, which
     * is given inline rather than as a CartApi constant; the caller's listener reads the result.
     */
    @Override
    public void checkCartChange(String cartTime, String
            entityId, String seatCode, String orderId, final ResponseListener
                                        responseListener) {
        Map<String, String> map = new HashMap<>();
        map.put("cart_time", cartTime);
        map.put("order_id", orderId);
        map.put("entity_id", entityId);
        map.put("seat_code", seatCode);
        map.put("customer_id", RepositoryFactory.getUserSession().getCustomerId());
        client.post("/cart/v2/check_change", map,
                responseListener);
    }

    /**
     * Posts a service call of the given type, sending seat_id besides seat_code, and on success
     * passes the raw data string to the callback.
     */
    @Override
    public void callService(String type, String entityId,
                                       String seatCode, String orderId, String seatId,
                                       final ServiceCallCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("entity_id", entityId);
        map.put("seat_code", seatCode);
        map.put("order_id", orderId);
        map.put("seat_id", seatId);
        map.put("customer_id", RepositoryFactory.getUserSession().getCustomerId());
        client.post("/call/v1/call_service", map,
                new ResponseListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (null != response && response.isSuccess()) {
                            callback.onSuccess(response.getDataString());
                        } else {
                            callback.onFailed(new ErrorInfo(response));
                        }
                    }
                });
    }

    /**
     * Uses the same ORDER_CONFIRM path and parameters as confirmOrder, plus union_id from the user
     * session, and on success parses the data string into a PrePay instead of returning the raw
     * response.
     */
    @Override
    public void confirmOrderWithPrepay(String cartForms, String
            cartTime,
                                                  String entityId,
                                                  String isPrepay, String seatCode, String
                                                          orderId,
                                                  String peopleCount,
                                                  String memo, final PrePayCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("cart_forms", cartForms);
        map.put("cart_time", cartTime);
        map.put("entity_id", entityId);
        map.put("is_prepay", isPrepay);
        map.put("seat_code", seatCode);
        map.put("order_id", orderId);
        map.put("customer_id", RepositoryFactory.getUserSession().getCustomerId());
        map.put("people_count", peopleCount);
        map.put("union_id", RepositoryFactory.getUserSession().getUnionId());
        map.put("memo", memo);
        client.post(ORDER_CONFIRM, map,
                new ResponseListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (null != response && response.isSuccess()) {
                            PrePay prePay = new Gson().fromJson(response.getDataString(), PrePay
                                    .class);
                            callback.onSuccess(prePay);
                        } else {
                            callback.onFailed(new ErrorInfo(response));
                        }

                    }
                });
    }

    /**
     * Gets one page of recommended dishes, always page 1 with 12 items, and parses the data string
     * into a list of RecommendMenuVo.
     */
    @Override
    public void getRecommendMenus(String entityId, String seatCode,
                                             String orderId, boolean isPreCart,
                                             final RecommendCallback recommendCallback) {
        Map<String, String> map = new HashMap<>();
        map.put("entity_id", entityId);
        map.put("seat_code", seatCode);
        map.put("order_id", orderId);
        map.put("customer_id", RepositoryFactory.getUserSession().getCustomerId());
        map.put("page", "1");
        map.put("page_size", "12");
        // String.valueOf turns the flag into "true" or "false".
        map.put("is_pre_cart", String.valueOf(isPreCart));
        // There is no request flag here: the stored AbTag is added whenever it exists and its key
        // is not null.
        AbTag abTag = RepositoryFactory.getUserSession().getAbTag();
        if (abTag != null && abTag.getKey() != null) {
            map.put(abTag.getKey(), abTag.getValue());
        }
        client.get(CART_RECOMMEND_MENUS, map,
                new ResponseListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (null != response && response.isSuccess()) {
                            List<RecommendMenuVo> recommendMenuVos =
                                    new Gson().fromJson(response.getDataString(), new TypeToken<List<RecommendMenuVo>>() {
                                    }.getType());
                            recommendCallback.onSuccess(recommendMenuVos);
                        } else {
                            recommendCallback.onFailed(new ErrorInfo(response));
                        }
                    }
                });
    }

    /**
     * Gets the AbTag for the current customer, sending only customer_id, and parses the data
     * string into an AbTag; this method does not put the result into the session itself.
     */
    @Override
    public void getAbTag(final AbTagCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("customer_id", RepositoryFactory.getUserSession().getCustomerId());
        client.get(AB_TAG, map,
                new ResponseListener() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (null != response && response.isSuccess()) {
                            AbTag abTag = new Gson().fromJson(response.getDataString(), AbTag.class);
                            callback.onSuccess(abTag);
                        } else {
                            callback.onFailed(new ErrorInfo(response));
                        }
                    }
                });
    }
}
