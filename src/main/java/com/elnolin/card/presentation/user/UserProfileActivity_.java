/*
 * Extends the profile screen with view wiring: onCreate registers this activity on its own
 * OnViewChangedNotifier around the parent onCreate, then sets the profile layout, and every
 * setContentView call reaches onViewChanged, which runs initViews to set up the action bar. It
 * also routes a first back key press to onBackPressed on platform releases below API level 5 and
 * offers a builder that starts the screen from a context or a fragment.
 */
package com.elnolin.card.presentation.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UserProfileActivity_
    extends UserProfileActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; onCreate registers this activity on it so setContentView can call
     * onViewChanged.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so injectDependencies registers on it, keeping the previous
        // one to restore.
        OnViewChangedNotifier injectionHelper = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier so later registrations do not land on this activity's
        // notifier.
        OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // The parent onCreate has only queued the fragment transaction; commit runs it later, once
        // this layout provides R.id.container.
        setContentView(R.layout.activity_user_profile);

    }

    private void injectDependencies(Bundle savedInstanceState) {
        // Registration is the only injection step, as this screen has no extras or injected
        // fields.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires onViewChanged after each content change.
        injectionHelper.notifyViewChanged(((HasViews) this));
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged(((HasViews) this));
    }

    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged(((HasViews) this));
    }

    public static UserProfileActivityIntentBuilder intentBuilder(Context context) {
        return new UserProfileActivityIntentBuilder(context);
    }

    public static UserProfileActivityIntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new UserProfileActivityIntentBuilder(fragment);
    }

    public static UserProfileActivityIntentBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
        return new UserProfileActivityIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((SdkVersionHelper.getSdkInt()) < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        // The back key is still passed to super after the old-platform handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        // Redeclared with @Subscribe so the Otto bus finds a handler on this class; the parent
        // handles the event.
        super.onErrorEvent(event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // initViews only sets up the action bar, so every setContentView call repeats that setup.
        initViews();
    }

    public static class UserProfileActivityIntentBuilder {

        private final Intent intent;
        private Context context;
        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public UserProfileActivityIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, UserProfileActivity_.class);
        }

        public UserProfileActivityIntentBuilder(android.app.Fragment fragment) {
            this.fragment = fragment;
            // The fragment must be attached, since its activity is the context for the intent and
            // for start().
            context = fragment.getActivity();
            intent = new Intent(context, UserProfileActivity_.class);
        }

        public UserProfileActivityIntentBuilder(android.support.v4.app.Fragment fragment) {
            supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, UserProfileActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public UserProfileActivity_.UserProfileActivityIntentBuilder setFlags(int flags) {
            // Replaces any flags already on the intent.
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            // Starts from the context even when built from a fragment, so no result is returned.
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // Support fragment, then platform fragment, then an Activity context; a plain Context
            // falls back to startActivity and requestCode is dropped.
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
