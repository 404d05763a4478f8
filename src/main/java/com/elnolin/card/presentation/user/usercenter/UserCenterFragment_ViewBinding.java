/*
 * Wires a UserCenterFragment to its inflated layout and later tears that wiring down. The
 * constructor looks up each view by id and stores it in the fragment's fields. It also attaches
 * debouncing click listeners that forward taps to the fragment's handler methods. References to
 * the clickable views are kept here so that unbind can detach every listener. Unbind then clears
 * the fragment's view fields, and it may run only once per binding.
 */
package com.elnolin.card.presentation.user.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.presentation.common.imageview.FrescoDraweeView;
import com.elnolin.card.presentation.common.widget.ObservableScrollView;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses that null to detect a second call.
   */
  private UserCenterFragment target;

  /**
   * Each view-prefixed field holds a view that got a click listener, kept only so unbind can
   * remove that listener. Views bound only as fragment fields need no such reference.
   */
  private View viewIndexUserAvatar;

  private View viewTvSign;

  private View viewTvHasSigned;

  private View viewUserCenterMymsg;

  private View viewLayoutHead;

  private View viewLlUserInfoContainer;

  private View viewUserCenterTopContainer;

  private View viewUserCenterMyorder;

  private View viewUserCenterLineUp;

  private View viewMyNewCoupon;

  private View viewUserIndexSponsor;

  private View viewUserIndexAddress;

  private View viewUserIndexInvoice;

  private View viewUserIndexSetting;

  private View viewUserMyPayment;

  private View viewUserMyInvoice;

  private View viewMyCollection;

  private View viewBtnViewMyFoodFootprint;

  /**
   * Must run on the main thread, after the layout is inflated into source. Every lookup is
   * required, so a layout missing any of these ids fails here rather than later.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent from source, using the
    // description string in the message. castView throws if the view is not a SimpleDraweeView.
    view = Utils.findRequiredView(source, R.id.index_user_avatar, "field 'mUserImg' and method 'onUserImgClick'");
    target.mUserImg = Utils.castView(view, R.id.index_user_avatar, "field 'mUserImg'", SimpleDraweeView.class);
    viewIndexUserAvatar = view;
    // ButterKnife's debouncing listener drops a click that arrives while the previous click's
    // reset is still pending on the main thread, so rapid double taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserImgClick();
      }
    });
    // These views are bound as typed fields only and get no listener, so unbind has nothing to
    // detach for them.
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.profile_user_name, "field 'mUserNameTv'", TextView.class);
    target.mCurrentLevelTv = Utils.findRequiredViewAsType(source, R.id.user_center_current_level, "field 'mCurrentLevelTv'", TextView.class);
    target.mFriendsRankTv = Utils.findRequiredViewAsType(source, R.id.user_center_friends_rank, "field 'mFriendsRankTv'", TextView.class);
    target.mRedCircleIv = Utils.findRequiredViewAsType(source, R.id.my_line_up_indicator, "field 'mRedCircleIv'", ImageView.class);
    target.mErrorContainer = Utils.findRequiredViewAsType(source, R.id.error_container, "field 'mErrorContainer'", FrameLayout.class);
    target.mContentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'mContentContainer'", ObservableScrollView.class);
    target.mUserIndexMenus = Utils.findRequiredView(source, R.id.user_center_container, "field 'mUserIndexMenus'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // Both tv_sign and tv_has_signed route to onSignClick, and the handler gets no argument
    // telling which one was tapped.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'mSignTV' and method 'onSignClick'");
    target.mSignTV = Utils.castView(view, R.id.tv_sign, "field 'mSignTV'", TextView.class);
    viewTvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_has_signed, "field 'mHasSignedTV' and method 'onSignClick'");
    target.mHasSignedTV = Utils.castView(view, R.id.tv_has_signed, "field 'mHasSignedTV'", TextView.class);
    viewTvHasSigned = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSignClick();
      }
    });
    target.mDotContainer = Utils.findRequiredViewAsType(source, R.id.ll_dot_container, "field 'mDotContainer'", LinearLayout.class);
    target.mUserHeaderContainer = Utils.findRequiredView(source, R.id.rl_user_header_container, "field 'mUserHeaderContainer'");
    target.mProfileUsernameTopTV = Utils.findRequiredViewAsType(source, R.id.profile_user_name_top, "field 'mProfileUsernameTopTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_center_mymsg, "field 'mMsgIV' and method 'onMyMsgClick'");
    target.mMsgIV = Utils.castView(view, R.id.user_center_mymsg, "field 'mMsgIV'", ImageView.class);
    viewUserCenterMymsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyMsgClick();
      }
    });
    // layout_head is the second of four views whose taps all end in onUserImgClick, together with
    // the avatar, the user info container and the top container.
    view = Utils.findRequiredView(source, R.id.layout_head, "field 'mHeadLayout' and method 'onUserImgClick'");
    target.mHeadLayout = view;
    viewLayoutHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserImgClick();
      }
    });
    // iv_avatar is cast to FrescoDraweeView, so the layout must use that widget class or the cast
    // throws.
    target.mBlurImageView = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mBlurImageView'", FrescoDraweeView.class);
    target.mUserHeaderTopContainer = Utils.findRequiredView(source, R.id.rl_user_header_top_container, "field 'mUserHeaderTopContainer'");
    target.mUserHeaderView = Utils.findRequiredView(source, R.id.view_user_header, "field 'mUserHeaderView'");
    target.mEditView = Utils.findRequiredView(source, R.id.iv_edit, "field 'mEditView'");
    // A method-only binding: no fragment field is set, and the view is reachable only through
    // viewLlUserInfoContainer for the listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.ll_user_info_container, "method 'onUserImgClick'");
    viewLlUserInfoContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserImgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_top_container, "method 'onUserImgClick'");
    viewUserCenterTopContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserImgClick();
      }
    });
    // Each remaining menu entry follows the same pattern: required lookup, keep the reference,
    // forward the debounced click to one no-argument handler on target.
    view = Utils.findRequiredView(source, R.id.user_center_myorder, "method 'onMyOrderClick'");
    viewUserCenterMyorder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_center_line_up, "method 'onLineUpClick'");
    viewUserCenterLineUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLineUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_new_coupon, "method 'onMyCouponClick'");
    viewMyNewCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyCouponClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_index_sponsor, "method 'onSponsorClick'");
    viewUserIndexSponsor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSponsorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_index_address, "method 'onAddressClick'");
    viewUserIndexAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddressClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_index_invoice, "method 'onInvoiceClick'");
    viewUserIndexInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInvoiceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_index_setting, "method 'onSettingClick'");
    viewUserIndexSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_my_payment, "method 'onMyPaymentClick'");
    viewUserMyPayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyPaymentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_my_invoice, "method 'onMyInvoiceClick'");
    viewUserMyInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyInvoiceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_collection, "method 'onMyCollectionClick'");
    viewMyCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMyCollectionClick();
      }
    });
    // The last binding; any new clickable view needs a matching field here and matching removal
    // lines in unbind.
    view = Utils.findRequiredView(source, R.id.btn_view_my_food_footprint, "method 'onViewMyFoodFootprintClick'");
    viewBtnViewMyFoodFootprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMyFoodFootprintClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCenterFragment target = this.target;
    // A second call throws because this.target is already null, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above also holds if a later step throws.
    this.target = null;

    // Nulling the fragment's fields lets the views be collected once the fragment's view hierarchy
    // is gone.
    target.mUserImg = null;
    target.mUserNameTv = null;
    target.mCurrentLevelTv = null;
    target.mFriendsRankTv = null;
    target.mRedCircleIv = null;
    target.mErrorContainer = null;
    target.mContentContainer = null;
    target.mUserIndexMenus = null;
    target.mViewPager = null;
    target.mSignTV = null;
    target.mHasSignedTV = null;
    target.mDotContainer = null;
    target.mUserHeaderContainer = null;
    target.mProfileUsernameTopTV = null;
    target.mMsgIV = null;
    target.mHeadLayout = null;
    target.mBlurImageView = null;
    target.mUserHeaderTopContainer = null;
    target.mUserHeaderView = null;
    target.mEditView = null;

    // Removing each listener breaks the link from the view back to target, which the anonymous
    // listeners captured. The view reference is dropped afterwards.
    viewIndexUserAvatar.setOnClickListener(null);
    viewIndexUserAvatar = null;
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
    viewTvHasSigned.setOnClickListener(null);
    viewTvHasSigned = null;
    viewUserCenterMymsg.setOnClickListener(null);
    viewUserCenterMymsg = null;
    viewLayoutHead.setOnClickListener(null);
    viewLayoutHead = null;
    viewLlUserInfoContainer.setOnClickListener(null);
    viewLlUserInfoContainer = null;
    viewUserCenterTopContainer.setOnClickListener(null);
    viewUserCenterTopContainer = null;
    viewUserCenterMyorder.setOnClickListener(null);
    viewUserCenterMyorder = null;
    viewUserCenterLineUp.setOnClickListener(null);
    viewUserCenterLineUp = null;
    viewMyNewCoupon.setOnClickListener(null);
    viewMyNewCoupon = null;
    viewUserIndexSponsor.setOnClickListener(null);
    viewUserIndexSponsor = null;
    viewUserIndexAddress.setOnClickListener(null);
    viewUserIndexAddress = null;
    viewUserIndexInvoice.setOnClickListener(null);
    viewUserIndexInvoice = null;
    viewUserIndexSetting.setOnClickListener(null);
    viewUserIndexSetting = null;
    viewUserMyPayment.setOnClickListener(null);
    viewUserMyPayment = null;
    viewUserMyInvoice.setOnClickListener(null);
    viewUserMyInvoice = null;
    viewMyCollection.setOnClickListener(null);
    viewMyCollection = null;
    viewBtnViewMyFoodFootprint.setOnClickListener(null);
    viewBtnViewMyFoodFootprint = null;
  }
}
