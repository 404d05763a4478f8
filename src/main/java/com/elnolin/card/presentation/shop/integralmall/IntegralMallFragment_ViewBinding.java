/*
 * Connects IntegralMallFragment to its inflated layout. The constructor looks up each required
 * view by id and assigns it to the fragment's matching field. It also wires three buttons to the
 * fragment's click methods through debouncing listeners. unbind reverses this by clearing the
 * fields and listeners, and it works only once; a second call throws. The three clickable views
 * are kept here only so that unbind can detach their listeners.
 */
package com.elnolin.card.presentation.shop.integralmall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.presentation.shop.rights.MemberRightsListView;

public class IntegralMallFragment_ViewBinding implements Unbinder {
  private IntegralMallFragment target;

  private View getIntegralView;

  private View integralDetailView;

  private View exchangeDetailView;

  @UiThread
  public IntegralMallFragment_ViewBinding(final IntegralMallFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.errorContainerFl = Utils.findRequiredViewAsType(source, R.id.progress_error_container, "field 'errorContainerFl'", FrameLayout.class);
    target.integralMallContentSv = Utils.findRequiredViewAsType(source, R.id.integral_mall_content_sv, "field 'integralMallContentSv'", ScrollView.class);
    target.userAvatarSv = Utils.findRequiredViewAsType(source, R.id.index_user_avatar, "field 'userAvatarSv'", SimpleDraweeView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.profile_user_name, "field 'userNameTv'", TextView.class);
    target.integralShopTypeTv = Utils.findRequiredViewAsType(source, R.id.integral_mall_integral_type, "field 'integralShopTypeTv'", TextView.class);
    target.integralNumberTv = Utils.findRequiredViewAsType(source, R.id.integral_mall_integral, "field 'integralNumberTv'", TextView.class);
    target.noInfoContentLl = Utils.findRequiredViewAsType(source, R.id.integral_mall_no_info_content, "field 'noInfoContentLl'", LinearLayout.class);
    target.couponLv = Utils.findRequiredViewAsType(source, R.id.integral_mall_coupon_list, "field 'couponLv'", MemberRightsListView.class);
    // findRequiredView throws when the id is absent; the quoted text names the click method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.integral_mall_get_integral, "method 'onGetIntegralClick'");
    getIntegralView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has finished
    // being handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetIntegralClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_mall_integral_detail, "method 'onIntegralDetailClick'");
    integralDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntegralDetailClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_mall_exchange_detail, "method 'onExchangeDetailClick'");
    exchangeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExchangeDetailClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralMallFragment target = this.target;
    // Guards against a second unbind. target is cleared right after, so the check holds from then
    // on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorContainerFl = null;
    target.integralMallContentSv = null;
    target.userAvatarSv = null;
    target.userNameTv = null;
    target.integralShopTypeTv = null;
    target.integralNumberTv = null;
    target.noInfoContentLl = null;
    target.couponLv = null;

    // Each listener is removed so the views stop holding references to the fragment through it.
    getIntegralView.setOnClickListener(null);
    getIntegralView = null;
    integralDetailView.setOnClickListener(null);
    integralDetailView = null;
    exchangeDetailView.setOnClickListener(null);
    exchangeDetailView = null;
  }
}
