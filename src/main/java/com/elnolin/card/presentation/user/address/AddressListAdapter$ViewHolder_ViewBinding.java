/*
 * Looks up the four views of one address-list row by id and stores them on that row's ViewHolder.
 * unbind sets them back to null and refuses to run twice.
 */
package com.elnolin.card.presentation.user.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class AddressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.ViewHolder target;

  @UiThread
  public AddressListAdapter$ViewHolder_ViewBinding(AddressListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type.
    target.mTxtNameItemAddress = Utils.findRequiredViewAsType(source, R.id.txt_name_item_address, "field 'mTxtNameItemAddress'", TextView.class);
    target.mNameTxt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'mNameTxt'", TextView.class);
    target.mPhoneTxt = Utils.findRequiredViewAsType(source, R.id.phone_txt, "field 'mPhoneTxt'", TextView.class);
    target.mImgDefaultItemAddress = Utils.findRequiredViewAsType(source, R.id.img_default_item_address, "field 'mImgDefaultItemAddress'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw.
    this.target = null;

    target.mTxtNameItemAddress = null;
    target.mNameTxt = null;
    target.mPhoneTxt = null;
    target.mImgDefaultItemAddress = null;
  }
}
