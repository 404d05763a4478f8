/*
 * Extends PaySubActivity so that it reads a PayInfoBundle from the launching intent and sets the
 * app reference. It binds the radio group, count and total views, and attaches listeners to the
 * count-reduce, count-add and confirm buttons. Startup matches the pay screen: this instance's
 * notifier is installed, the listener registered, extras injected and app set before
 * super.onCreate, then the prior notifier is restored and the layout set. The layout change fires
 * onViewChanged, which ends in initViews. IntentBuilder is the launch path and stores the bundle
 * under the key injectExtras reads.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elnolin.card.CardApp_;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.PayInfoBundle;
import com.elnolin.card.event.ErrorEvent;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaySubActivity_ extends PaySubActivity implements HasViews, OnViewChangedListener {

    /**
     * The builder and injectExtras use this literal directly rather than the constant, so all
     * three must match.
     */
    public static final String EXTRA_PAY_INFO_BUNDLE = "payInfoBundle";
    /**
     * Listeners registered while this notifier is current are called by the setContentView
     * overrides.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installed first so the registration in initInjection attaches to this instance; the
        // previous notifier is kept for restoring.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        initInjection(savedInstanceState);
        // By this point payInfoBundle and app are already set for the parent's onCreate.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the notifier is restored; the override still notifies this
        // instance's own notifier.
        setContentView(R.layout.activity_paysub_layout);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
        // The application reference comes from CardApp_.getInstance before super.onCreate runs.
        app = CardApp_.getInstance();
    }

    @Override
    public void setContentView(int i) {
        // The super call comes first so the views exist when onViewChanged looks them up.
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
        // The key event still reaches the superclass after the back handling above.
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A lookup yields null if the id is absent from the current layout; fields are assigned
        // regardless.
        payRadioGroup = (RadioGroup) hasViews.findViewById(R.id.pay_radio_group);
        confirmButton = (Button) hasViews.findViewById(R.id.paysub_confirm_btn);
        countText = (TextView) hasViews.findViewById(R.id.pay_sub_count_txt);
        totalPayText = (TextView) hasViews.findViewById(R.id.paysub_total_pay);
        transitionContainer = (LinearLayout) hasViews.findViewById(R.id.transition_container);
        // The reduce and add buttons get listeners but no fields, so their clicks are reached only
        // through these listeners.
        View view = hasViews.findViewById(R.id.pay_sub_count_reduce_btn);
        if (view != null) {
            view.setOnClickListener(new PaySubCountReduceClickListener(this));
        }
        view = hasViews.findViewById(R.id.pay_sub_count_add_btn);
        if (view != null) {
            view.setOnClickListener(new PaySubCountAddClickListener(this));
        }
        // The confirm button is looked up a second time, here to attach its listener, after being
        // stored as confirmButton above.
        view = hasViews.findViewById(R.id.paysub_confirm_btn);
        if (view != null) {
            view.setOnClickListener(new PaySubConfirmClickListener(this));
        }
        // initViews runs after every field and listener is in place.
        initViews();
    }

    private void injectExtras() {
        // A null bundle or a missing key leaves payInfoBundle unchanged.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("payInfoBundle")) {
                // The value is read as a Serializable and cast, so another type under this key
                // throws ClassCastException.
                payInfoBundle = (PayInfoBundle) bundle.getSerializable("payInfoBundle");
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Reading the extras again keeps payInfoBundle in step with the latest intent.
        injectExtras();
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent errorevent) {
        super.onErrorEvent(errorevent);
    }

    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context1) {
            context = context1;
            intent = new Intent(context, PaySubActivity_.class);
        }

        public IntentBuilder(Fragment fragment1) {
            fragment = fragment1;
            // The context comes from the fragment's activity, while the fragment itself is kept
            // for startForResult.
            context = fragment1.getActivity();
            intent = new Intent(context, PaySubActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment1) {
            supportFragment = fragment1;
            context = fragment1.getActivity();
            intent = new Intent(context, PaySubActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public IntentBuilder setFlags(int i) {
            intent.setFlags(i);
            return this;
        }

        public void start() {
            // Always starts through the context, so no result is delivered back to a fragment.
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

        public IntentBuilder withPayInfoBundle(PayInfoBundle payinfobundle) {
            // The bundle is put as a Serializable, matching the cast in injectExtras.
            intent.putExtra("payInfoBundle", payinfobundle);
            return this;
        }
    }
}
