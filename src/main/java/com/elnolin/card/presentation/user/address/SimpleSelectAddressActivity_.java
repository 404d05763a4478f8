/*
 * Wraps SimpleSelectAddressActivity so it can be launched with a type, a province id and a city id
 * as intent extras, and so its views are bound before its own setup runs. The static intent()
 * methods return a builder that puts those extras into an Intent and starts the activity from a
 * Context, a framework Fragment or a support Fragment. On creation the extras are copied into
 * inherited fields before the parent onCreate runs. Setting the layout then fires the notifier,
 * whose onViewChanged callback binds the current-address TextView and the ListView and calls
 * afterViews(). setIntent re-reads the extras so the fields follow a replacement intent.
 */
package com.elnolin.card.presentation.user.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.event.UpdateEvent;
import com.squareup.otto.Subscribe;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SimpleSelectAddressActivity_
    extends SimpleSelectAddressActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier: init_ registers onViewChanged on it, and each setContentView overload
     * fires it.
     */
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();
    /**
     * Extra keys shared by the builder setters and initExtras_; a value put under one of these
     * keys is what lands in the matching inherited field.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_PROVINCE_ID = "provinceId";
    public static final String EXTRA_CITY_ID = "cityId";

    public SimpleSelectAddressActivity_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier the current one, so the registration in init_ and
        // anything registering during the parent's onCreate attach to it; the previous notifier is
        // restored right after so later objects do not register here.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Runs before super.onCreate so type, provinceId and cityId are already filled when the
        // parent's onCreate reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout triggers onViewChanged through the override below, so the view fields
        // are bound and afterViews() runs only after this call, not during super.onCreate.
        setContentView(R.layout.activity_select_address_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        initExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Notification follows the superclass call because findViewById in onViewChanged needs the
        // inflated hierarchy.
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    public static SimpleSelectAddressActivity_.SimpleSelectAddressIntentBuilder intent(Context context) {
        return new SimpleSelectAddressActivity_.SimpleSelectAddressIntentBuilder(context);
    }

    public static SimpleSelectAddressActivity_.SimpleSelectAddressIntentBuilder intent(android.app.Fragment fragment) {
        return new SimpleSelectAddressActivity_.SimpleSelectAddressIntentBuilder(fragment);
    }

    public static SimpleSelectAddressActivity_.SimpleSelectAddressIntentBuilder intent(android.support.v4.app.Fragment supportFragment) {
        return new SimpleSelectAddressActivity_.SimpleSelectAddressIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API 5 there is no automatic onBackPressed dispatch.
        if ((SdkVersionHelper.getSdkInt()< Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            // The back press is still passed to super.onKeyDown below, so this does not consume
            // the event; the repeat-count check keeps a held key from firing more than once.
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves the field null; the casts throw if the layout holds a different view
        // type under that id.
        currentAddressView = ((TextView) hasViews.findViewById(R.id.select_address_current));
        listView = ((ListView) hasViews.findViewById(R.id.simple_listview));
        // Called last so afterViews() can rely on both fields being assigned.
        afterViews();
    }

    private void initExtras_() {
        Intent intent_ = getIntent();
        Bundle extras_ = intent_.getExtras();
        // Only keys that are present overwrite fields; an intent without extras, or without a
        // given key, leaves the existing value. For example, an intent carrying only type=2 sets
        // type to 2 and leaves provinceId and cityId untouched.
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_TYPE)) {
                type = extras_.getInt(EXTRA_TYPE);
            }
            if (extras_.containsKey(EXTRA_CITY_ID)) {
                cityId = extras_.getString(EXTRA_CITY_ID);
            }
            if (extras_.containsKey(EXTRA_PROVINCE_ID)) {
                provinceId = extras_.getString(EXTRA_PROVINCE_ID);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading after super.setIntent keeps the fields in step with the intent that
        // getIntent() now returns.
        initExtras_();
    }

    @Override
    @Subscribe
    public void onUpdateEvent(UpdateEvent event) {
        // Otto looks up @Subscribe methods on the registered object's own class, so redeclaring
        // the handler here lets the inherited logic receive UpdateEvent posts.
        super.onUpdateEvent(event);
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        // Same redeclaration, so ErrorEvent posts reach the inherited handler.
        super.onErrorEvent(event);
    }

    /**
     * Collects extras in one Intent aimed at this class; the setters return the builder for
     * chaining, and start or startForResult sends it.
     */
    public static class SimpleSelectAddressIntentBuilder {

        private Context context;
        private android.app.Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;
        private final Intent intent;

        public SimpleSelectAddressIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, SimpleSelectAddressActivity_.class);
        }

        public SimpleSelectAddressIntentBuilder(android.app.Fragment fragment) {
            this.fragment = fragment;
            // The fragment must be attached, because its host activity becomes the Context used to
            // build the Intent and to start it.
            context = fragment.getActivity();
            intent = new Intent(context, SimpleSelectAddressActivity_.class);
        }

        public SimpleSelectAddressIntentBuilder(android.support.v4.app.Fragment supportFragment) {
            this.supportFragment = supportFragment;
            context = supportFragment.getActivity();
            intent = new Intent(context, SimpleSelectAddressActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public SimpleSelectAddressActivity_.SimpleSelectAddressIntentBuilder setType(int type) {
            intent.putExtra(EXTRA_TYPE, type);
            return this;
        }

        public SimpleSelectAddressActivity_.SimpleSelectAddressIntentBuilder setCityId(String cityId) {
            intent.putExtra(EXTRA_CITY_ID, cityId);
            return this;
        }

        public SimpleSelectAddressActivity_.SimpleSelectAddressIntentBuilder setProvinceId(String provinceId) {
            intent.putExtra(EXTRA_PROVINCE_ID, provinceId);
            return this;
        }

        /**
         * setFlags replaces any flags already set rather than adding to them.
         */
        public SimpleSelectAddressActivity_.SimpleSelectAddressIntentBuilder flags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Prefers the support fragment, then the framework fragment, so the result returns to that
         * fragment's onActivityResult; otherwise an Activity context receives it.
         */
        public void startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode);
                } else {
                    if (context instanceof Activity) {
                        ((Activity) context).startActivityForResult(intent, requestCode);
                    } else {
                        // A plain Context cannot receive results, so the activity starts normally
                        // and requestCode is dropped.
                        context.startActivity(intent);
                    }
                }
            }
        }

    }

}
