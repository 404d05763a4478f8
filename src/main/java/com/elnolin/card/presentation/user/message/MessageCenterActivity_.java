/*
 * Extends MessageCenterActivity with view-change wiring, reading of the time-type extra, and a
 * Builder that launches this class. onCreate installs its own notifier, registers itself, runs the
 * parent onCreate, restores the earlier notifier, then sets the message layout. Each
 * setContentView overload then fires the notifier, which calls onViewChanged and so afterViews.
 * The time type is copied from the intent extras into the inherited timeType field before the
 * parent onCreate runs, and again whenever setIntent swaps the intent. The event handlers only
 * delegate to the parent but carry @Subscribe for the Otto bus.
 */
package com.elnolin.card.presentation.user.message;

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

public final class MessageCenterActivity_
    extends MessageCenterActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Shared key: the Builder writes the time type under it and loadExtras reads it back, so both
     * sides must agree on this string.
     */
    public final static String EXTRA_TIME_TYPE = "getTimeType";
    /**
     * Notifier owned by this activity; listeners registered during onCreate attach to it, and
     * every setContentView override fires it.
     */
    private final OnViewChangedNotifier componentHolder_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Making componentHolder_ the current notifier first means the registration inside
        // injectDependencies lands on this activity's notifier; the saved previous one is put back
        // after the parent onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(componentHolder_);
        // Runs before super.onCreate so the parent's onCreate already sees timeType from the
        // launching intent.
        injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The override below fires componentHolder_ after inflation, so afterViews runs once the
        // layout's views exist.
        setContentView(R.layout.activity_message);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        // Extras are read before the listener is registered; neither step depends on views, which
        // do not exist yet.
        loadExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Fires after every call, so setting content twice also runs afterViews twice.
        componentHolder_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        componentHolder_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        componentHolder_.notifyViewChanged(this);
    }

    @SuppressWarnings({
        "UnusedDeclaration"
    })
    public static MessageCenterActivity_.Builder newBuilder(Context context) {
        return new MessageCenterActivity_.Builder(context);
    }

    @SuppressWarnings({
        "UnusedDeclaration"
    })
    public static MessageCenterActivity_.Builder newBuilderFromFragment(Fragment fragment) {
        return new MessageCenterActivity_.Builder(fragment);
    }

    @SuppressWarnings({
        "UnusedDeclaration"
    })
    public static MessageCenterActivity_.Builder newBuilderFromSupportFragment(android.support.v4.app.Fragment fragment) {
        return new MessageCenterActivity_.Builder(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The only link from the notifier to the parent's afterViews; it ignores which HasViews
        // changed.
        afterViews();
    }

    @SuppressWarnings({
        "UnusedDeclaration"
    })
    public static class Builder {

        private final Intent intent;
        private Fragment fragment;
        private Context context;
        private android.support.v4.app.Fragment supportFragment;

        // With a plain Context, start and startForResult both end up calling through that context.
        public Builder(Context context) {
            this.context = context;
            intent = new Intent(context, MessageCenterActivity_.class);
        }

        // The intent is built from the fragment's host activity, so the fragment must already be
        // attached when the Builder is made.
        public Builder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, MessageCenterActivity_.class);
        }

        public Builder(android.support.v4.app.Fragment fragment) {
            supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, MessageCenterActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public MessageCenterActivity_.Builder withFlags(int flags) {
            // setFlags replaces any flags set earlier rather than adding to them; combine values
            // with | before the call.
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        // Chooses the launcher in a fixed order: support fragment, then framework fragment, then
        // an Activity context. For example, a Builder made from an application Context with
        // requestCode 7 falls to the last branch, starts the activity normally, and no result ever
        // comes back for 7.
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

        public MessageCenterActivity_.Builder withTimeType(int timeType) {
            // Calling this twice keeps only the last value, since the same key is overwritten.
            intent.putExtra(EXTRA_TIME_TYPE, timeType);
            return this;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 the back key does not call onBackPressed by itself
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        // Passed on to super either way, so the default key handling still runs after the early
        // back press.
        return super.onKeyDown(keyCode, event);
    }

    private void loadExtras() {
        Bundle extras_ = getIntent().getExtras();
        // getExtras is null when the intent carries no extras; then, as when the key is missing,
        // timeType keeps whatever value it already had.
        if (extras_ != null) {
            if (extras_.containsKey(EXTRA_TIME_TYPE)) {
                timeType = extras_.getInt(EXTRA_TIME_TYPE);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras from the new intent; an intent without the key leaves the old timeType
        // in place.
        loadExtras();
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent value) {
        // The @Subscribe annotation marks the method for the event bus; the body only hands the
        // event to the parent.
        super.onErrorEvent(value);
    }

    @Override
    @Subscribe
    public void onUpdateEvent(UpdateEvent value) {
        super.onUpdateEvent(value);
    }

}
