/*
 * Subclass of FeedsOfShopActivity that reads entityId and shopName from the launch intent, sets
 * the activity_feed_setting layout and then runs initActionBar, plus a builder that packs those
 * two extras into an Intent. onCreate loads the extras before the base onCreate, which needs
 * entityId to build its feeds fragment, and sets the layout afterwards. Each setContentView
 * overload then notifies onViewChanged, which sets up the action bar.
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
import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedsOfShopActivity_ extends FeedsOfShopActivity
    implements HasViews, OnViewChangedListener
{

    public final static String EXTRA_ENTITY_ID = "entityId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final static String EXTRA_SHOP_NAME = "shopName";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapped in so the registration in init_ lands on this activity's own notifier; the
        // previous one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must come before super.onCreate: the base onCreate builds the feeds fragment from
        // entityId, which would still be null if the extras were loaded later.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after super.onCreate has committed the fragment for R.id.container; the
        // notification this triggers calls initActionBar.
        setContentView(R.layout.activity_feed_setting);
    }

    private void init_(Bundle savedInstanceState) {
        loadExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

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

    public static FeedsOfShopActivity_.IntentBuilder_ intent(Context context) {
        return new FeedsOfShopActivity_.IntentBuilder_(context);
    }

    public static FeedsOfShopActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new FeedsOfShopActivity_.IntentBuilder_(fragment);
    }

    public static FeedsOfShopActivity_.IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new FeedsOfShopActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK 5 is an unrepeated back press routed to onBackPressed; in every case the
        // event still reaches super.onKeyDown.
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

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs on every setContentView overload, so each content change applies the action bar
        // setup again.
        initActionBar();
    }

    private void loadExtras() {
        // With no extras or a missing key, entityId and shopName keep their previous values, which
        // are null on first launch.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_ENTITY_ID)) {
                entityId = extras_.getString(EXTRA_ENTITY_ID);
            }
            if (extras_.containsKey(EXTRA_SHOP_NAME)) {
                shopName = extras_.getString(EXTRA_SHOP_NAME);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Only the fields are updated; the fragment already added and the action bar title are
        // left as they were.
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    @Subscribe
    public void onErrorEvent(final ErrorEvent event) {
        super.onErrorEvent(event);
    }

    /**
     * Builds an Intent for FeedsOfShopActivity_. startForResult sends it through the support
     * fragment, else the platform fragment, else an Activity context, else plain startActivity
     * with the request code ignored.
     */
    public static class IntentBuilder_ {

        private final Intent intent;
        private Context context;
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder_(Context context) {
            this.context = context;
            intent = new Intent(context, FeedsOfShopActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            this.fragment = fragment;
            // The fragment's getActivity supplies the Context, so the fragment has to be attached
            // when the builder is made.
            context = fragment.getActivity();
            intent = new Intent(context, FeedsOfShopActivity_.class);
        }

        public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
            this.supportFragment = supportFragment;
            context = supportFragment.getActivity();
            intent = new Intent(context, FeedsOfShopActivity_.class);
        }

        public Intent get() {
            return intent;
        }

        public FeedsOfShopActivity_.IntentBuilder_ flags(int flags) {
            // Replaces any earlier flags; get() exposes the same Intent object that the setters
            // keep changing.
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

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
         * Setters chain. Passing null stores a null extra; loadExtras still finds the key and
         * copies null into the field.
         */
        public FeedsOfShopActivity_.IntentBuilder_ entityId(String entityId) {
            intent.putExtra(EXTRA_ENTITY_ID, entityId);
            return this;
        }

        public FeedsOfShopActivity_.IntentBuilder_ shopName(String shopName) {
            intent.putExtra(EXTRA_SHOP_NAME, shopName);
            return this;
        }

    }

}
