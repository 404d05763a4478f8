/*
 * Adds the AndroidAnnotations wiring behind CardActivity. During onCreate it reads the card id
 * extra and registers itself for view-change notification, then sets the card layout, which fires
 * onViewChanged and so calls loadCardList. All three setContentView overloads send the same
 * notification, so loadCardList runs again whenever the content view is replaced. The nested
 * IntentBuilder builds the launch Intent and writes the extra under the same key that injectExtras
 * reads.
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

import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardActivity_
    extends CardActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    public final static String CARD_ID_EXTRA = "cardId";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is currently installed. This
        // activity's own notifier is swapped in first so the registration reaches it, and the
        // previous one is put back after super.onCreate.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // Runs before super.onCreate, so cardId is already filled in when the parent's onCreate
        // executes.
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Setting the layout is what fires onViewChanged, so it has to come after the listener
        // registration above.
        this.setContentView(R.layout.activity_card);
    }

    private void initInjections(Bundle savedInstanceState) {
        injectExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so replacing the content view later calls onViewChanged again.
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier.notifyViewChanged(this);
    }

    public static CardActivity_.IntentBuilder intentBuilder(Context context) {
        return new CardActivity_.IntentBuilder(context);
    }

    public static CardActivity_.IntentBuilder intentBuilder(Fragment fragment) {
        return new CardActivity_.IntentBuilder(fragment);
    }

    public static CardActivity_.IntentBuilder intentBuilderSupport(android.support.v4.app.Fragment supportFragment) {
        return new CardActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Platforms before API 5 do not route the back key to onBackPressed()
        if ((SdkVersionHelper.getSdkInt() <5)&&(keyCode == 4)&&(event.getRepeatCount() == 0)) {
            // keyCode 4 is the back key. The repeat-count test keeps a held key from calling
            // onBackPressed repeatedly.
            this.onBackPressed();
        }
        // super.onKeyDown still runs afterwards, so the platform's own key handling also sees the
        // press.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Loads the list once the content view exists. No views or clicks are bound at this level.
        this.loadCardList();
    }

    private void injectExtras() {
        // getExtras returns null when the intent carries no extras, hence the check. cardId keeps
        // its previous value when the key is absent.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(CardActivity_.CARD_ID_EXTRA)) {
                this.cardId = extras_.getString(CARD_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so cardId follows the replacement intent rather than the one the
        // activity was started with.
        injectExtras();
    }

    // Re-declared here so the event bus finds the subscriber on this class
    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        super.onErrorEvent(errorEvent);
    }
    /**
     * Holds the target Intent and remembers what it was created from, so startForResult can
     * deliver the result to a fragment or an activity.
     */
    public static class IntentBuilder {

        private final Intent intent;
        private android.support.v4.app.Fragment supportFragment;
        private Context context;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, CardActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment must be attached, because its host activity becomes the launch context.
            context = fragment.getActivity();
            intent = new Intent(context, CardActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, CardActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public CardActivity_.IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Tries the support fragment first, then the platform fragment, then an Activity context.
         * A plain Context cannot receive results, so it falls back to startActivity and
         * requestCode is dropped.
         */
        public void startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode);
                } else {
                    if (context instanceof Activity) {
                        Activity originalActivity = ((Activity) context);
                        originalActivity.startActivityForResult(intent, requestCode);
                    } else {
                        context.startActivity(intent);
                    }
                }
            }
        }

        public CardActivity_.IntentBuilder cardId(String cardId) {
            // This literal matches CARD_ID_EXTRA, the key that injectExtras reads.
            intent.putExtra("cardId", cardId);
            return this;
        }

    }

}
