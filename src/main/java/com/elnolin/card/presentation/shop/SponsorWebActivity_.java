/*
 * Subclass of SponsorWebActivity that fills its extra fields from the launching Intent and runs
 * showFragment once a content view is set. onCreate swaps in its own OnViewChangedNotifier around
 * super.onCreate, loads the extras and registers itself as listener, then sets activity_sponsor.
 * Every setContentView overload then notifies that notifier, which calls onViewChanged and so
 * showFragment. The nested builder writes the same keys that loadExtras_ reads, so values set
 * through it arrive in the fields.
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
import com.elnolin.card.event.UpdateEvent;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SponsorWebActivity_ extends SponsorWebActivity
        implements HasViews, OnViewChangedListener
{

    /**
     * Instance notifier; the static replaceNotifier swap in onCreate makes listener registrations
     * during that window attach here.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the extra fields already hold their values when the
        // base class's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations elsewhere from attaching to
        // this activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_sponsor);
    }

    private void init_(Bundle savedInstanceState) {
        loadExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload reports to the same notifier, so showFragment runs after the views exist
        // whichever way the layout is set; a second setContentView runs it again, and the tag
        // lookup then finds the existing fragment instead of adding another.
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(((HasViews) this));
    }

    public static SponsorWebActivity_.SponsorWebActivityBuilder builder(Context context) {
        return new SponsorWebActivityBuilder(context);
    }

    /**
     * Takes a platform android.app.Fragment; startForResult on the result then goes through that
     * fragment.
     */
    public static SponsorWebActivityBuilder builder(Fragment supportFragment) {
        return new SponsorWebActivityBuilder(supportFragment);
    }

    public static SponsorWebActivityBuilder builder(android.support.v4.app.Fragment fragment) {
        return new SponsorWebActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK 5 the platform does not call onBackPressed, so a first, non-repeated back key
        // press calls it here; the key event still goes on to super.onKeyDown.
        if (SdkVersionHelper.getSdkInt() < 5) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (event.getRepeatCount() == 0) {
                        onBackPressed();
                    }
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These keys must match between the builder and loadExtras_; they use underscores, unlike the
     * camelCase keys of the evaluation activity.
     */
    public final static String SOURCE = "source";
    public final static String ENTITY_ID = "entity_id";
    public static final String ORDER_ID = "order_id";
    public static final String RULE = "rule";
    public static final String SHOP_NAME = "shopName";

    private void loadExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras at all every field keeps its current value; otherwise only keys that are
        // present overwrite a field.
        if (extras_ != null) {
            if (extras_.containsKey(SOURCE)) {
                source = extras_.getString(SOURCE);
            }
            if (extras_.containsKey(ENTITY_ID)) {
                entityId = extras_.getString(ENTITY_ID);
            }
            if (extras_.containsKey(ORDER_ID)) {
                orderId = extras_.getString(ORDER_ID);
            }
            if (extras_.containsKey(RULE)) {
                // getBoolean returns false when the value under this key is not a boolean.
                rule = extras_.getBoolean(RULE);
            }
            if (extras_.containsKey(SHOP_NAME)) {
                shopName = extras_.getString(SHOP_NAME);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading extras makes the fields follow the replacement Intent, but showFragment is
        // not rerun, so an existing fragment keeps the values it was built with.
        loadExtras_();
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        super.onErrorEvent(event);
    }

    @Override
    @Subscribe
    public void onUpdateEvent(UpdateEvent event) {
        super.onUpdateEvent(event);
    }

    /**
     * Builds an explicit Intent to SponsorWebActivity_ and remembers the launching fragment, if
     * any, so startForResult can route the result back to it.
     */
    public static class SponsorWebActivityBuilder {

        private final Intent intent;
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;
        private Context context;

        public SponsorWebActivityBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, SponsorWebActivity_.class);
        }

        public SponsorWebActivityBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment must be attached, since its activity becomes the context for the Intent
            // and for start.
            context = fragment.getActivity();
            intent = new Intent(context, SponsorWebActivity_.class);
        }

        public SponsorWebActivityBuilder(android.support.v4.app.Fragment fragment) {
            supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, SponsorWebActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        /**
         * setFlags replaces any flags set before rather than adding to them.
         */
        public SponsorWebActivityBuilder withFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            // Launches from the context even when built from a fragment, so no result comes back.
            context.startActivity(intent);
        }

        /**
         * Tries support fragment, then platform fragment, then an Activity context; for example, a
         * builder made from an Application context ends in a plain startActivity and the request
         * code is dropped.
         */
        public void startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    context.startActivity(intent);
                }
            }
        }

        public SponsorWebActivityBuilder withSource(String source) {
            intent.putExtra(SOURCE, source);
            return this;
        }

        public SponsorWebActivityBuilder withEntityId(String entityId) {
            intent.putExtra(ENTITY_ID, entityId);
            return this;
        }

        public SponsorWebActivityBuilder withOrderId(String orderId) {
            intent.putExtra(ORDER_ID, orderId);
            return this;
        }

        public SponsorWebActivityBuilder withRule(boolean rule) {
            intent.putExtra(RULE, rule);
            return this;
        }

        public SponsorWebActivityBuilder withShopName(String shopName) {
            intent.putExtra(SHOP_NAME, shopName);
            return this;
        }

    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Called through the notifier after each setContentView; this is where the @AfterViews
        // method showFragment runs.
        showFragment();
    }

}
