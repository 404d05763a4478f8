/*
 * Prepares GuideActivity before that class's own onCreate runs: it creates the DataManager, reads
 * the isLogout extra, injects cardApp and switches the window to fullscreen with no title. Unlike
 * the feeds subclasses, this class registers no view-change listener of its own. IntentBuilder
 * builds the launch Intent and can carry the logout flag. setIntent re-reads that flag whenever
 * the activity's intent is replaced.
 */
package com.elnolin.card.presentation.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.elnolin.card.CardApp_;
import com.elnolin.card.data.DataManager;
import com.elnolin.card.event.ErrorEvent;
import com.squareup.otto.Subscribe;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuideActivity_
        extends GuideActivity
        implements HasViews {


    private final OnViewChangedNotifier lifecycleHelper_ = new OnViewChangedNotifier();
    /**
     * Same key that readIntentExtras reads as a literal string, so the two must change together.
     */
    public final static String EXTRA_IS_LOGOUT = "isLogout";

    @Override
    public void onCreate(Bundle bundle) {
        // make this activity's notifier current while the fields are injected
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(lifecycleHelper_);
        // Runs before super.onCreate so the window settings precede any setContentView, which
        // requestWindowFeature requires, and so the fields are set before the parent's onCreate
        // runs.
        initialize(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previous);
    }

    private void initialize(Bundle bundle) {
        dataManager = new DataManager(this);
        readIntentExtras();
        cardApp = CardApp_.getInstance();
        // FLAG_FULLSCREEN is passed as both the value and the mask, which sets that one flag and
        // leaves the other window flags untouched.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        lifecycleHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        lifecycleHelper_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        lifecycleHelper_.notifyViewChanged(this);
    }

    public static class IntentBuilder {

        private Context context_;
        private final Intent intent_;
        private android.app.Fragment fragment_;

        private android.support.v4.app.Fragment supportFragment_;

        public IntentBuilder(Context context) {
            context_ = context;
            intent_ = new Intent(context, GuideActivity_.class);
        }

        public IntentBuilder(android.app.Fragment fragment) {
            fragment_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, GuideActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            supportFragment_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, GuideActivity_.class);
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
         * The support fragment, then the platform fragment, then an Activity context receive the
         * result. Any other context just starts the activity and ignores requestCode.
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

        /**
         * Example: setLogout(true) puts isLogout=true into the extras, which readIntentExtras
         * copies into the isLogout field when the activity is created.
         */
        public IntentBuilder setLogout(boolean isLogout) {
            intent_.putExtra(EXTRA_IS_LOGOUT, isLogout);
            return this;
        }

    }

    public static GuideActivity_.IntentBuilder intentBuilder(Context context) {
        return new GuideActivity_.IntentBuilder(context);
    }

    public static GuideActivity_.IntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new GuideActivity_.IntentBuilder(fragment);
    }

    public static GuideActivity_.IntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new GuideActivity_.IntentBuilder(supportFragment);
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

    private void readIntentExtras() {
        Bundle extras_ = getIntent().getExtras();
        // isLogout changes only when the key is present; null extras or a missing key keep
        // whatever value the field already had.
        if (extras_ != null && extras_.containsKey("isLogout")) {
            isLogout = extras_.getBoolean("isLogout");
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        readIntentExtras();
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        super.onErrorEvent(event);
    }

}
