/*
 * Subclass of EvaluationActivity that fills its fields from the launching Intent's extras and
 * calls initViews once the activity_evaluation layout is set. onCreate swaps in its own
 * OnViewChangedNotifier around super.onCreate, loading extras and registering itself as listener
 * before the base class's onCreate runs, and setContentView then notifies that notifier. The
 * nested builder writes six extras under the same keys loadExtras_ reads; order info and comment
 * travel as Serializable values and are cast back on read, while fee and prepay flag are
 * primitives.
 */
package com.elnolin.card.presentation.shop.evaluation;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.Comment;
import com.elnolin.card.data.entity.order.OrderInfo;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.event.UpdateEvent;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EvaluationActivity_ extends EvaluationActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Instance notifier; while it is swapped in as the static current notifier,
     * registerOnViewChangedListener calls attach here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so that orderInfo, entityId and the other fields are already
        // set when the base class's onCreate reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back stops later registrations from landing on this
        // activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_evaluation);
    }

    private void init_(Bundle savedInstanceState) {
        loadExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies the same notifier, so initViews runs after the layout is in
        // place; calling setContentView again runs initViews again.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    public static EvaluationActivity_.EvaluationActivityBuilder builder(Context context) {
        return new EvaluationActivityBuilder(context);
    }

    /**
     * The parameter takes a platform android.app.Fragment despite its name; results from
     * startForResult then go to that fragment.
     */
    public static EvaluationActivityBuilder builder(Fragment supportFragment) {
        return new EvaluationActivityBuilder(supportFragment);
    }

    public static EvaluationActivityBuilder builder(android.support.v4.app.Fragment fragment) {
        return new EvaluationActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before SDK 5 the platform did not route the back key to onBackPressed, so a first,
        // non-repeated press does it here; the event is still passed to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Keys here are camelCase, unlike the sponsor activity's underscore keys, so an extra put for
     * one activity does not fill the other's field.
     */
    public static final String ORDER_INFO = "orderInfo";
    public static final String ENTITY_ID = "entityId";
    public static final String FINAL_FEE = "finalFee";
    public static final String COMMENT = "comment";
    public static final String IS_PREPAY = "isPrepay";
    public static final String ORDER_ID = "orderId";

    private void loadExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras every field keeps its current value; with extras only keys that are
        // present overwrite a field.
        if (extras_ != null) {
            if (extras_.containsKey(ORDER_INFO)) {
                // The stored value is cast to OrderInfo; a value of another type under this key
                // throws ClassCastException here.
                orderInfo = (OrderInfo) extras_.getSerializable(ORDER_INFO);
            }
            if (extras_.containsKey(ENTITY_ID)) {
                entityId = extras_.getString(ENTITY_ID);
            }
            if (extras_.containsKey(FINAL_FEE)) {
                // getDouble returns 0.0 if the value under this key is not a double; for example,
                // withFinalFee(12.5) comes back as 12.5.
                finalFee = extras_.getDouble(FINAL_FEE);
            }
            if (extras_.containsKey(COMMENT)) {
                // Same cast rule as order info: the value under this key has to be a Comment or
                // null.
                comment = (Comment)extras_.getSerializable(COMMENT);
            }
            if (extras_.containsKey(IS_PREPAY)) {
                isPrepay = extras_.getBoolean(IS_PREPAY);
            }
            if (extras_.containsKey(ORDER_ID)) {
                orderId = extras_.getString(ORDER_ID);
            }
        }
    }

    /**
     * The fields follow the new Intent, but initViews is not called again, so views already filled
     * keep the old values.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras_();
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        super.onErrorEvent(event);
    }

    @Override
    @Subscribe
    public void onUpdateEvent(UpdateEvent event) {
        super.onUpdateEvent(event);
    }

    /**
     * Builds an explicit Intent to EvaluationActivity_ and keeps the launching fragment, if any,
     * so startForResult can return the result to it.
     */
    public static class EvaluationActivityBuilder {

        private final Intent intent;
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;
        private Context context;

        public EvaluationActivityBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, EvaluationActivity_.class);
        }

        public EvaluationActivityBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment has to be attached, since its activity becomes the context for the
            // Intent and for start.
            context = fragment.getActivity();
            intent = new Intent(context, EvaluationActivity_.class);
        }

        public EvaluationActivityBuilder(android.support.v4.app.Fragment fragment) {
            supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, EvaluationActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        /**
         * setFlags overwrites earlier flags rather than combining with them.
         */
        public EvaluationActivityBuilder withFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            // Always starts from the context, ignoring any fragment, so no result is delivered.
            context.startActivity(intent);
        }

        /**
         * Support fragment wins over platform fragment, which wins over an Activity context; any
         * other context gets a plain startActivity and the request code is lost.
         */
        public void startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            }
        }

        /**
         * Passing null still puts the key, so loadExtras_ then overwrites orderInfo with null.
         */
        public EvaluationActivityBuilder withOrderInfo(OrderInfo orderInfo) {
            intent.putExtra(ORDER_INFO, orderInfo);
            return this;
        }

        public EvaluationActivityBuilder withEntityId(String entityId) {
            intent.putExtra(ENTITY_ID, entityId);
            return this;
        }

        public EvaluationActivityBuilder withFinalFee(double finalFee) {
            intent.putExtra(FINAL_FEE, finalFee);
            return this;
        }

        public EvaluationActivityBuilder withComment(Comment comment) {
            intent.putExtra(COMMENT, comment);
            return this;
        }

        /**
         * Writes under the IS_PREPAY key, which loadExtras_ reads into isPrepay.
         */
        public EvaluationActivityBuilder withPrepay(boolean isPrepay) {
            intent.putExtra(IS_PREPAY, isPrepay);
            return this;
        }

        public EvaluationActivityBuilder withOrderId(String orderId) {
            intent.putExtra(ORDER_ID, orderId);
            return this;
        }

    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called through the notifier after each setContentView; this is where initViews runs.
        initViews();
    }

}
