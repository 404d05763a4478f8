/*
 * Subclass of CardRechargeActivity that wires it at run time in the same way: extras are copied
 * into fields before super.onCreate, views are bound when the content view is set, and the pay
 * button is linked. Six extras arrive by key: shop name, card kind name and id, a list of recharge
 * rules, card entity id and card id. The list travels as a Serializable. onViewChanged binds the
 * content text, shop name text and recharge list view, links card_recharge_to_pay to toPayForCard,
 * then calls onViewsReady. Every setContentView call repeats that binding.
 * CardRechargeIntentBuilder puts each extra under the key loadExtras reads, so the two must change
 * together.
 */
package com.elnolin.card.presentation.user.card;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.card.MoneyRulePojo;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.event.UpdateEvent;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.io.Serializable;
import java.util.List;

public final class CardRechargeActivity_ extends CardRechargeActivity
        implements HasViews, OnViewChangedListener {

    public static final String EXTRA_KIND_CARD_NAME = "kindCardName";
    public static final String EXTRA_KIND_CARD_ID = "kindCardId";
    /**
     * The key is "mRechargeList" while the field it fills is rechargeList.
     */
    public static final String EXTRA_RECHARGE_LIST = "mRechargeList";
    public static final String EXTRA_CARD_ENTITY_ID = "cardEntityId";
    public static final String EXTRA_CARD_ID = "cardId";
    public static final String EXTRA_SHOP_NAME = "shopName";
    /**
     * A separate notifier per activity, so binding reaches only this activity's listener.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved here and restored once super.onCreate returns, so
        // registration in initInjection uses this activity's notifier.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        this.initInjection(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Setting the layout after super.onCreate fires onViewChanged, which then calls
        // onViewsReady.
        this.setContentView(R.layout.activity_card_recharge);
    }

    private void initInjection(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Loaded before super.onCreate, so the extras are in the fields before the views are
        // bound.
        this.loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload binds the views again and calls onViewsReady again.
        this.viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewInjector.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewInjector.notifyViewChanged((HasViews) this);
    }

    public static CardRechargeActivity_.CardRechargeIntentBuilder createIntentBuilder(Context context) {
        return new CardRechargeActivity_.CardRechargeIntentBuilder(context);
    }

    public static CardRechargeActivity_.CardRechargeIntentBuilder createIntentBuilder(Fragment fragment) {
        return new CardRechargeActivity_.CardRechargeIntentBuilder(fragment);
    }

    public static CardRechargeActivity_.CardRechargeIntentBuilder createSupportIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new CardRechargeActivity_.CardRechargeIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Uses the same back-key check as CardPayActivity_, written with literal values. The key
        // is passed to super either way.
        if (SdkVersionHelper.getSdkInt() < 5
                && keyCode == 4
                && event.getRepeatCount() == 0)
        {
            this.onBackPressed();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews rootView) {
        this.contentView = (TextView) rootView.findViewById(R.id.card_recharge_content);
        this.shopNameView = (TextView) rootView.findViewById(R.id.card_recharge_shop_name);
        this.rechargeListView = (ListView) rootView.findViewById(R.id.card_recharge_lv);
        // Only an existing pay button gets a listener, and it calls toPayForCard on each tap.
        View view = rootView.findViewById(R.id.card_recharge_to_pay);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {

                public void onClick(View view) {
                    CardRechargeActivity_.this.toPayForCard();
                }
            });
        }

        // Called after the three view fields are assigned, so it can use them.
        this.onViewsReady();
    }

    private void loadExtras() {
        // With no extras at all, every field keeps its current value.
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey("shopName")) {
                this.shopName = extras_.getString("shopName");
            }

            if (extras_.containsKey("kindCardName")) {
                this.kindCardName = extras_.getString("kindCardName");
            }

            if (extras_.containsKey("kindCardId")) {
                this.kindCardId = extras_.getString("kindCardId");
            }

            if (extras_.containsKey("mRechargeList")) {
                // The cast checks only that the value is a List. Its elements are not checked,
                // though the builder puts in MoneyRulePojo items.
                this.rechargeList = (List) extras_.getSerializable("mRechargeList");
            }

            if (extras_.containsKey("cardEntityId")) {
                this.cardEntityId = extras_.getString("cardEntityId");
            }

            if (extras_.containsKey("cardId")) {
                this.cardId = extras_.getString("cardId");
            }
        }

    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new Intent overwrites the fields for any keys it carries, but the views are not bound
        // again here.
        this.loadExtras();
    }

    @Override
    @Subscribe
    public void onUpdateEvent(UpdateEvent event) {
        // Re-declared with @Subscribe on this class and passed to the superclass unchanged, like
        // onErrorEvent below.
        super.onUpdateEvent(event);
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        super.onErrorEvent(event);
    }

    public static class CardRechargeIntentBuilder {
        private final Intent intent;
        private Fragment fragment;
        private Context context;
        private android.support.v4.app.Fragment supportFragment;

        public CardRechargeIntentBuilder(Context context) {
            this.context = context;
            this.intent = new Intent(context, CardRechargeActivity_.class);
        }

        public CardRechargeIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The context comes from the fragment's activity, so the fragment must be attached
            // when the builder is made.
            this.context = fragment.getActivity();
            this.intent = new Intent(this.context, CardRechargeActivity_.class);
        }

        public CardRechargeIntentBuilder(android.support.v4.app.Fragment fragment) {
            this.supportFragment = fragment;
            this.context = fragment.getActivity();
            this.intent = new Intent(this.context, CardRechargeActivity_.class);
        }

        public Intent getIntent() {
            return this.intent;
        }

        public CardRechargeIntentBuilder setFlags(int flags) {
            this.intent.setFlags(flags);
            return this;
        }

        public void start() {
            this.context.startActivity(this.intent);
        }

        /**
         * Tries the support fragment, then the plain fragment, then an activity context. Any other
         * context starts the screen with no result coming back.
         */
        public void startForResult(int requestCode) {
            if (this.supportFragment != null) {
                this.supportFragment.startActivityForResult(this.intent, requestCode);
            } else if (this.fragment != null) {
                this.fragment.startActivityForResult(this.intent, requestCode);
            } else if (this.context instanceof Activity) {
                ((Activity) this.context).startActivityForResult(this.intent, requestCode);
            } else {
                this.context.startActivity(this.intent);
            }

        }

        public CardRechargeIntentBuilder withShopName(String shopName) {
            this.intent.putExtra("shopName", shopName);
            return this;
        }

        public CardRechargeIntentBuilder withKindCardName(String kindCardName) {
            this.intent.putExtra("kindCardName", kindCardName);
            return this;
        }

        public CardRechargeIntentBuilder withKindCardId(String kindCardId) {
            this.intent.putExtra("kindCardId", kindCardId);
            return this;
        }

        public CardRechargeIntentBuilder withRechargeList(List<MoneyRulePojo> rechargeList) {
            // The cast fails with ClassCastException when the list's class is not Serializable. An
            // ArrayList passes.
            this.intent.putExtra("mRechargeList", (Serializable) rechargeList);
            return this;
        }

        public CardRechargeIntentBuilder withCardEntityId(String cardEntityId) {
            this.intent.putExtra("cardEntityId", cardEntityId);
            return this;
        }

        /**
         * Uses the same "cardId" key that CardPayActivity_ uses for its card id.
         */
        public CardRechargeIntentBuilder withCardId(String cardId) {
            this.intent.putExtra("cardId", cardId);
            return this;
        }
    }
}
