/*
 * Wires GrowthPopDialog's view fields and click handlers to the inflated layout. The constructor
 * looks up each view by id, failing if a required one is missing or has the wrong type, and
 * attaches listeners that call clickHowToGet or clickClose. unbind reverses this by clearing the
 * fields and listeners, and it can run only once.
 */
package com.elnolin.card.presentation.shop.rights.growth;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.AvatarWithLevelView;

public class GrowthPopDialog_ViewBinding implements Unbinder {
  private GrowthPopDialog target;

  /**
   * The views that carry listeners are kept so that unbind can detach those listeners later.
   */
  private View viewClose;

  private View viewHowToGet;

  private View viewGrowthOther;

  @UiThread
  public GrowthPopDialog_ViewBinding(final GrowthPopDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the cast fails. The description string
    // names the field in that error.
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.avatar_level_icon, "field 'mAvatarView'", AvatarWithLevelView.class);
    target.mGrowthValueNowTV = Utils.findRequiredViewAsType(source, R.id.growth_value_now, "field 'mGrowthValueNowTV'", TextView.class);
    target.mGrowthNeedTV = Utils.findRequiredViewAsType(source, R.id.growth_need_tv, "field 'mGrowthNeedTV'", TextView.class);
    target.mGrowthValueDetailContainer = Utils.findRequiredViewAsType(source, R.id.growth_value_detail_layout, "field 'mGrowthValueDetailContainer'", LinearLayout.class);
    target.mGrowthIcon = Utils.findRequiredViewAsType(source, R.id.growth_icon, "field 'mGrowthIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.how_to_get_growth_value, "method 'clickHowToGet'");
    viewHowToGet = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a double tap does not open the page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHowToGet();
      }
    });
    // close_btn and growth_other both route to the same clickClose handler.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'clickClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.growth_other, "method 'clickClose'");
    viewGrowthOther = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthPopDialog target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatarView = null;
    target.mGrowthValueNowTV = null;
    target.mGrowthNeedTV = null;
    target.mGrowthValueDetailContainer = null;
    target.mGrowthIcon = null;

    // Detaching the listeners drops the references to target held by the anonymous listener
    // classes.
    viewHowToGet.setOnClickListener(null);
    viewHowToGet = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewGrowthOther.setOnClickListener(null);
    viewGrowthOther = null;
  }
}
