/*
 * Extends FeedsActivity with the lifecycle wiring and launch helpers it relies on. During onCreate
 * it makes its own OnViewChangedNotifier current, registers itself as a listener, runs the
 * parent's onCreate and then restores the previous notifier. Setting the layout afterwards fires
 * notifyViewChanged, which reaches onViewChanged and so showFeedsFragment; each setContentView
 * overload fires that notification. IntentBuilder wraps an Intent aimed at this class and starts
 * it from a context, a platform fragment or a support fragment.
 */
package com.elnolin.card.presentation.feeds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedsActivity_
        extends FeedsActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Holds the listener registered during onCreate. setContentView notifies through this field
     * directly, so it still reaches that listener after the previous notifier has been restored.
     */
    private final OnViewChangedNotifier lifecycleHelper_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle) {
        // make this activity's notifier current while the fields are injected
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(lifecycleHelper_);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Setting the layout here triggers onViewChanged, so showFeedsFragment runs only after
        // R.id.container is in the view tree.
        setContentView(R.layout.activity_card);
    }

    private void initInjection(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        lifecycleHelper_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper_.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper_.notifyViewChanged((HasViews) this);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    public static class IntentBuilder {

        private Context context_;
        private final Intent intent_;
        private android.app.Fragment fragment_;

        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder(Context context) {
            context_ = context;
            intent_ = new Intent(context, FeedsActivity_.class);
        }

        /**
         * getActivity() must return a non-null Activity here, because the Intent constructor reads
         * its package from that context.
         */
        public IntentBuilder(android.app.Fragment fragment) {
            fragment_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, FeedsActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            supportFragment_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, FeedsActivity_.class);
        }

        public Intent getIntent() {
            return intent_;
        }

        public IntentBuilder setFlags(int flags) {
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            context_.startActivity(intent_);
        }

        /**
         * Picks the launcher in priority order: the support fragment, then the platform fragment,
         * so the result goes back to that fragment. Next comes the context, if it is an Activity.
         * Any other context starts the activity without a result, and requestCode is dropped.
         */
        public void startForResult(int requestCode) {
            if (supportFragment_ != null) {
                supportFragment_.startActivityForResult(intent_, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent_, requestCode);
                } else {
						if (context_ instanceof Activity) {
							Activity a = (Activity) context_;
							a.startActivityForResult(intent_, requestCode);
						} else {
						context_.startActivity(intent_);
						}
                }
            }
        }



    }

    public static FeedsActivity_.IntentBuilder intentBuilder(Context context) {
        return new FeedsActivity_.IntentBuilder(context);
    }

    public static FeedsActivity_.IntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new FeedsActivity_.IntentBuilder(fragment);
    }

    public static FeedsActivity_.IntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new FeedsActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When SdkVersionHelper.getSdkInt() is below 5, a first (non-repeat) BACK press calls onBackPressed here;
        // the event still goes on to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5 && (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent error) {
        super.onErrorEvent(error);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        showFeedsFragment();
    }

}
