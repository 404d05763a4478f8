/*
 * Adds the lifecycle wiring and launch helpers that FeedsSettingActivity depends on. onCreate
 * injects cardApp and registers this activity with its own OnViewChangedNotifier while that
 * notifier is current. It then runs the parent's onCreate, which fills userId, restores the
 * previous notifier and sets the layout. Setting the layout calls onViewChanged and thus
 * showSettingFragment, so the fragment is built after userId has been read. IntentBuilder creates
 * and launches an Intent for this class from a context or from either fragment type.
 */
package com.elnolin.card.presentation.feeds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.CardApp_;
import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedsSettingActivity_
        extends FeedsSettingActivity
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier lifecycleHelper_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle) {
        // make this activity's notifier current while the fields are injected
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(lifecycleHelper_);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previous);
        // Must stay after super.onCreate, because the notification it fires builds the settings
        // fragment from userId, which the parent sets there.
        setContentView(R.layout.activity_feed_setting);
    }

    private void initInjection(Bundle bundle) {
        // Assigned before super.onCreate so the field is ready before any parent code runs.
        cardApp = CardApp_.getInstance();
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every overload notifies, so each content change re-runs showSettingFragment; its
        // empty-container check keeps a single fragment.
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
            intent_ = new Intent(context, FeedsSettingActivity_.class);
        }

        /**
         * Needs an attached fragment, because the Intent takes its package from the Activity
         * returned by getActivity().
         */
        public IntentBuilder(android.app.Fragment fragment) {
            fragment_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, FeedsSettingActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            supportFragment_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, FeedsSettingActivity_.class);
        }

        public Intent getIntent() {
            return intent_;
        }

        public IntentBuilder setFlags(int flags) {
            intent_.setFlags(flags);
            return this;
        }

        /**
         * Starts from context_, which for the two fragment constructors is the host Activity.
         */
        public void start() {
            context_.startActivity(intent_);
        }

        /**
         * Routes the result to the support fragment first, then the platform fragment, then an
         * Activity context. With any other context it falls back to a plain start and does not use
         * requestCode.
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

    public static FeedsSettingActivity_.IntentBuilder intentBuilder(Context context) {
        return new FeedsSettingActivity_.IntentBuilder(context);
    }

    public static FeedsSettingActivity_.IntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new FeedsSettingActivity_.IntentBuilder(fragment);
    }

    public static FeedsSettingActivity_.IntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new FeedsSettingActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When SdkVersionHelper.getSdkInt() is below 5, a first BACK press calls onBackPressed; super.onKeyDown
        // still runs afterwards.
        if (SdkVersionHelper.getSdkInt() < 5 && (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        super.onErrorEvent(event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        showSettingFragment();
    }

}
