/*
 * Subclass that callers start for OrderCompleteActivity: it copies Intent extras into the parent's
 * fields, binds the parent's view fields after the content view is set, attaches the submit button
 * listener and offers an IntentBuilder for filling those extras. In onCreate the extras are read
 * before super.onCreate, and the later setContentView call fires the notifier, which calls
 * onViewChanged. onViewChanged looks up every view by id and ends with initViews, so the parent's
 * setup always sees bound views and injected extras. setIntent re-reads the extras without
 * rebinding the views.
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
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.order.OrderInfo;
import com.elnolin.card.event.ErrorEvent;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderCompleteActivity_ extends OrderCompleteActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Extra keys shared by the IntentBuilder setters and injectExtras; the parent's state field
     * travels under TYPE_KEY.
     */
    public final static String WEI_PAY_KEY = "weiPay";
    public final static String COUPON_PAY_KEY = "couponPay";
    public final static String TYPE_KEY = "type";
    public final static String FINAL_PAY_KEY = "finalPay";
    public final static String ORDER_INFO_KEY = "orderInfo";
    public final static String ENTITY_ID_KEY = "entityId";
    public final static String IS_PREPAY_KEY = "isPrepay";
    /**
     * Holds the listeners registered during onCreate and notifies them each time content is set.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in initDependencies land in this activity's notifier;
        // the previous notifier is restored once super.onCreate has returned.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
        initDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the swap so that the overridden setContentView notifies the listener
        // registered above.
        setContentView(R.layout.activity_order_complete);
    }

    private void initDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        injectExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every setContentView overload notifies, so each call rebinds the view fields and runs
        // initViews again.
        super.setContentView(layoutResID);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged((HasViews) this);
    }

    public static IntentBuilder intentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    public static IntentBuilder supportIntentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the platform does not call onBackPressed, so the first press of the
        // back key is routed there by hand; repeat count 0 skips auto-repeat events.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews sourceView) {
        // Each lookup yields null when the id is absent from the current layout.
        submitIcon = (ImageView) sourceView.findViewById(R.id.order_submit_ico);
        priceText = (TextView) sourceView.findViewById(R.id.order_submit_price);
        orderViewStub = (ViewStub) sourceView.findViewById(R.id.order_view_stub);
        noteText = (TextView) sourceView.findViewById(R.id.order_submit_note);
        submitButton = (Button) sourceView.findViewById(R.id.order_submit_button);
        statusText = (TextView) sourceView.findViewById(R.id.order_submit_status);
        feedbackContainer = (LinearLayout) sourceView.findViewById(R.id.ordered_goto_feedback);
        // The listener is attached only if the button exists in the layout.
        View order_submit_button = sourceView.findViewById(R.id.order_submit_button);
        if (order_submit_button != null) {
            order_submit_button.setOnClickListener(new SubmitClickListener(this));
        }

        // Called last so the parent's setup sees every view field assigned.
        initViews();
    }

    private void injectExtras() {
        // Only keys present in the bundle overwrite a field; missing keys leave the Java defaults,
        // for example state stays 0 when no type was sent.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(WEI_PAY_KEY)) {
                weiPay = ((double) extras_.getDouble(WEI_PAY_KEY));
            }
            if (extras_.containsKey(COUPON_PAY_KEY)) {
                couponPay = ((double) extras_.getDouble(COUPON_PAY_KEY));
            }
            if (extras_.containsKey(TYPE_KEY)) {
                state = ((int) extras_.getInt(TYPE_KEY));
            }
            if (extras_.containsKey(FINAL_PAY_KEY)) {
                finalPay = ((double) extras_.getDouble(FINAL_PAY_KEY));
            }
            if (extras_.containsKey(ORDER_INFO_KEY)) {
                orderInfo = ((OrderInfo) extras_.getSerializable(ORDER_INFO_KEY));
            }
            if (extras_.containsKey(ENTITY_ID_KEY)) {
                entityId = ((String) extras_.getString(ENTITY_ID_KEY));
            }
            if (extras_.containsKey(IS_PREPAY_KEY)) {
                isPrepay = ((boolean) extras_.getBoolean(IS_PREPAY_KEY));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras();
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        super.onErrorEvent(event);
    }

    /**
     * Collects extras into one Intent aimed at OrderCompleteActivity_ and remembers the starter,
     * so startForResult can route the result to a fragment or an activity.
     */
    public static class IntentBuilder {

        private final Intent intent;
        private Context context;
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, OrderCompleteActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The Intent's context comes from the fragment's host activity.
            context = fragment.getActivity();
            intent = new Intent(context, OrderCompleteActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment supportFragment) {
            this.supportFragment = supportFragment;
            context = supportFragment.getActivity();
            intent = new Intent(context, OrderCompleteActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public OrderCompleteActivity_.IntentBuilder flags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        /**
         * Always starts through the context, even when built from a fragment, so no result comes
         * back.
         */
        public void start() {
            context.startActivity(intent);
        }

        /**
         * Prefers the support fragment, then the platform fragment, then an Activity context; a
         * context that is not an Activity starts the screen with no result.
         */
        public void startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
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

        public OrderCompleteActivity_.IntentBuilder setWeiPay(double weiPay) {
            intent.putExtra(WEI_PAY_KEY, ((double) weiPay));
            return this;
        }

        public OrderCompleteActivity_.IntentBuilder setCouponPay(double couponPay) {
            intent.putExtra(COUPON_PAY_KEY, ((double) couponPay));
            return this;
        }

        /**
         * Sets the parent's state field, since injectExtras reads TYPE_KEY into state.
         */
        public OrderCompleteActivity_.IntentBuilder setType(int type) {
            intent.putExtra(TYPE_KEY, ((int) type));
            return this;
        }

        public OrderCompleteActivity_.IntentBuilder setFinalPay(double finalPay) {
            intent.putExtra(FINAL_PAY_KEY, ((double) finalPay));
            return this;
        }

        public OrderCompleteActivity_.IntentBuilder setOrderInfo(OrderInfo orderInfo) {
            intent.putExtra(ORDER_INFO_KEY, orderInfo);
            return this;
        }

        public OrderCompleteActivity_.IntentBuilder setEntityId(String entityId) {
            intent.putExtra(ENTITY_ID_KEY, ((String) entityId));
            return this;
        }

        public OrderCompleteActivity_.IntentBuilder setIsPrepay(boolean isPrepay) {
            intent.putExtra(IS_PREPAY_KEY, ((boolean) isPrepay));
            return this;
        }

    }

}
