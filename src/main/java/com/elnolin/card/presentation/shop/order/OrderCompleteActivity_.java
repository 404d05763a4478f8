/*
 * Opens and runs the order-completion screen. The static builders pack order and payment values
 * into an Intent under the key constants, and loadExtras copies them back into the parent's fields
 * before the parent's onCreate runs. onCreate makes viewHelper the current notifier while init
 * registers this activity with it. The later setContentView then notifies viewHelper, which lands
 * in onViewChanged to bind the views and call setupViews. Extras must be loaded before the views
 * are bound, because setupViews runs with whatever the fields hold at that moment. Bus events come
 * in through the two @Subscribe methods and go straight to the parent.
 */
package com.elnolin.card.presentation.shop.order;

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

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import com.squareup.otto.Subscribe;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.event.UpdateEvent;
import com.elnolin.card.data.entity.PayInfoBundle;
import com.elnolin.card.data.entity.order.OrderInfo;

public final class OrderCompleteActivity_ extends com.elnolin.card.presentation.shop.order.OrderCompleteActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Each key is shared by one builder setter and one read in loadExtras, so a key string must
     * change on both sides together.
     */
    public final static String ORDER_INFO = "orderInfo";
    public final static String TYPE = "type";
    public final static String IS_PREPAY = "isPrepay";
    public final static String FINAL_PAY = "finalPay";
    public final static String CARD_NAME = "cardName";
    public final static String WEI_PAY = "weiPay";
    public final static String RECHARGE_RULE = "mRechargeRule";
    public final static String ENTITY_ID = "entityId";
    public final static String COUPON_PAY = "couponPay";
    public final static String SPONSOR_PAY = "sponsorPay";
    public final static String IS_CARD_RECHARGE = "isCardRecharge";
    public final static String PAY_TYPE = "payType";
    /**
     * Private to this activity; it receives the registration made in init and is notified by every
     * setContentView overload.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current before, so it can be restored
        // once init has registered this activity on viewHelper.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
        init(savedInstanceState);
        // By this point the extras are already in the fields the parent's onCreate can read.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This still reaches onViewChanged after the restore, because the listener sits on
        // viewHelper itself and setContentView notifies viewHelper directly.
        setContentView(com.elnolin.card.R.layout.activity_order_complete);
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the layout is attached, so findViewById in onViewChanged
        // sees the new views. Each call rebinds every field and runs setupViews again.
        viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged((HasViews) this);
    }

    public static IntentBuilder builder(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder builder(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    public static IntentBuilder supportBuilder(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by hand only while SdkVersionHelper.getSdkInt() is below 5. Either way the event still
        // reaches super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViewChanged) {
        // findViewById returns null for an id the current layout lacks, and that field is then
        // null. Each cast assumes the id belongs to a view of the stated type, otherwise a
        // ClassCastException is thrown.
        this.submitButton = ((Button) hasViewChanged.findViewById(com.elnolin.card.R.id.order_submit_button));
        this.submitIcon = ((ImageView) hasViewChanged.findViewById(com.elnolin.card.R.id.order_submit_ico));
        this.submitPrice = ((TextView) hasViewChanged.findViewById(com.elnolin.card.R.id.order_submit_price));
        this.submitStatus = ((TextView) hasViewChanged.findViewById(com.elnolin.card.R.id.order_submit_status));
        this.printInvoice = ((TextView) hasViewChanged.findViewById(com.elnolin.card.R.id.print_invoice));
        this.submitNote = ((TextView) hasViewChanged.findViewById(com.elnolin.card.R.id.order_submit_note));
        this.orderViewStub = ((ViewStub) hasViewChanged.findViewById(com.elnolin.card.R.id.order_view_stub));
        this.gotoFeedback = ((LinearLayout) hasViewChanged.findViewById(com.elnolin.card.R.id.ordered_goto_feedback));
        // The submit button is looked up again here, and the listener is attached only if it
        // exists. A click reruns setupViews and does nothing else in this class.
        View view_order_submit_button = hasViewChanged.findViewById(com.elnolin.card.R.id.order_submit_button);
        if (view_order_submit_button != null) {
            view_order_submit_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OrderCompleteActivity_.this.setupViews();
                }
            });
        }
        // Runs only after every view field above has been assigned.
        setupViews();
    }

    private void loadExtras() {
        // getExtras returns null when the intent carries no extras, and then every field keeps its
        // current value.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!=null) {
            // Each field is written only when its key is present, so a missing key leaves the
            // default or earlier value rather than resetting it.
            if (extras_.containsKey(ORDER_INFO)) {
                this.orderInfo = ((OrderInfo) extras_.getSerializable(ORDER_INFO));
            }
            if (extras_.containsKey(TYPE)) {
                this.type =extras_.getInt(TYPE);
            }
            if (extras_.containsKey(IS_PREPAY)) {
                this.isPrepay =extras_.getBoolean(IS_PREPAY);
            }
            if (extras_.containsKey(FINAL_PAY)) {
                // For example, setFinalPay(12.5) stores 12.5 under "finalPay" and this reads back
                // 12.5. If a caller stored an int under that key instead, Bundle.getDouble would
                // return 0.0.
                this.finalPay =extras_.getDouble(FINAL_PAY);
            }
            if (extras_.containsKey(CARD_NAME)) {
                this.cardName =extras_.getString(CARD_NAME);
            }
            if (extras_.containsKey(WEI_PAY)) {
                this.weiPay =extras_.getDouble(WEI_PAY);
            }
            if (extras_.containsKey(RECHARGE_RULE)) {
                this.mRechargeRule =extras_.getString(RECHARGE_RULE);
            }
            if (extras_.containsKey(ENTITY_ID)) {
                this.entityId =extras_.getString(ENTITY_ID);
            }
            if (extras_.containsKey(COUPON_PAY)) {
                this.couponPay =extras_.getDouble(COUPON_PAY);
            }
            if (extras_.containsKey(SPONSOR_PAY)) {
                this.sponsorPay =extras_.getDouble(SPONSOR_PAY);
            }
            if (extras_.containsKey(IS_CARD_RECHARGE)) {
                this.isCardRecharge =extras_.getBoolean(IS_CARD_RECHARGE);
            }
            if (extras_.containsKey(PAY_TYPE)) {
                // The enum travels as a Serializable, matching the putExtra(String, Serializable)
                // call in setPayType.
                this.payType = ((PayInfoBundle.Type) extras_.getSerializable(PAY_TYPE));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Takes the extras from the new intent, but neither rebinds views nor calls setupViews, so
        // the screen is not refreshed by this call. Fields whose keys are absent from the new
        // intent keep their old values.
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent Event) {
        // Declared again with @Subscribe on this class, and the event is forwarded to the parent
        // unchanged.
        super.onErrorEvent(Event);
    }

    @Override
    @Subscribe
    public void onUpdateEvent(UpdateEvent Event) {
        super.onUpdateEvent(Event);
    }

    /**
     * Builds one Intent aimed at OrderCompleteActivity_. Every setter writes under the key that
     * loadExtras reads and returns this, so the calls can be chained.
     */
    public static class IntentBuilder {

        private final Intent intent;
        private Context context;
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, OrderCompleteActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The context comes from getActivity(), so the fragment must already be attached to a
            // host activity.
            context = fragment.getActivity();
            intent = new Intent(context, OrderCompleteActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            this.supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, OrderCompleteActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public IntentBuilder setFlags(int flags) {
            // Intent.setFlags replaces any flags set before rather than adding to them.
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            // Starts through the context even for fragment builders, so no result comes back. A
            // non-Activity context normally needs FLAG_ACTIVITY_NEW_TASK set through setFlags.
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // Chooses who receives onActivityResult in this order: support fragment, platform
            // fragment, then an Activity context. A plain context falls back to an ordinary start,
            // and requestCode is dropped.
            if (supportFragment!=null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment!=null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }

        public IntentBuilder setOrderInfo(OrderInfo orderInfo) {
            intent.putExtra(ORDER_INFO, orderInfo);
            return this;
        }

        public IntentBuilder setType(int type) {
            intent.putExtra(TYPE, type);
            return this;
        }

        public IntentBuilder setIsPrepay(boolean isPrepay) {
            intent.putExtra(IS_PREPAY, isPrepay);
            return this;
        }

        public IntentBuilder setFinalPay(double finalPay) {
            intent.putExtra(FINAL_PAY, finalPay);
            return this;
        }

        public IntentBuilder setCardName(String cardName) {
            intent.putExtra(CARD_NAME, cardName);
            return this;
        }

        public IntentBuilder setWeiPay(double weiPay) {
            intent.putExtra(WEI_PAY, weiPay);
            return this;
        }

        /**
         * Written under RECHARGE_RULE, whose value "mRechargeRule" is the key loadExtras reads for
         * the mRechargeRule field.
         */
        public IntentBuilder setRechargeRule(String mRechargeRule) {
            intent.putExtra(RECHARGE_RULE, mRechargeRule);
            return this;
        }

        public IntentBuilder setEntityId(String entityId) {
            intent.putExtra(ENTITY_ID, entityId);
            return this;
        }

        public IntentBuilder setCouponPay(double couponPay) {
            intent.putExtra(COUPON_PAY, couponPay);
            return this;
        }

        public IntentBuilder setSponsorPay(double sponsorPay) {
            intent.putExtra(SPONSOR_PAY, sponsorPay);
            return this;
        }

        public IntentBuilder setIsCardRecharge(boolean isCardRecharge) {
            intent.putExtra(IS_CARD_RECHARGE, isCardRecharge);
            return this;
        }

        public IntentBuilder setPayType(PayInfoBundle.Type payType) {
            intent.putExtra(PAY_TYPE, payType);
            return this;
        }

    }

}
