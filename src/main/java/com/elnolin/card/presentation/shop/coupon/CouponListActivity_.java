/*
 * Launches the coupon list screen and sets it up. The nested builder puts shop id, shop name,
 * entity id and the my-list flag into an Intent, and setupActionBar copies whichever of those
 * extras are present into the parent's fields. onCreate makes this instance's notifier current
 * while init_ reads the extras and registers for view changes. It then runs the parent's onCreate,
 * restores the previous notifier and sets the layout. Setting the layout fires onViewChanged,
 * which calls showCouponList after the fields are filled. setIntent reads the extras again when a
 * new Intent is delivered.
 */
package com.elnolin.card.presentation.shop.coupon;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;
import com.elnolin.card.CardApp_;
import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CouponListActivity_ extends CouponListActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Bundle keys shared by the builder's setters and setupActionBar, so the written and read keys
     * always match.
     */
    public static final String SHOP_ID = "shopId";
    public static final String SHOP_NAME = "shopName";
    public static final String ENTITY_ID = "entityId";
    public static final String IS_MY_LIST = "isMyList";

    /**
     * Belongs to this instance; the listener registered in init_ ends up here and is told each
     * time content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the previously current notifier. registerOnViewChangedListener
        // in init_ adds to whichever notifier is current, so init_ must run between this swap and
        // the restore below.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored. This call fires notifyViewChanged, which runs
        // onViewChanged and so showCouponList with the extras already loaded.
        setContentView(R.layout.activity_feed_setting);
    }

    private void init_(Bundle savedInstanceState) {
        // Extras are read before the parent's onCreate, so parent code running there already sees
        // shopId, title, entityId and isMyList.
        setupActionBar();
        app = CardApp_.getInstance();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every overload notifies after inflating, so onViewChanged runs once per call; setting
        // content again later repeats showCouponList.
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

    public static CouponListActivity_.CouponListIntentBuilder intentBuilder(Context context) {
        return new CouponListActivity_.CouponListIntentBuilder(context);
    }

    public static CouponListActivity_.CouponListIntentBuilder intentBuilder(Fragment supportFragment) {
        return new CouponListActivity_.CouponListIntentBuilder(supportFragment);
    }

    public static CouponListActivity_.CouponListIntentBuilder supportIntentBuilder(android.support.v4.app.Fragment fragment) {
        return new CouponListActivity_.CouponListIntentBuilder(fragment);
    }

    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // onBackPressed exists only from API level 5. On older platforms the first back press
        // (repeat count 0) is sent to it by hand, and the key still goes on to super afterwards.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        showCouponList();
    }
    
    private void setupActionBar() {
        // Only keys present in the extras overwrite a field; a missing key keeps the earlier
        // value, and a null bundle changes nothing.
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(SHOP_ID)) {
                shopId = extras_.getString(SHOP_ID);
            }
            if (extras_.containsKey(SHOP_NAME)) {
                // The shop name extra is stored in title.
                title = extras_.getString(SHOP_NAME);
            }
            if (extras_.containsKey(ENTITY_ID)) {
                entityId = extras_.getString(ENTITY_ID);
            }
            if (extras_.containsKey(IS_MY_LIST)) {
                // getBoolean runs only when the key exists, so an absent flag keeps the field's
                // prior value instead of becoming false.
                isMyList = extras_.getBoolean(IS_MY_LIST);
            }
        }
    }

	@Override
	public void setIntent(Intent newIntent) {
		// The parent runs first so getIntent returns newIntent when it is read. For example, a new
		// Intent with only shopName changes title and keeps the previous shopId.
		super.setIntent(newIntent);
        setupActionBar();
	}

	@Override
	@Subscribe
	public void onErrorEvent(ErrorEvent event) {
		super.onErrorEvent(event);
	}

    /**
     * Collects extras into one Intent aimed at CouponListActivity_ and keeps the caller that
     * created it, so startForResult can send the result back to that caller.
     */
    public static class CouponListIntentBuilder {
        private final Intent intent;
        private Context context;
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public CouponListIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, CouponListActivity_.class);
        }

        public CouponListIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // The fragment must be attached: getActivity supplies the Context the Intent
            // constructor needs for the package name.
            context = fragment.getActivity();
            intent = new Intent(context, CouponListActivity_.class);
        }

        public CouponListIntentBuilder(android.support.v4.app.Fragment fragment) {
            supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, CouponListActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public CouponListIntentBuilder setFlags(int flags) {
            // setFlags replaces any flags already on the Intent rather than adding to them.
            intent.setFlags(flags);
            return this;            
        }

        public void start() {
            // Always starts from the stored context, even when the builder was made from a
            // fragment.
            context.startActivity(intent);
        }

        public void startForResult(int requestCode) {
            // A support fragment is tried first, then a platform fragment, then an Activity
            // context, so the result reaches whichever object built the request.
            if (supportFragment!= null) {
            	supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    // A context that is not an Activity cannot receive results, so the screen is
                    // simply started and requestCode is dropped.
                    context.startActivity(intent);
                }
            }
        }

        /**
         * Each setter returns the builder so calls can be chained before start or startForResult.
         */
        public CouponListIntentBuilder setShopId(String shopId) {
            intent.putExtra(SHOP_ID, shopId);
            return this;
        }

        public CouponListIntentBuilder setShopName(String shopName) {
            intent.putExtra(SHOP_NAME, shopName);
            return this;
        }

        public CouponListIntentBuilder setEntityId(String entityId) {
            intent.putExtra(ENTITY_ID, entityId);
            return this;
        }

        public CouponListIntentBuilder setMyList(boolean isMyList) {
            intent.putExtra(IS_MY_LIST, isMyList);
            return this;
        }
    }

}
