/*
 * Sets up CardDetailActivity with six extras and the application instance before the parent's
 * onCreate, then inflates activity_card and runs afterViews(). onCreate swaps in this activity's
 * notifier while init_ fills kindCardId, path, hasCard, cardEntityId, server and cardId, assigns
 * app from CardApp_.getInstance() and registers for view notifications. The setContentView call
 * afterwards fires onViewChanged. The nested builder puts the same six keys into an Intent and
 * starts it from a Context, a framework Fragment or a support Fragment. setIntent re-reads the
 * extras.
 */
package com.elnolin.card.presentation.user.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.elnolin.card.CardApp_;
import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.event.UpdateEvent;
import com.squareup.otto.Subscribe;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardDetailActivity_
    extends CardDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; onViewChanged is registered on it and the setContentView
     * overloads fire it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    public static final String EXTRA_CARD_ENTITY_ID = "cardEntityId";
    public static final String EXTRA_CARD_ID = "cardId";
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_SERVER = "server";
    public static final String EXTRA_KIND_CARD_ID = "kindCardId";
    public static final String EXTRA_HAS_CARD = "hasCard";

    public CardDetailActivity_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current while init_ and the parent's onCreate run, then restores the
        // previous one so later registrations go elsewhere.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Same layout resource as CardActivity_; the override below notifies after inflation, and
        // that notification is what runs afterViews().
        setContentView(R.layout.activity_card);
    }

    private void init_(Bundle savedInstanceState) {
        initExtras_();
        // Assigned before super.onCreate, so the parent's onCreate can already use app.
        app = CardApp_.getInstance();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification comes after the superclass call, so afterViews() runs against the
        // installed layout.
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static CardDetailActivity_.CardDetailIntentBuilder intent(Context context) {
        return new CardDetailActivity_.CardDetailIntentBuilder(context);
    }

    public static CardDetailActivity_.CardDetailIntentBuilder intent(android.app.Fragment fragment) {
        return new CardDetailActivity_.CardDetailIntentBuilder(fragment);
    }

    public static CardDetailActivity_.CardDetailIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new CardDetailActivity_.CardDetailIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 there is no automatic onBackPressed dispatch.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            // super.onKeyDown still receives the event, and a held back key fires this only once.
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initExtras_() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        // Only keys that are present overwrite fields. For example, an intent carrying just cardId
        // and hasCard=true sets those two and leaves path, server, kindCardId and cardEntityId as
        // they were.
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_KIND_CARD_ID)) {
                kindCardId = extras_.getString(EXTRA_KIND_CARD_ID);
            }
            if (extras_.containsKey(EXTRA_PATH)) {
                path = extras_.getString(EXTRA_PATH);
            }
            if (extras_.containsKey(EXTRA_HAS_CARD)) {
                hasCard = extras_.getBoolean(EXTRA_HAS_CARD);
            }
            if (extras_.containsKey(EXTRA_CARD_ENTITY_ID)) {
                cardEntityId = extras_.getString(EXTRA_CARD_ENTITY_ID);
            }
            if (extras_.containsKey(EXTRA_SERVER)) {
                server = extras_.getString(EXTRA_SERVER);
            }
            if (extras_.containsKey(EXTRA_CARD_ID)) {
                cardId = extras_.getString(EXTRA_CARD_ID);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Keeps all six fields in step with the intent that getIntent() now returns.
        initExtras_();
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        // Otto looks for @Subscribe on the registered object's own class, so this redeclaration
        // lets the inherited handler receive ErrorEvent posts.
        super.onErrorEvent(event);
    }

    @Override
    @Subscribe
    public void onUpdateEvent(UpdateEvent event) {
        // Same redeclaration for UpdateEvent posts.
        super.onUpdateEvent(event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No view fields are bound, so afterViews() is the only step after the layout is set.
        afterViews();
    }

    /**
     * Builds one Intent aimed at this class; each setter writes one extra and returns the builder
     * so calls can be chained before start or startForResult.
     */
    public static class CardDetailIntentBuilder {

        private Context context;
        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;
        private final Intent intent;

        public CardDetailIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, CardDetailActivity_.class);
        }

        public CardDetailIntentBuilder(android.app.Fragment fragment) {
            this.fragment = fragment;
            // The fragment must be attached, because its host activity becomes the Context for the
            // Intent and for start().
            context = fragment.getActivity();
            intent = new Intent(context, CardDetailActivity_.class);
        }

        public CardDetailIntentBuilder(android.support.v4.app.Fragment supportFragment) {
            this.supportFragment = supportFragment;
            context = supportFragment.getActivity();
            intent = new Intent(context, CardDetailActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public CardDetailActivity_.CardDetailIntentBuilder setKindCardId(String kindCardId) {
            intent.putExtra(EXTRA_KIND_CARD_ID, kindCardId);
            return this;
        }

        public CardDetailActivity_.CardDetailIntentBuilder setPath(String path) {
            intent.putExtra(EXTRA_PATH, path);
            return this;
        }

        /**
         * Written as a boolean extra, which is what initExtras_ reads with getBoolean.
         */
        public CardDetailActivity_.CardDetailIntentBuilder setHasCard(boolean hasCard) {
            intent.putExtra(EXTRA_HAS_CARD, hasCard);
            return this;
        }

        public CardDetailActivity_.CardDetailIntentBuilder setCardEntityId(String cardEntityId) {
            intent.putExtra(EXTRA_CARD_ENTITY_ID, cardEntityId);
            return this;
        }

        public CardDetailActivity_.CardDetailIntentBuilder setServer(String server) {
            intent.putExtra(EXTRA_SERVER, server);
            return this;
        }

        public CardDetailActivity_.CardDetailIntentBuilder setCardId(String cardId) {
            intent.putExtra(EXTRA_CARD_ID, cardId);
            return this;
        }

        public CardDetailActivity_.CardDetailIntentBuilder flags(int flags) {
            // setFlags replaces any flags already set on the Intent.
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * The support fragment is tried first, then the framework fragment, then an Activity
         * context, so the result returns to the component that launched it.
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
                        // A non-Activity Context cannot get a result back, so the activity starts
                        // plainly and requestCode is unused.
                        context.startActivity(intent);
                    }
                }
            }
        }

    }

}
