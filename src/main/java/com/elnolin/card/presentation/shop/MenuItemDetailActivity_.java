/*
 * Prepares MenuItemDetailActivity around its own setup. It reads up to fifteen optional Intent
 * extras into inherited fields, sets the layout, and lets afterViews run once the content view
 * exists. During onCreate this instance's callbackHelper is made the current notifier, so the
 * activity's registration as a view listener goes to it, and the previous notifier is restored
 * after super.onCreate. The nested IntentBuilder writes extras under the same key constants that
 * populateExtras reads, so launcher and receiver agree only while those strings match.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.data.entity.carts.Cart;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.order.QrResult;

import java.util.ArrayList;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuItemDetailActivity_
    extends MenuItemDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys for the fifteen extras. Each is written by one IntentBuilder setter and read by one
     * guarded branch in populateExtras, so a mismatched key leaves the field unset without any
     * error.
     */
    public static final String EXTRA_CART = "cart";
    public static final String EXTRA_IS_NEED_AB_TAG = "isNeedAbTag";
    public static final String EXTRA_MENU = "menu";
    public static final String EXTRA_MAKE_ID = "makeId";
    public static final String EXTRA_IS_PREPAY_ENABLED = "isPrepayEnabled";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SPEC_ID = "specId";
    public static final String EXTRA_CURRENT_COUNT = "currentCount";
    public static final String EXTRA_ORDER_ID = "orderId";
    public static final String EXTRA_IS_MULTI = "isMulti";
    public static final String EXTRA_SHOW_ONE_MORE = "showOneMore";
    public static final String EXTRA_SEAT_CODE = "seatCode";
    public static final String EXTRA_QR_RESULT = "qrResult";
    public static final String EXTRA_CART_VO = "cartVo";
    public static final String EXTRA_ADDITIONS = "additions";
    /**
     * Per-instance notifier. It receives this activity's listener registration only because
     * onCreate installs it as the current notifier beforehand.
     */
    private final OnViewChangedNotifier callbackHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are copied and the listener is registered before super.onCreate, so the parent's
        // onCreate already sees the fields. Restoring the previous notifier afterwards keeps this
        // activity's helper from catching other registrations.
        OnViewChangedNotifier previousCallbackHelper = OnViewChangedNotifier.replaceNotifier(callbackHelper);
        initCallbacks(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousCallbackHelper);
        // Routed through the override below, so afterViews runs after super.onCreate and after the
        // extras are in place.
        setContentView(com.elnolin.card.R.layout.activity_feed_setting);
    }

    /**
     * Has to run inside the notifier swap, because registration targets whichever notifier is
     * current.
     */
    private void initCallbacks(Bundle savedInstanceState) {
        populateExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Reports the change only after the layout is attached. Every overload does the same, so
        // each later setContentView call runs afterViews again.
        super.setContentView(layoutResID);
        callbackHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        callbackHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        callbackHelper.notifyViewChanged(this);
    }

    public static MenuItemDetailActivity_.IntentBuilder createIntentBuilder(Context context) {
        return new MenuItemDetailActivity_.IntentBuilder(context);
    }

    public static MenuItemDetailActivity_.IntentBuilder createIntentBuilder(Fragment fragment) {
        return new MenuItemDetailActivity_.IntentBuilder(fragment);
    }

    /**
     * For support-library fragments, so startForResult can deliver the result back to that
     * fragment.
     */
    public static MenuItemDetailActivity_.IntentBuilder createSupportIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new MenuItemDetailActivity_.IntentBuilder(fragment);
    }

    /**
     * Handles only the first, non-repeated press of key code 4, and still forwards the event to
     * super afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Platforms before API 5 do not route the back key to onBackPressed
        if (((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == 4))&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fields change only for keys present in the bundle, and with no extras nothing is assigned.
     * currentCount is read with getInt, so an absent key leaves its prior value rather than 0,
     * while a present key holding a non-int value yields 0.
     */
    private void populateExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_CART)) {
                cart = ((Cart) extras_.getSerializable(EXTRA_CART));
            }
            if (extras_.containsKey(EXTRA_IS_NEED_AB_TAG)) {
                isNeedAbTag = extras_.getBoolean(EXTRA_IS_NEED_AB_TAG);
            }
            if (extras_.containsKey(EXTRA_MENU)) {
                menu = ((Menu) extras_.getSerializable(EXTRA_MENU));
            }
            if (extras_.containsKey(EXTRA_MAKE_ID)) {
                makeId = extras_.getString(EXTRA_MAKE_ID);
            }
            if (extras_.containsKey(EXTRA_IS_PREPAY_ENABLED)) {
                isPrepayEnabled = extras_.getBoolean(EXTRA_IS_PREPAY_ENABLED);
            }
            if (extras_.containsKey(EXTRA_TITLE)) {
                title = extras_.getString(EXTRA_TITLE);
            }
            if (extras_.containsKey(EXTRA_SPEC_ID)) {
                specId = extras_.getString(EXTRA_SPEC_ID);
            }
            if (extras_.containsKey(EXTRA_CURRENT_COUNT)) {
                currentCount = extras_.getInt(EXTRA_CURRENT_COUNT);
            }
            if (extras_.containsKey(EXTRA_ORDER_ID)) {
                orderId = extras_.getString(EXTRA_ORDER_ID);
            }
            if (extras_.containsKey(EXTRA_IS_MULTI)) {
                isMulti = extras_.getBoolean(EXTRA_IS_MULTI);
            }
            if (extras_.containsKey(EXTRA_SHOW_ONE_MORE)) {
                showOneMore = extras_.getBoolean(EXTRA_SHOW_ONE_MORE);
            }
            if (extras_.containsKey(EXTRA_SEAT_CODE)) {
                seatCode = extras_.getString(EXTRA_SEAT_CODE);
            }
            if (extras_.containsKey(EXTRA_QR_RESULT)) {
                qrResult = ((QrResult) extras_.getSerializable(EXTRA_QR_RESULT));
            }
            if (extras_.containsKey(EXTRA_CART_VO)) {
                cartVo = ((CartVo) extras_.getSerializable(EXTRA_CART_VO));
            }
            if (extras_.containsKey(EXTRA_ADDITIONS)) {
                // Unchecked cast: the element type is not verified here, so a list holding other
                // types fails only later, when an element is used as a CartVo.
                additions = ((ArrayList<CartVo> ) extras_.getSerializable(EXTRA_ADDITIONS));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Picks up extras from the replacement intent. Keys it lacks keep the values read from the
        // previous intent.
        super.setIntent(newIntent);
        populateExtras();
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        super.onErrorEvent(event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        afterViews();
    }

    /**
     * Collects extras on an Intent aimed at this activity. Setters return the builder for
     * chaining, and a repeated key keeps only the last value.
     */
    public static class IntentBuilder {

        private final Intent intent;
        private Context context;
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MenuItemDetailActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // Uses the fragment's host activity as the context, so the fragment must already be
            // attached.
            context = fragment.getActivity();
            intent = new Intent(context, MenuItemDetailActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            this.supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, MenuItemDetailActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public MenuItemDetailActivity_.IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        /**
         * Plain launch from the stored context; no request code is sent, so no result is returned.
         */
        public void start() {
            context.startActivity(intent);
        }

        /**
         * Launcher precedence: support fragment, then platform fragment, then an Activity context.
         * For any other context, such as an application context, it degrades to startActivity and
         * the requestCode is dropped.
         */
        public void startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode);
                } else {
                    if (context instanceof Activity) {
                        ((Activity) context).startActivityForResult(intent, requestCode);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }

        /**
         * populateExtras reads this back with getSerializable and casts it to Cart, so it must
         * travel as a Serializable extra.
         */
        public MenuItemDetailActivity_.IntentBuilder setCart(Cart cart) {
            intent.putExtra(EXTRA_CART, cart);
            return this;
        }

        public MenuItemDetailActivity_.IntentBuilder setNeedAbTag(boolean isNeedAbTag) {
            intent.putExtra(EXTRA_IS_NEED_AB_TAG, isNeedAbTag);
            return this;
        }

        public MenuItemDetailActivity_.IntentBuilder setMenu(Menu menu) {
            intent.putExtra(EXTRA_MENU, menu);
            return this;
        }

        public MenuItemDetailActivity_.IntentBuilder setMakeId(String makeId) {
            intent.putExtra(EXTRA_MAKE_ID, makeId);
            return this;
        }

        public MenuItemDetailActivity_.IntentBuilder setPrepayEnabled(boolean isPrepayEnabled) {
            intent.putExtra(EXTRA_IS_PREPAY_ENABLED, isPrepayEnabled);
            return this;
        }

        public MenuItemDetailActivity_.IntentBuilder setTitle(String title) {
            intent.putExtra(EXTRA_TITLE, title);
            return this;
        }

        public MenuItemDetailActivity_.IntentBuilder setSpecId(String specId) {
            intent.putExtra(EXTRA_SPEC_ID, specId);
            return this;
        }

        /**
         * Stored as an int extra to match the getInt read. For example, setCurrentCount(2) gives
         * currentCount 2 in the launched activity.
         */
        public MenuItemDetailActivity_.IntentBuilder setCurrentCount(int currentCount) {
            intent.putExtra(EXTRA_CURRENT_COUNT, currentCount);
            return this;
        }

        public MenuItemDetailActivity_.IntentBuilder setOrderId(String orderId) {
            intent.putExtra(EXTRA_ORDER_ID, orderId);
            return this;
        }

        public MenuItemDetailActivity_.IntentBuilder setMulti(boolean isMulti) {
            intent.putExtra(EXTRA_IS_MULTI, isMulti);
            return this;
        }

        public MenuItemDetailActivity_.IntentBuilder setShowOneMore(boolean isShowOneMore) {
            intent.putExtra(EXTRA_SHOW_ONE_MORE, isShowOneMore);
            return this;
        }

        public MenuItemDetailActivity_.IntentBuilder setSeatCode(String seatCode) {
            intent.putExtra(EXTRA_SEAT_CODE, seatCode);
            return this;
        }

        public MenuItemDetailActivity_.IntentBuilder setQrResult(QrResult qrResult) {
            intent.putExtra(EXTRA_QR_RESULT, qrResult);
            return this;
        }

        public MenuItemDetailActivity_.IntentBuilder setCartVo(CartVo cartVo) {
            intent.putExtra(EXTRA_CART_VO, cartVo);
            return this;
        }

        /**
         * An ArrayList is Serializable, so this resolves to the Serializable putExtra overload,
         * which matches the getSerializable read in populateExtras.
         */
        public MenuItemDetailActivity_.IntentBuilder setAdditions(ArrayList<CartVo> additions) {
            intent.putExtra(EXTRA_ADDITIONS, additions);
            return this;
        }

    }

}
