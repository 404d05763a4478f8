/*
 * Extends FeedbackActivity and wires it up when it runs. onCreate first reads the prepay flag from
 * the launching intent and sets the app reference. It then inflates the feedback layout, and that
 * content change calls onViewChanged, which looks up the email and feedback text fields, attaches
 * the button listener and runs initViews. The nested builder does the reverse: it writes the same
 * extra key into an Intent aimed at this class and starts it from a context or a fragment.
 * Launching through the builder keeps the key in step with what injectExtras_ reads.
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
import android.widget.EditText;

import com.elnolin.card.CardApp_;
import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FeedbackActivity_
    extends FeedbackActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * withPrepay and injectExtras_ share this key. An intent built by hand must use this exact
     * string, or isPrepay keeps its previous value.
     */
    public final static String EXTRA_IS_PREPAY = "isPrepay";
    /**
     * This notifier belongs to this activity alone. Listeners registered while it is installed as
     * the current notifier are the ones told when the content view changes.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one, so the registration inside init_
        // attaches to it. The previous notifier is put back after super.onCreate, so later
        // registrations elsewhere are not captured here.
        OnViewChangedNotifier previousViewHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        // Runs before super.onCreate, so the prepay extra and app are already set when the
        // parent's onCreate executes.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHelper);
        // Inflating here fires notifyViewChanged, which calls onViewChanged. The edit fields stay
        // null until this line has run.
        setContentView(R.layout.activity_feedback);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        app = CardApp_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies. Each replacement of the content therefore
        // rebinds the fields and runs initViews again.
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

    public static FeedbackActivity_.FeedbackIntentBuilder_ builder(Context context) {
        return new FeedbackActivity_.FeedbackIntentBuilder_(context);
    }

    public static FeedbackActivity_.FeedbackIntentBuilder_ builder(Fragment supportFragment) {
        return new FeedbackActivity_.FeedbackIntentBuilder_(supportFragment);
    }

    /**
     * builder(Fragment) takes a platform fragment despite its parameter name; this overload is the
     * entry point for a support-library fragment.
     */
    public static FeedbackActivity_.FeedbackIntentBuilder_ builder(android.support.v4.app.Fragment supportFragment) {
        return new FeedbackActivity_.FeedbackIntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back key handling for API levels below 5
        if ((SdkVersionHelper.getSdkInt()<5)&&(keyCode ==KeyEvent.KEYCODE_BACK&&event.getRepeatCount() == 0)) {
            // Acts only below SDK 5, and only on the first press, when the repeat count is 0. The
            // key event is still passed to super afterwards.
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        emailEdit = ((EditText) hasViews.findViewById(R.id.feed_back_email_edit));
        feedbackEdit = ((EditText) hasViews.findViewById(R.id.edit_txt_feedback));
        View viewById = hasViews.findViewById(R.id.button_setting_feedback);
        if (viewById!= null) {
            // The click listener is attached only when the layout contains the button. The two
            // EditText lookups are assigned even when they return null.
            viewById.setOnClickListener(new FeedbackButtonClickListener(this));
        }
        // Runs after both edit fields are assigned, so initViews sees them bound.
        initViews();
    }

    private void injectExtras_() {
        // With no extras, or with no prepay key, isPrepay keeps whatever value it already had.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_IS_PREPAY)) {
                // Read as Serializable because withPrepay passes a Boolean object. Java overload
                // resolution sends that to Intent.putExtra(String, Serializable), not to the
                // boolean overload, so the stored type matches this read.
                isPrepay = ((Boolean) extras_.getSerializable(EXTRA_IS_PREPAY));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so isPrepay follows the new intent. If the new intent lacks the key,
        // the old value stays.
        injectExtras_();
    }

    @Override
    @Subscribe
    public void onErrorEvent(final ErrorEvent errorEvent) {
        // Otto finds handlers by the @Subscribe annotation on the registered object's class. This
        // override carries that annotation and only delegates to the parent.
        super.onErrorEvent(errorEvent);
    }

    /**
     * A fluent builder for the {@link com.elnolin.card.presentation.user.FeedbackActivity_} intent.
     * 
     */
    public static class FeedbackIntentBuilder_ {

        private Context context_;
        private final Intent intent_;
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;

        public FeedbackIntentBuilder_(Context context) {
            super();
            context_ = context;
            intent_ = new Intent(context, FeedbackActivity_.class);
        }

        public FeedbackIntentBuilder_(Fragment fragment) {
            super();
            fragment_ = fragment;
            // The fragment must be attached to an activity, because that activity becomes the
            // context for the intent and for start().
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, FeedbackActivity_.class);
        }

        public FeedbackIntentBuilder_(android.support.v4.app.Fragment fragment) {
            super();
            fragmentSupport_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, FeedbackActivity_.class);
        }

        public Intent getIntent() {
            // Returns the live intent the builder keeps changing. Later with* calls still alter
            // the object already returned.
            return intent_;
        }

        public FeedbackActivity_.FeedbackIntentBuilder_ withFlags(int flags) {
            // setFlags replaces any flags already set; it does not add to them.
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            // Always starts from the stored context and ignores any fragment. No result comes back
            // on this path.
            context_.startActivity(intent_);
        }

        public void startForResult(int requestCode) {
            // Prefers the support fragment, then the platform fragment, then the context if it is
            // an Activity. A plain context falls back to startActivity and drops the request code.
            // For example, a builder made from an Application context turns startForResult(7) into
            // a plain start with no result.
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

        public FeedbackActivity_.FeedbackIntentBuilder_ withPrepay(Boolean prepay) {
            // Passing the same key again overwrites the earlier value; the last call wins.
            intent_.putExtra(EXTRA_IS_PREPAY, prepay);
            return this;
        }

    }

}
