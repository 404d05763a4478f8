/*
 * Connects AddressDetailNewActivity's annotated view fields and click handlers to the views under
 * a root view, and unbind undoes it. The constructor looks up each view by id, casts it and stores
 * it on the activity. For the four clickable views it also keeps its own reference, so unbind can
 * detach their listeners. unbind may run only once.
 */
package com.elnolin.card.presentation.user.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.RoundCornerButton;

public class AddressDetailNewActivity_ViewBinding implements Unbinder {
  private AddressDetailNewActivity target;

  /**
   * Kept so unbind can remove this view's click listener after the activity's field has been
   * cleared.
   */
  private View mobileZoneView;

  private View addressTextView;

  private View removeView;

  private View saveView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public AddressDetailNewActivity_ViewBinding(AddressDetailNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressDetailNewActivity_ViewBinding(final AddressDetailNewActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so a layout change
    // fails here instead of leaving a null field.
    target.mCheckboxDefaultAddress = Utils.findRequiredViewAsType(source, R.id.checkbox_default_address, "field 'mCheckboxDefaultAddress'", SwitchButton.class);
    target.mAddressNameTxt = Utils.findRequiredViewAsType(source, R.id.address_name_txt, "field 'mAddressNameTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mobile_zone_tv, "field 'mMobileZoneTv' and method 'zoneClick'");
    target.mMobileZoneTv = Utils.castView(view, R.id.mobile_zone_tv, "field 'mMobileZoneTv'", TextView.class);
    mobileZoneView = view;
    // The click goes through a debouncing listener, so a rapid second tap is dropped before it
    // reaches zoneClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zoneClick();
      }
    });
    target.mAddressMobileTxt = Utils.findRequiredViewAsType(source, R.id.address_mobile_txt, "field 'mAddressMobileTxt'", EditText.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_text, "field 'mAddressText' and method 'selectAddressClick'");
    target.mAddressText = Utils.castView(view, R.id.address_text, "field 'mAddressText'", TextView.class);
    addressTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddressClick();
      }
    });
    target.mDetailAddress = Utils.findRequiredViewAsType(source, R.id.detail_address, "field 'mDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.remove_btn, "field 'mRemoveBtn' and method 'onRemoveClick'");
    target.mRemoveBtn = Utils.castView(view, R.id.remove_btn, "field 'mRemoveBtn'", RoundCornerButton.class);
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn' and method 'onSaveClick'");
    target.mSaveBtn = Utils.castView(view, R.id.save_btn, "field 'mSaveBtn'", RoundCornerButton.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDetailNewActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckboxDefaultAddress = null;
    target.mAddressNameTxt = null;
    target.mMobileZoneTv = null;
    target.mAddressMobileTxt = null;
    target.mAddress = null;
    target.mAddressText = null;
    target.mDetailAddress = null;
    target.mRemoveBtn = null;
    target.mSaveBtn = null;

    // Detaching the listeners drops their reference to the activity, which each anonymous listener
    // holds through target.
    mobileZoneView.setOnClickListener(null);
    mobileZoneView = null;
    addressTextView.setOnClickListener(null);
    addressTextView = null;
    removeView.setOnClickListener(null);
    removeView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
