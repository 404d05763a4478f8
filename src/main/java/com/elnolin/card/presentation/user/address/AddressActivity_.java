/*
 * Starts and prepares the address screen, whose only extra is the chooseMode boolean. A static
 * intentBuilder builds the launching Intent, and readIntentExtras copies chooseMode into the
 * parent's field. In onCreate, registration and extra reading happen while viewHooks_ is the
 * current notifier and before the parent's onCreate. Setting the layout then triggers
 * onViewChanged, which wires the add-address button and calls initViews.
 */
package com.elnolin.card.presentation.user.address;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.event.UpdateEvent;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddressActivity_
    extends AddressActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The builder writes chooseMode and readIntentExtras reads it under this same key.
     */
    public static final String CHOOSE_MODE = "chooseMode";
    /**
     * This notifier belongs to this instance and is made current only while onCreate runs, so
     * onViewChanged registers with it and no other.
     */
    private final OnViewChangedNotifier viewHooks_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier returned here is the previous one, which is restored after the parent's
        // onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHooks_);
        // Registration and extra reading come before super.onCreate, so the parent already sees
        // chooseMode; their order relative to each other does not matter because reading extras
        // never touches the notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after the old notifier is restored; the override below still notifies
        // viewHooks_, which leads to onViewChanged.
        setContentView(R.layout.activity_address);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so every content change attaches a fresh click listener and runs
        // initViews again.
        viewHooks_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHooks_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHooks_.notifyViewChanged(this);
    }

    /**
     * The overload chosen decides which object receives the result of startForResult.
     */
    public static AddressIntentBuilder intentBuilder(Context context) {
        return new AddressIntentBuilder(context);
    }

    public static AddressIntentBuilder intentBuilder(Fragment fragment) {
        return new AddressIntentBuilder(fragment);
    }

    public static AddressIntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new AddressIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is routed to onBackPressed() by hand
        if (SdkVersionHelper.getSdkInt() < VERSION_CODES.ECLAIR) {
            // The repeat-count check lets only the first press through, and the event is still
            // passed to the parent.
            if ((keyCode == KeyEvent.KEYCODE_BACK)&& (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void readIntentExtras() {
        // With no extras, or without the key, chooseMode keeps whatever value it already holds.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(CHOOSE_MODE)) {
                chooseMode = extras_.getBoolean(CHOOSE_MODE);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // chooseMode follows the new intent only if that intent carries the key.
        readIntentExtras();
    }

    @Override
    @Subscribe
    public void onUpdateEvent(UpdateEvent event) {
        super.onUpdateEvent(event);
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        super.onErrorEvent(event);
    }

    @Override
    public void onViewChanged(HasViews view) {
        // If the layout has no view with this id, no listener is attached and nothing fails.
        // Otherwise a new AddAddressClickListener bound to this activity replaces any earlier one.
        View viewById = view.findViewById(R.id.add_address_btn);
        if (viewById!= null) {
            viewById.setOnClickListener(new AddAddressClickListener(this));
        }
        // initViews runs after the button is wired.
        initViews();
    }

    /**
     * Builds one Intent aimed at this activity; withChooseMode writes into it and returns the
     * builder.
     */
    public static class AddressIntentBuilder {

        private Context context_;
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;
        private final Intent intent_;

        public AddressIntentBuilder(Context context) {
            context_ = context;
            intent_ = new Intent(context, AddressActivity_.class);
        }

        public AddressIntentBuilder(Fragment fragment) {
            fragment_ = fragment;
            // The context is the fragment's host activity, so the fragment must be attached at
            // this point.
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, AddressActivity_.class);
        }

        public AddressIntentBuilder(android.support.v4.app.Fragment fragment) {
            fragmentSupport_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, AddressActivity_.class);
        }

        public Intent getIntent() {
            // This is the builder's own Intent, still open to later changes through the builder.
            return intent_;
        }

        public AddressIntentBuilder withFlags(int flags) {
            // Any flags set earlier are replaced.
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            // Launches through the context with no result, even when the builder came from a
            // fragment.
            context_.startActivity(intent_);
        }

        public void startForResult(int requestCode) {
            // The first available launcher is used: support fragment, then platform fragment, then
            // an Activity context. A non-Activity Context falls back to a plain start, so
            // requestCode is lost.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent_, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent_, requestCode);
                } else {
                    if (context_ instanceof Activity) {
                        ((Activity) context_).startActivityForResult(intent_, requestCode);
                    } else {
                        context_.startActivity(intent_);
                    }
                }
            }
        }

        public AddressIntentBuilder withChooseMode(boolean chooseMode) {
            // A boolean extra that readIntentExtras reads back with getBoolean.
            intent_.putExtra(CHOOSE_MODE, chooseMode);
            return this;
        }

    }

}
