/*
 * Prepares CardBalanceDetailActivity with four extras (entity id, card id, name and a balance
 * flag), binds its sliding-layer views and the shadow click, and moves showBalanceDegree onto a
 * background thread. onCreate copies the extras before the parent's onCreate, then fires the
 * notifier directly. onViewChanged assigns the five view fields, attaches the shadow listener and
 * ends in afterViews(). The nested builder carries the same four keys into an Intent and starts
 * the activity from a Context or either kind of Fragment. setIntent re-reads the extras.
 */
package com.elnolin.card.presentation.user.card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.wunderlist.slidinglayer.SlidingLayer;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.card.BalanceDegreeBackVo;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.event.UpdateEvent;
import com.squareup.otto.Subscribe;
import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardBalanceDetailActivity_
    extends CardBalanceDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; onCreate and each setContentView overload fire it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    public static final String EXTRA_CARD_ENTITY_ID = "cardEntityId";
    public static final String EXTRA_CARD_NAME = "cardName";
    public static final String EXTRA_CARD_ID = "cardId";
    public static final String EXTRA_IS_BALANCE = "isBalance";

    public CardBalanceDetailActivity_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current so init_'s registration attaches to it, and restores the
        // previous one once the parent's onCreate is done.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The parent's onCreate already inflated the layout (@LayoutId); notifying here binds the
        // fields to those views, wires the click and runs afterViews() without inflating again.
        notifier.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        // Registration and extras both happen before super.onCreate, so the parent's onCreate
        // already sees cardEntityId, cardId, cardName and isBalance.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        initExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Any later setContentView call also notifies, which rebinds the five fields and runs
        // afterViews() again for the new layout.
        super.setContentView(layoutResID);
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

    public static CardBalanceDetailActivity_.CardBalanceDetailIntentBuilder intent(Context context) {
        return new CardBalanceDetailActivity_.CardBalanceDetailIntentBuilder(context);
    }

    public static CardBalanceDetailActivity_.CardBalanceDetailIntentBuilder intent(android.app.Fragment fragment) {
        return new CardBalanceDetailActivity_.CardBalanceDetailIntentBuilder(fragment);
    }

    public static CardBalanceDetailActivity_.CardBalanceDetailIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new CardBalanceDetailActivity_.CardBalanceDetailIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 there is no automatic onBackPressed dispatch.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            // The event still goes to super.onKeyDown, and a repeating held key does not trigger
            // this again.
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the layout lacks that id; the casts throw if a different view
        // type sits under it.
        shadowLayout = ((View) hasViews.findViewById(R.id.shadow_ly));
        slidingLayer = ((SlidingLayer) hasViews.findViewById(R.id.slidingLayer));
        menuAvatarView = ((RecyclerView) hasViews.findViewById(R.id.menu_avatar_view));
        kindMenuButton = ((ImageView) hasViews.findViewById(R.id.ic_kind_menu_btn));
        mainContainer = ((View) hasViews.findViewById(R.id.main_container));
        View view;
        // The shadow view is looked up again only to attach the click; if the layout lacks
        // shadow_ly, the listener is skipped instead of throwing.
        view = ((View) hasViews.findViewById(R.id.shadow_ly));
        if (view!= null) {
            view.setOnClickListener(new View.OnClickListener() {


                public void onClick(View view) {
                    // Routes shadow taps to the parent's handler; the outer-class qualifier is
                    // needed because this runs inside the anonymous listener.
                    CardBalanceDetailActivity_.this.onShadowLyClicked();
                }

            }
            );
        }
        // Runs last so afterViews() sees every field and the click listener in place.
        afterViews();
    }

    private void initExtras_() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        // Only keys that are present overwrite fields; if the isBalance key is absent, the field
        // keeps its existing value rather than becoming false.
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_CARD_ENTITY_ID)) {
                cardEntityId = extras_.getString(EXTRA_CARD_ENTITY_ID);
            }
            if (extras_.containsKey(EXTRA_CARD_ID)) {
                cardId = extras_.getString(EXTRA_CARD_ID);
            }
            if (extras_.containsKey(EXTRA_CARD_NAME)) {
                cardName = extras_.getString(EXTRA_CARD_NAME);
            }
            if (extras_.containsKey(EXTRA_IS_BALANCE)) {
                isBalance = extras_.getBoolean(EXTRA_IS_BALANCE);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Refreshes the four fields from the replacement intent.
        initExtras_();
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        // Otto scans the registered object's own class for @Subscribe, so this redeclaration lets
        // the inherited handler receive ErrorEvent posts.
        super.onErrorEvent(event);
    }

    @Override
    @Subscribe
    public void onUpdateEvent(UpdateEvent event) {
        // Same redeclaration for UpdateEvent posts.
        super.onUpdateEvent(event);
    }

    // Runs the inherited implementation on a background thread.
    @Override
    public void showBalanceDegree(final BalanceDegreeBackVo vo) {
        // The call returns at once; the inherited method runs later on a BackgroundExecutor thread
        // with the same vo, so callers cannot rely on its effects when this returns.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                // The qualified super call reaches the parent implementation directly instead of
                // looping back into this override.
                CardBalanceDetailActivity_.super.showBalanceDegree(vo);
            }

        }
        );
    }

    /**
     * Holds one Intent aimed at this class; the setters fill the four extras and return the
     * builder for chaining.
     */
    public static class CardBalanceDetailIntentBuilder {

        private Context context;
        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;
        private final Intent intent;

        public CardBalanceDetailIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, CardBalanceDetailActivity_.class);
        }

        public CardBalanceDetailIntentBuilder(android.app.Fragment fragment) {
            this.fragment = fragment;
            // The fragment must be attached, because its host activity is the Context used for the
            // Intent and for start().
            context = fragment.getActivity();
            intent = new Intent(context, CardBalanceDetailActivity_.class);
        }

        public CardBalanceDetailIntentBuilder(android.support.v4.app.Fragment supportFragment) {
            this.supportFragment = supportFragment;
            context = supportFragment.getActivity();
            intent = new Intent(context, CardBalanceDetailActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public CardBalanceDetailActivity_.CardBalanceDetailIntentBuilder setCardEntityId(String cardEntityId) {
            intent.putExtra(EXTRA_CARD_ENTITY_ID, cardEntityId);
            return this;
        }

        public CardBalanceDetailActivity_.CardBalanceDetailIntentBuilder setCardId(String cardId) {
            intent.putExtra(EXTRA_CARD_ID, cardId);
            return this;
        }

        public CardBalanceDetailActivity_.CardBalanceDetailIntentBuilder setCardName(String cardName) {
            intent.putExtra(EXTRA_CARD_NAME, cardName);
            return this;
        }

        /**
         * Stored as a boolean extra, matching the getBoolean read in initExtras_.
         */
        public CardBalanceDetailActivity_.CardBalanceDetailIntentBuilder setIsBalance(boolean isBalance) {
            intent.putExtra(EXTRA_IS_BALANCE, isBalance);
            return this;
        }

        public CardBalanceDetailActivity_.CardBalanceDetailIntentBuilder flags(int flags) {
            // setFlags overwrites earlier flags instead of adding to them.
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Chooses the support fragment first, then the framework fragment, then an Activity
         * context, so the result returns to whichever one launched it.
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
                        // A plain Context cannot receive a result, so the activity starts without
                        // one and requestCode is discarded.
                        context.startActivity(intent);
                    }
                }
            }
        }

    }

}
