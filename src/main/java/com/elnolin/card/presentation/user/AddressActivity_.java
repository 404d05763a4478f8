/*
 * Subclass of AddressActivity that reads the uid and chooseMode extras, binds the add button and
 * triggers the list load, and builds intents that open it. onCreate installs this instance's
 * notifier, registers the activity and reads extras before the base onCreate, then restores the
 * earlier notifier and sets the layout. That setContentView notifies the delegate, which calls
 * onViewChanged to attach the click listener and run loadAddressList. The nested builder stores
 * the two extras under the same keys that readExtras later looks up.
 */
package com.elnolin.card.presentation.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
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
     * uid travels under the key "mUid", not under its field name. Senders need this constant or
     * the builder's uid method for readExtras to pick it up.
     */
    public static final String EXTRA_UID = "mUid";
    public static final String EXTRA_CHOOSE_MODE = "chooseMode";
    private final OnViewChangedNotifier delegate = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousDelegate = OnViewChangedNotifier.replaceNotifier(this.delegate);
        // Extras are read here, before super.onCreate and before the layout is set. That way uid
        // and chooseMode are in place when onViewChanged calls loadAddressList.
        this.injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousDelegate);
        this.setContentView(R.layout.activity_address);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        this.readExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // This notification is what drives onViewChanged, and with it the click wiring and the
        // list load.
        this.delegate.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.delegate.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.delegate.notifyViewChanged((HasViews) this);
    }

    public static AddressActivity_.AddressActivityIntentBuilder intentFor(Context context) {
        return new AddressActivity_.AddressActivityIntentBuilder(context);
    }

    public static AddressActivity_.AddressActivityIntentBuilder intentFor(android.app.Fragment fragment) {
        return new AddressActivity_.AddressActivityIntentBuilder(fragment);
    }

    public static AddressActivity_.AddressActivityIntentBuilder intentFor(android.support.v4.app.Fragment supportFragment) {
        return new AddressActivity_.AddressActivityIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pre-SDK-5 back key handling: only a press with repeat count 0 calls onBackPressed, and
        // super.onKeyDown is still called afterward.
        if ((SdkVersionHelper.getSdkInt() <5)&&(keyCode == KeyEvent.KEYCODE_BACK)) {
            if (event.getRepeatCount() == 0) {
                this.onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        View addButton = finder.findViewById(R.id.add_address_btn);
        // The listener is attached only when the layout contains the button. loadAddressList runs
        // either way.
        if (addButton != null) {
            addButton.setOnClickListener(new AddAddressClickListener(this));
        }
        // This runs on every setContentView. A repeat call is harmless because the fragment tag
        // check in loadAddressList skips adding a second list.
        this.loadAddressList();
    }

    private void readExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        // A field is overwritten only when its key is present. A missing key leaves uid as null
        // and chooseMode as false, or keeps whatever an earlier read set.
        if (extras_!= null) {
            if (extras_.containsKey("mUid")) {
                this.uid = extras_.getString("mUid");
            }
            if (extras_.containsKey("chooseMode")) {
                this.chooseMode = extras_.getBoolean("chooseMode");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading here makes a replacement intent update uid and chooseMode. The list already
        // on screen is not rebuilt from the new values.
        super.setIntent(newIntent);
        this.readExtras();
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        super.onErrorEvent(event);
    }

    /**
     * Launcher for AddressActivity_. Its uid and chooseMode methods write the extras that
     * readExtras reads.
     */
    public static class AddressActivityIntentBuilder {

        private Context context;
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;
        private final Intent intent;

        public AddressActivityIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, AddressActivity_.class);
        }

        public AddressActivityIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, AddressActivity_.class);
        }

        public AddressActivityIntentBuilder(android.support.v4.app.Fragment fragment) {
            this.supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, AddressActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public AddressActivity_.AddressActivityIntentBuilder flags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Receivers are tried in order: support fragment, platform fragment, then an Activity
         * context. A non-activity Context starts the screen without expecting a result.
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
         * Writes under "mUid". A null uid still creates the key, so readExtras then sets uid to
         * null rather than leaving it alone.
         */
        public AddressActivity_.AddressActivityIntentBuilder uid(String uid) {
            intent.putExtra("mUid", uid);
            return this;
        }

        /**
         * Stored under "chooseMode", matching EXTRA_CHOOSE_MODE and the key readExtras checks.
         */
        public AddressActivity_.AddressActivityIntentBuilder chooseMode(boolean chooseMode) {
            intent.putExtra("chooseMode", chooseMode);
            return this;
        }

    }

}
