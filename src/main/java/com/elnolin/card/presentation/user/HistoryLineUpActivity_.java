/*
 * Extends HistoryLineUpActivity and wires it up when it runs. onCreate reads six extras and sets
 * app before the parent's onCreate. It then inflates the layout, and that content change calls
 * onViewChanged, which runs showLineUpFragment to set up the action bar and add the fragment built
 * from those extras. The nested builder writes the same six keys into an Intent for this class and
 * starts it from a context or a fragment. Event handlers are re-declared only so Otto sees their
 * subscriptions.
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

import com.elnolin.card.CardApp_;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.lineUp.QueueInfo;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.event.LineUpStatusEvent;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

public final class HistoryLineUpActivity_
    extends HistoryLineUpActivity
    implements HasViews, OnViewChangedListener
{

    public final static String EXTRA_SINGLE_SHOP = "singleShop";
    public final static String EXTRA_IS_SET_RESULT = "isSetResult";
    public final static String EXTRA_PHONE = "phone";
    public final static String EXTRA_LIST = "list";
    public final static String EXTRA_SHOP_NAME = "shopName";
    public final static String EXTRA_ENTITY_ID = "entityId";
    /**
     * This notifier belongs to this activity alone and is told about every content view change.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current for the registration in init_, then restores the previous
        // one after super.onCreate.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Extras and app are set before HistoryLineUpActivity.onCreate, and well before
        // showLineUpFragment reads the extras.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Inflating fires onViewChanged, which adds the fragment for the first time.
        setContentView(R.layout.activity_card);
    }

    private void init_(Bundle savedInstanceState) {
        // Registration only has to happen before setContentView. Reading the extras first is not
        // required by anything below.
        injectExtras_();
        app = CardApp_.getInstance();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so every content change runs showLineUpFragment again.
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

    public static HistoryLineUpActivity_.HistoryLineUpIntentBuilder_ builder(Context context) {
        return new HistoryLineUpActivity_.HistoryLineUpIntentBuilder_(context);
    }

    public static HistoryLineUpActivity_.HistoryLineUpIntentBuilder_ builder(Fragment supportFragment) {
        return new HistoryLineUpActivity_.HistoryLineUpIntentBuilder_(supportFragment);
    }

    public static HistoryLineUpActivity_.HistoryLineUpIntentBuilder_ builder(android.support.v4.app.Fragment supportFragment) {
        // builder(Fragment) takes a platform fragment; this overload is the entry point for a
        // support-library fragment.
        return new HistoryLineUpActivity_.HistoryLineUpIntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back key handling for API levels below 5
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode ==KeyEvent.KEYCODE_BACK&&event.getRepeatCount() == 0)) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No views are bound here. The only work is the action bar setup and the one-time fragment
        // add.
        showLineUpFragment();
    }

    private void injectExtras_() {
        // With no extras, every field keeps its current value. For example, a first launch without
        // extras leaves the booleans false and the references null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_SINGLE_SHOP)) {
                // getBoolean is reached only when the key exists, so an absent key never resets
                // singleShop.
                singleShop = extras_.getBoolean(EXTRA_SINGLE_SHOP);
            }
            if (extras_.containsKey(EXTRA_IS_SET_RESULT)) {
                isSetResult = extras_.getBoolean(EXTRA_IS_SET_RESULT);
            }
            if (extras_.containsKey(EXTRA_PHONE)) {
                phone = extras_.getString(EXTRA_PHONE);
            }
            if (extras_.containsKey(EXTRA_LIST)) {
                // Read as Serializable because withList passes an ArrayList, which resolves to
                // putExtra(String, Serializable). The QueueInfo elements must be serializable when
                // the intent is parceled.
                list = ((ArrayList<QueueInfo>) extras_.getSerializable(EXTRA_LIST));
            }
            if (extras_.containsKey(EXTRA_SHOP_NAME)) {
                shopName = extras_.getString(EXTRA_SHOP_NAME);
            }
            if (extras_.containsKey(EXTRA_ENTITY_ID)) {
                entityId = extras_.getString(EXTRA_ENTITY_ID);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so the fields follow the new intent; keys it lacks keep their old
        // values. A fragment that is already added keeps the values it was built with.
        injectExtras_();
    }

    @Override
    @Subscribe
    public void onErrorEvent(final ErrorEvent errorEvent) {
        // Re-declared with @Subscribe so Otto registers it on this class; it only delegates.
        super.onErrorEvent(errorEvent);
    }

    @Override
    @Subscribe
    public void OnEvent(final LineUpStatusEvent lineUpStatus) {
        // Same pattern as above, so status events still reach updateRightAction.
        super.OnEvent(lineUpStatus);
    }

    /**
     * A fluent builder for the {@link com.elnolin.card.presentation.user.HistoryLineUpActivity_} intent.
     * 
     */
    public static class HistoryLineUpIntentBuilder_ {

        private Context context_;
        private final Intent intent_;
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public HistoryLineUpIntentBuilder_(Context context) {
            super();
            context_ = context;
            intent_ = new Intent(context, HistoryLineUpActivity_.class);
        }

        public HistoryLineUpIntentBuilder_(Fragment fragment) {
            super();
            fragment_ = fragment;
            // The fragment must be attached to an activity, because that activity supplies the
            // intent's context.
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, HistoryLineUpActivity_.class);
        }

        public HistoryLineUpIntentBuilder_(android.support.v4.app.Fragment fragment) {
            super();
            fragmentSupport_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, HistoryLineUpActivity_.class);
        }

        public Intent getIntent() {
            // Returns the live intent; later with* calls still change it.
            return intent_;
        }

        public HistoryLineUpActivity_.HistoryLineUpIntentBuilder_ withFlags(int flags) {
            // Replaces every flag already on the intent.
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            // Always starts from the stored context, so no result is delivered.
            context_.startActivity(intent_);
        }

        public void startForResult(int requestCode) {
            // Tries the support fragment, then the platform fragment, then an Activity context. A
            // plain context only starts the activity and drops the request code.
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

        public HistoryLineUpActivity_.HistoryLineUpIntentBuilder_ withSingleShop(boolean singleShop) {
            // Each with* method writes one key. Calling it twice keeps the last value.
            intent_.putExtra(EXTRA_SINGLE_SHOP, singleShop);
            return this;
        }

        public HistoryLineUpActivity_.HistoryLineUpIntentBuilder_ withSetResult(boolean setResult) {
            intent_.putExtra(EXTRA_IS_SET_RESULT, setResult);
            return this;
        }

        public HistoryLineUpActivity_.HistoryLineUpIntentBuilder_ withPhone(String phone) {
            intent_.putExtra(EXTRA_PHONE, phone);
            return this;
        }

        public HistoryLineUpActivity_.HistoryLineUpIntentBuilder_ withList(ArrayList<QueueInfo> list) {
            // Goes through the Serializable overload, matching the getSerializable read in
            // injectExtras_.
            intent_.putExtra(EXTRA_LIST, list);
            return this;
        }

        public HistoryLineUpActivity_.HistoryLineUpIntentBuilder_ withShopName(String shopName) {
            intent_.putExtra(EXTRA_SHOP_NAME, shopName);
            return this;
        }

        public HistoryLineUpActivity_.HistoryLineUpIntentBuilder_ withEntityId(String entityId) {
            intent_.putExtra(EXTRA_ENTITY_ID, entityId);
            return this;
        }

    }

}
