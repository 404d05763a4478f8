/*
 * Extends OrderActivity and wires it up when it runs. onCreate reads the uid and QR code extras
 * before the parent's onCreate uses uid to build the order fragment. It then inflates the layout,
 * and that content change calls onViewChanged, which reruns the action bar setup. The nested
 * builder writes the same two keys into an Intent for this class and starts it from a context or a
 * fragment.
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

public final class OrderActivity_
    extends OrderActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The key strings differ from the field names: qrCodeMode is read from this key, and uid from
     * EXTRA_UID. Intents must use these constants for the fields to be filled.
     */
    public final static String EXTRA_IS_QR_CODE = "isQrCode";
    public final static String EXTRA_UID = "mUid";
    /**
     * This notifier belongs to this activity alone and is told about every content view change.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current for the registration in init_, then restores the previous
        // one after super.onCreate.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // uid must be injected first, because OrderActivity.onCreate builds the fragment from it.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Inflating fires onViewChanged, which sets up the action bar.
        setContentView(R.layout.activity_order);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so any content replacement redoes the action bar setup.
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    public static OrderActivity_.OrderIntentBuilder_ builder(Context context) {
        return new OrderActivity_.OrderIntentBuilder_(context);
    }

    public static OrderActivity_.OrderIntentBuilder_ builder(Fragment supportFragment) {
        return new OrderActivity_.OrderIntentBuilder_(supportFragment);
    }

    public static OrderActivity_.OrderIntentBuilder_ builder(android.support.v4.app.Fragment supportFragment) {
        // builder(Fragment) takes a platform fragment; this overload is the entry point for a
        // support-library fragment.
        return new OrderActivity_.OrderIntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back key handling for API levels below 5
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode ==KeyEvent.KEYCODE_BACK&&event.getRepeatCount() == 0)) {
            // Acts only below SDK 5 and only on the first press; super still receives the key.
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No views are looked up here; only the action bar setup runs.
        initViews();
    }

    private void injectExtras_() {
        // Missing extras, or a missing key, leave the matching field unchanged.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_IS_QR_CODE)) {
                qrCodeMode = extras_.getBoolean(EXTRA_IS_QR_CODE);
            }
            if (extras_.containsKey(EXTRA_UID)) {
                uid = extras_.getString(EXTRA_UID);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so the fields follow the new intent. An order fragment that is
        // already added keeps its original uid.
        injectExtras_();
    }

    @Override
    @Subscribe
    public void onErrorEvent(final ErrorEvent errorEvent) {
        // Re-declared with @Subscribe so Otto registers it on this class; it only delegates.
        super.onErrorEvent(errorEvent);
    }

    /**
     * A fluent builder for the {@link com.elnolin.card.presentation.user.OrderActivity_} intent.
     * 
     */
    public static class OrderIntentBuilder_ {

        private Context context_;
        private final Intent intent_;
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public OrderIntentBuilder_(Context context) {
            super();
            context_ = context;
            intent_ = new Intent(context, OrderActivity_.class);
        }

        public OrderIntentBuilder_(Fragment fragment) {
            super();
            fragment_ = fragment;
            // The fragment must be attached to an activity, because that activity supplies the
            // intent's context.
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, OrderActivity_.class);
        }

        public OrderIntentBuilder_(android.support.v4.app.Fragment fragment) {
            super();
            fragmentSupport_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, OrderActivity_.class);
        }

        public Intent getIntent() {
            // Returns the same intent the builder keeps changing.
            return intent_;
        }

        public OrderActivity_.OrderIntentBuilder_ withFlags(int flags) {
            // Replaces all flags already set.
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            // Starts from the stored context and ignores any fragment; no result comes back.
            context_.startActivity(intent_);
        }

        public void startForResult(int requestCode) {
            // Tries the support fragment, then the platform fragment, then an Activity context. A
            // plain context just starts the activity without a result.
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

        public OrderActivity_.OrderIntentBuilder_ withQrCode(boolean qrCode) {
            // Writes the same key injectExtras_ reads into qrCodeMode; a repeat call overwrites
            // it.
            intent_.putExtra(EXTRA_IS_QR_CODE, qrCode);
            return this;
        }

        public OrderActivity_.OrderIntentBuilder_ withUid(String uid) {
            // Writes the same key that injectExtras_ reads into uid.
            intent_.putExtra(EXTRA_UID, uid);
            return this;
        }

    }

}
