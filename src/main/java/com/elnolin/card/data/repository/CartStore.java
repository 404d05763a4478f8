package com.elnolin.card.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnolin.card.data.api.CartApi;
import com.elnolin.card.data.api.CartApiImpl;
import com.elnolin.card.module.error.ResponseListener;

/**
 * Forwards CartApi calls to CartApiImpl and keeps the last cart time in the private "userCart"
 * preference file.
 */
public class CartStore implements CartApi {

    private static final String PREF_USER_CART = "userCart";

    private static final String KEY_CART_TIME = "cartTime";

    private static CartStore INSTANCE = null;

    private CartApiImpl delegate;

    private CartStore(CartApiImpl cartApiImpl) {
        delegate = cartApiImpl;
    }

    /**
     * The first call fixes the delegate; later calls return the same store and ignore their
     * argument.
     */
    public static CartStore getInstance(CartApiImpl cartApiImpl) {
        if (INSTANCE == null) {
            INSTANCE = new CartStore(cartApiImpl);
        }

        return INSTANCE;
    }

    /**
     * A null context or null time is ignored, so an earlier saved value stays. apply() updates the
     * in-memory preferences at once and writes to disk in the background.
     */
    public void saveCartTime(Context context, String time) {
        if (context == null || time == null) {
            return;
        }

        context.getSharedPreferences(PREF_USER_CART, Context.MODE_PRIVATE).edit()
                .putString(KEY_CART_TIME, time).apply();
    }

    /**
     * Returns "" when there is no context or nothing has been saved.
     */
    public String getCartTime(Context context) {
        if (context == null) {
            return "";
        }

        SharedPreferences preferences = context.getSharedPreferences(PREF_USER_CART, Context.MODE_PRIVATE);

        if (preferences != null) {
            return preferences.getString(KEY_CART_TIME, "");
        } else {
            return "";
        }
    }

    /**
     * Clears every key in the "userCart" file, not only the cart time. This is not the
     * four-argument clearCart, which asks the server to empty a shop's cart.
     */
    public void clearCart(Context context) {
        if (context == null) {
            return;
        }

        context.getSharedPreferences(PREF_USER_CART, Context.MODE_PRIVATE).edit().clear().apply();
    }

    @Override
    public void modifyPrecart(String shopId, String uid, boolean show, ResponseListener listener) {
        delegate.modifyPrecart(shopId, uid, show, listener);
    }

    @Override
    public void getPrecartUserCart(String shopId, ResponseListener listener) {
        delegate.getPrecartUserCart(shopId, listener);
    }

    @Override
    public void getCartBriefs(String shopId, CartBriefCallback callback) {
        delegate.getCartBriefs(shopId, callback);
    }

    @Override
    public void clearCart(String shopId, String userId, String openId, ClearCallback callback) {
        delegate.clearCart(shopId, userId, openId, callback);
    }

    @Override
    public void getCartCount(String shopId, String userId, String openId, CartCountCallback callback) {
        delegate.getCartCount(shopId, userId, openId, callback);
    }

    @Override
    public void getCartList(String shopId, String userId, String openId, ResponseListener listener) {
        delegate.getCartList(shopId, userId, openId, listener);
    }

    @Override
    public void modifyCart(String shopId, String dishId, String openId, String num, ResponseListener listener) {
        delegate.modifyCart(shopId, dishId, openId, num, listener);
    }

    /**
     * Same as modifyCart plus the replace flag; both pass num as a string unchanged.
     */
    @Override
    public void modifyCartWithTag(String shopId, String dishId, String openId, String num, boolean replace, ResponseListener listener) {
        delegate.modifyCartWithTag(shopId, dishId, openId, num, replace, listener);
    }

    @Override
    public void getUserCartList(String shopId, String openId, String uid, UserCartCallback callback) {
        delegate.getUserCartList(shopId, openId, uid, callback);
    }

    @Override
    public void confirmOrder(String shopId, String confirmId, String inviter, String dishId, String sellingId, String openId, String shopName, String logo, ConfirmCallback callback) {
        delegate.confirmOrder(shopId, confirmId, inviter, dishId, sellingId, openId, shopName, logo, callback);
    }

    @Override
    public void checkCartChange(String shopId, String requestJson, String openId, String uid, ResponseListener listener) {
        delegate.checkCartChange(shopId, requestJson, openId, uid, listener);
    }

    @Override
    public void callService(String name, String textContent, String shopId, String openId, String type, ServiceCallCallback callback) {
        delegate.callService(name, textContent, shopId, openId, type, callback);
    }

    @Override
    public void confirmOrderWithPrepay(String shopId, String userId, String openId, String dishId, String sellingId, String shopName, String logo, String remark, PrePayCallback callback) {
        delegate.confirmOrderWithPrepay(shopId, userId, openId, dishId, sellingId, shopName, logo, remark, callback);
    }

    @Override
    public void getRecommendMenus(String shopId, String userId, String openId, boolean isConfirm, RecommendCallback callback) {
        delegate.getRecommendMenus(shopId, userId, openId, isConfirm, callback);
    }

    @Override
    public void getAbTag(AbTagCallback callback) {
        delegate.getAbTag(callback);
    }

    // Names the menu and cart screens use for the members above.

    public void addCart(String cartForm, String entityId, boolean requestAbTag, ResponseListener listener) {
        modifyPrecart(cartForm, entityId, requestAbTag, listener);
    }

    public void addCartWithSeat(String cartForm, String entityId, String seatCode, String orderId,
            boolean requestAbTag, ResponseListener listener) {
        modifyCartWithTag(cartForm, entityId, seatCode, orderId, requestAbTag, listener);
    }

    public void addMultiCart(String cartForms, String entityId, String seatCode, String orderId,
            boolean requestAbTag, ResponseListener listener) {
        modifyCartWithTag(cartForms, entityId, seatCode, orderId, requestAbTag, listener);
    }

    public void getCart(String entityId, ResponseListener listener) {
        getPrecartUserCart(entityId, listener);
    }

    public void getMultiCart(String entityId, String seatCode, String orderId, ResponseListener listener) {
        getCartList(entityId, seatCode, orderId, listener);
    }

    public void checkCartStatus(String cartTime, String entityId, String seatCode, String orderId,
            ResponseListener listener) {
        checkCartChange(cartTime, entityId, seatCode, orderId, listener);
    }

    public String getClientId(Context context) {
        return getCartTime(context);
    }

    public String getStoreData(Context context) {
        return getCartTime(context);
    }

    public void setCartTime(Context context, String time) {
        saveCartTime(context, time);
    }

    public void saveCartState(Context context, String time) {
        saveCartTime(context, time);
    }

    public void refreshCartCount(Context context, String time) {
        saveCartTime(context, time);
    }

    public void onOrderSubmitted(Context context) {
        clearCart(context);
    }

    public void onOrderFinished(Context context) {
        clearCart(context);
    }
}
