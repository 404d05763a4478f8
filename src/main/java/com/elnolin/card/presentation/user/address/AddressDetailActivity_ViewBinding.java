/*
 * Connects AddressDetailActivity to its layout with ButterKnife. The constructor looks up each
 * required view under the root and stores it in the activity's package-private fields. It also
 * hooks six clickable views to their handler methods through debounced listeners, and keeps its
 * own references to them. unbind clears the activity's fields and then detaches those listeners.
 * Every lookup throws if a view id is missing or has the wrong type, with a message naming the
 * field or method that needed it.
 */
package com.elnolin.card.presentation.user.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class AddressDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to detect a second call.
   */
  private AddressDetailActivity target;

  /**
   * These view references are kept only so that unbind can remove the listener from each clickable
   * view.
   */
  private View addressSaveButton;

  private View mobileZoneView;

  private View provinceLayout;

  private View cityLayout;

  private View streetLayout;

  private View townLayout;

  @UiThread
  public AddressDetailActivity_ViewBinding(AddressDetailActivity target) {
    // Uses the decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressDetailActivity_ViewBinding(final AddressDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or if the view is not of the given
    // class.
    target.mNameEditView = Utils.findRequiredViewAsType(source, R.id.address_name_txt, "field 'mNameEditView'",
        EditText.class);
    target.mMobileEditView = Utils.findRequiredViewAsType(source, R.id.address_mobile_txt,
        "field 'mMobileEditView'", EditText.class);
    target.mProvinceTextView = Utils.findRequiredViewAsType(source, R.id.address_province_txt,
        "field 'mProvinceTextView'", TextView.class);
    target.mCityTextView = Utils.findRequiredViewAsType(source, R.id.address_city_txt, "field 'mCityTextView'",
        TextView.class);
    target.mTownTextView = Utils.findRequiredViewAsType(source, R.id.address_town_txt, "field 'mTownTextView'",
        TextView.class);
    target.mAddressEditView = Utils.findRequiredViewAsType(source, R.id.address_street_txt,
        "field 'mAddressEditView'", TextView.class);
    // The save button is both a field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.address_save_button,
        "field 'mSaveButton' and method 'onSaveButtonClick'");
    target.mSaveButton = view;
    addressSaveButton = view;
    // The debouncing listener ignores a repeat tap that arrives right after the first one, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveButtonClick();
      }
    });
    target.mDefaultBox = Utils.findRequiredViewAsType(source, R.id.checkbox_default_address,
        "field 'mDefaultBox'", CheckBox.class);
    target.mBoxParent = Utils.findRequiredViewAsType(source, R.id.default_check_box_parent,
        "field 'mBoxParent'", RelativeLayout.class);
    target.mAddressDetailEditView = Utils.findRequiredViewAsType(source, R.id.address_street_detail_txt,
        "field 'mAddressDetailEditView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mobile_zone_tv, "field 'mPhoneZoneTV' and method 'zoneClick'");
    // castView type-checks the view that was already found, so it fills the field without a second
    // lookup.
    target.mPhoneZoneTV = Utils.castView(view, R.id.mobile_zone_tv, "field 'mPhoneZoneTV'", TextView.class);
    mobileZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zoneClick();
      }
    });
    // The region rows have no fields; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.item_address_province_ly, "method 'onProvinceClick'");
    provinceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProvinceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_address_city_ly, "method 'onCityClick'");
    cityLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCityClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.address_street_layout, "method 'onStreetClick'");
    streetLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStreetClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_address_town_ly, "method 'onTownClick'");
    townLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTownClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    AddressDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references once it is unbound.
    target.mNameEditView = null;
    target.mMobileEditView = null;
    target.mProvinceTextView = null;
    target.mCityTextView = null;
    target.mTownTextView = null;
    target.mAddressEditView = null;
    target.mSaveButton = null;
    target.mDefaultBox = null;
    target.mBoxParent = null;
    target.mAddressDetailEditView = null;
    target.mPhoneZoneTV = null;

    // Detaching the listeners stops clicks from reaching the activity's handlers after unbind.
    addressSaveButton.setOnClickListener(null);
    addressSaveButton = null;
    mobileZoneView.setOnClickListener(null);
    mobileZoneView = null;
    provinceLayout.setOnClickListener(null);
    provinceLayout = null;
    cityLayout.setOnClickListener(null);
    cityLayout = null;
    streetLayout.setOnClickListener(null);
    streetLayout = null;
    townLayout.setOnClickListener(null);
    townLayout = null;
  }
}
