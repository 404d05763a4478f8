/*
 * Opens the user sponsor screen, which takes no launch extras: UserSponsorIntentBuilder sets only
 * flags on an Intent aimed at UserSponsorActivity_. onCreate makes the activity's own notifier
 * current while the superclass is created, restores the previous notifier, then sets the layout.
 * Each setContentView override reports to that notifier. Three Otto handlers forward ErrorEvent,
 * SponsorNaviEvent and UpdateEvent to the superclass.
 */
package com.elnolin.card.presentation.shop.sponsor;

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
import com.elnolin.card.event.SponsorNaviEvent;
import com.elnolin.card.event.UpdateEvent;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implements only HasViews, unlike the activities that read extras, so onCreate registers nothing
 * besides the notifier swap.
 */
public final class UserSponsorActivity_ extends UserSponsorActivity
    implements HasViews
{

    /**
     * The notifier every setContentView override reports to. Anything it calls back must have been
     * registered on it while it was current during onCreate.
     */
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    public static UserSponsorIntentBuilder intentBuilder(Context context)
    {
        return new UserSponsorIntentBuilder(context);
    }

    public static UserSponsorIntentBuilder fragmentIntentBuilder(Fragment fragment)
    {
        return new UserSponsorIntentBuilder(fragment);
    }

    public static UserSponsorIntentBuilder supportFragmentIntentBuilder(android.support.v4.app.Fragment fragment)
    {
        return new UserSponsorIntentBuilder(fragment);
    }

    /**
     * Does nothing, because this screen reads no extras and registers no listener of its own.
     */
    private void prepareInjection(Bundle bundle)
    {
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Route view-change registrations to this activity's notifier while the superclass is created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        prepareInjection(bundle);
        super.onCreate(bundle);
        // Restores the previously current notifier so the swap covers only superclass creation.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The override below passes this activity to viewChangedNotifier once the layout is set.
        setContentView(R.layout.activity_sponsor_user);
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent errorevent)
    {
        super.onErrorEvent(errorevent);
    }

    @Override
    @Subscribe
    public void onSponsorNaviEvent(SponsorNaviEvent sponsornavievent)
    {
        super.onSponsorNaviEvent(sponsornavievent);
    }

    @Override
    @Subscribe
    public void onUpdateEvent(UpdateEvent updateevent)
    {
        super.onUpdateEvent(updateevent);
    }

    @Override
    public void setContentView(int i)
    {
        super.setContentView(i);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        viewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Key code 4 is KeyEvent.KEYCODE_BACK. Only below API level 5, and only for a non-repeated
     * press, is onBackPressed called here, since the platform does so itself from that level on.
     */
    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        // The superclass still gets the key afterwards.
        return super.onKeyDown(i, keyevent);
    }



    /**
     * Has no extra setters, so the Intent carries only the target class and any flags.
     */
    public static class UserSponsorIntentBuilder
    {

        private Context context;
        private Fragment fragment;
        private final Intent intent;
        private android.support.v4.app.Fragment supportFragment;

        public Intent getIntent()
        {
            return intent;
        }

        public UserSponsorIntentBuilder flags(int i)
        {
            // setFlags overwrites earlier flags instead of merging with them.
            intent.setFlags(i);
            return this;
        }

        /**
         * Launches through the context without a result, whichever constructor was used.
         */
        public void start()
        {
            context.startActivity(intent);
        }

        /**
         * Uses the support fragment, else the platform fragment, else an Activity context. With a
         * non-Activity context the request code is dropped and a plain start is done.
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

        public UserSponsorIntentBuilder(Context context1)
        {
            context = context1;
            intent = new Intent(context1, UserSponsorActivity_.class);
        }

        public UserSponsorIntentBuilder(Fragment fragment1)
        {
            fragment = fragment1;
            // The context is the fragment's activity, which start() then uses to launch.
            context = fragment1.getActivity();
            intent = new Intent(context, UserSponsorActivity_.class);
        }

        public UserSponsorIntentBuilder(android.support.v4.app.Fragment fragment1)
        {
            supportFragment = fragment1;
            context = fragment1.getActivity();
            intent = new Intent(context, UserSponsorActivity_.class);
        }
    }

}
