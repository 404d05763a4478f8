/*
 * Extends GetCardActivity and wires it up when it runs. onCreate builds the DataManager and reads
 * the entityId extra before the parent's onCreate uses entityId to create the search fragment. It
 * then inflates the layout, and that content change calls onViewChanged, which wires the back
 * button and runs initViews to set up the action bar. The nested builder writes the entityId key
 * into an Intent for this class and starts it from a context or a fragment. Event handlers are
 * re-declared here only so Otto sees their subscriptions.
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
import com.elnolin.card.data.DataManager;
import com.elnolin.card.event.ChangeCityEvent;
import com.elnolin.card.event.ErrorEvent;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GetCardActivity_
    extends GetCardActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * withEntityId and injectExtras_ share this key.
     */
    public final static String EXTRA_ENTITY_ID = "entityId";
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current for the registration in init_, then restores the
        // previous notifier after super.onCreate.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // dataManager and entityId must be set first, because GetCardActivity.onCreate passes
        // entityId into the search fragment.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Inflating fires onViewChanged, which is where the back button and the action bar get set
        // up.
        setContentView(R.layout.activity_get_card);
    }

    private void init_(Bundle savedInstanceState) {
        // Created before super.onCreate, so updateTitle can read the city preferences whenever it
        // first runs.
        dataManager = new DataManager(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies, so each content replacement reruns onViewChanged.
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

    public static GetCardActivity_.GetCardIntentBuilder_ builder(Context context) {
        return new GetCardActivity_.GetCardIntentBuilder_(context);
    }

    public static GetCardActivity_.GetCardIntentBuilder_ builder(Fragment supportFragment) {
        return new GetCardActivity_.GetCardIntentBuilder_(supportFragment);
    }

    /**
     * builder(Fragment) takes a platform fragment; this overload is the entry point for a
     * support-library fragment.
     */
    public static GetCardActivity_.GetCardIntentBuilder_ builder(android.support.v4.app.Fragment supportFragment) {
        return new GetCardActivity_.GetCardIntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back key handling for API levels below 5
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode ==KeyEvent.KEYCODE_BACK&&event.getRepeatCount() == 0)) {
            // Acts only below SDK 5 and only on the first press; super still receives the key
            // event.
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View viewById = hasViews.findViewById(R.id.actionbar_back_btn);
        if (viewById!= null) {
            // When the back button is found, it gets this listener. initViews runs next and calls
            // setupActionBar, which sets another listener on the same button. A view holds a
            // single click listener, so that later call wins.
            viewById.setOnClickListener(new GetCardBackClickHandler(this));
        }
        initViews();
    }

    private void injectExtras_() {
        // Missing extras or a missing key leave entityId unchanged.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_ENTITY_ID)) {
                entityId = extras_.getString(EXTRA_ENTITY_ID);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so entityId follows the new intent. A missing key leaves the old
        // value.
        injectExtras_();
    }

    @Override
    @com.squareup.otto.Subscribe
    public void onErrorEvent(final ErrorEvent errorEvent) {
        // Re-declared with @Subscribe so Otto registers the handler on this class; it only
        // delegates.
        super.onErrorEvent(errorEvent);
    }

    @Override
    @com.squareup.otto.Subscribe
    public void onChangeCityEvent(ChangeCityEvent changeCityEvent) {
        // Same as above: it carries the subscription and delegates, so city changes still reach
        // updateTitle.
        super.onChangeCityEvent(changeCityEvent);
    }

    /**
     * A fluent builder for the {@link com.elnolin.card.presentation.user.GetCardActivity_} intent.
     * 
     */
    public static class GetCardIntentBuilder_ {

        private Context context_;
        private final Intent intent_;
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public GetCardIntentBuilder_(Context context) {
            super();
            context_ = context;
            intent_ = new Intent(context, GetCardActivity_.class);
        }

        public GetCardIntentBuilder_(Fragment fragment) {
            super();
            fragment_ = fragment;
            // The fragment must be attached to an activity, because that activity supplies the
            // intent's context.
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, GetCardActivity_.class);
        }

        public GetCardIntentBuilder_(android.support.v4.app.Fragment fragment) {
            super();
            fragmentSupport_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, GetCardActivity_.class);
        }

        public Intent getIntent() {
            // Returns the same intent the builder keeps changing.
            return intent_;
        }

        public GetCardActivity_.GetCardIntentBuilder_ withFlags(int flags) {
            // Replaces all existing flags rather than adding to them.
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            // Starts from the stored context whether or not a fragment was given; no result is
            // returned.
            context_.startActivity(intent_);
        }

        public void startForResult(int requestCode) {
            // Tries the support fragment first, then the platform fragment, then an Activity
            // context. A plain context only starts the activity, and the request code is lost.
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

        public GetCardActivity_.GetCardIntentBuilder_ withEntityId(String entityId) {
            // Calling this again overwrites the earlier entityId.
            intent_.putExtra(EXTRA_ENTITY_ID, entityId);
            return this;
        }

    }

}
