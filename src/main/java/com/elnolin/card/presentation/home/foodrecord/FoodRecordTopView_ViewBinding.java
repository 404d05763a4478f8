/*
 * Connects FoodRecordTopView to its layout by finding twelve views by id in a root view: lines,
 * circles, level labels, and the VIP, fire-count and achievement texts. It stores them in the
 * target's fields, and unbind sets each of them back to null. The one-argument constructor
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

public class FoodRecordTopView_ViewBinding implements Unbinder {
  private FoodRecordTopView target;

  @UiThread
  public FoodRecordTopView_ViewBinding(FoodRecordTopView target) {
    // The target view is used as the search root.
    this(target, target);
  }

  @UiThread
  public FoodRecordTopView_ViewBinding(FoodRecordTopView target, View view) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is missing or holds a different
    // view type. The layout must therefore contain all twelve ids before onLayout or setData can
    // use them.
    target.line1 = Utils.findRequiredViewAsType(view, R.id.user_center_line1, "field 'line1'", ImageView.class);
    target.circle1 = Utils.findRequiredViewAsType(view, R.id.user_center_circle1, "field 'circle1'", ImageView.class);
    target.text1 = Utils.findRequiredViewAsType(view, R.id.user_center_text1, "field 'text1'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(view, R.id.user_center_line2, "field 'line2'", ImageView.class);
    target.circle2 = Utils.findRequiredViewAsType(view, R.id.user_center_circle2, "field 'circle2'", ImageView.class);
    target.text2 = Utils.findRequiredViewAsType(view, R.id.user_center_text2, "field 'text2'", TextView.class);
    target.circle3 = Utils.findRequiredViewAsType(view, R.id.user_center_circle3, "field 'circle3'", ImageView.class);
    target.text3 = Utils.findRequiredViewAsType(view, R.id.user_center_text3, "field 'text3'", TextView.class);
    target.circle4 = Utils.findRequiredViewAsType(view, R.id.user_center_circle4, "field 'circle4'", ImageView.class);
    target.mVipTv = Utils.findRequiredViewAsType(view, R.id.user_is_vip, "field 'mVipTv'", TextView.class);
    target.mFireNumTv = Utils.findRequiredViewAsType(view, R.id.user_center_fire_num, "field 'mFireNumTv'", TextView.class);
    target.mAchieveTv = Utils.findRequiredViewAsType(view, R.id.user_center_achieve, "field 'mAchieveTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodRecordTopView target = this.target;
    // A second call to unbind throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the target's references to its views.
    target.line1 = null;
    target.circle1 = null;
    target.text1 = null;
    target.line2 = null;
    target.circle2 = null;
    target.text2 = null;
    target.circle3 = null;
    target.text3 = null;
    target.circle4 = null;
    target.mVipTv = null;
    target.mFireNumTv = null;
    target.mAchieveTv = null;
  }
}
