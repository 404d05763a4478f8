/*
 * Subclass of AddressDetailActivity that reads extras, binds the form views and click handlers,
 * routes region results, and builds intents that open it. onCreate swaps in this instance's
 * notifier, registers the listener, reads extras and sets app, all before the base onCreate. It
 * then restores the earlier notifier and inflates the layout. The resulting notification calls
 * onViewChanged, which binds every view field and attaches the province, city, town and save
 * listeners before fillForm runs. onActivityResult sends request code 1 to onRegionResult, and the
 * builder writes the three extras under the keys readExtras expects.
 */
package com.elnolin.card.presentation.user;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnolin.card.CardApp_;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.event.ErrorEvent;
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
     * Extra keys. Note that defaultAddress travels under "isDefault", not under its field name.
     */
    public static final String EXTRA_CHOOSE_MODE = "chooseMode";
    public static final String EXTRA_ADDRESS = "address";
    public static final String EXTRA_IS_DEFAULT = "isDefault";
    /**
     * Instance notifier that has this activity registered as its listener during onCreate.
     */
    private final OnViewChangedNotifier delegate = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousDelegate = OnViewChangedNotifier.replaceNotifier(this.delegate);
        // Extras are read before super.onCreate, and fillForm runs later from onViewChanged. That
        // order makes address, chooseMode and defaultAddress ready when the form is filled.
        this.injectDependencies(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousDelegate);
        this.setContentView(R.layout.activity_address_detail);
    }

    private void injectDependencies(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        this.readExtras();
        // app is set before the base onCreate runs, so that onCreate already sees it.
        this.app = CardApp_.getInstance();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView call leads to onViewChanged and therefore to another fillForm.
        this.delegate.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.delegate.notifyViewChanged((HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.delegate.notifyViewChanged((HasViews) this);
    }

    public static AddressDetailActivity_.AddressDetailIntentBuilder intentFor(Context context) {
        return new AddressDetailActivity_.AddressDetailIntentBuilder(context);
    }

    public static AddressDetailActivity_.AddressDetailIntentBuilder intentFor(android.app.Fragment fragment) {
        return new AddressDetailActivity_.AddressDetailIntentBuilder(fragment);
    }

    public static AddressDetailActivity_.AddressDetailIntentBuilder intentFor(android.support.v4.app.Fragment supportFragment) {
        return new AddressDetailActivity_.AddressDetailIntentBuilder(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key handling for SDK levels below 5: only the non-repeated press calls
        // onBackPressed, and super.onKeyDown always runs afterward.
        if ((SdkVersionHelper.getSdkInt() <5)&&(keyCode == KeyEvent.KEYCODE_BACK)) {
            if (event.getRepeatCount() == 0) {
                this.onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // All view fields are bound before any listener or fillForm runs. A view missing from the
        // layout leaves its field null.
        this.provinceText = ((TextView) finder.findViewById(R.id.address_province_txt));
        this.defaultCheckBox = ((CheckBox) finder.findViewById(R.id.checkbox_default_address));
        this.townText = ((TextView) finder.findViewById(R.id.address_town_txt));
        this.defaultCheckBoxParent = ((RelativeLayout) finder.findViewById(R.id.default_check_box_parent));
        this.streetEdit = ((EditText) finder.findViewById(R.id.address_street_txt));
        this.cityText = ((TextView) finder.findViewById(R.id.address_city_txt));
        this.mobileEdit = ((EditText) finder.findViewById(R.id.address_mobile_txt));
        this.provinceLayout = finder.findViewById(R.id.item_address_province_ly);
        this.cityLayout = finder.findViewById(R.id.item_address_city_ly);
        this.nameEdit = ((EditText) finder.findViewById(R.id.address_name_txt));
        this.saveButton = finder.findViewById(R.id.address_save_button);
        this.townLayout = finder.findViewById(R.id.item_address_town_ly);
        // The clickable rows and the save button are looked up again to attach listeners. A view
        // that is not found is skipped instead of failing.
        View provinceView = finder.findViewById(R.id.item_address_province_ly);
        if (provinceView != null) {
            provinceView.setOnClickListener(new ProvinceClickListener(this));
        }
        View townView = finder.findViewById(R.id.item_address_town_ly);
        if (townView != null) {
            townView.setOnClickListener(new TownClickListener(this));
        }
        View cityView = finder.findViewById(R.id.item_address_city_ly);
        if (cityView != null) {
            cityView.setOnClickListener(new CityClickListener(this));
        }
        View saveView = finder.findViewById(R.id.address_save_button);
        if (saveView != null) {
            saveView.setOnClickListener(new SaveClickListener(this));
        }
        // fillForm comes last so it sees the bound views. Because it runs on every setContentView,
        // it re-reads the user and address each time and overwrites any typed text.
        this.fillForm();
    }

    private void readExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        // Only keys that are present overwrite fields. Without "address" the field stays null, and
        // fillForm then treats the form as a new address.
        if (extras_!= null) {
            if (extras_.containsKey("chooseMode")) {
                this.chooseMode = extras_.getBoolean("chooseMode");
            }
            if (extras_.containsKey("address")) {
                // The address is read back with getSerializable and cast, so the sender has to
                // store an AddressBean under this key.
                this.address = ((AddressBean) extras_.getSerializable("address"));
            }
            if (extras_.containsKey("isDefault")) {
                this.defaultAddress = extras_.getBoolean("isDefault");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A replacement intent updates the extra fields, but the form on screen is not refilled
        // until fillForm runs again.
        super.setIntent(newIntent);
        this.readExtras();
    }

    @Override
    @Subscribe
    public void onErrorEvent(ErrorEvent event) {
        // Redeclared with @Subscribe so Otto finds the handler on this class. The handling itself
        // stays in the base.
        super.onErrorEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first. After that, only request code 1 reaches onRegionResult; a result for
        // any other code, such as 2, is handled by super alone.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                this.onRegionResult(resultCode, data);
                break;
        }
    }

    /**
     * Launcher for AddressDetailActivity_. The context or fragment it holds decides who starts the
     * activity and who gets a result.
     */
    public static class AddressDetailIntentBuilder {

        private Context context;
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;
        private final Intent intent;

        public AddressDetailIntentBuilder(Context context) {
            this.context = context;
            intent = new Intent(context, AddressDetailActivity_.class);
        }

        public AddressDetailIntentBuilder(Fragment fragment) {
            this.fragment = fragment;
            // fragment.getActivity() supplies the context, so the fragment has to be attached when
            // the builder is created.
            context = fragment.getActivity();
            intent = new Intent(context, AddressDetailActivity_.class);
        }

        public AddressDetailIntentBuilder(android.support.v4.app.Fragment fragment) {
            this.supportFragment = fragment;
            context = fragment.getActivity();
            intent = new Intent(context, AddressDetailActivity_.class);
        }

        public Intent getIntent() {
            return intent;
        }

        public AddressDetailActivity_.AddressDetailIntentBuilder flags(int flags) {
            intent.setFlags(flags);
            return this;
        }

        public void start() {
            context.startActivity(intent);
        }

        /**
         * Receivers are tried in order: support fragment, platform fragment, then an Activity
         * context. A plain Context starts the screen and the requestCode is lost.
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
                        context.startActivity(intent);
                    }
                }
            }
        }

        public AddressDetailActivity_.AddressDetailIntentBuilder chooseMode(boolean chooseMode) {
            intent.putExtra("chooseMode", chooseMode);
            return this;
        }

        /**
         * putExtra picks its overload from AddressBean's type, and readExtras reads the value back
         * with getSerializable.
         */
        public AddressDetailActivity_.AddressDetailIntentBuilder address(AddressBean address) {
            intent.putExtra("address", address);
            return this;
        }

        /**
         * Stored under "isDefault", which readExtras copies into defaultAddress.
         */
        public AddressDetailActivity_.AddressDetailIntentBuilder defaultAddress(boolean defaultAddress) {
            intent.putExtra("isDefault", defaultAddress);
            return this;
        }

    }

}
