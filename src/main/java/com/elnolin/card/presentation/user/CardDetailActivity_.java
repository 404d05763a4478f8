/*
 * Adds the AndroidAnnotations wiring behind CardDetailActivity. onCreate registers for view-change
 * notification, reads the four extras and fetches the application instance, then lets the parent
 * run and sets the detail layout. Setting the layout fires onViewChanged, which looks up every
 * annotated view, attaches the three click handlers and finally calls afterViews. The nested
 * IntentBuilder writes the extras under the same keys injectExtras reads. A caller passes
 * kindcardDetail or cardId, plus the hasCard and fromShop flags, to choose what the screen shows.
 */
package com.elnolin.card.presentation.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.otto.Subscribe;
import com.elnolin.card.CardApp_;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.KindcardDetail;
import com.elnolin.card.event.ErrorEvent;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardDetailActivity_
    extends CardDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * One notifier per activity. The setContentView overloads fire it, so the view lookups repeat
     * on every content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();
    public final static String KINDCARD_DETAIL_EXTRA = "kindcardDetail";
    public final static String HAS_CARD_EXTRA = "hasCard";
    public final static String CARD_ID_EXTRA = "cardId";
    public final static String FROM_SHOP_EXTRA = "fromShop";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier makes the registration in initInjections attach to it.
        // Restoring the previous one afterwards leaves the static current notifier as it was.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // The extras and app are in place before the parent's onCreate runs, and the parent
        // assigns cardRepository. All of this happens before the layout below triggers afterViews.
        initInjections(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // This call starts the whole chain: notifyViewChanged, then onViewChanged, then
        // afterViews.
        this.setContentView(R.layout.activity_card_detail);
    }

    private void initInjections(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras();
        // Fills the @App field from the application's singleton accessor.
        this.app = (CardApp_.getInstance());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static CardDetailActivity_.IntentBuilder intentBuilder(Context context) {
        return new CardDetailActivity_.IntentBuilder(context);
    }

    public static CardDetailActivity_.IntentBuilder intentBuilder(Fragment fragment) {
        return new CardDetailActivity_.IntentBuilder(fragment);
    }

    public static CardDetailActivity_.IntentBuilder intentBuilderSupport(android.support.v4.app.Fragment supportFragment) {
        return new CardDetailActivity_.IntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Platforms before API 5 do not route the back key to onBackPressed()
        if ((SdkVersionHelper.getSdkInt() <5)&&(keyCode == 4)&&(event.getRepeatCount() == 0)) {
            this.onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById returns null for ids missing from the layout. The fields are assigned
        // without a check, while the click wiring below does check for null.
        this.balanceView = ((TextView) hasViews.findViewById(R.id.item_card_balance));
        this.contentView = ((TextView) hasViews.findViewById(R.id.card_detail_content));
        this.numView = ((TextView) hasViews.findViewById(R.id.card_detail_num));
        this.getCardButton = ((ImageView) hasViews.findViewById(R.id.card_detail_get_card_button));
        this.shopTxt = ((TextView) hasViews.findViewById(R.id.card_detail_shop_txt));
        this.typeView = ((TextView) hasViews.findViewById(R.id.card_detail_type));
        this.getCardContainer = ((LinearLayout) hasViews.findViewById(R.id.card_detail_get_card_container));
        this.pointView = ((TextView) hasViews.findViewById(R.id.item_card_point));
        this.typeNameView = ((TextView) hasViews.findViewById(R.id.item_card_type_name));
        this.shopNameView = ((TextView) hasViews.findViewById(R.id.item_card_shop_name));
        this.bgImage = ((SimpleDraweeView) hasViews.findViewById(R.id.item_card_bg));
        this.deleteButton = ((Button) hasViews.findViewById(R.id.card_detail_delete_btn));
        this.discountView = ((TextView) hasViews.findViewById(R.id.item_card_discount));
        {
            // The shop text, delete button and apply button each get a listener only if that view
            // is present.
            View view = hasViews.findViewById(R.id.card_detail_shop_txt);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    public void onClick(View view) {
                        CardDetailActivity_.this.onShopClicked();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.card_detail_delete_btn);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    public void onClick(View view) {
                        CardDetailActivity_.this.onDeleteClicked();
                    }

                });
            }
        }
        {
            View view = hasViews.findViewById(R.id.card_detail_get_card_button);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    public void onClick(View view) {
                        CardDetailActivity_.this.requestCard();
                    }

                });
            }
        }
        // Called last, so every view field is set before afterViews binds content.
        this.afterViews();
    }

    private void injectExtras() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // Each extra is read only if its key exists, so absent booleans stay false and absent
            // objects stay null. kindcardDetail is read back through getSerializable.
            if (extras_.containsKey(CardDetailActivity_.KINDCARD_DETAIL_EXTRA)) {
                this.kindcardDetail = (((KindcardDetail) extras_.getSerializable(KINDCARD_DETAIL_EXTRA)));
            }
            if (extras_.containsKey(CardDetailActivity_.HAS_CARD_EXTRA)) {
                this.hasCard = extras_.getBoolean(HAS_CARD_EXTRA);
            }
            if (extras_.containsKey(CardDetailActivity_.CARD_ID_EXTRA)) {
                this.cardId = extras_.getString(CARD_ID_EXTRA);
            }
            if (extras_.containsKey(CardDetailActivity_.FROM_SHOP_EXTRA)) {
                this.fromShop = extras_.getBoolean(FROM_SHOP_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Refreshes all four fields from the new intent. Views that are already bound are not
        // redrawn here.
        injectExtras();
    }

    // Re-declared here so the event bus finds the subscriber on this class
    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent errorEvent) {
        super.onErrorEvent(errorEvent);
    }
    public static class IntentBuilder {

        private final Intent intent;
        private android.support.v4.app.Fragment supportFragment;
        private Context context;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, CardDetailActivity_.class);
        }

        public IntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment must be attached, because its host activity becomes the launch context.
            context = fragment.getActivity();
            intent = new Intent(context, CardDetailActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, CardDetailActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public CardDetailActivity_.IntentBuilder setFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Prefers the support fragment, then the platform fragment, then an Activity. From any
         * other Context it starts the screen without a result.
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

        public CardDetailActivity_.IntentBuilder kindcardDetail(KindcardDetail kindcardDetail) {
            // Stored under the key that injectExtras reads with getSerializable.
            intent.putExtra("kindcardDetail", kindcardDetail);
            return this;
        }

        public CardDetailActivity_.IntentBuilder hasCard(boolean hasCard) {
            // Leaving a flag unset reads back as false, because injectExtras keeps the field's
            // default.
            intent.putExtra("hasCard", hasCard);
            return this;
        }

        public CardDetailActivity_.IntentBuilder cardId(String cardId) {
            intent.putExtra("cardId", cardId);
            return this;
        }

        public CardDetailActivity_.IntentBuilder fromShop(boolean fromShop) {
            // Setting fromShop to true disables the shop link on the detail screen.
            intent.putExtra("fromShop", fromShop);
            return this;
        }

    }

}
