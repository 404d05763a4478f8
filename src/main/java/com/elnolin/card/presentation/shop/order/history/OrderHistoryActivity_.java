/*
 * Extends OrderHistoryActivity so its fields are filled from Intent extras, its layout is set and
 * its bus handlers carry the Subscribe annotation, and it adds an IntentBuilder for launching it.
 * onCreate loads the extras and registers this object with injectionHelper before the parent's
 * onCreate runs, then sets the layout. Each setContentView overload notifies injectionHelper,
 * which calls back onViewChanged and so initViews. The keys written by IntentBuilder match the
 * constants that loadExtras reads, and setIntent reads them again when the Intent is replaced.
 */
package com.elnolin.card.presentation.shop.order.history;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.event.UpdateEvent;
import com.elnolin.card.data.entity.ShopBean;
import com.elnolin.card.data.entity.order.QrResult;

public final class OrderHistoryActivity_ extends OrderHistoryActivity implements HasViews, OnViewChangedListener {

    /**
     * These keys tie the builder to loadExtras; an extra written under any other name is never
     * read back, and the matching field keeps its value.
     */
    public static final String EXTRA_ORDER_ID = "orderId";
    public static final String EXTRA_IS_PREPAY = "isPrepay";
    public static final String EXTRA_SEAT_CODE = "seatCode";
    public static final String EXTRA_SHOP_BEAN = "shopBean";
    public static final String EXTRA_IS_MULTI = "isMulti";
    public static final String EXTRA_QR_RESULT = "qrResult";
    public static final String EXTRA_ENTITY_ID = "entityId";
    /**
     * Owned by this instance; it holds the listener added in initInjections and is fired by each
     * setContentView overload.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here is handed back to OnViewChangedNotifier.replaceNotifier once super.onCreate ends. That limits
        // the swap to injectionHelper to initInjections and the parent's onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Runs before super.onCreate, so the parent's onCreate already sees the fields loaded from
        // the extras.
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The swap has been undone by now, but the overridden setContentView still notifies
        // injectionHelper, so initViews runs once the layout exists.
        setContentView(R.layout.activity_order_history);
    }

    private void initInjections(Bundle savedInstanceState) {
        loadExtras();
        // The static call adds the listener to whichever notifier is current, and onCreate has
        // just made that injectionHelper; called outside that window it would go to another
        // notifier.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the parent has inflated the layout, so view lookups in initViews
        // find the new views; every call to any overload runs initViews again.
        injectionHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged((HasViews) this);
    }

    public static OrderHistoryActivity_.IntentBuilder createBuilder(Context context) {
        return new OrderHistoryActivity_.IntentBuilder(context);
    }

    /**
     * The Fragment variants keep the fragment so that startForResult sends the result back to it
     * and not to the host Activity.
     */
    public static OrderHistoryActivity_.IntentBuilder createBuilder(Fragment fragment) {
        return new OrderHistoryActivity_.IntentBuilder(fragment);
    }

    public static OrderHistoryActivity_.IntentBuilder createSupportBuilder(android.support.v4.app.Fragment fragment) {
        return new OrderHistoryActivity_.IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key does not call onBackPressed by itself
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        // The key event reaches the parent whether or not onBackPressed ran above.
        return super.onKeyDown(keyCode, event);
    }

