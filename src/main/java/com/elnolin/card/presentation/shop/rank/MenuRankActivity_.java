/*
 * Launches the menu rank screen and reads its launch data. The nested builder puts two flags, the
 * order, entity and seat ids, and a ShopBean and a QrResult into an Intent. loadExtras copies
 * whichever extras are present into the parent's fields. onCreate reads them and registers for
 * view changes while this instance's notifier is current, runs the parent's onCreate, restores the
 * notifier, then sets the layout, which fires onViewChanged and so initViews. setIntent reloads
 * the extras for a new Intent, and onActivityResult hands results for request code 2 to
 * handleActivityResult.
 */
package com.elnolin.card.presentation.shop.rank;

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
import com.elnolin.card.data.entity.ShopBean;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.event.ErrorEvent;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MenuRankActivity_ extends MenuRankActivity
        implements HasViews, OnViewChangedListener {

    /**
     * SHOP_BEAN and QR_RESULT carry objects read back with getSerializable; the other keys hold
     * strings or booleans.
     */
    public static final String QR_RESULT = "qrResult";
    public static final String IS_MULTI = "isMulti";
    public static final String SHOP_BEAN = "shopBean";
    public static final String ORDER_ID = "orderId";
    public static final String IS_PREPAY = "isPrepay";
    public static final String ENTITY_ID = "entityId";
    public static final String SEAT_CODE = "seatCode";

    /**
     * Receives the listener registered in init_ and notifies it each time content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ must run while this notifier is current, since registration goes to whichever
        // notifier is current at that moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after the previous notifier is restored. The resulting notification runs initViews
        // with the extras already loaded.
        setContentView(R.layout.activity_menu_rank);
    }

    private void init_(Bundle savedInstanceState) {
        // Extras are read first, so the fields are filled before both the parent's onCreate and
        // initViews.
        loadExtras();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notifies after inflating, so initViews runs again each time any setContentView overload
        // is called.
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MenuRankActivity_.MenuRankIntentBuilder intentBuilder(Context context) {
        return new MenuRankActivity_.MenuRankIntentBuilder(context);
    }

    public static MenuRankActivity_.MenuRankIntentBuilder intentBuilder(Fragment supportFragment) {
        return new MenuRankActivity_.MenuRankIntentBuilder(supportFragment);
    }

    public static MenuRankActivity_.MenuRankIntentBuilder supportIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new MenuRankActivity_.MenuRankIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // onBackPressed is only dispatched by the platform from API level 5. Below that, the first
        // back press is sent to it here and then also handed to super.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No view lookups or click handlers here; the only step on content change is initViews,
        // which runs after loadExtras has filled the fields.
        initViews();
    }
    
    private void loadExtras() {
        // Each key is checked on its own, so an absent key keeps the field's earlier value, and a
        // null bundle changes nothing.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(IS_MULTI)) {
                isMulti = extras_.getBoolean(IS_MULTI);
            }
            if (extras_.containsKey(SHOP_BEAN)) {
            	// The cast throws ClassCastException if the value under this key is not a
            	// ShopBean. A stored null sets shopBean to null.
            	shopBean = (ShopBean) extras_.getSerializable(SHOP_BEAN);
            }

            if (extras_.containsKey(ORDER_ID)) {
            	orderId = extras_.getString(ORDER_ID);
            }

            if (extras_.containsKey(IS_PREPAY)) {
            	// Read only when present, so a missing flag does not reset isPrepay to false.
            	isPrepay = extras_.getBoolean(IS_PREPAY);
            }

            if (extras_.containsKey(ENTITY_ID)) {
            	entityId = extras_.getString(ENTITY_ID);
            }

            if (extras_.containsKey(SEAT_CODE)) {
            	seatCode = extras_.getString(SEAT_CODE);
            }
            
            if (extras_.containsKey(QR_RESULT)) {
            	// Like shopBean, the value must be a QrResult or the cast fails. The order of
            	// these reads does not matter because each key is independent.
            	qrResult = (QrResult) extras_.getSerializable(QR_RESULT);
            }
        }
    }

	@Override
	public void setIntent(Intent newIntent) {
		// Calls the parent first so the re-read in loadExtras sees newIntent. For example, a new
		// Intent with only seatCode changes seatCode and keeps the other fields.
		super.setIntent(newIntent);
		loadExtras();
	}

	@Override
	@Subscribe
	public void onErrorEvent(ErrorEvent event) {
		super.onErrorEvent(event);
	}

	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent sees every result first. Only request code 2 is also routed on, and only
        // resultCode is passed: the data Intent is not forwarded.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                handleActivityResult(resultCode);
                break;
            default:
                break;
        }
    }

    /**
     * Accumulates extras into one Intent aimed at MenuRankActivity_ and keeps the creating caller
     * so startForResult can send the result back to it.
     */
    public static class MenuRankIntentBuilder {
        private final Intent intent;
        private Context context;
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public MenuRankIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, MenuRankActivity_.class);
        }

        public MenuRankIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment has to be attached: the Intent constructor needs the Context that
            // getActivity returns.
            context = fragment.getActivity();
            intent = new Intent(context, MenuRankActivity_.class);
        }

        public MenuRankIntentBuilder(android.support.v4.app.Fragment fragment) {
            supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, MenuRankActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public MenuRankIntentBuilder setFlags(int flags) {
            // Overwrites any flags already on the Intent instead of adding to them.
            intent.setFlags(flags);
            return this;            
        }

        public void start() {
            // Starts from the stored context even when the builder came from a fragment, and
            // requests no result.
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // Picks the support fragment, then the platform fragment, then an Activity context, so
            // the result returns to the object that built the request.
            if (supportFragment!= null) {
            	supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    // Without an Activity no result can come back, so requestCode is dropped and
                    // the screen is just started.
                    context.startActivity(intent);
                }
            }
        }

        public MenuRankIntentBuilder setMulti(boolean isMulti) {
            intent.putExtra(IS_MULTI, isMulti);
            return this;
        }

        public MenuRankIntentBuilder setShopBean(ShopBean shopBean) {
            // loadExtras reads this back with getSerializable and casts it to ShopBean.
            intent.putExtra(SHOP_BEAN, shopBean);
            return this;
        }

        public MenuRankIntentBuilder setOrderId(String orderId) {
            intent.putExtra(ORDER_ID, orderId);
            return this;
        }

        public MenuRankIntentBuilder setPrepay(boolean isPrepay) {
            // Setters return the builder for chaining. A flag that is never set stays absent, so
            // the receiving field keeps its default.
            intent.putExtra(IS_PREPAY, isPrepay);
            return this;
        }

        public MenuRankIntentBuilder setEntityId(String entityId) {
            intent.putExtra(ENTITY_ID, entityId);
            return this;
        }

        public MenuRankIntentBuilder setSeatCode(String seatCode) {
            intent.putExtra(SEAT_CODE, seatCode);
            return this;
        }

        public MenuRankIntentBuilder setQrResult(QrResult qrResult) {
            // A null QrResult still stores the key, so loadExtras would then set qrResult to null.
            intent.putExtra(QR_RESULT, qrResult);
            return this;
        }

    }

}
