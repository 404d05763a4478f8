/*
 * Opens the smart order screen with a seat code, order id and entity id taken from launch extras.
 * SmartOrderIntentBuilder writes the three strings under fixed keys. onCreate injects them into
 * the superclass fields before superclass creation, with the activity registered as a listener on
 * its own notifier. Setting the layout afterwards notifies that notifier, which calls
 * onViewChanged and then afterViews. setIntent re-injects the extras, and the two Otto handlers
 * forward ErrorEvent and UpdateEvent to the superclass.
 */
package com.elnolin.card.presentation.shop.smart;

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

public final class SmartOrderActivity_ extends SmartOrderActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The same keys appear as literals in injectExtras and in the builder methods. Renaming one
     * without the others leaves the matching field unset.
     */
    public static final String ENTITY_ID_EXTRA = "entityId";
    public static final String ORDER_ID_EXTRA = "orderId";
    public static final String SEAT_CODE_EXTRA = "seatCode";
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public static SmartOrderIntentBuilder intentBuilder(Context context)
    {
        return new SmartOrderIntentBuilder(context);
    }

    public static SmartOrderIntentBuilder fragmentIntentBuilder(Fragment fragment)
    {
        return new SmartOrderIntentBuilder(fragment);
    }

    public static SmartOrderIntentBuilder supportFragmentIntentBuilder(android.support.v4.app.Fragment fragment)
    {
        return new SmartOrderIntentBuilder(fragment);
    }

    /**
     * Each key is read only when present, so an Intent lacking orderId keeps the previous orderId.
     * A bundle-less Intent leaves all three fields untouched.
     */
    private void injectExtras()
    {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            if (bundle.containsKey("seatCode"))
            {
                seatCode = bundle.getString("seatCode");
            }
            if (bundle.containsKey("orderId"))
            {
                orderId = bundle.getString("orderId");
            }
            if (bundle.containsKey("entityId"))
            {
                entityId = bundle.getString("entityId");
            }
        }
    }

    private void prepareInjection(Bundle bundle)
    {
        injectExtras();
        // Must follow the notifier swap in onCreate, since registration goes to whichever notifier
        // is current.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Route view-change registrations to this activity's notifier while the superclass is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        prepareInjection(bundle);
        // Runs with the extras already in the fields and this activity already listening for view
        // changes.
        super.onCreate(bundle);
        // Restores the notifier that was current before, so the swap stays confined to this
        // activity's creation.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The override below notifies the viewChangedNotifier field, so afterViews runs once this
        // layout is in place.
        setContentView(R.layout.activity_smart_order);
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent errorevent)
    {
        // Carries @Subscribe on this class so Otto finds the handler when this activity is
        // registered. The superclass keeps the actual error handling.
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
        // Reached through the notifier after every setContentView call, so afterViews runs again
        // if the content view is replaced later.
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
        // Lets a new Intent update seatCode, orderId and entityId. Keys missing from it keep their
        // old values.
        injectExtras();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Key code 4 is KeyEvent.KEYCODE_BACK. Below API level 5 the platform does not call
        // onBackPressed itself, so a first, non-repeated back press is routed here.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        // The key is still passed to the superclass in every case.
        return super.onKeyDown(i, keyevent);
    }



    /**
     * Builds an Intent for SmartOrderActivity_ and remembers the launcher, either a context, a
     * platform fragment or a support fragment, that startForResult should use.
     */
    public static class SmartOrderIntentBuilder
    {

        private Context context;
        private Fragment fragment;
        private final Intent intent;
        private android.support.v4.app.Fragment supportFragment;

        public Intent getIntent()
        {
            return intent;
        }

        public SmartOrderIntentBuilder entityId(String s)
        {
            intent.putExtra("entityId", s);
            return this;
        }

        public SmartOrderIntentBuilder flags(int i)
        {
            // Replaces any earlier flags. Combine values with | before calling if several flags
            // are needed.
            intent.setFlags(i);
            return this;
        }

        public SmartOrderIntentBuilder orderId(String s)
        {
            intent.putExtra("orderId", s);
            return this;
        }

        public SmartOrderIntentBuilder seatCode(String s)
        {
            intent.putExtra("seatCode", s);
            return this;
        }

        /**
         * Uses the context even when built from a fragment, and never requests a result.
         */
        public void start()
        {
            context.startActivity(intent);
        }

        /**
         * The support fragment wins over the platform fragment, which wins over an Activity
         * context. A plain context can only start the activity, so the request code is ignored and
         * no result comes back.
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

        public SmartOrderIntentBuilder(Context context1)
        {
            context = context1;
            intent = new Intent(context1, SmartOrderActivity_.class);
        }

        public SmartOrderIntentBuilder(Fragment fragment1)
        {
            fragment = fragment1;
            // The context is taken from the fragment's activity, so start() and the Intent both
            // use that activity.
            context = fragment1.getActivity();
            intent = new Intent(context, SmartOrderActivity_.class);
        }

        public SmartOrderIntentBuilder(android.support.v4.app.Fragment fragment1)
        {
            supportFragment = fragment1;
            context = fragment1.getActivity();
            intent = new Intent(context, SmartOrderActivity_.class);
        }
    }

}