    private void loadExtras() {
        // Null when the Intent carries no extras; then every field keeps its current value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A field is set only when its key is present, so a missing key leaves the previous
            // value, while a key stored with a null value sets the String field to null.
            if (extras_.containsKey(OrderHistoryActivity_.EXTRA_ORDER_ID)) {
                this.orderId = extras_.getString("orderId");
            }
            if (extras_.containsKey(OrderHistoryActivity_.EXTRA_IS_PREPAY)) {
                this.isPrepay = extras_.getBoolean("isPrepay");
            }
            if (extras_.containsKey(OrderHistoryActivity_.EXTRA_SEAT_CODE)) {
                this.seatCode = extras_.getString("seatCode");
            }
            if (extras_.containsKey(OrderHistoryActivity_.EXTRA_SHOP_BEAN)) {
                // ShopBean and QrResult travel as Serializable; the cast throws ClassCastException
                // if some other type was stored under the key.
                this.shopBean = ((ShopBean) extras_.getSerializable("shopBean"));
            }
            if (extras_.containsKey(OrderHistoryActivity_.EXTRA_IS_MULTI)) {
                this.isMulti = extras_.getBoolean("isMulti");
            }
            if (extras_.containsKey(OrderHistoryActivity_.EXTRA_QR_RESULT)) {
                this.qrResult = ((QrResult) extras_.getSerializable("qrResult"));
            }
            if (extras_.containsKey(OrderHistoryActivity_.EXTRA_ENTITY_ID)) {
                this.entityId = extras_.getString("entityId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Stores the new Intent first so loadExtras reads from it; keys absent from the new Intent
        // leave the old values in place.
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    @Subscribe
    public void onUpdateEvent(UpdateEvent updateEvent) {
        // Overridden only to carry the Subscribe annotation; the behaviour stays the parent's.
        super.onUpdateEvent(updateEvent);
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        // Same pattern as onUpdateEvent: the bus delivers ErrorEvent through this annotated
        // override, and the parent does the handling.
        super.onErrorEvent(errorEvent);
    }

    // Called once the content view has been set
    @Override
    public void onViewChanged(HasViews hasViews) {
        initViews();
    }

    /**
     * Collects extras into one Intent aimed at OrderHistoryActivity_. Each with method returns the
     * builder so calls chain, and start or startForResult ends the chain.
     */
    public static class IntentBuilder {

        /**
         * In the Fragment constructors this is the fragment's Activity.
         */
        private Context context;
        private final Intent intent;
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, OrderHistoryActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this(fragment.getActivity());
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            this(fragment.getActivity());
            supportFragment = fragment;
        }

        /**
         * Returns the builder's own Intent object, so later with calls still change it.
         */
        public Intent getIntent() {
            return intent;
        }

        public OrderHistoryActivity_.IntentBuilder withFlags(int flags) {
            // setFlags replaces any flags already set rather than adding to them.
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            // Always launches through the Context, even when the builder was made from a Fragment.
            context.startActivity(intent);
        }

        /**
         * Picks the most specific caller: the support Fragment, then the platform Fragment, then
         * an Activity context. A plain Context cannot receive results, so the last branch just
         * starts the activity and drops requestCode; built from an application context,
         * startForResult(7) starts the screen and no result with code 7 ever comes back.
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

        public OrderHistoryActivity_.IntentBuilder withOrderId(String orderId) {
            // Written under the key that loadExtras checks as EXTRA_ORDER_ID.
            intent.putExtra("orderId", orderId);
            return this;
        }

        public OrderHistoryActivity_.IntentBuilder withIsPrepay(boolean isPrepay) {
            intent.putExtra("isPrepay", isPrepay);
            return this;
        }

        public OrderHistoryActivity_.IntentBuilder withSeatCode(String seatCode) {
            intent.putExtra("seatCode", seatCode);
            return this;
        }

        public OrderHistoryActivity_.IntentBuilder withShopBean(ShopBean shopBean) {
            // Put as Serializable, matching the getSerializable read in loadExtras.
            intent.putExtra("shopBean", shopBean);
            return this;
        }

        public OrderHistoryActivity_.IntentBuilder withIsMulti(boolean isMulti) {
            intent.putExtra("isMulti", isMulti);
            return this;
        }

        public OrderHistoryActivity_.IntentBuilder withQrResult(QrResult qrResult) {
            intent.putExtra("qrResult", qrResult);
            return this;
        }

        public OrderHistoryActivity_.IntentBuilder withEntityId(String entityId) {
            intent.putExtra("entityId", entityId);
            return this;
        }

    }

}
