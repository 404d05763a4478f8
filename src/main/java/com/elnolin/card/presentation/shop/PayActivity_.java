/*
 * Extends PayActivity so that it fills its payment fields from the launching intent, sets the app
 * reference, binds views and click listeners, and forwards bus events and activity results to the
 * superclass. Before super.onCreate runs, onCreate installs this instance's OnViewChangedNotifier,
 * registers the activity as a listener, injects extras and sets app. It then restores the previous
 * notifier and sets the layout. Setting the layout fires onViewChanged, which assigns each view
 * field and attaches the three click listeners before calling initViews. The nested IntentBuilder
 * writes the same thirteen extra keys that injectExtras reads, with one with-method per key.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elnolin.card.CardApp_;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.carts.OrderVo;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.event.PaySuccessEvent;
import com.elnolin.card.event.PayTimeOutEvent;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayActivity_ extends PayActivity implements HasViews, OnViewChangedListener {

    /**
     * The builder and injectExtras use the same literals rather than these constants, so renaming
     * a key means changing it in all three places.
     */
    public static final String EXTRA_IS_SUPPORT_CARD_PAY = "isSupportCardPay";
    public static final String EXTRA_ORDER_ID = "orderId";
    public static final String EXTRA_ORDER = "order";
    public static final String EXTRA_IS_PREPAY = "isPrepay";
    public static final String EXTRA_SEAT_CODE = "seatCode";
    public static final String EXTRA_MEMO = "memo";
    public static final String EXTRA_UID = "uId";
    public static final String EXTRA_ENTITY_ID = "entityId";
    public static final String EXTRA_WAITING_ORDER_ID = "waitingOrderId";
    public static final String EXTRA_CART_FORM_STR = "cartFormStr";
    public static final String EXTRA_CUSTOMER_COUNT = "customerCount";
    public static final String EXTRA_IS_MULTI = "isMulti";
    public static final String EXTRA_QR_RESULT = "qrResult";
    /**
     * Listeners registered while this notifier is current are the ones notified by the
     * setContentView overrides.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier must be installed before initInjection so the registration inside it lands
        // on this instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // Unlike the order detail screen, the listener is registered before extras are read. Both
        // steps, and the app assignment, happen before super.onCreate, so the parent already sees
        // the injected fields.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so that later registrations elsewhere do not attach here.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This call goes through the override below and so triggers onViewChanged.
        setContentView(R.layout.activity_pay);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
        // The application reference comes from CardApp_.getInstance and is set before
        // super.onCreate runs.
        app = CardApp_.getInstance();
    }

    @Override
    public void setContentView(int i) {
        // The super call comes first so findViewById in onViewChanged can see the new layout.
        super.setContentView(i);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams) {
        super.setContentView(view, layoutparams);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Entry points for launching; the overload chosen decides how startForResult routes the
     * request.
     */
    public static IntentBuilder createBuilder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder createBuilder(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    public static IntentBuilder createSupportBuilder(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent) {
        // Below API level 5 the back key is routed to onBackPressed here
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0) {
            onBackPressed();
        }
        // The key event is still passed to the superclass after the back handling above.
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null when the id is not in the current layout. Fields are assigned
        // regardless, while the listeners below are attached only to non-null views.
        payCardContainer = hasViews.findViewById(R.id.pay_card_container);
        getCardButton = (Button) hasViews.findViewById(R.id.pay_get_card_btn);
        scrollView = (ScrollView) hasViews.findViewById(R.id.scrollView);
        payCardText = (TextView) hasViews.findViewById(R.id.pay_card_txt);
        serviceFeeContainer = (LinearLayout) hasViews.findViewById(R.id.service_fee_container);
        originPriceText = (TextView) hasViews.findViewById(R.id.footer_pay_origin_price);
        couponInfoText = (TextView) hasViews.findViewById(R.id.pay_coupon_info);
        hasPayedContainer = (LinearLayout) hasViews.findViewById(R.id.has_payed_container);
        currentPriceText = (TextView) hasViews.findViewById(R.id.footer_pay_current_price);
        payButton = (Button) hasViews.findViewById(R.id.pay_button);
        takeoutFeeText = (TextView) hasViews.findViewById(R.id.footer_pay_takeout_fee);
        couponPayContainer = hasViews.findViewById(R.id.coupon_pay_container);
        leastCostText = (TextView) hasViews.findViewById(R.id.footer_pay_least_cost);
        serviceFeeText = (TextView) hasViews.findViewById(R.id.footer_pay_service_fee);
        payCardInfoText = (TextView) hasViews.findViewById(R.id.pay_card_info);
        paySchemeContainer = hasViews.findViewById(R.id.pay_scheme_container);
        originPriceTotalText = (TextView) hasViews.findViewById(R.id.pay_origin_price_total);
        listContainer = (LinearLayout) hasViews.findViewById(R.id.list_container);
        preNoticeText = (TextView) hasViews.findViewById(R.id.pay_pre_notice);
        payCouponContainer = hasViews.findViewById(R.id.pay_coupon_container);
        leastCostContainer = (LinearLayout) hasViews.findViewById(R.id.least_cost_container);
        hasPayedText = (TextView) hasViews.findViewById(R.id.footer_pay_has_payed);
        hasReducedText = (TextView) hasViews.findViewById(R.id.footer_pay_has_reduced);
        itemTotalText = (TextView) hasViews.findViewById(R.id.pay_item_total);
        // The pay button is looked up again to attach its listener; it is the same view as
        // payButton, reached through the generic View type.
        View view = hasViews.findViewById(R.id.pay_button);
        if (view != null) {
            view.setOnClickListener(new PayButtonClickListener(this));
        }
        // The coupon and card containers get click listeners in addition to the fields assigned
        // above.
        view = hasViews.findViewById(R.id.pay_coupon_container);
        if (view != null) {
            view.setOnClickListener(new PayCouponClickListener(this));
        }
        view = hasViews.findViewById(R.id.pay_card_container);
        if (view != null) {
            view.setOnClickListener(new PayCardClickListener(this));
        }
        // initViews runs last, so it can rely on every field above being assigned and every
        // listener attached.
        initViews();
    }

    private void injectExtras() {
        // Each key is applied only if present. Absent extras leave the fields at their existing
        // values: false for booleans and null for references, unless the superclass initializes
        // them.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("isSupportCardPay")) {
                // getBoolean returns false if the value stored under the key is not a boolean.
                isSupportCardPay = bundle.getBoolean("isSupportCardPay");
            }
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId");
            }
            if (bundle.containsKey("order")) {
                // order and qrResult are read as Serializable and cast, so a value of another type
                // under these keys throws ClassCastException here.
                order = (OrderVo) bundle.getSerializable("order");
            }
            if (bundle.containsKey("isPrepay")) {
                isPrepay = bundle.getBoolean("isPrepay");
            }
            if (bundle.containsKey("seatCode")) {
                seatCode = bundle.getString("seatCode");
            }
            if (bundle.containsKey("memo")) {
                memo = bundle.getString("memo");
            }
            if (bundle.containsKey("uId")) {
                uId = bundle.getString("uId");
            }
            if (bundle.containsKey("entityId")) {
                entityId = bundle.getString("entityId");
            }
            if (bundle.containsKey("waitingOrderId")) {
                waitingOrderId = bundle.getString("waitingOrderId");
            }
            if (bundle.containsKey("cartFormStr")) {
                cartFormStr = bundle.getString("cartFormStr");
            }
            if (bundle.containsKey("customerCount")) {
                // customerCount travels as a String, not a number, matching withCustomerCount.
                customerCount = bundle.getString("customerCount");
            }
            if (bundle.containsKey("isMulti")) {
                isMulti = bundle.getBoolean("isMulti");
            }
            if (bundle.containsKey("qrResult")) {
                qrResult = (QrResult) bundle.getSerializable("qrResult");
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Reading the extras again after a new intent is set keeps every field in step with the
        // latest intent.
        injectExtras();
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent errorevent) {
        super.onErrorEvent(errorevent);
    }

    /**
     * Success and timeout bus events are handled the same way: they are annotated here and
     * delegated.
     */
    @Override
    @Subscribe
    public void onPaySuccessEvent(PaySuccessEvent paySuccessEvent) {
        super.onPaySuccessEvent(paySuccessEvent);
    }

    @Override
    @Subscribe
    public void onPayTimeOutEvent(PayTimeOutEvent payTimeOutEvent) {
        super.onPayTimeOutEvent(payTimeOutEvent);
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent) {
        // The superclass sees every result first. Afterwards only request code 1 goes to
        // handleActivityResult, with the returned intent but not the result code. For example,
        // request 1 with RESULT_CANCELED still reaches handleActivityResult, while request 2 stops
        // here.
        super.onActivityResult(i, j, intent);
        switch (i) {
            case 1:
                handleActivityResult(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Wraps an Intent aimed at PayActivity_; the with-methods add extras and return this for
     * chaining.
     */
    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context1) {
            context = context1;
            intent = new Intent(context, PayActivity_.class);
        }

        public IntentBuilder(Fragment fragment1) {
            fragment = fragment1;
            // The context comes from the fragment's activity, while the fragment is kept for
            // startForResult.
            context = fragment1.getActivity();
            intent = new Intent(context, PayActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment1) {
            supportFragment = fragment1;
            context = fragment1.getActivity();
            intent = new Intent(context, PayActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public IntentBuilder setFlags(int i) {
            intent.setFlags(i);
            return this;
        }

        public void start() {
            // Always goes through the context, even when a fragment was given, so no result comes
            // back.
            context.startActivity(intent);
        }

        /**
         * Routing order is support fragment, then platform fragment, then an Activity context. A
         * builder made from a Context that is not an Activity falls through to startActivity, and
         * the request code is lost.
         */
        public void startForResult(int i) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, i);
                return;
            }
            if (fragment != null) {
                fragment.startActivityForResult(intent, i);
                return;
            }
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, i);
                return;
            } else {
                context.startActivity(intent);
                return;
            }
        }

        /**
         * Booleans are put as primitive extras, matching getBoolean in injectExtras.
         */
        public IntentBuilder withIsSupportCardPay(boolean flag) {
            intent.putExtra("isSupportCardPay", flag);
            return this;
        }

        public IntentBuilder withOrderId(String s) {
            intent.putExtra("orderId", s);
            return this;
        }

        /**
         * OrderVo is put as a Serializable, matching the cast in injectExtras.
         */
        public IntentBuilder withOrder(OrderVo ordervo) {
            intent.putExtra("order", ordervo);
            return this;
        }

        public IntentBuilder withIsPrepay(boolean flag) {
            intent.putExtra("isPrepay", flag);
            return this;
        }

        public IntentBuilder withSeatCode(String s) {
            intent.putExtra("seatCode", s);
            return this;
        }

        public IntentBuilder withMemo(String s) {
            intent.putExtra("memo", s);
            return this;
        }

        public IntentBuilder withUId(String s) {
            intent.putExtra("uId", s);
            return this;
        }

        public IntentBuilder withEntityId(String s) {
            intent.putExtra("entityId", s);
            return this;
        }

        public IntentBuilder withWaitingOrderId(String s) {
            intent.putExtra("waitingOrderId", s);
            return this;
        }

        public IntentBuilder withCartFormStr(String s) {
            intent.putExtra("cartFormStr", s);
            return this;
        }

        /**
         * Stored as a String; injectExtras reads it with getString.
         */
        public IntentBuilder withCustomerCount(String s) {
            intent.putExtra("customerCount", s);
            return this;
        }

        public IntentBuilder withIsMulti(boolean flag) {
            intent.putExtra("isMulti", flag);
            return this;
        }

        /**
         * QrResult is put as a Serializable and cast back on read.
         */
        public IntentBuilder withQrResult(QrResult qrresult) {
            intent.putExtra("qrResult", qrresult);
            return this;
        }
    }
}
