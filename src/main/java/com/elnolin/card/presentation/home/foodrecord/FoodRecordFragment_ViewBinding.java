/*
 * Connects FoodRecordFragment's three view fields and two click handlers to views in its layout,
 * and undoes this in unbind. The constructor looks up each required view by id, and Butter Knife's
 * Utils throws if one is missing or of the wrong type. Clicks pass through
 * DebouncingOnClickListener before reaching the fragment. unbind nulls the fields, detaches the
 * listeners and clears target, so a second call throws.
 */
package com.elnolin.card.presentation.home.foodrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;

public class FoodRecordFragment_ViewBinding<T extends FoodRecordFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View foodRecordTopView;

  private View timeLineView;

  @UiThread
  public FoodRecordFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEmptyContainer = Utils
        .findRequiredViewAsType(source, R.id.empty_container, "field 'mEmptyContainer'", LinearLayout.class);
    // food_record_top is both a field and a click target, so it is looked up once and then cast
    // for the field.
    View view = Utils
        .findRequiredView(source, R.id.food_record_top, "field 'mFoodRecordTopView' and method 'onUserAchieveClick'");
    target.mFoodRecordTopView = Utils
        .castView(view, R.id.food_record_top, "field 'mFoodRecordTopView'", FoodRecordTopView.class);
    foodRecordTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserAchieveClick();
      }
    });
    target.mFoodRecordContainer = Utils
        .findRequiredViewAsType(source, R.id.food_record_container, "field 'mFoodRecordContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.time_line, "method 'onTimeLineClick'");
    timeLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeLineClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing stops a double clear.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    target.mEmptyContainer = null;
    target.mFoodRecordTopView = null;
    target.mFoodRecordContainer = null;

    // Removing the listeners drops their references to the fragment once the binding ends.
    foodRecordTopView.setOnClickListener(null);
    foodRecordTopView = null;
    timeLineView.setOnClickListener(null);
    timeLineView = null;

    this.target = null;
  }
}
