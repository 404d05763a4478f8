/*
 * Subclass of CouponDetailActivity that copies launch extras into the parent's @Extra fields, sets
 * the app field, binds the parent's view fields by id and attaches click listeners once the layout
 * is set, plus an Intent builder for the same extras. onCreate makes its own notifier current,
 * registers itself, loads extras, runs the parent onCreate, restores the old notifier, then sets
 * the layout, and that last call fires onViewChanged. View fields are therefore assigned only
 * after the parent's onCreate returns.
 */
package com.elnolin.card.presentation.shop.coupon;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnolin.card.CardApp_;
import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
import com.squareup.otto.Subscribe;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponDetailActivity_
    extends CouponDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * EXTRA_ID is "id" yet fills recordId, so callers should use the builder's recordId setter
     * rather than a key named after the field.
     */
    public final static String EXTRA_STATUS_CODE = "statusCode";
    public final static String EXTRA_COUPON_ID = "couponId";
    public final static String EXTRA_IS_MY_LIST = "isMyList";
    public final static String EXTRA_ENTITY_ID = "entityId";
    public final static String EXTRA_ID = "id";
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Setting the layout here, after super.onCreate, is what assigns the view fields in
        // onViewChanged.
        setContentView(R.layout.activity_coupon_detail);
    }

    private void initInjection(Bundle savedInstanceState) {
        // Registration goes to the notifier made current by onCreate; extras and app are filled
        // before the parent's onCreate reads couponId and recordId.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        loadExtras();
        // The application singleton fills the @App field.
        app = CardApp_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
    public void onViewChanged(HasViews targetView) {
        // Each lookup casts to the field's type; an id absent from the layout leaves that field
        // null, and a view of another type throws ClassCastException.
        currentLevelPromotion = ((TextView) targetView.findViewById(R.id.item_coupon_current_level_promotion));
        finalLevelText = ((TextView) targetView.findViewById(R.id.coupon_detail_final_level));
        valueText = ((TextView) targetView.findViewById(R.id.item_coupon_value));
        shopText = ((TextView) targetView.findViewById(R.id.coupon_detail_shop_txt));
        expireText = ((TextView) targetView.findViewById(R.id.item_coupon_expire));
        conditionText = ((TextView) targetView.findViewById(R.id.coupon_detail_condition_txt));
        bottomContainer = ((LinearLayout) targetView.findViewById(R.id.coupon_detail_bottom_container));
        currentProgress = ((ImageView) targetView.findViewById(R.id.coupon_detail_current_progress));
        originLevelText = ((TextView) targetView.findViewById(R.id.coupon_detail_origin_level));
        finalLevelPromotion = ((TextView) targetView.findViewById(R.id.item_coupon_final_level_promotion));
        shopNameText = ((TextView) targetView.findViewById(R.id.item_coupon_shop_name));
        middleContainer = targetView.findViewById(R.id.coupon_middle_container);
        // The same view receives ReceiveClickListener below, so the button that bindCoupon shows
        // or hides is the clickable one.
        receiveCouponButton = ((ImageView) targetView.findViewById(R.id.recieve_coupon_btn));
        dotLine = ((ImageView) targetView.findViewById(R.id.coupon_detail_dotline));
        statusTag = ((ImageView) targetView.findViewById(R.id.coupon_status_tag));
        {
            View view = targetView.findViewById(R.id.coupon_share_btn);
            // A listener is attached only when the view exists, so a layout without the button
            // simply has no handler.
            if (view!= null) {
                view.setOnClickListener(new ShareClickListener(this));
            }
        }
        {
            View view = targetView.findViewById(R.id.recieve_coupon_btn);
            if (view!= null) {
                view.setOnClickListener(new ReceiveClickListener(this));
            }
        }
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
        // The key event is passed on to the parent handler in every case.
        return super.onKeyDown(keyCode, event);
    }

    public static CouponDetailActivity_ .CouponDetailIntentBuilder intentBuilder(Context context) {
        return new CouponDetailActivity_ .CouponDetailIntentBuilder(context);
    }

    public static CouponDetailActivity_ .CouponDetailIntentBuilder intentBuilder(Fragment fragment) {
        return new CouponDetailActivity_ .CouponDetailIntentBuilder(fragment);
    }

    public static CouponDetailActivity_ .CouponDetailIntentBuilder supportIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new CouponDetailActivity_ .CouponDetailIntentBuilder(fragment);
    }

    private void loadExtras() {
        // A null bundle skips every assignment, leaving the fields at their defaults.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_STATUS_CODE)) {
                statusCode = extras_.getInt(EXTRA_STATUS_CODE);
            }
            if (extras_.containsKey(EXTRA_COUPON_ID)) {
                couponId = extras_.getString(EXTRA_COUPON_ID);
            }
            if (extras_.containsKey(EXTRA_IS_MY_LIST)) {
                isMyList = extras_.getBoolean(EXTRA_IS_MY_LIST);
            }
            if (extras_.containsKey(EXTRA_ENTITY_ID)) {
                entityId = extras_.getString(EXTRA_ENTITY_ID);
            }
            if (extras_.containsKey(EXTRA_ID)) {
                // The "id" key maps to recordId; when couponId is empty or "0" the parent loads by
                // this value.
                recordId = extras_.getString(EXTRA_ID);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Overwrites fields present in the new Intent; the coupon already loaded is not fetched
        // again here.
        loadExtras();
    }

    @Subscribe
    @Override
    public void onErrorEvent(ErrorEvent resetErrorEvent) {
        super.onErrorEvent(resetErrorEvent);
    }

    /**
     * Setters add extras and return this; get, start or startForResult end the chain.
     */
    public static class CouponDetailIntentBuilder {

        private final Intent intent;
        private Fragment fragment;
        private Context context;
        private android.support.v4.app.Fragment supportFragment;

        public CouponDetailIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, CouponDetailActivity_ .class);
        }

        public CouponDetailIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment must be attached when the builder is created, since its activity
            // supplies the Intent's context.
            context = fragment.getActivity();
            intent = new Intent(context, CouponDetailActivity_ .class);
        }

        public CouponDetailIntentBuilder(android.support.v4.app.Fragment fragment) {
            supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, CouponDetailActivity_ .class);
        }

        public Intent get() {
            return intent;
        }

        public CouponDetailActivity_ .CouponDetailIntentBuilder flags(int flags) {
            // setFlags replaces any flags set earlier rather than adding to them.
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // Prefers the support fragment, then the platform fragment, then an Activity context;
            // a plain Context falls back to startActivity and requestCode is ignored.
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
         * bindCoupon reads 0, 1 and 2 to choose the status tag; 1 also hides the claim button.
         */
        public CouponDetailActivity_ .CouponDetailIntentBuilder statusCode(int statusCode) {
            intent.putExtra(EXTRA_STATUS_CODE, statusCode);
            return this;
        }

        public CouponDetailActivity_ .CouponDetailIntentBuilder couponId(String couponId) {
            intent.putExtra(EXTRA_COUPON_ID, couponId);
            return this;
        }

        public CouponDetailActivity_ .CouponDetailIntentBuilder isMyList(boolean isMyList) {
            intent.putExtra(EXTRA_IS_MY_LIST, isMyList);
            return this;
        }

        public CouponDetailActivity_ .CouponDetailIntentBuilder entityId(String entityId) {
            intent.putExtra(EXTRA_ENTITY_ID, entityId);
            return this;
        }

        public CouponDetailActivity_ .CouponDetailIntentBuilder recordId(String recordId) {
            // Stored under "id", the key loadExtras reads into recordId.
            intent.putExtra(EXTRA_ID, recordId);
            return this;
        }

    }

}
