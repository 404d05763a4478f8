/*
 * Subclass of MarkerActivity that fills lng, lat, title and address from the launch intent, plus a
 * builder that writes those extras into an Intent. onCreate loads the extras before the base
 * onCreate and sets no layout itself. This class registers no view listener with its notifier, so
 * its setContentView overloads notify nothing declared here. The coordinates travel as doubles,
 * written with putExtra and read with getDouble.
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

import com.squareup.otto.Subscribe;
import com.elnolin.card.event.ErrorEvent;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MarkerActivity_
    extends MarkerActivity
    implements HasViews
{

    /**
     * Keys shared by IntentBuilder_ and loadExtras; lat and lng are stored as doubles, title and
     * address as strings.
     */
    public final static String EXTRA_LNG = "lng";
    public final static String EXTRA_TITLE = "title";
    public final static String EXTRA_LAT = "lat";
    public final static String EXTRA_ADDRESS = "address";
    /**
     * Swapped in as the current notifier during onCreate; no listener is registered with it
     * anywhere in this class.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Loads the extras before super.onCreate, so lat, lng, title and address are already set
        // when the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // This onCreate restores the previous notifier and sets no layout of its own.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        loadExtras();
    }

    /**
     * Each overload still notifies after the super call, even though this class adds no listener
     * to the notifier.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MarkerActivity_.IntentBuilder_ intent(Context context) {
        return new MarkerActivity_.IntentBuilder_(context);
    }

    public static MarkerActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MarkerActivity_.IntentBuilder_(fragment);
    }

    public static MarkerActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MarkerActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 an unrepeated back press calls onBackPressed; the event is passed to
        // super.onKeyDown in every case.
        switch (keyCode) {
            default:
                // Handle the back key manually on SDK versions below 5
                if (SdkVersionHelper.getSdkInt() < 5) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (event.getRepeatCount() == 0) {
                                onBackPressed();
                            }
                            break;
                    }
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadExtras() {
        // Missing extras or keys leave the fields unchanged; a present key gives back the stored
        // value, so lat(31.2) on the builder yields lat 31.2 here.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_LNG)) {
                lng = extras_.getDouble(EXTRA_LNG);
            }
            if (extras_.containsKey(EXTRA_TITLE)) {
                title = extras_.getString(EXTRA_TITLE);
            }
            if (extras_.containsKey(EXTRA_LAT)) {
                lat = extras_.getDouble(EXTRA_LAT);
            }
            if (extras_.containsKey(EXTRA_ADDRESS)) {
                address = extras_.getString(EXTRA_ADDRESS);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // The fields follow the new intent, but nothing else is redone here, so nothing already
        // drawn from the old values is refreshed by this call.
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    @Subscribe
    public void onErrorEvent(final ErrorEvent event) {
        super.onErrorEvent(event);
    }

    /**
     * Builder aimed at MarkerActivity_; the fragment constructors take their context from
     * getActivity, so the fragment must be attached.
     */
    public static class IntentBuilder_ {

        private final Intent intent;
        private Context context;
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            this.context = context;
            intent = new Intent(context, MarkerActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, MarkerActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
            this.supportFragment = supportFragment;
            context = supportFragment.getActivity();
            intent = new Intent(context, MarkerActivity_.class);
        }

        /**
         * Returns the live Intent, so later setter calls still modify it.
         */
        public Intent get() {
            return intent;
        }

        public MarkerActivity_.IntentBuilder_ flags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        /**
         * Starts through the stored context without asking for a result.
         */
        public void start() {
            context.startActivity(intent);
        }

        /**
         * Tries the support fragment first, then the platform fragment, then an Activity context;
         * any other context falls back to startActivity and the requestCode is lost.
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

        /**
         * Each coordinate setter writes a double under its own key, so calling lat and lng in
         * either order produces the same Intent.
         */
        public MarkerActivity_.IntentBuilder_ lng(double lng) {
            intent.putExtra(EXTRA_LNG, lng);
            return this;
        }

        public MarkerActivity_.IntentBuilder_ title(String title) {
            intent.putExtra(EXTRA_TITLE, title);
            return this;
        }

        public MarkerActivity_.IntentBuilder_ lat(double lat) {
            intent.putExtra(EXTRA_LAT, lat);
            return this;
        }

        public MarkerActivity_.IntentBuilder_ address(String address) {
            intent.putExtra(EXTRA_ADDRESS, address);
            return this;
        }

    }

}
