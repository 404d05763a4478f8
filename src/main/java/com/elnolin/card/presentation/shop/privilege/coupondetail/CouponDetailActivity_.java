/*
 * Opens the coupon detail screen and fills its fields from launch extras. A caller builds an
 * Intent through CouponDetailIntentBuilder, which stores entityId, isMyCoupon and shopName under
 * fixed keys. onCreate reads those keys back through injectExtras before the superclass runs, then
 * sets the layout. Each setContentView override fires the activity's own notifier, which calls
 * back onViewChanged and so afterViews once views exist. setIntent re-reads the extras, and the
 * Otto handlers pass bus events on to the superclass.
 */
package com.elnolin.card.presentation.shop.privilege.coupondetail;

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

public final class CouponDetailActivity_ extends CouponDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These keys are repeated as string literals in injectExtras and in the builder, so all three
     * places must change together or values stop arriving.
     */
    public static final String ENTITY_ID_EXTRA = "entityId";
    public static final String IS_MY_COUPON_EXTRA = "isMyCoupon";
    public static final String SHOP_NAME_EXTRA = "shopName";
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public static CouponDetailIntentBuilder intentBuilder(Context context)
    {
        return new CouponDetailIntentBuilder(context);
    }

    public static CouponDetailIntentBuilder fragmentIntentBuilder(Fragment fragment)
    {
        return new CouponDetailIntentBuilder(fragment);
    }

    public static CouponDetailIntentBuilder supportFragmentIntentBuilder(android.support.v4.app.Fragment fragment)
    {
        return new CouponDetailIntentBuilder(fragment);
    }

    /**
     * A field is overwritten only when its key is present, so a missing key keeps whatever the
     * field already held. A null bundle changes nothing.
     */
    private void injectExtras()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            if (bundle.containsKey("entityId"))
            {
                entityId = bundle.getString("entityId");
            }
            if (bundle.containsKey("isMyCoupon"))
            {
                // Bundle.getBoolean yields false when the key maps to something other than a
                // boolean.
                isMyCoupon = bundle.getBoolean("isMyCoupon");
            }
            if (bundle.containsKey("shopName"))
            {
                shopName = bundle.getString("shopName");
            }
        }
    }

    private void prepareInjection(Bundle bundle)
    {
        injectExtras();
        // Registers on whichever notifier is current at this moment. onCreate has just made that
        // the activity's own notifier, so this call depends on running after the swap.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Route view-change registrations to this activity's notifier while the superclass is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        prepareInjection(bundle);
        // Extras are injected before this call, so superclass creation code already sees entityId,
        // isMyCoupon and shopName.
        super.onCreate(bundle);
        // Puts back the notifier that was current before the swap, so later registrations by other
        // objects do not land on this activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the restore but still reaches this activity, because the override below calls
        // the viewChangedNotifier field directly. That call is what leads to afterViews.
        setContentView(R.layout.activity_coupone_detail);
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent errorevent)
    {
        // Re-declared with @Subscribe on this class so that Otto, which finds annotated methods on
        // the registered object's class, delivers the event. The handling itself stays in the
        // superclass.
        super.onErrorEvent(errorevent);
    }

    @Override
    @Subscribe
    public void onUpdateEvent(UpdateEvent updateevent)
    {
        super.onUpdateEvent(updateevent);
    }

    @Override
    public void onViewChanged(HasViews views)
    {
        afterViews();
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setIntent(Intent intent)
    {
        super.setIntent(intent);
        // Keeps the fields in step with a replacement Intent. As in injectExtras, keys absent from
        // the new Intent leave earlier values in place.
        injectExtras();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is KeyEvent.KEYCODE_BACK. onBackPressed became a platform callback only at
        // API level 5, so below that it is called here, and only on the first press rather than on
        // auto-repeat.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        // The superclass still receives every key, including a back press already handled above.
        return super.onKeyDown(i, keyevent);
    }



    /**
     * Collects extras into one Intent aimed at CouponDetailActivity_, so starting it runs the
     * injection above. Whichever launcher was passed in decides how startForResult dispatches.
     */
    public static class CouponDetailIntentBuilder
    {

        private Context context;
        private Fragment fragment;
        private final Intent intent;
        private android.support.v4.app.Fragment supportFragment;

        public Intent getIntent()
        {
            return intent;
        }

        public CouponDetailIntentBuilder entityId(String s)
        {
            intent.putExtra("entityId", s);
            return this;
        }

        public CouponDetailIntentBuilder flags(int i)
        {
            // setFlags replaces earlier flags instead of adding to them: flags(A) followed by
            // flags(B) leaves only B.
            intent.setFlags(i);
            return this;
        }

        public CouponDetailIntentBuilder myCoupon(boolean flag)
        {
            intent.putExtra("isMyCoupon", flag);
            return this;
        }

        public CouponDetailIntentBuilder shopName(String s)
        {
            intent.putExtra("shopName", s);
            return this;
        }

        /**
         * Always launches through the context without a result, whichever constructor was used.
         */
        public void start()
        {
            context.startActivity(intent);
        }

        /**
         * Tries the support fragment, then the platform fragment, then an Activity context. Only a
         * non-Activity context falls back to startActivity, and then the request code is dropped
         * and no result returns.
         */
        public void startForResult(int i)
        {
            if (supportFragment != null)
            {
                supportFragment.startActivityForResult(intent, i);
                return;
            }
            if (fragment != null)
            {
                fragment.startActivityForResult(intent, i);
                return;
            } else
            {
                if (context instanceof Activity)
                {
                    ((Activity)context).startActivityForResult(intent, i);
                    return;
                }
                context.startActivity(intent);
                return;
            }
        }

        public CouponDetailIntentBuilder(Context context1)
        {
            context = context1;
            intent = new Intent(context1, CouponDetailActivity_.class);
        }

        public CouponDetailIntentBuilder(Fragment fragment1)
        {
            fragment = fragment1;
            // The context is the fragment's host activity, so start() launches from that activity.
            context = fragment1.getActivity();
            intent = new Intent(context, CouponDetailActivity_.class);
        }

        public CouponDetailIntentBuilder(android.support.v4.app.Fragment fragment1)
        {
            supportFragment = fragment1;
            context = fragment1.getActivity();
            intent = new Intent(context, CouponDetailActivity_.class);
        }
    }

}
