/*
 * Subclass of SplashActivity that fills its annotated fields and window settings before the
 * superclass onCreate runs. inject assigns the preference store and the application instance, then
 * requests fullscreen and no title bar. This happens while this activity's OnViewChangedNotifier
 * is current, and the previous notifier is restored afterwards. The setContentView overloads
 * notify that notifier. The nested builder wraps an Intent aimed at this class and starts it
 * directly or for a result from a Context, a framework Fragment or a support Fragment.
 */
package com.elnolin.card.presentation.home;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elnolin.card.CardApp_;
import com.elnolin.card.data.DataManager;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SplashActivity_ extends SplashActivity implements HasViews {

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped only for the duration of injection and the superclass onCreate,
        // then put back.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    private void inject(Bundle savedInstanceState) {
        // These fields must be set before super.onCreate, because SplashActivity.onCreate reads
        // dataStore straight away to choose between the gfm and welcome fragments.
        dataStore = new DataManager(this);
        app = CardApp_.getInstance();
        // requestWindowFeature has to come before setContentView, which SplashActivity.onCreate
        // calls, or the framework throws; placing it in inject guarantees that order.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    /**
     * This override only delegates to super.
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    public static SplashActivityBuilder builderFor(Context context) {
        return new SplashActivityBuilder(context);
    }

    public static SplashActivityBuilder builderFor(android.app.Fragment fragment) {
        return new SplashActivityBuilder(fragment);
    }

    public static SplashActivityBuilder builderForSupportFragment(android.support.v4.app.Fragment fragment) {
        return new SplashActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Below API level 5 (ECLAIR) the platform does not route BACK to onBackPressed, so the
        // first non-repeated press is forwarded here, and the event is still passed to super.
        if (SdkVersionHelper.getSdkInt() < Build.VERSION_CODES.ECLAIR) {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK
            &&event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This handler is declared again with Subscribe so that Otto, which scans only the registered
     * class's own declared methods, finds it on this subclass.
     */
    @Override
    @com.squareup.otto.Subscribe
    public void onErrorEvent(com.elnolin.card.event.ErrorEvent event) {
        super.onErrorEvent(event);
    }

    /**
     * The builder holds one Intent for SplashActivity_. Its Context is either the one given or,
     * for fragments, the host activity taken at construction time.
     */
    public static class SplashActivityBuilder {
        private final Intent intent;
        private Context context;
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public SplashActivityBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, SplashActivity_.class);
        }

        public SplashActivityBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, SplashActivity_.class);
        }

        public SplashActivityBuilder(android.support.v4.app.Fragment fragment) {
            this.supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, SplashActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        /**
         * setFlags overwrites earlier flags, so every flag needed must be passed in a single call.
         */
        public SplashActivityBuilder withFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * The most specific sender is preferred so the result returns to it. A non-Activity
         * Context cannot get a result, so the screen is started plainly and requestCode is
         * ignored.
         */
        public void startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }

    }

}
