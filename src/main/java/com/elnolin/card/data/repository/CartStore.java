/*
 * Combines two cart concerns. The first is the cart's last-known time string, kept locally in the
 * private "userCart" SharedPreferences file: it is written by saveCartTime and its aliases, read
 * by getCartTime and its aliases, and wiped by clearCart(Context) and the order hooks. The second
 * is the set of server-side cart and pre-cart operations of CartApi, each forwarded unchanged to
 * the CartApiImpl fixed by the first getInstance call. confirmOrder and checkCartChange take a
 * cartTime argument, but they pass whatever the caller gives and never read the stored value
 * themselves.
 */
package com.elnolin.card.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnolin.card.data.api.CartApi;
import com.elnolin.card.data.api.CartApiImpl;
import com.elnolin.card.module.error.ResponseListener;

public class CartStore implements CartApi {

    /**
     * Name of the preferences file. clearCart(Context) empties this whole file, so any key added
     * to it later is cleared along with the cart time.
     */
    private static final String PREF_USER_CART = "userCart";

    /**
     * Key under which the time string is stored. Reads fall back to "" when the key is absent.
     */
    private static final String KEY_CART_TIME = "cartTime";

    private static CartStore INSTANCE = null;

    private CartApiImpl delegate;

    private CartStore(CartApiImpl cartApiImpl) {
        delegate = cartApiImpl;
    }

    /**
     * Only the first call builds the store. Later calls return it and ignore their CartApiImpl.
     */
    public static CartStore getInstance(CartApiImpl cartApiImpl) {
        if (INSTANCE == null) {
            INSTANCE = new CartStore(cartApiImpl);
        }

        return INSTANCE;
    }

    /**
     * A null context or null time makes this a no-op, so a previously saved time is kept rather
     * than erased. apply() updates the in-memory preferences at once and writes them to disk in
     * the background.
     */
    public void saveCartTime(Context context, String time) {
        if (context == null || time == null) {
            return;
        }

        context.getSharedPreferences(PREF_USER_CART, Context.MODE_PRIVATE).edit()
                .putString(KEY_CART_TIME, time).apply();
    }

    /**
     * Returns "" both for a null context and when no time was saved, so callers test for an empty
     * string rather than null.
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
     * Removes every entry in the userCart file, not only the time, so getCartTime returns ""
     * afterwards. This local overload differs from clearCart(entityId, seatCode, orderId,
     * callback), which asks the server to clear the cart and leaves these preferences alone.
     */
    public void clearCart(Context context) {
        if (context == null) {
            return;
        }

        context.getSharedPreferences(PREF_USER_CART, Context.MODE_PRIVATE).edit().clear().apply();
    }

    @Override
    public void modifyPrecart(String cartForm, String entityId, boolean requestAbTag, ResponseListener listener) {
        delegate.modifyPrecart(cartForm, entityId, requestAbTag, listener);
    }

    @Override
    public void getPrecartUserCart(String entityId, ResponseListener listener) {
        delegate.getPrecartUserCart(entityId, listener);
    }

    @Override
    public void getCartBriefs(String entityId, CartBriefCallback callback) {
        delegate.getCartBriefs(entityId, callback);
    }

    /**
     * Server-side clear only. The locally stored cart time is untouched, so clearCart(Context) is
     * needed as well to reset both.
     */
    @Override
    public void clearCart(String entityId, String seatCode, String orderId, ClearCallback callback) {
        delegate.clearCart(entityId, seatCode, orderId, callback);
    }

    @Override
    public void getCartCount(String entityId, String seatCode, String orderId, CartCountCallback callback) {
        delegate.getCartCount(entityId, seatCode, orderId, callback);
    }

    @Override
    public void getCartList(String entityId, String seatCode, String orderId, ResponseListener listener) {
        delegate.getCartList(entityId, seatCode, orderId, listener);
    }

    @Override
    public void modifyCart(String cartForm, String entityId, String seatCode, String orderId, ResponseListener listener) {
        delegate.modifyCart(cartForm, entityId, seatCode, orderId, listener);
    }

    @Override
    public void modifyCartWithTag(String cartForm, String entityId, String seatCode, String orderId, boolean requestAbTag, ResponseListener listener) {
        delegate.modifyCartWithTag(cartForm, entityId, seatCode, orderId, requestAbTag, listener);
    }

    @Override
    public void getUserCartList(String entityId, String seatCode, String orderId, UserCartCallback callback) {
        delegate.getUserCartList(entityId, seatCode, orderId, callback);
    }

    /**
     * cartTime, like every other argument, is sent exactly as given. Nothing here substitutes the
     * value stored by saveCartTime.
     */
    @Override
    public void confirmOrder(String cartForms, String cartTime, String entityId, String isPrepay, String seatCode, String orderId, String peopleCount, String memo, ConfirmCallback callback) {
        delegate.confirmOrder(cartForms, cartTime, entityId, isPrepay, seatCode, orderId, peopleCount, memo, callback);
    }

    @Override
    public void checkCartChange(String cartTime, String entityId, String seatCode, String orderId, ResponseListener listener) {
        delegate.checkCartChange(cartTime, entityId, seatCode, orderId, listener);
    }

    @Override
    public void callService(String type, String entityId, String seatCode, String orderId, String seatId, ServiceCallCallback callback) {
        delegate.callService(type, entityId, seatCode, orderId, seatId, callback);
    }

    @Override
    public void confirmOrderWithPrepay(String cartForms, String cartTime, String entityId, String isPrepay, String seatCode, String orderId, String peopleCount, String memo, PrePayCallback callback) {
        delegate.confirmOrderWithPrepay(cartForms, cartTime, entityId, isPrepay, seatCode, orderId, peopleCount, memo, callback);
    }

    @Override
    public void getRecommendMenus(String entityId, String seatCode, String orderId, boolean isPreCart, RecommendCallback callback) {
        delegate.getRecommendMenus(entityId, seatCode, orderId, isPreCart, callback);
    }

    @Override
    public void getAbTag(AbTagCallback callback) {
        delegate.getAbTag(callback);
    }

    // Names the menu and cart screens use for the members above.

    public void addCart(String cartForm, String entityId, boolean requestAbTag, ResponseListener listener) {
        // Takes no seat code or order id, so the request goes to the pre-cart endpoint rather than
        // the seat cart.
        modifyPrecart(cartForm, entityId, requestAbTag, listener);
    }

    public void addCartWithSeat(String cartForm, String entityId, String seatCode, String orderId,
            boolean requestAbTag, ResponseListener listener) {
        modifyCartWithTag(cartForm, entityId, seatCode, orderId, requestAbTag, listener);
    }

    /**
     * Makes the same modifyCartWithTag call as addCartWithSeat. The two differ only in what
     * callers name the form argument.
     */
    public void addMultiCart(String cartForms, String entityId, String seatCode, String orderId,
            boolean requestAbTag, ResponseListener listener) {
        modifyCartWithTag(cartForms, entityId, seatCode, orderId, requestAbTag, listener);
    }

    /**
     * Pre-cart read with no seat, the counterpart of addCart. getMultiCart reads the seat cart
     * instead.
     */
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

    /**
     * Like setCartTime and saveCartState, this only records the time locally and makes no request.
     */
    public void refreshCartCount(Context context, String time) {
        saveCartTime(context, time);
    }

    /**
     * Both order hooks wipe the whole local userCart file and make no server call.
     */
    public void onOrderSubmitted(Context context) {
        clearCart(context);
    }

    public void onOrderFinished(Context context) {
        clearCart(context);
    }
}
