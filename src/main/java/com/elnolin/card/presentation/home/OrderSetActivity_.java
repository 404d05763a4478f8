/*
 * Subclass of OrderSetActivity that sets up views and provides a way to launch the screen. In
 * onCreate it makes its own OnViewChangedNotifier the current one, so that init_ registers the
 * activity as a listener there, and restores the previous notifier after super.onCreate. Every
 * setContentView overload then fires that notifier, which reaches initViews through onViewChanged.
 * The nested builder wraps an Intent aimed at this class and starts it from a Context, a framework
 * Fragment or a support Fragment.
 */
package com.elnolin.card.presentation.home;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnolin.card.R;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderSetActivity_ extends OrderSetActivity implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ adds to whichever notifier is current, so the
        // swap must come first for the registration to reach this activity's own notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate has returned, so initViews runs once the
        // superclass setup is complete.
        setContentView(R.layout.activity_feed_setting);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
	public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
	public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OrderSetActivityBuilder builderFor(Context context) {
        return new OrderSetActivityBuilder(context);
    }

    public static OrderSetActivityBuilder builderFor(android.app.Fragment fragment) {
        return new OrderSetActivityBuilder(fragment);
    }

    public static OrderSetActivityBuilder builderForSupportFragment(android.support.v4.app.Fragment fragment) {
        return new OrderSetActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Activity.onBackPressed first appeared at API level 5. Below that level, a first BACK
        // press that is not a repeat is forwarded to onBackPressed by hand, and the key event
        // still continues to super.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK
            &&event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initViews();
    }

    /**
     * This handler is declared again with Subscribe because Otto scans only the methods declared
     * on the registered object's own class, so the inherited handler would not be found on this
     * subclass.
     */
    @Override
    @Subscribe
    public void onErrorEvent(com.elnolin.card.event.ErrorEvent event) {
        super.onErrorEvent(event);
    }

    /**
     * The builder collects launch options into one Intent. The Context used to start it is either
     * the one passed in or the fragment's host activity at the moment the builder is constructed.
     */
    public static class OrderSetActivityBuilder {
        private final Intent intent;
        private Context context;
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public OrderSetActivityBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, OrderSetActivity_.class);
        }

        public OrderSetActivityBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, OrderSetActivity_.class);
        }

        public OrderSetActivityBuilder(android.support.v4.app.Fragment fragment) {
            this.supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, OrderSetActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        /**
         * setFlags replaces any flags already on the Intent instead of adding to them.
         */
        public OrderSetActivityBuilder withFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * The sender is chosen so the result comes back to the caller: a support fragment first,
         * then a framework fragment, then an Activity context. A plain Context cannot receive
         * results, so it falls back to startActivity and requestCode is dropped.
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
