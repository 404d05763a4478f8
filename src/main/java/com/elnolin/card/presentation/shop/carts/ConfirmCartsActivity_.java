/*
 * Subclass of ConfirmCartsActivity that fills the parent's fields from Intent extras and calls its
 * onViewsReady hook once a content view exists, plus a fluent builder that packs the same extras
 * into an Intent. Startup order matters: onCreate makes this instance's notifier current,
 * registers itself and reads extras, runs the parent onCreate, restores the previous notifier,
 * then sets the layout. Each setContentView overload notifies after inflation, which reaches
 * onViewChanged. The EXTRA_* keys are shared by loadExtras and the builder setters, so renaming
 * one side alone breaks the hand-off.
 */
package com.elnolin.card.presentation.shop.carts;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.carts.CloudCartVo;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.event.ErrorEvent;
import com.squareup.otto.Subscribe;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConfirmCartsActivity_
    extends ConfirmCartsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys used by both the builder setters and loadExtras; a key missing from the Intent
     * leaves the matching parent field at its current value.
     */
    public final static String EXTRA_CLOUD_CART_VO = "cloudCartVo";
    public final static String EXTRA_QR_RESULT = "qrResult";
    public final static String EXTRA_IS_MULTI = "isMulti";
    public final static String EXTRA_ENTITY_ID = "entityId";
    public final static String EXTRA_IS_SUPPORT_CARD_PAY = "isSupportCardPay";
    public final static String EXTRA_QR_TYPE = "qrType";
    public final static String EXTRA_SEAT_CODE = "seatCode";
    public final static String EXTRA_ORDER_ID = "orderId";
    public final static String EXTRA_IS_PREPAY_ENABLED = "isPrepayEnabled";
    /**
     * Per-instance notifier that collects the listener registered during initInjection and is the
     * one fired by the setContentView overrides.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back once the
        // parent's onCreate has run; registrations made in between land on injectionHelper.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Extras are read before super.onCreate, so the parent already sees cloudCartVo, qrResult
        // and the other fields when its onCreate runs.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Setting the layout last fires onViewChanged through the overridden setContentView, after
        // the parent's onCreate has finished.
        setContentView(R.layout.activity_confirm_carts);
    }

    private void initInjection(Bundle savedInstanceState) {
        loadExtras();
        // Registers with whatever notifier is current, which onCreate has just made
        // injectionHelper.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after super.setContentView means the views exist when onViewChanged runs.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs on every content view change, so calling setContentView again reruns the parent's
        // hook.
        onViewsReady();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // On platform versions below 5 the first back press is routed to onBackPressed()
                if ((SdkVersionHelper.getSdkInt()<5)&&((event.getRepeatCount() == 0)))
                {
                    onBackPressed();
                }
                break;
        }
        // The key event is passed on to the parent handler in every case, including a back press
        // already handled above.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The Fragment variants take the context from the fragment's activity and let startForResult
     * deliver the result to that fragment.
     */
    public static ConfirmCartsActivity_ .ConfirmCartsIntentBuilder intentBuilder(Context context) {
        return new ConfirmCartsActivity_ .ConfirmCartsIntentBuilder(context);
    }

    public static ConfirmCartsActivity_ .ConfirmCartsIntentBuilder intentBuilder(Fragment fragment) {
        return new ConfirmCartsActivity_ .ConfirmCartsIntentBuilder(fragment);
    }

    public static ConfirmCartsActivity_ .ConfirmCartsIntentBuilder supportIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new ConfirmCartsActivity_ .ConfirmCartsIntentBuilder(fragment);
    }

    private void loadExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        // A null bundle skips every assignment, leaving all fields at their defaults.
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_CLOUD_CART_VO)) {
                // Serializable extras are cast to their types; a value of another type under this
                // key throws ClassCastException.
                cloudCartVo = ((CloudCartVo) extras_.getSerializable(EXTRA_CLOUD_CART_VO));
            }
            if (extras_.containsKey(EXTRA_QR_RESULT)) {
                qrResult = ((QrResult) extras_.getSerializable(EXTRA_QR_RESULT));
            }
            if (extras_.containsKey(EXTRA_IS_MULTI)) {
                isMulti = extras_.getBoolean(EXTRA_IS_MULTI);
            }
            if (extras_.containsKey(EXTRA_ENTITY_ID)) {
                entityId = extras_.getString(EXTRA_ENTITY_ID);
            }
            if (extras_.containsKey(EXTRA_IS_SUPPORT_CARD_PAY)) {
                isSupportCardPay = extras_.getBoolean(EXTRA_IS_SUPPORT_CARD_PAY);
            }
            if (extras_.containsKey(EXTRA_QR_TYPE)) {
                qrType = extras_.getInt(EXTRA_QR_TYPE);
            }
            if (extras_.containsKey(EXTRA_SEAT_CODE)) {
                seatCode = extras_.getString(EXTRA_SEAT_CODE);
            }
            if (extras_.containsKey(EXTRA_ORDER_ID)) {
                orderId = extras_.getString(EXTRA_ORDER_ID);
            }
            if (extras_.containsKey(EXTRA_IS_PREPAY_ENABLED)) {
                isPrepayEnabled = extras_.getBoolean(EXTRA_IS_PREPAY_ENABLED);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading after setIntent lets a new Intent update the fields, but extras absent from
        // it leave earlier values in place.
        loadExtras();
    }

    @Subscribe
    @Override
    public void onErrorEvent(ErrorEvent resetErrorEvent) {
        super.onErrorEvent(resetErrorEvent);
    }

    /**
     * Setters add extras and return this, and get, start or startForResult end the chain; the
     * constructor used decides which of fragment and supportFragment is set, at most one.
     */
    public static class ConfirmCartsIntentBuilder {

        private final Intent intent;
        private Fragment fragment;
        private Context context;
        private android.support.v4.app.Fragment supportFragment;

        public ConfirmCartsIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, ConfirmCartsActivity_ .class);
        }

        public ConfirmCartsIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment must be attached when the builder is created, because its activity
            // supplies the Intent's context.
            context = fragment.getActivity();
            intent = new Intent(context, ConfirmCartsActivity_ .class);
        }

        public ConfirmCartsIntentBuilder(android.support.v4.app.Fragment fragment) {
            supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, ConfirmCartsActivity_ .class);
        }

        public Intent get() {
            return intent;
        }

        public ConfirmCartsActivity_ .ConfirmCartsIntentBuilder flags(int flags) {
            // setFlags replaces any flags set earlier rather than adding to them.
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            // Launches without a result through the stored context, which for a fragment builder
            // is the fragment's activity.
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // Result routing prefers the support fragment, then the platform fragment, then an
            // Activity context; a plain Context cannot receive results, so it falls back to
            // startActivity and requestCode is ignored.
            if (supportFragment!= null) {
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

        /**
         * A null object is still put under its key, so loadExtras finds the key and assigns null
         * to the field.
         */
        public ConfirmCartsActivity_ .ConfirmCartsIntentBuilder cloudCartVo(CloudCartVo cloudCartVo) {
            intent.putExtra(EXTRA_CLOUD_CART_VO, cloudCartVo);
            return this;
        }

        public ConfirmCartsActivity_ .ConfirmCartsIntentBuilder qrResult(QrResult qrResult) {
            intent.putExtra(EXTRA_QR_RESULT, qrResult);
            return this;
        }

        public ConfirmCartsActivity_ .ConfirmCartsIntentBuilder isMulti(boolean isMulti) {
            intent.putExtra(EXTRA_IS_MULTI, isMulti);
            return this;
        }

        public ConfirmCartsActivity_ .ConfirmCartsIntentBuilder entityId(String entityId) {
            intent.putExtra(EXTRA_ENTITY_ID, entityId);
            return this;
        }

        public ConfirmCartsActivity_ .ConfirmCartsIntentBuilder isSupportCardPay(boolean isSupportCardPay) {
            intent.putExtra(EXTRA_IS_SUPPORT_CARD_PAY, isSupportCardPay);
            return this;
        }

        public ConfirmCartsActivity_ .ConfirmCartsIntentBuilder qrType(int qrType) {
            intent.putExtra(EXTRA_QR_TYPE, qrType);
            return this;
        }

        public ConfirmCartsActivity_ .ConfirmCartsIntentBuilder seatCode(String seatCode) {
            intent.putExtra(EXTRA_SEAT_CODE, seatCode);
            return this;
        }

        public ConfirmCartsActivity_ .ConfirmCartsIntentBuilder orderId(String orderId) {
            intent.putExtra(EXTRA_ORDER_ID, orderId);
            return this;
        }

        public ConfirmCartsActivity_ .ConfirmCartsIntentBuilder isPrepayEnabled(boolean isPrepayEnabled) {
            intent.putExtra(EXTRA_IS_PREPAY_ENABLED, isPrepayEnabled);
            return this;
        }

    }

}
