/*
 * Connects FoodRecordItemView to its layout by finding four views by id in a root view and storing
 * them in the target's fields. unbind clears those fields again. The one-argument constructor
 * searches the target view itself.
 */
package com.elnolin.card.presentation.home.foodrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class FoodRecordItemView_ViewBinding implements Unbinder {
  private FoodRecordItemView target;

  @UiThread
  public FoodRecordItemView_ViewBinding(FoodRecordItemView target) {
    // The target view serves as both the object that receives the fields and the root that is
    // searched.
    this(target, target);
  }

  @UiThread
  public FoodRecordItemView_ViewBinding(FoodRecordItemView target, View view) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or has another type, so
    // the layout must contain all four ids.
    target.mRecordTitleTv = Utils.findRequiredViewAsType(view, R.id.food_record_item_title, "field 'mRecordTitleTv'", TextView.class);
    target.mAllNetworkAverageTv = Utils.findRequiredViewAsType(view, R.id.all_network_average, "field 'mAllNetworkAverageTv'", TextView.class);
    target.mAllNetworkMaxTv = Utils.findRequiredViewAsType(view, R.id.all_network_max, "field 'mAllNetworkMaxTv'", TextView.class);
    target.mItemImageIV = Utils.findRequiredViewAsType(view, R.id.iv_item_image, "field 'mItemImageIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodRecordItemView target = this.target;
    // unbind works once; after it has cleared the target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecordTitleTv = null;
    target.mAllNetworkAverageTv = null;
    target.mAllNetworkMaxTv = null;
    target.mItemImageIV = null;
  }
}
