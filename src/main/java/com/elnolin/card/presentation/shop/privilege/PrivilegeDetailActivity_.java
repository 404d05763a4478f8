/*
 * Extends PrivilegeDetailActivity to read two extras, effectiveFlag and entityId, into its fields,
 * set the privilege detail layout and mark its bus handlers with Subscribe. It also adds an
 * IntentBuilder that writes those extras. In onCreate the extras are loaded and this object
 * registers for view-change callbacks while injectionHelper is the current notifier, all before
 * the parent's onCreate. Setting the layout afterwards notifies injectionHelper, which calls
 * onViewChanged and then initViews.
 */
package com.elnolin.card.presentation.shop.privilege;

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
import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.event.UpdateEvent;
import com.squareup.otto.Subscribe;

public final class PrivilegeDetailActivity_ extends PrivilegeDetailActivity implements HasViews, OnViewChangedListener {

    /**
     * Must match the keys used by withEffectiveFlag and withEntityId; if either side changes
     * alone, the value is never read.
     */
    public static final String EXTRA_EFFECTIVE_FLAG = "effectiveFlag";
    public static final String EXTRA_ENTITY_ID = "entityId";
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier that was current is kept so it can be restored once the parent's onCreate
        // returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        // The extras are in place before the parent's onCreate runs.
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Placed after the parent's onCreate, so initViews, reached through the overridden
        // setContentView, runs with both the extras and the parent's setup ready.
        setContentView(R.layout.activity_privilege_detail);
    }

    private void initInjections(Bundle savedInstanceState) {
        loadExtras();
        // Registration goes to the current notifier, which onCreate has set to injectionHelper for
        // this window.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the layout is inflated, so initViews can find its views; a
        // second setContentView call runs initViews again.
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

    public static PrivilegeDetailActivity_.IntentBuilder createBuilder(Context context) {
        return new PrivilegeDetailActivity_.IntentBuilder(context);
    }

    public static PrivilegeDetailActivity_.IntentBuilder createBuilder(Fragment fragment) {
        return new PrivilegeDetailActivity_.IntentBuilder(fragment);
    }

    public static PrivilegeDetailActivity_.IntentBuilder createSupportBuilder(android.support.v4.app.Fragment fragment) {
        return new PrivilegeDetailActivity_.IntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key does not call onBackPressed by itself
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == 4 && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        // The parent still gets the key event after the old-platform back handling above.
        return super.onKeyDown(keyCode, event);
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras at all, both fields keep whatever values they already had.
        if (extras_!= null) {
            if (extras_.containsKey(PrivilegeDetailActivity_.EXTRA_EFFECTIVE_FLAG)) {
                // If the key holds a non-boolean value, getBoolean yields false instead of
                // throwing.
                this.effectiveFlag = extras_.getBoolean("effectiveFlag");
            }
            if (extras_.containsKey(PrivilegeDetailActivity_.EXTRA_ENTITY_ID)) {
                // A key present with a null value sets entityId to null; an absent key leaves it
                // unchanged.
                this.entityId = extras_.getString("entityId");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Reloads from the replacement Intent, so a key it lacks keeps the value from the earlier
        // Intent.
        loadExtras();
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        // Exists only to add the Subscribe annotation to the parent's handler.
        super.onErrorEvent(errorEvent);
    }

    @Override
    @Subscribe
    public void onUpdateEvent(UpdateEvent updateEvent) {
        // The Subscribe annotation on this override is what lets the bus deliver UpdateEvent; the
        // parent's method does the work.
        super.onUpdateEvent(updateEvent);
    }

    // Called once the content view has been set
    @Override
    public void onViewChanged(HasViews hasViews) {
        // Triggered by each setContentView overload through injectionHelper.
        initViews();
    }

    /**
     * Builds an Intent for PrivilegeDetailActivity_; the with methods chain, and start or
     * startForResult sends it.
     */
    public static class IntentBuilder {

        private Context context;
        private final Intent intent;
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, PrivilegeDetailActivity_.class);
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

        public PrivilegeDetailActivity_.IntentBuilder withFlags(int flags) {
            // Replaces all flags already on the Intent.
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            // Uses the Context even when the builder came from a Fragment, so no result returns to
            // that fragment.
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // Order of choice: support Fragment, platform Fragment, Activity context; for any
            // other Context it falls back to a plain start and requestCode is lost.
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

        public PrivilegeDetailActivity_.IntentBuilder withEffectiveFlag(boolean effectiveFlag) {
            // Read back in loadExtras under EXTRA_EFFECTIVE_FLAG.
            intent.putExtra("effectiveFlag", effectiveFlag);
            return this;
        }

        public PrivilegeDetailActivity_.IntentBuilder withEntityId(String entityId) {
            intent.putExtra("entityId", entityId);
            return this;
        }

    }

}
