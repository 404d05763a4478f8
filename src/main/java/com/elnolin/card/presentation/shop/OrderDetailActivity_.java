/*
 * Extends OrderDetailActivity so that it reads a Reserve from the launching intent and calls
 * initViews once the layout is set. In onCreate, this instance's own OnViewChangedNotifier
 * replaces the shared one while extras are injected and the activity registers as a view-change
 * listener. The previous notifier is restored before setContentView runs. Each setContentView
 * overload then notifies the registered listener, so onViewChanged runs initViews after the views
 * exist. Callers build and launch the intent with the nested IntentBuilder, which stores the
 * Reserve under the same key that injectExtras reads.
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
import com.elnolin.card.R;
import com.elnolin.card.data.entity.order.Reserve;
import com.elnolin.card.event.ErrorEvent;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderDetailActivity_ extends OrderDetailActivity implements HasViews, OnViewChangedListener {

    /**
     * withReserve writes the Reserve under this key and injectExtras reads it back, but both use
     * the literal rather than this constant, so all three must stay equal.
     */
    public static final String EXTRA_RESERVE = "reserve";
    /**
     * Listeners registered while this notifier is installed as the current one are the ones called
     * from the setContentView overrides.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier first makes the registerOnViewChangedListener call inside
        // initInjection attach to this instance; the returned notifier is kept so it can be put
        // back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // Runs before super.onCreate, so reserve is already set when the parent's onCreate
        // executes.
        initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the prior notifier so that listeners registered later by other objects are not
        // attached to this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here goes through the overridden setContentView, which notifies
        // onViewChanged and so calls initViews after super.onCreate has finished.
        setContentView(R.layout.activity_order_detail);
    }

    private void initInjection(Bundle savedInstanceState) {
        injectExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int i) {
        // The super call must come first so the views exist when the listener is notified.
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
     * Entry points for callers; the overloads differ only in which object later starts the
     * activity for a result.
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
        // The event still passes to the superclass even after onBackPressed has been called.
        return super.onKeyDown(i, keyevent);
    }

    private void injectExtras() {
        // A null bundle is skipped, and a missing key leaves reserve at whatever value it already
        // held.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("reserve")) {
                reserve = (Reserve) bundle.getSerializable("reserve");
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        // Reading the extras again after a new intent is set keeps reserve in step with the latest
        // intent.
        super.setIntent(intent);
        injectExtras();
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent errorevent) {
        super.onErrorEvent(errorevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No view fields or click listeners are bound for this screen; only initViews runs.
        initViews();
    }

    /**
     * Wraps an Intent aimed at OrderDetailActivity_ and keeps the caller so that startForResult
     * can route through it.
     */
    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context1) {
            context = context1;
            intent = new Intent(context, OrderDetailActivity_.class);
        }

        public IntentBuilder(Fragment fragment1) {
            fragment = fragment1;
            // The context comes from the fragment's activity, while the fragment itself is kept
            // for startForResult.
            context = fragment1.getActivity();
            intent = new Intent(context, OrderDetailActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment1) {
            supportFragment = fragment1;
            context = fragment1.getActivity();
            intent = new Intent(context, OrderDetailActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public IntentBuilder setFlags(int i) {
            intent.setFlags(i);
            return this;
        }

        public void start() {
            // Always starts through the context and ignores any fragment, so no result is
            // delivered back.
            context.startActivity(intent);
        }

        public void startForResult(int i) {
            // Checks run in this order: support fragment, then platform fragment, then an Activity
            // context, so the result returns to a fragment when one was given. For example, a
            // builder made from a support Fragment calls that fragment's startActivityForResult
            // even though context holds its activity.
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
                // A non-Activity context cannot receive results, so the request code is dropped
                // and a plain start is done.
                context.startActivity(intent);
                return;
            }
        }

        public IntentBuilder withReserve(Reserve reserve) {
            // The Reserve is put as a Serializable, matching the getSerializable cast in
            // injectExtras.
            intent.putExtra("reserve", reserve);
            return this;
        }
    }
}
