/*
 * Starts and prepares the address detail screen. A static intentBuilder stores an isDefault flag
 * and an AddressBean as extras, and readIntentExtras copies them into the parent's fields before
 * the parent's onCreate runs. Setting the layout notifies viewHooks_, which calls onViewChanged.
 * That method binds the name, mobile, street, province, city and town views and the default
 * checkbox to the parent's fields, attaches click listeners for save, province, city and town, and
 * then calls initViews. Results for request code 1 go to the parent's handleResult with their
 * data, and bus events and early-API back presses are forwarded to the parent.
 */
package com.elnolin.card.presentation.user.address;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.event.ErrorEvent;
import com.elnolin.card.event.UpdateEvent;
import com.squareup.otto.Subscribe;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AddressDetailActivity_
    extends AddressDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * The builder's withIsDefault and withAddress and readIntentExtras must agree on these keys.
     */
    public static final String IS_DEFAULT = "isDefault";
    public static final String ADDRESS = "address";
    /**
     * This notifier belongs to this instance and is the current notifier only during onCreate, so
     * this activity's registration attaches to it.
     */
    private final OnViewChangedNotifier viewHooks_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The displaced notifier is kept so it can be reinstated right after the parent's
        // onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHooks_);
        // This runs before super.onCreate, so the parent already sees isDefault and address.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The views do not exist until this call; the notification it causes runs onViewChanged,
        // which fills every view field.
        setContentView(R.layout.activity_address_detail);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies, so every content change re-binds all view fields, re-attaches
        // the listeners and re-runs initViews.
        viewHooks_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHooks_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHooks_.notifyViewChanged(this);
    }

    /**
     * The overload chosen decides whether startForResult reports to an Activity, a platform
     * fragment or a support fragment.
     */
    public static AddressDetailIntentBuilder intentBuilder(Context context) {
        return new AddressDetailIntentBuilder(context);
    }

    public static AddressDetailIntentBuilder intentBuilder(Fragment fragment) {
        return new AddressDetailIntentBuilder(fragment);
    }

    public static AddressDetailIntentBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new AddressDetailIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the back key is routed to onBackPressed() by hand
        if (SdkVersionHelper.getSdkInt() < VERSION_CODES.ECLAIR) {
            // Only the first press passes the repeat-count check, and the event then goes on to
            // the parent as well.
            if ((keyCode == KeyEvent.KEYCODE_BACK)&& (event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void readIntentExtras() {
        // Both extras are optional: a missing key leaves its field as it is, and a null bundle
        // changes neither field.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(IS_DEFAULT)) {
                isDefault = extras_.getBoolean(IS_DEFAULT);
            }
            if (extras_.containsKey(ADDRESS)) {
                // The cast throws ClassCastException if something other than an AddressBean was
                // stored under this key.
                address = ((AddressBean) extras_.getSerializable(ADDRESS));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading applies a replacement intent's values, while any key it lacks keeps the old
        // field value.
        readIntentExtras();
    }

    @Override
    @Subscribe
    public void onUpdateEvent(UpdateEvent event) {
        super.onUpdateEvent(event);
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        super.onErrorEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and it passes both the result code and the returned
        // Intent to handleResult; other codes reach only the parent.
        switch (requestCode) {
            case  1 :
                handleResult(resultCode, data);
                break;
        }
    }

    @Override
    public void onViewChanged(HasViews view) {
        // These fields stay null until the first content change, and any id missing from the
        // layout leaves its field null.
        townLayout = ((View) view.findViewById(R.id.item_address_town_ly));
        nameEdit = ((EditText) view.findViewById(R.id.address_name_txt));
        mobileEdit = ((EditText) view.findViewById(R.id.address_mobile_txt));
        defaultCheckBoxParent = ((RelativeLayout) view.findViewById(R.id.default_check_box_parent));
        streetEdit = ((EditText) view.findViewById(R.id.address_street_txt));
        defaultCheckBox = ((CheckBox) view.findViewById(R.id.checkbox_default_address));
        cityLayout = ((View) view.findViewById(R.id.item_address_city_ly));
        provinceLayout = ((View) view.findViewById(R.id.item_address_province_ly));
        provinceText = ((TextView) view.findViewById(R.id.address_province_txt));
        cityText = ((TextView) view.findViewById(R.id.address_city_txt));
        saveButton = ((View) view.findViewById(R.id.address_save_button));
        townText = ((TextView) view.findViewById(R.id.address_town_txt));
        {
            // This is the same id already bound to saveButton, looked up again for the listener.
            View view_ = view.findViewById(R.id.address_save_button);
            if (view_ != null) {
                view_.setOnClickListener(new SaveAddressClickListener(this));
            }
        }
        {
            View view_ = view.findViewById(R.id.item_address_province_ly);
            if (view_ != null) {
                view_.setOnClickListener(new ProvinceClickListener(this));
            }
        }
        {
            View view_ = view.findViewById(R.id.item_address_city_ly);
            if (view_ != null) {
                view_.setOnClickListener(new CityClickListener(this));
            }
        }
        {
            View view_ = view.findViewById(R.id.item_address_town_ly);
            if (view_ != null) {
                view_.setOnClickListener(new TownClickListener(this));
            }
        }
        // This runs last, so initViews finds every view field bound and every listener attached.
        initViews();
    }

    /**
     * Builds one Intent aimed at this activity; the with* methods add extras to it and return the
     * builder for chaining.
     */
    public static class AddressDetailIntentBuilder {

        private Context context_;
        private Fragment fragment_;
        private android.support.v4.app.Fragment fragmentSupport_;
        private final Intent intent_;

        public AddressDetailIntentBuilder(Context context) {
            context_ = context;
            intent_ = new Intent(context, AddressDetailActivity_.class);
        }

        public AddressDetailIntentBuilder(Fragment fragment) {
            fragment_ = fragment;
            // The context is the fragment's host activity, so the fragment must be attached when
            // this runs.
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, AddressDetailActivity_.class);
        }

        public AddressDetailIntentBuilder(android.support.v4.app.Fragment fragment) {
            fragmentSupport_ = fragment;
            context_ = fragment.getActivity();
            intent_ = new Intent(context_, AddressDetailActivity_.class);
        }

        public Intent getIntent() {
            // This returns the builder's own Intent, which later with* calls still modify.
            return intent_;
        }

        public AddressDetailIntentBuilder withFlags(int flags) {
            // setFlags overwrites any flags set earlier.
            intent_.setFlags(flags);
            return this;
        }

        public void start() {
            // Launches through the context with no result, even for a builder made from a
            // fragment.
            context_.startActivity(intent_);
        }

        public void startForResult(int requestCode) {
            // The launcher is tried in order: support fragment, then platform fragment, then an
            // Activity context. Launching with requestCode 1 from this screen's own builder lands
            // in onActivityResult above and so in handleResult. A non-Activity Context starts the
            // activity without any result.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent_, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent_, requestCode);
                } else {
                    if (context_ instanceof Activity) {
                        ((Activity) context_).startActivityForResult(intent_, requestCode);
                    } else {
                        context_.startActivity(intent_);
                    }
                }
            }
        }

        public AddressDetailIntentBuilder withIsDefault(boolean isDefault) {
            intent_.putExtra(IS_DEFAULT, isDefault);
            return this;
        }

        public AddressDetailIntentBuilder withAddress(AddressBean address) {
            // The address is stored as a Serializable and restored by readIntentExtras with
            // getSerializable and a cast to AddressBean.
            intent_.putExtra(ADDRESS, address);
            return this;
        }

    }

}
