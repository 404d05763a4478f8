/*
 * Binds AddressSearchActivity's city label, search view, fragment container and cancel text from
 * the source view. The city label and cancel text call onCityClick and cancelClick through
 * debounced listeners. The one-argument constructor takes the window's decor view as the source.
 * unbind nulls the four fields and detaches both listeners, and may only run once.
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

public class AddressSearchActivity_ViewBinding implements Unbinder {
    private AddressSearchActivity target;

    /**
     * vie2 and vie3 keep the two clickable views so that unbind can remove their listeners.
     */
    private View vie2;
    private View vie3;

    @UiThread
    public AddressSearchActivity_ViewBinding(AddressSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressSearchActivity_ViewBinding(final AddressSearchActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click handler; castView checks that the
        // found view is a TextView before it is stored.
        view = Utils.findRequiredView(source, R.id.address_setting_city, "field 'mAddressSettingCity' and method 'onCityClick'");
        target.mAddressSettingCity = Utils.castView(view, R.id.address_setting_city, "field 'mAddressSettingCity'", TextView.class);
        vie2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCityClick();
            }
        });
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.address_setting_search, "field 'mSearchView'", SearchView.class);
        target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
        // Same pattern for the cancel text, which doubles as field and click target.
        view = Utils.findRequiredView(source, R.id.calcel_text, "field 'mCalcelText' and method 'cancelClick'");
        target.mCalcelText = Utils.castView(view, R.id.calcel_text, "field 'mCalcelText'", TextView.class);
        vie3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressSearchActivity target = this.target;
        // A second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddressSettingCity = null;
        target.mSearchView = null;
        target.mFragmentContainer = null;
        target.mCalcelText = null;

        vie2.setOnClickListener(null);
        vie2 = null;
        vie3.setOnClickListener(null);
        vie3 = null;
    }
}
