/*
 * Subclass of CardListOfShopActivity that reads its Intent extras into the inherited fields and
 * wires the action bar setup to view changes. onCreate runs inject while this activity's
 * OnViewChangedNotifier is current. inject reads the extras, assigns the application instance and
 * registers the activity as a listener; only then does the superclass onCreate run. Setting the
 * layout afterwards fires the notifier, and onViewChanged calls refreshActionBar. setIntent
 * re-reads the extras. The nested builder writes the same extras and starts the screen.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnolin.card.CardApp_;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.CardBean;
import com.elnolin.card.data.entity.carts.OrderVo;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

public final class CardListOfShopActivity_ extends CardListOfShopActivity implements HasViews, OnViewChangedListener {

    /**
     * These are the keys that readExtras looks up. The builder writes the same names as string
     * literals, so renaming a key means changing both places.
     */
    public static final String TITLE_EXTRA = "title";
    public static final String ENTITY_ID_EXTRA = "entityId";
    public static final String IS_PAY_EXTRA = "isPay";
    public static final String ORDER_EXTRA = "order";
    public static final String SEAT_ID_EXTRA = "seatId";
    public static final String ORDER_ID_EXTRA = "orderId";
    public static final String FROM_SHOP_EXTRA = "fromShop";
    public static final String CARD_BEANS_EXTRA = "cardBeans";
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listener registration in inject attaches to the current notifier, which is why the swap
        // comes first.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Setting the layout after super.onCreate triggers onViewChanged and therefore
        // refreshActionBar.
        setContentView(R.layout.activity_feed_setting);
    }

    private void inject(Bundle savedInstanceState) {
        // Extras must be read before super.onCreate, because the superclass onCreate branches on
        // isPay and cardBeans and passes entityId to the card load.
        readExtras();
        app = CardApp_.getInstance();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static CardListOfShopActivityBuilder builderFor(Context context) {
        return new CardListOfShopActivityBuilder(context);
    }

    public static CardListOfShopActivityBuilder builderFor(android.app.Fragment fragment) {
        return new CardListOfShopActivityBuilder(fragment);
    }

    public static CardListOfShopActivityBuilder builderForSupportFragment(android.support.v4.app.Fragment fragment) {
        return new CardListOfShopActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Below API level 5 the first non-repeated BACK press is forwarded to onBackPressed, and
        // the key event still reaches super.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK
            &&event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A field is overwritten only when its key is present, so missing keys keep their current
     * values. For example, an Intent carrying only isPay=true leaves cardBeans null and fromShop
     * false on a fresh activity.
     */
    private void readExtras() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            if (args.containsKey(SEAT_ID_EXTRA)) {
                seatId = args.getString(SEAT_ID_EXTRA);
            }
            if (args.containsKey(ORDER_ID_EXTRA)) {
                orderId = args.getString(ORDER_ID_EXTRA);
            }
            if (args.containsKey(FROM_SHOP_EXTRA)) {
                fromShop = args.getBoolean(FROM_SHOP_EXTRA);
            }
            if (args.containsKey(CARD_BEANS_EXTRA)) {
                // The list comes back as a Serializable and is cast without a type check. Every
                // element must therefore have been put as a serializable CardBean.
                cardBeans = ((java.util.ArrayList<com.elnolin.card.data.entity.CardBean>) args.getSerializable(CARD_BEANS_EXTRA));
            }
            if (args.containsKey(TITLE_EXTRA)) {
                title = args.getString(TITLE_EXTRA);
            }
            if (args.containsKey(ENTITY_ID_EXTRA)) {
                entityId = args.getString(ENTITY_ID_EXTRA);
            }
            if (args.containsKey(IS_PAY_EXTRA)) {
                isPay = args.getBoolean(IS_PAY_EXTRA);
            }
            if (args.containsKey(ORDER_EXTRA)) {
                order = (OrderVo) args.getSerializable(ORDER_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    /**
     * This handler is declared again with Subscribe because Otto scans only methods declared on
     * the registered object's own class.
     */
    @Override
    @Subscribe
    public void onErrorEvent(com.elnolin.card.event.ErrorEvent event) {
        super.onErrorEvent(event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // This is the single path through which the action bar gets configured.
        refreshActionBar();
    }

    /**
     * The builder collects extras and flags into one Intent for CardListOfShopActivity_. For
     * fragment constructors, the Context is the fragment's activity at construction time.
     */
    public static class CardListOfShopActivityBuilder {
        private final Intent intent;
        private Context context;
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public CardListOfShopActivityBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, CardListOfShopActivity_.class);
        }

        public CardListOfShopActivityBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, CardListOfShopActivity_.class);
        }

        public CardListOfShopActivityBuilder(android.support.v4.app.Fragment fragment) {
            this.supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, CardListOfShopActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public CardListOfShopActivityBuilder withFlags(int flags) {
            // setFlags replaces any flags set earlier rather than combining with them.
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * The result is routed to the support fragment, then the framework fragment, then an
         * Activity context. A plain Context falls back to startActivity, so no result is
         * delivered.
         */
        public void startForResult(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        }

        /**
         * Each with method stores one extra under the key that readExtras expects and returns the
         * builder, so calls can be chained before start.
         */
        public CardListOfShopActivityBuilder withSeatId(String seatId) {
            intent.putExtra("seatId", seatId);
            return this;
        }

        public CardListOfShopActivityBuilder withOrderId(String orderId) {
            intent.putExtra("orderId", orderId);
            return this;
        }

        public CardListOfShopActivityBuilder withFromShop(boolean fromShop) {
            intent.putExtra("fromShop", fromShop);
            return this;
        }

        /**
         * An ArrayList matches the Serializable putExtra overload, which is why readExtras reads
         * it back with getSerializable.
         */
        public CardListOfShopActivityBuilder withCardBeans(ArrayList<CardBean> cardBeans) {
            intent.putExtra("cardBeans", cardBeans);
            return this;
        }

        public CardListOfShopActivityBuilder withTitle(String title) {
            intent.putExtra("title", title);
            return this;
        }

        public CardListOfShopActivityBuilder withEntityId(String entityId) {
            intent.putExtra("entityId", entityId);
            return this;
        }

        /**
         * isPay=true makes onCreate show the list straight away and build the fragment with order
         * and entityId.
         */
        public CardListOfShopActivityBuilder withIsPay(boolean isPay) {
            intent.putExtra("isPay", isPay);
            return this;
        }

        public CardListOfShopActivityBuilder withOrder(OrderVo order) {
            intent.putExtra("order", order);
            return this;
        }

    }

}
