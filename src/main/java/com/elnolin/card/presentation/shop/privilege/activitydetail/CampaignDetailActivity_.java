/*
 * Extends CampaignDetailActivity to copy the entityId and shopName extras into its fields, set the
 * campaign detail layout and put the Subscribe annotation on its bus handlers. It also offers an
 * IntentBuilder that writes both extras. onCreate loads the extras and registers this object for
 * view-change callbacks while injectionHelper is the current notifier, then lets the parent's
 * onCreate run. When the layout is set, injectionHelper calls onViewChanged, which runs initViews.
 */
package com.elnolin.card.presentation.shop.privilege.activitydetail;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.event.UpdateEvent;

public final class CampaignDetailActivity_ extends CampaignDetailActivity implements HasViews, OnViewChangedListener {

    /**
     * The keys loadExtras reads; withEntityId and withShopName write the same strings.
     */
    public static final String EXTRA_ENTITY_ID = "entityId";
    public static final String EXTRA_SHOP_NAME = "shopName";
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved so it can be passed back to OnViewChangedNotifier.replaceNotifier after super.onCreate; keep the two calls paired.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // Done before super.onCreate so the parent's onCreate can already use entityId and
        // shopName.
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout through the overridden setContentView fires injectionHelper, and
        // initViews then runs with the views inflated.
        setContentView(R.layout.activity_campaign_detail);
    }

    private void initInjections(Bundle savedInstanceState) {
        loadExtras();
        // The listener goes to whichever notifier is current, which onCreate has made
        // injectionHelper.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notification follows inflation so initViews sees the new views; every later
        // setContentView call repeats it.
        injectionHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injectionHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injectionHelper.notifyViewChanged((HasViews) this);
    }

    public static CampaignDetailActivity_.IntentBuilder createBuilder(Context context) {
        return new CampaignDetailActivity_.IntentBuilder(context);
    }

    public static CampaignDetailActivity_.IntentBuilder createBuilder(Fragment fragment) {
        return new CampaignDetailActivity_.IntentBuilder(fragment);
    }

    public static CampaignDetailActivity_.IntentBuilder createSupportBuilder(android.support.v4.app.Fragment fragment) {
        // Builders made from either Fragment type remember it so startForResult can route the
        // result back to that fragment.
        return new CampaignDetailActivity_.IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key does not call onBackPressed by itself
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        // Whether or not onBackPressed ran, the parent still receives the key event.
        return super.onKeyDown(keyCode, event);
    }

    private void loadExtras() {
        // getExtras gives null for an Intent without extras, and then neither field is touched.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Each field changes only when its key is present; a key stored with a null value sets
            // the field to null.
            if (extras_.containsKey(CampaignDetailActivity_.EXTRA_ENTITY_ID)) {
                this.entityId = extras_.getString("entityId");
            }
            if (extras_.containsKey(CampaignDetailActivity_.EXTRA_SHOP_NAME)) {
                this.shopName = extras_.getString("shopName");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // The new Intent is stored before loadExtras runs, so the values come from it; keys it
        // lacks keep their old values.
        loadExtras();
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        // Annotated here so the bus delivers ErrorEvent to this class; the parent handles it.
        super.onErrorEvent(errorEvent);
    }

    @Override
    @Subscribe
    public void onUpdateEvent(UpdateEvent updateEvent) {
        // Only re-declares the parent's handler with the Subscribe annotation.
        super.onUpdateEvent(updateEvent);
    }

    // Called once the content view has been set
    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs after each setContentView overload, not only the call in onCreate.
        initViews();
    }

    /**
     * Fills one Intent aimed at CampaignDetailActivity_; each with method returns the builder for
     * chaining until start or startForResult.
     */
    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, CampaignDetailActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this(fragment.getActivity());
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            this(fragment.getActivity());
            supportFragment = fragment;
        }

        public Intent getIntent() {
            return intent;
        }

        public CampaignDetailActivity_.IntentBuilder withFlags(int flags) {
            // setFlags overwrites any flags set before rather than combining with them.
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            // Starts through the Context in every case, including builders made from a Fragment.
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // Tries the support Fragment, then the platform Fragment, then an Activity context; a
            // non-Activity Context gets a plain start, so no result with requestCode comes back.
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

        public CampaignDetailActivity_.IntentBuilder withEntityId(String entityId) {
            intent.putExtra("entityId", entityId);
            return this;
        }

        public CampaignDetailActivity_.IntentBuilder withShopName(String shopName) {
            // Read back as EXTRA_SHOP_NAME in loadExtras.
            intent.putExtra("shopName", shopName);
            return this;
        }

    }

}
