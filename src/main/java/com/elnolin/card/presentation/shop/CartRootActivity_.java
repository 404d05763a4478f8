/*
 * Subclass of CartRootActivity that fills its inherited fields from Intent extras before the
 * superclass onCreate runs, then sets the layout. It forwards three Otto events and routes
 * activity results to handleIntent or handleResult by request code. The extras are re-read
 * whenever setIntent is called. The nested builder writes the same extras and launches the screen
 * from a Context, a framework Fragment or a support Fragment.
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
import com.elnolin.card.data.entity.order.QrResult;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CartRootActivity_ extends CartRootActivity implements HasViews {

    /**
     * These are the keys that readExtras looks up. The builder's with methods repeat them as
     * literals, and the two must stay in step.
     */
    public static final String ENTER_SHOP_DETAIL_EXTRA = "enterShopDetail";
    public static final String SEAT_CODE_EXTRA = "seatCode";
    public static final String INITIAL_TAG_EXTRA = "initialTag";
    public static final String CUSTOMER_ID_EXTRA = "customerId";
    public static final String IS_FROM_BRAND_LIST_EXTRA = "isFromBrandList";
    public static final String CARD_ID_EXTRA = "cardId";
    public static final String ENTITY_ID_EXTRA = "entityId";
    public static final String QR_RESULT_EXTRA = "qrResult";
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Unlike the other activities in this package, no listener is registered while the
        // notifier is swapped, so the setContentView notifications here reach no onViewChanged in
        // this class.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
        // The layout is set only after super.onCreate has used the extras.
        setContentView(R.layout.activity_feed_setting);
    }

    private void inject(Bundle savedInstanceState) {
        // readExtras runs first so that CartRootActivity.onCreate already sees entityId, seatCode,
        // qrResult and the other fields.
        readExtras();
        app = CardApp_.getInstance();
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

    public static CartRootActivityBuilder builderFor(Context context) {
        return new CartRootActivityBuilder(context);
    }

    public static CartRootActivityBuilder builderFor(android.app.Fragment fragment) {
        return new CartRootActivityBuilder(fragment);
    }

    public static CartRootActivityBuilder builderForSupportFragment(android.support.v4.app.Fragment fragment) {
        return new CartRootActivityBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // On API levels below 5 a single BACK press is forwarded to onBackPressed by hand before
        // normal key handling.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK
            &&event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only keys that are present overwrite fields. A missing key keeps the field's current value,
     * for example false for isFromBrandList on a fresh activity.
     */
    private void readExtras() {
        Bundle args = getIntent().getExtras();
        if (args != null) {
            if (args.containsKey(ENTER_SHOP_DETAIL_EXTRA)) {
                enterShopDetail = args.getBoolean(ENTER_SHOP_DETAIL_EXTRA);
            }
            if (args.containsKey(SEAT_CODE_EXTRA)) {
                seatCode = args.getString(SEAT_CODE_EXTRA);
            }
            if (args.containsKey(INITIAL_TAG_EXTRA)) {
                initialTag = args.getString(INITIAL_TAG_EXTRA);
            }
            if (args.containsKey(CUSTOMER_ID_EXTRA)) {
                customerId = args.getString(CUSTOMER_ID_EXTRA);
            }
            if (args.containsKey(IS_FROM_BRAND_LIST_EXTRA)) {
                isFromBrandList = args.getBoolean(IS_FROM_BRAND_LIST_EXTRA);
            }
            if (args.containsKey(CARD_ID_EXTRA)) {
                cardId = args.getString(CARD_ID_EXTRA);
            }
            if (args.containsKey(ENTITY_ID_EXTRA)) {
                entityId = args.getString(ENTITY_ID_EXTRA);
            }
            if (args.containsKey(QR_RESULT_EXTRA)) {
                // qrResult must have been stored as a Serializable QrResult, since the value is
                // cast without a check.
                qrResult = (QrResult) args.getSerializable(QR_RESULT_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readExtras();
    }

    /**
     * The Subscribe annotation is repeated on each override because Otto finds handlers only among
     * the methods declared on the registered object's class.
     */
    @Override
    @Subscribe
    public void onErrorEvent(com.elnolin.card.event.ErrorEvent event) {
        super.onErrorEvent(event);
    }

    /**
     * A CartClearedEvent is forwarded to onFinishCartRootEvent in the superclass.
     */
    @Override
    @Subscribe
    public void onFinishCartRootEvent(com.elnolin.card.event.CartClearedEvent event) {
        super.onFinishCartRootEvent(event);
    }

    @Override
    @Subscribe
    public void onCartNaviEvent(com.elnolin.card.event.CartNaviEvent event) {
        super.onCartNaviEvent(event);
    }

    /**
     * super runs first, then request code 1 goes to handleIntent with only the data, and request
     * code 4 goes to handleResult with the result code as well. Any other code is handled by super
     * alone.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                handleIntent(data);
                break;
            case 4:
                handleResult(resultCode, data);
                break;
            default:
                break;
        }
    }

    /**
     * The builder holds one Intent for CartRootActivity_ and the sender that will start it. For
     * fragments, that sender's Context is the host activity taken at construction time.
     */
    public static class CartRootActivityBuilder {
        private final Intent intent;
        private Context context;
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public CartRootActivityBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, CartRootActivity_.class);
        }

        public CartRootActivityBuilder(Fragment fragment) {
            this.fragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, CartRootActivity_.class);
        }

        public CartRootActivityBuilder(android.support.v4.app.Fragment fragment) {
            this.supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, CartRootActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        /**
         * setFlags overwrites existing flags, so all the flags needed must go in a single call.
         */
        public CartRootActivityBuilder withFlags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * A fragment or Activity caller receives the result in order of specificity. Otherwise the
         * screen starts without a result, and request codes such as 1 or 4 never reach
         * onActivityResult.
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
         * Each with method stores one extra under the key read back by readExtras and returns the
         * builder for chaining.
         */
        public CartRootActivityBuilder withEnterShopDetail(boolean enterShopDetail) {
            intent.putExtra("enterShopDetail", enterShopDetail);
            return this;
        }

        public CartRootActivityBuilder withSeatCode(String seatCode) {
            intent.putExtra("seatCode", seatCode);
            return this;
        }

        public CartRootActivityBuilder withInitialTag(String initialTag) {
            intent.putExtra("initialTag", initialTag);
            return this;
        }

        public CartRootActivityBuilder withCustomerId(String customerId) {
            intent.putExtra("customerId", customerId);
            return this;
        }

        /**
         * The method name drops the is prefix, but the value is stored under isFromBrandList, the
         * key readExtras checks.
         */
        public CartRootActivityBuilder withFromBrandList(boolean isFromBrandList) {
            intent.putExtra("isFromBrandList", isFromBrandList);
            return this;
        }

        public CartRootActivityBuilder withCardId(String cardId) {
            intent.putExtra("cardId", cardId);
            return this;
        }

        public CartRootActivityBuilder withEntityId(String entityId) {
            intent.putExtra("entityId", entityId);
            return this;
        }

        /**
         * The value is read back with getSerializable and cast to QrResult, so it has to travel as
         * a serializable QrResult.
         */
        public CartRootActivityBuilder withQrResult(QrResult qrResult) {
            intent.putExtra("qrResult", qrResult);
            return this;
        }

    }

}
