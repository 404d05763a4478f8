/*
 * Builds and reads the launch data for the customer count screen. IntentBuilder writes a QR
 * result, an isFirst flag, memo, people count, entity id and seat code into an Intent, and
 * readExtras copies any keys that are present into inherited fields at creation and whenever
 * setIntent swaps the intent. onCreate makes injectionScope the current notifier while extras are
 * read and the superclass onCreate runs, restores the previous notifier, then sets the content
 * view. Every setContentView overload notifies injectionScope after the content is in place.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.event.ErrorEvent;
import com.squareup.otto.Subscribe;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomerCountActivity_ extends CustomerCountActivity
    implements HasViews
{

    /**
     * Keys match the literal strings used in readExtras and the put methods; both sides must
     * change together.
     */
    public static final String EXTRA_ENTITY_ID = "entityId";
    public static final String EXTRA_IS_FIRST = "isFirst";
    public static final String EXTRA_MEMO = "memo";
    public static final String EXTRA_PEOPLE = "people";
    public static final String EXTRA_QR_RESULT = "qrResult";
    public static final String EXTRA_SEAT_CODE = "seatCode";
    private final OnViewChangedNotifier injectionScope = new OnViewChangedNotifier();

    public static com.elnolin.card.presentation.shop.CustomerCountActivity_.IntentBuilder intentBuilder(Context context)
    {
        return new com.elnolin.card.presentation.shop.CustomerCountActivity_.IntentBuilder(context);
    }

    public static com.elnolin.card.presentation.shop.CustomerCountActivity_.IntentBuilder intentBuilder(Fragment fragment)
    {
        return new com.elnolin.card.presentation.shop.CustomerCountActivity_.IntentBuilder(fragment);
    }

    public static com.elnolin.card.presentation.shop.CustomerCountActivity_.IntentBuilder supportIntentBuilder(android.support.v4.app.Fragment fragment)
    {
        return new com.elnolin.card.presentation.shop.CustomerCountActivity_.IntentBuilder(fragment);
    }

    /**
     * Only reads extras; nothing here registers with the notifier, so notifyViewChanged reaches
     * only listeners that registered while onCreate had injectionScope installed.
     */
    private void initInjection(Bundle bundle)
    {
        readExtras();
    }

    private void readExtras()
    {
        // A missing key leaves its field untouched, and a null extras bundle skips all
        // assignments.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            if (bundle.containsKey("qrResult"))
            {
                qrResult = (QrResult)bundle.getSerializable("qrResult");
            }
            if (bundle.containsKey("isFirst"))
            {
                // Read as a Serializable Boolean, not with getBoolean, because putIsFirst takes a
                // Boolean, which putExtra stores through its Serializable overload; a null passed
                // there arrives here as null, and the key still counts as present.
                isFirst = (Boolean)bundle.getSerializable("isFirst");
            }
            if (bundle.containsKey("memo"))
            {
                memo = bundle.getString("memo");
            }
            if (bundle.containsKey("people"))
            {
                // getInt returns 0 when the stored value under this key is not an int, so a
                // mistyped people extra reads as zero rather than failing.
                people = bundle.getInt("people");
            }
            if (bundle.containsKey("entityId"))
            {
                entityId = bundle.getString("entityId");
            }
            if (bundle.containsKey("seatCode"))
            {
                seatCode = bundle.getString("seatCode");
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        // injectionScope is current during extra reading and super.onCreate, so any registration
        // the superclass makes binds to this activity's notifier.
        OnViewChangedNotifier previousScope = OnViewChangedNotifier.replaceNotifier(injectionScope);
        initInjection(bundle);
        super.onCreate(bundle);
        // Restored before setContentView; the overrides below notify injectionScope directly, so
        // the restore does not stop that notification.
        OnViewChangedNotifier.replaceNotifier(previousScope);
        setContentView(R.layout.activity_feed_setting);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyevent)
    {
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public final void setContentView(int i)
    {
        super.setContentView(i);
        // Notification follows super.setContentView so any registered listener sees inflated
        // views.
        injectionScope.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view)
    {
        super.setContentView(view);
        injectionScope.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        injectionScope.notifyViewChanged(this);
    }

    @Override
    public final void setIntent(Intent intent)
    {
        // New intents overwrite only the fields whose keys they carry; the rest keep earlier
        // values.
        super.setIntent(intent);
        readExtras();
    }

    @Override
    @Subscribe
    public final void onErrorEvent(ErrorEvent errorevent)
    {
        // Re-declared with @Subscribe so the event bus registers a handler on this class; handling
        // is delegated unchanged.
        super.onErrorEvent(errorevent);
    }


    /**
     * Same builder pattern: put methods and setFlags chain, and getIntent exposes the live Intent
     * that start and startForResult send.
     */
    public static class IntentBuilder
    {

        private final Intent intent;
        private Context context;
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public IntentBuilder(Context context)
        {
            this.context = context;
            intent = new Intent(this.context, CustomerCountActivity_.class);
        }

        public IntentBuilder(Fragment fragment1)
        {
            fragment = fragment1;
            // Needs an attached fragment, since getActivity() supplies the Intent's context.
            context = fragment1.getActivity();
            intent = new Intent(context, CustomerCountActivity_.class);
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment1)
        {
            supportFragment = fragment1;
            context = fragment1.getActivity();
            intent = new Intent(context, CustomerCountActivity_.class);
        }

        public Intent getIntent()
        {
            return intent;
        }

        public com.elnolin.card.presentation.shop.CustomerCountActivity_.IntentBuilder setFlags(int i)
        {
            // Replaces, not adds to, previously set flags.
            intent.setFlags(i);
            return this;
        }

        public void start()
        {
            context.startActivity(intent);
        }

        public void startForResult(int i)
        {
            // Result routing prefers the support fragment, then the framework fragment, then an
            // Activity context; a plain context only starts the screen, and the request code is
            // lost.
            if (supportFragment != null)
            {
                supportFragment.startActivityForResult(intent, i);
            } else
            if (fragment != null)
            {
                fragment.startActivityForResult(intent, i);
            } else
            if (context instanceof Activity)
            {
                ((Activity)context).startActivityForResult(intent, i);
            } else
            {
                context.startActivity(intent);
            }
        }

        public com.elnolin.card.presentation.shop.CustomerCountActivity_.IntentBuilder putEntityId(String s)
        {
            intent.putExtra("entityId", s);
            return this;
        }

        public com.elnolin.card.presentation.shop.CustomerCountActivity_.IntentBuilder putIsFirst(Boolean boolean1)
        {
            // A Boolean, not a boolean, so callers may pass null to store an explicit null
            // isFirst.
            intent.putExtra("isFirst", boolean1);
            return this;
        }

        public com.elnolin.card.presentation.shop.CustomerCountActivity_.IntentBuilder putMemo(String s)
        {
            intent.putExtra("memo", s);
            return this;
        }

        /**
         * Stored as an int, matching the getInt read in readExtras.
         */
        public com.elnolin.card.presentation.shop.CustomerCountActivity_.IntentBuilder putPeople(int i)
        {
            intent.putExtra("people", i);
            return this;
        }

        public com.elnolin.card.presentation.shop.CustomerCountActivity_.IntentBuilder putQrResult(QrResult qrresult)
        {
            intent.putExtra("qrResult", qrresult);
            return this;
        }

        public com.elnolin.card.presentation.shop.CustomerCountActivity_.IntentBuilder putSeatCode(String s)
        {
            intent.putExtra("seatCode", s);
            return this;
        }
    }

}
