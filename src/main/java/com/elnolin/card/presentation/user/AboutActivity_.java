/*
 * Subclass of AboutActivity that fills its fields and view at runtime and builds intents that open
 * it. onCreate makes this instance's notifier the current one and injects the listener and app. It
 * then runs the base onCreate, restores the earlier notifier and inflates activity_about. Every
 * setContentView overload notifies the delegate, which calls back onViewChanged to bind
 * versionText and run initViews. The nested builder holds a context or fragment plus an Intent
 * aimed at this class, and it chooses who launches it.
 */
package com.elnolin.card.presentation.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnolin.card.CardApp_;
import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
import com.squareup.otto.Subscribe;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutActivity_
    extends AboutActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier. Listeners registered while it is the current notifier are the ones
     * its notifyViewChanged calls back.
     */
    private final OnViewChangedNotifier delegate = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The value returned here goes back to OnViewChangedNotifier.replaceNotifier once super.onCreate has run, so the swap
        // covers only injection and the base onCreate.
        OnViewChangedNotifier previousDelegate = OnViewChangedNotifier.replaceNotifier(this.delegate);
        // This must run while delegate is current, so the listener registration inside lands on
        // this instance's notifier and not on the one that was current before.
        this.injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousDelegate);
        // The layout is set after the swap is undone. Each setContentView overload then passes
        // this activity to delegate.notifyViewChanged.
        this.setContentView(R.layout.activity_about);
    }

    /**
     * Because this runs before super.onCreate, app is already set when the base onCreate executes.
     */
    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        this.app = CardApp_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying only after the layout is attached lets onViewChanged find the views. Without
        // this call versionText would stay null and initViews would never run.
        this.delegate.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.delegate.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.delegate.notifyViewChanged((HasViews) this);
    }

    public static AboutActivity_.AboutActivityIntentBuilder intentFor(Context context) {
        return new AboutActivity_.AboutActivityIntentBuilder(context);
    }

    /**
     * The builder takes its context from fragment.getActivity(), so the fragment has to be
     * attached to an activity when this is called.
     */
    public static AboutActivity_.AboutActivityIntentBuilder intentFor(android.app.Fragment fragment) {
        return new AboutActivity_.AboutActivityIntentBuilder(fragment);
    }

    public static AboutActivity_.AboutActivityIntentBuilder intentFor(android.support.v4.app.Fragment supportFragment) {
        return new AboutActivity_.AboutActivityIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 the back key is turned into onBackPressed by hand. Only the first
        // event of a press does this: with SDK 4, repeat count 0 triggers it, while repeat count 2
        // from holding the key does not. super.onKeyDown still runs in every case.
        if ((SdkVersionHelper.getSdkInt() <5)&&(keyCode == KeyEvent.KEYCODE_BACK)) {
            if (event.getRepeatCount() == 0) {
                this.onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // findViewById gives null if the layout lacks about_app_version. initViews comes after the
        // lookup so that it sees the bound field.
        this.versionText = ((TextView) finder.findViewById(R.id.about_app_version));
        initViews();
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        super.onErrorEvent(event);
    }

    /**
     * The constructor used sets context and at most one of fragment or supportFragment. That
     * choice later decides which object receives a result from startForResult.
     */
    public static class AboutActivityIntentBuilder {

        private Context context;
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;
        private final Intent intent;

        public AboutActivityIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, AboutActivity_.class);
        }

        public AboutActivityIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, AboutActivity_.class);
        }

        public AboutActivityIntentBuilder(android.support.v4.app.Fragment fragment) {
            this.supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, AboutActivity_.class);
        }

        /**
         * Returns the builder's own Intent, so later calls such as flags still change what start
         * launches.
         */
        public Intent getIntent() {
            return intent;
        }

        public AboutActivity_.AboutActivityIntentBuilder flags(int flags) {
            // setFlags replaces any flags set earlier instead of adding to them.
            intent.setFlags(flags);
            return this;
        }

        /**
         * Always launches from context, even when the builder was made from a fragment. No result
         * comes back on this path.
         */
        public void start() {
            context.startActivity(intent);
        }

        /**
         * Result receivers are tried in order: support fragment, platform fragment, then an
         * Activity context. If the builder holds only a plain Context, the code falls back to
         * startActivity, drops requestCode, and no result is returned.
         */
        public void startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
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

    }

}
