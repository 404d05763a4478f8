/*
 * Binds AddressSettingActivity's city label, search view and fragment container from the source
 * view. Debounced clicks on the label and on the search view go to onCityClick and onSearchClick.
 * The one-argument constructor takes the window's decor view as the source. unbind clears the
 * three fields and both listeners, and throws on a second call.
 */
package com.elnolin.card.presentation.home.addresssetting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.findshops.SearchView;

public class AddressSettingActivity_ViewBinding implements Unbinder {
    private AddressSettingActivity target;

    /**
     * vie2 and vie3 keep the city label and the search view so that unbind can detach their
     * listeners.
     */
    private View vie2;
    private View vie3;

    @UiThread
    public AddressSettingActivity_ViewBinding(AddressSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressSettingActivity_ViewBinding(final AddressSettingActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding; castView checks that the found
        // view is a TextView.
        view = Utils.findRequiredView(source, R.id.address_setting_city, "field 'mAddressSettingCity' and method 'onCityClick'");
        target.mAddressSettingCity = Utils.castView(view, R.id.address_setting_city, "field 'mAddressSettingCity'", TextView.class);
        vie2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCityClick();
            }
        });
        // The whole search view is a click target here; castView checks that it is a SearchView
        // before it is stored.
        view = Utils.findRequiredView(source, R.id.address_setting_search, "field 'mAddressSettingSearch' and method 'onSearchClick'");
        target.mAddressSettingSearch = Utils.castView(view, R.id.address_setting_search, "field 'mAddressSettingSearch'", SearchView.class);
        vie3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClick();
            }
        });
        target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressSettingActivity target = this.target;
        // target is nulled on the first call, so a repeat unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddressSettingCity = null;
        target.mAddressSettingSearch = null;
        target.mFragmentContainer = null;

        vie2.setOnClickListener(null);
        vie2 = null;
        vie3.setOnClickListener(null);
        vie3 = null;
    }
}
