/*
 * Extends the settings screen with view and dependency wiring. onCreate registers this activity on
 * its own OnViewChangedNotifier, fills cardApp, runs the parent onCreate, then sets the settings
 * layout. Each setContentView overload tells the notifier, whose callback onViewChanged binds the
 * cache-size label, attaches the four row click listeners and calls initViews. A nested builder
 * creates intents for this class and starts it from a context or a fragment.
 */
package com.elnolin.card.presentation.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elnolin.card.CardApp_;
import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingActivity_
    extends SettingActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier; it only reaches onViewChanged because onCreate registers this
     * activity on it while it is the current static notifier.
     */
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this instance's notifier current and returns the previous one, so
        // the registration in injectDependencies lands on this.injectionHelper.
        OnViewChangedNotifier injectionHelper = OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
        // Runs before the parent onCreate so cardApp is already set if the parent's onCreate reads
        // it.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the previous notifier back so later registrations elsewhere are not routed to this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Setting the layout after the parent onCreate triggers onViewChanged, so views are bound
        // and initViews runs only once the parent is created.
        setContentView(R.layout.activity_setting);

    }

    private void injectDependencies(Bundle savedInstanceState) {
        // Adds this activity as listener on whichever notifier is current, which onCreate has just
        // swapped in.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        cardApp = CardApp_.getInstance();
    }

    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires onViewChanged after every content change, so views are looked up again in the new
        // hierarchy.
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

    /**
     * Each overload returns a builder whose intent targets SettingActivity_; the fragment forms
     * remember the fragment so startForResult can deliver the result to it.
     */
    public static SettingActivityIntentBuilder intentBuilder(Context context) {
        return new SettingActivityIntentBuilder(context);
    }

    public static SettingActivityIntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new SettingActivityIntentBuilder(fragment);
    }

    public static SettingActivityIntentBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
        return new SettingActivityIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Platform releases below API level 5 do not call onBackPressed themselves, so a first,
        // non-repeated back press is routed there; the key is still passed on to super.
        if ((SdkVersionHelper.getSdkInt()) < 5) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Bound without a null check; if the layout lacks this id the field stays null.
        cacheSizeView = ((TextView) hasViews.findViewById(R.id.item_setting_cache_size));
        {
            View view = hasViews.findViewById(R.id.item_setting_feedback);
            // Each click target is optional: a missing row just gets no listener instead of
            // failing.
            if (view!= null) {
                view.setOnClickListener(new FeedbackClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.item_setting_about);
            if (view!= null) {
                view.setOnClickListener(new AboutClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.button_setting_logout);
            if (view!= null) {
                view.setOnClickListener(new LogoutClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.item_setting_clear_cache);
            if (view!= null) {
                view.setOnClickListener(new ClearCacheClickListener(this));
            }
        }
        // Runs last so the parent's setup sees the bound label and attached listeners.
        super.initViews();
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        super.onErrorEvent(event);
    }

    public static class SettingActivityIntentBuilder {

        private final Intent intent;
        private Context context;
        /**
         * At most one of the two fragment fields is set, by the matching constructor;
         * startForResult checks them to choose who receives the result.
         */
        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public SettingActivityIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, SettingActivity_.class);
        }

        public SettingActivityIntentBuilder(android.app.Fragment fragment) {
            this.fragment = fragment;
            // The fragment must be attached: its activity is the context for the intent and for
            // start().
            context = fragment.getActivity();
            intent = new Intent(context, SettingActivity_.class);
        }

        public SettingActivityIntentBuilder(android.support.v4.app.Fragment fragment) {
            supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, SettingActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public SettingActivity_.SettingActivityIntentBuilder setFlags(int flags) {
            // Replaces any flags already on the intent rather than adding to them.
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            // Always starts from the context, even when built from a fragment, so no result comes
            // back.
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // Preference order is support fragment, platform fragment, then an Activity context; a
            // plain Context cannot receive results, so it falls back to startActivity and
            // requestCode is dropped.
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
