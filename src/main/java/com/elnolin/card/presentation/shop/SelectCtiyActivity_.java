/*
 * Extends SelectCtiyActivity to fill its preference and app fields, bind the list and BladeView
 * once the layout is set, and build intents that launch it. onCreate installs helper as the
 * current notifier while inject runs, so this activity registers there, then restores the previous
 * notifier. setContentView then fires onViewChanged, which binds the two views and calls refresh.
 * Both bus handlers are re-declared with @Subscribe and forward to the parent.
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

import com.elnolin.card.CardApp_;
import com.elnolin.card.R;
import com.elnolin.card.data.DataManager;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.event.LocationEvent;
import com.elnolin.card.presentation.common.widget.BladeView;
import com.elnolin.card.presentation.common.widget.PinnedHeaderListView;
import com.squareup.otto.Subscribe;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectCtiyActivity_ extends com.elnolin.card.presentation.shop.SelectCtiyActivity implements HasViews, OnViewChangedListener {

    /**
     * Holds the listener registered in inject and notifies it from each setContentView overload.
     */
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier __previousValue = OnViewChangedNotifier.replaceNotifier(helper);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(__previousValue);
        // Setting the layout fires onViewChanged, so the views are bound and refresh runs here.
        setContentView(R.layout.activity_select_city);
    }

    private void inject(Bundle icicle) {
        // locator and app are set before the parent's onCreate, so they are ready when refresh and
        // populateList read the saved location.
        locator = new DataManager(this);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        app = CardApp_.getInstance();
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        helper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        helper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        helper.notifyViewChanged((HasViews) this);
    }

    public static IntentBuilder intent(Context context) {
        return new IntentBuilder(context);
    }

    public static IntentBuilder intent(Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    public static IntentBuilder intent(android.support.v4.app.Fragment fragment) {
        return new IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5, a first Back press is sent to onBackPressed here, and the key still
        // goes to the parent afterwards.
        if (SdkVersionHelper.getSdkInt() < 5 && (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        cityList = (PinnedHeaderListView) hasViews.findViewById(R.id.citys_list);
        bladeView = (BladeView) hasViews.findViewById(R.id.citys_bladeview);
        // refresh runs only after both views are bound, because populateList sets the adapter on
        // cityList and shows bladeView.
        refresh();
    }

    @Subscribe
    @Override
    public void onErrorEvent(ErrorEvent event) {
        super.onErrorEvent(event);
    }

    @Subscribe
    @Override
    public void onLocationSucessEvent(LocationEvent event) {
        super.onLocationSucessEvent(event);
    }

    /**
     * Builds the launch intent; this builder adds flags but no extras.
     */
    public static class IntentBuilder {

        private final Intent intent;
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;
        private Context context;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, com.elnolin.card.presentation.shop.SelectCtiyActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // Uses the fragment's host activity as the context, so the fragment must be attached.
            context = fragment.getActivity();
            intent = new Intent(context, com.elnolin.card.presentation.shop.SelectCtiyActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment supportFragment) {
            this.supportFragment = supportFragment;
            context = supportFragment.getActivity();
            intent = new Intent(context, com.elnolin.card.presentation.shop.SelectCtiyActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public IntentBuilder withFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        /**
         * Always starts through the context, so no result is returned.
         */
        public void start() {
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // Sends the result to a support fragment first, then a framework fragment, then an
            // Activity context. Other contexts start the activity without a result and drop
            // requestCode.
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
