/*
 * Binds the views of a shop-detail layout into fields of ShopInfoFragment and wires fifteen
 * clickable views to its handler methods through ButterKnife. The constructor finds each view by
 * resource id under the given root view. Where a field has a specific type, the view is cast to
 * it. Each clickable view gets a debouncing click listener that forwards the clicked view to the
 * fragment. Some handlers serve several views: onMapClick is reached from three views, and
 * onPhoneClick and commentTitleClick from two each. The binding keeps its own reference to every
 * view that got a listener so unbind can detach them, and unbind may run only once.
 */
package com.elnolin.card.presentation.home.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.presentation.common.widget.CircleIcoButton;
import com.elnolin.card.presentation.common.widget.ObservableScrollView;
import com.elnolin.card.presentation.common.widget.RatingBarView;
import com.elnolin.card.presentation.common.widget.ShopPromotionLayout;
import com.elnolin.card.presentation.common.widget.SimpleCheckBox;
import com.elnolin.card.presentation.common.widget.TagListView;
import com.elnolin.card.presentation.common.widget.indicatorViewPager.IndicatorViewPager;
import com.elnolin.card.presentation.home.compments.MemberPrivilegeView;

/**
 * Implements Unbinder so the owner can release every bound view reference and click listener in
 * one call.
 */
public class ShopInfoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. A null value marks the binding as already cleared, and
     * unbind uses that to reject a second call.
     */
    private ShopInfoFragment target;

    /**
     * Each of the fifteen fields below keeps a view that received a click listener. Eight of them,
     * from attentionView on, are assigned to no fragment field, so this reference is the only way
     * unbind can reach them to remove the listener.
     */
    private View phoneCallView;
    private View commentMoreView;
    private View takeoutButtonView;
    private View menuButtonView;
    private View lineupButtonView;
    private View videoContainerView;
    private View addressView;
    private View attentionView;
    private View callView;
    private View mapView;
    private View locationView;
    private View takeoutRangeView;
    private View commentHeaderView;
    private View refreshView;
    private View gradeHelpView;

    /**
     * Must run on the UI thread because it touches views. Every lookup is required, so a layout
     * missing any of these ids makes ButterKnife throw an IllegalStateException whose message
     * includes the quoted description. That aborts the constructor, and fields assigned before the
     * failing lookup stay set on the fragment.
     */
    @UiThread
    public ShopInfoFragment_ViewBinding(final ShopInfoFragment target, View source) {
        this.target = target;

        // Reused for each view that both fills a field and takes a listener, or that takes only a
        // listener.
        View view;
        // Typed lookup: finds the view and casts it to the given class in one step. A view of the
        // wrong type also fails with an IllegalStateException that names the field.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ObservableScrollView.class);
        target.mShopAvatar = Utils.findRequiredViewAsType(source, R.id.shop_info_shop_avatar, "field 'mShopAvatar'", SimpleDraweeView.class);
        target.shopNameText = Utils.findRequiredViewAsType(source, R.id.shop_info_shop_name, "field 'shopNameText'", TextView.class);
        target.payAttentionCheck = Utils.findRequiredViewAsType(source, R.id.shop_info_pay_attention_check, "field 'payAttentionCheck'", SimpleCheckBox.class);
        target.nickNameText = Utils.findRequiredViewAsType(source, R.id.shop_info_nick_name, "field 'nickNameText'", TextView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nameText'", TextView.class);
        target.gradeLevelText = Utils.findRequiredViewAsType(source, R.id.level_num_tv, "field 'gradeLevelText'", TextView.class);
        target.gradeNameText = Utils.findRequiredViewAsType(source, R.id.level_name_tv, "field 'gradeNameText'", TextView.class);
        target.gradeValueText = Utils.findRequiredViewAsType(source, R.id.shop_info_grade_value, "field 'gradeValueText'", TextView.class);
        // Untyped lookup: the field is a plain View, so no cast is made.
        target.memberPrivilegeContainer = Utils.findRequiredView(source, R.id.shop_info_member_privilege_container, "field 'memberPrivilegeContainer'");
        target.privilegeViewPager = Utils.findRequiredViewAsType(source, R.id.shop_info_privilege_view_pager, "field 'privilegeViewPager'", IndicatorViewPager.class);
        target.mEmptyPrivilegeView = Utils.findRequiredViewAsType(source, R.id.shop_info_empty_privilege, "field 'mEmptyPrivilegeView'", MemberPrivilegeView.class);
        target.cardContainer = Utils.findRequiredViewAsType(source, R.id.shop_info_card_container, "field 'cardContainer'", LinearLayout.class);
        target.discountDogViewPager = Utils.findRequiredViewAsType(source, R.id.shop_info_discount_dog_view_pager, "field 'discountDogViewPager'", IndicatorViewPager.class);
        target.mShopPromotionLayout = Utils.findRequiredViewAsType(source, R.id.shop_info_promotion_view, "field 'mShopPromotionLayout'", ShopPromotionLayout.class);
        // Bound as a general ViewGroup, so any container type used for this id in the layout is
        // accepted.
        target.mFireCardDiscountLayout = Utils.findRequiredViewAsType(source, R.id.fire_card_discount_layout, "field 'mFireCardDiscountLayout'", ViewGroup.class);
        target.mFireCardDiscountTxt = Utils.findRequiredViewAsType(source, R.id.fire_card_discount_tv, "field 'mFireCardDiscountTxt'", TextView.class);
        target.recommendContainer = Utils.findRequiredView(source, R.id.recommend_container, "field 'recommendContainer'");
        target.recommendMenuContainer = Utils.findRequiredViewAsType(source, R.id.recommend_menu_container, "field 'recommendMenuContainer'", GridLayout.class);
        target.shopPicViewPager = Utils.findRequiredViewAsType(source, R.id.shop_info_pic_view_pager, "field 'shopPicViewPager'", IndicatorViewPager.class);
        target.mAddressDetailTxt = Utils.findRequiredViewAsType(source, R.id.shop_detail_address, "field 'mAddressDetailTxt'", TextView.class);
        target.mPhoneTxt = Utils.findRequiredViewAsType(source, R.id.shop_detail_phone, "field 'mPhoneTxt'", TextView.class);
        // Views that carry both a field and a click handler are found once untyped, then cast for
        // the field. The listener therefore goes on the same instance the field holds, and the
        // description names both the field and the method.
        view = Utils.findRequiredView(source, R.id.shop_detail_phone_call, "field 'mPhoneCall' and method 'onPhoneClick'");
        target.mPhoneCall = Utils.castView(view, R.id.shop_detail_phone_call, "field 'mPhoneCall'", TextView.class);
        // Kept for unbind, which removes this listener.
        phoneCallView = view;
        // ButterKnife's debouncing listener shares one enabled flag among all such listeners and
        // re-enables it on the next main-thread pass. A rapid second tap on any bound view before
        // then is dropped, so a double tap calls onPhoneClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler receives the clicked view, so a handler shared by several views can
                // tell them apart by id.
                target.onPhoneClick(v);
            }
        });
        target.mAverageCostTxt = Utils.findRequiredViewAsType(source, R.id.shop_detail_average, "field 'mAverageCostTxt'", TextView.class);
        target.mOpenTimeTxt = Utils.findRequiredViewAsType(source, R.id.shop_detail_opentime, "field 'mOpenTimeTxt'", TextView.class);
        target.mTagParent = Utils.findRequiredViewAsType(source, R.id.shop_detail_tag_parent, "field 'mTagParent'", LinearLayout.class);
        target.mTagListView = Utils.findRequiredViewAsType(source, R.id.tagview, "field 'mTagListView'", TagListView.class);
        target.mIntroduceTxt = Utils.findRequiredViewAsType(source, R.id.shop_detail_shop_info, "field 'mIntroduceTxt'", TextView.class);
        target.takeoutContainer = Utils.findRequiredView(source, R.id.shop_info_take_out_container, "field 'takeoutContainer'");
        target.takeoutTimeText = Utils.findRequiredViewAsType(source, R.id.shop_info_take_out_time, "field 'takeoutTimeText'", TextView.class);
        target.takeoutMinPayText = Utils.findRequiredViewAsType(source, R.id.shop_info_min_pay, "field 'takeoutMinPayText'", TextView.class);
        target.takeoutDeliverFeeText = Utils.findRequiredViewAsType(source, R.id.shop_info_deliver_fee, "field 'takeoutDeliverFeeText'", TextView.class);
        target.commentContainer = Utils.findRequiredView(source, R.id.comment_container, "field 'commentContainer'");
        // The comment "more" area is a plain View field and forwards to commentTitleClick. The
        // comment header bound near the end of the constructor uses the same handler.
        view = Utils.findRequiredView(source, R.id.shop_info_comment_more_container, "field 'commentMoreContainer' and method 'commentTitleClick'");
        target.commentMoreContainer = view;
        commentMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commentTitleClick(v);
            }
        });
        target.tasteRating = Utils.findRequiredViewAsType(source, R.id.taste_ratingbar, "field 'tasteRating'", RatingBarView.class);
        target.speedRating = Utils.findRequiredViewAsType(source, R.id.speed_ratingbar, "field 'speedRating'", RatingBarView.class);
        target.environmentRating = Utils.findRequiredViewAsType(source, R.id.environment_ratingbar, "field 'environmentRating'", RatingBarView.class);
        target.tasteCountText = Utils.findRequiredViewAsType(source, R.id.shop_info_taste_count, "field 'tasteCountText'", TextView.class);
        target.commentTotalText = Utils.findRequiredViewAsType(source, R.id.shop_info_comment_total, "field 'commentTotalText'", TextView.class);
        target.speedCountText = Utils.findRequiredViewAsType(source, R.id.shop_info_speed_count, "field 'speedCountText'", TextView.class);
        target.environmentCountText = Utils.findRequiredViewAsType(source, R.id.shop_info_environment_count, "field 'environmentCountText'", TextView.class);
        target.commentSubContainer = Utils.findRequiredViewAsType(source, R.id.shop_info_comment_container, "field 'commentSubContainer'", LinearLayout.class);
        target.errorContainer = Utils.findRequiredView(source, R.id.shop_info_error_container, "field 'errorContainer'");
        target.shopInfoContainer = Utils.findRequiredView(source, R.id.shop_info_container, "field 'shopInfoContainer'");
        // The three CircleIcoButton fields, for takeout, menu and lineup, each route to their own
        // handler.
        view = Utils.findRequiredView(source, R.id.takeout_btn, "field 'takeoutBtn' and method 'onTakeoutClick'");
        target.takeoutBtn = Utils.castView(view, R.id.takeout_btn, "field 'takeoutBtn'", CircleIcoButton.class);
        takeoutButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTakeoutClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu_btn, "field 'menuBtn' and method 'onMenuClick'");
        target.menuBtn = Utils.castView(view, R.id.menu_btn, "field 'menuBtn'", CircleIcoButton.class);
        menuButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMenuClick(v);
            }
        });
        // The line-up container and its two text views are plain lookups. Only lineup_btn below
        // takes a click.
        target.mLineupContainerNew = Utils.findRequiredViewAsType(source, R.id.shop_detail_lineup_container_new, "field 'mLineupContainerNew'", LinearLayout.class);
        target.mLineupGetNo = Utils.findRequiredViewAsType(source, R.id.shop_detail_lineup_get_no, "field 'mLineupGetNo'", TextView.class);
        target.mLineupWaitingNum = Utils.findRequiredViewAsType(source, R.id.shop_detail_lineup_waiting_num, "field 'mLineupWaitingNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lineup_btn, "field 'lineupBtn' and method 'lineupClick'");
        target.lineupBtn = Utils.castView(view, R.id.lineup_btn, "field 'lineupBtn'", CircleIcoButton.class);
        lineupButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.lineupClick(v);
            }
        });
        // Two parallel sets of cart and order counters are bound, one under the takeout count
        // container and one under the normal count container. Both sets must exist in the layout.
        target.takeoutCountContainer = Utils.findRequiredView(source, R.id.takeout_count_container, "field 'takeoutCountContainer'");
        target.takeoutCartCountText = Utils.findRequiredViewAsType(source, R.id.takeout_cart_count, "field 'takeoutCartCountText'", TextView.class);
        target.takeoutOrderCountText = Utils.findRequiredViewAsType(source, R.id.takeout_order_count, "field 'takeoutOrderCountText'", TextView.class);
        target.countContainer = Utils.findRequiredView(source, R.id.normal_count_container, "field 'countContainer'");
        target.cartCountText = Utils.findRequiredViewAsType(source, R.id.normal_cart_count, "field 'cartCountText'", TextView.class);
        target.orderCountText = Utils.findRequiredViewAsType(source, R.id.normal_order_count, "field 'orderCountText'", TextView.class);
        target.mShopInfoDeliverImg = Utils.findRequiredViewAsType(source, R.id.shop_info_deliver_img, "field 'mShopInfoDeliverImg'", ImageView.class);
        target.mShopVideoView = Utils.findRequiredViewAsType(source, R.id.shop_video_view, "field 'mShopVideoView'", SimpleDraweeView.class);
        // The video container is cast to FrameLayout for its field and calls gotoVideo. The
        // thumbnail mShopVideoView above is bound without a listener.
        view = Utils.findRequiredView(source, R.id.shop_video_container, "field 'mShopVideoContainer' and method 'gotoVideo'");
        target.mShopVideoContainer = Utils.castView(view, R.id.shop_video_container, "field 'mShopVideoContainer'", FrameLayout.class);
        videoContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoVideo(v);
            }
        });
        // This address text, the map view and the location icon below all call onMapClick, giving
        // three tap targets for the same handler.
        view = Utils.findRequiredView(source, R.id.tv_address_detail, "field 'mAddressDetailTV' and method 'onMapClick'");
        target.mAddressDetailTV = Utils.castView(view, R.id.tv_address_detail, "field 'mAddressDetailTV'", TextView.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMapClick(v);
            }
        });
        // From here on the clicked views have no fragment field. The description names only the
        // method, and the listener field set next is the single handle unbind has on each view.
        view = Utils.findRequiredView(source, R.id.shop_info_pay_attention_container, "method 'onAttentionClick'");
        attentionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAttentionClick(v);
            }
        });
        // A second route into onPhoneClick, besides the phone-call text bound earlier.
        view = Utils.findRequiredView(source, R.id.iv_call, "method 'onPhoneClick'");
        callView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhoneClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_detail_map, "method 'onMapClick'");
        mapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMapClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_location, "method 'onMapClick'");
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMapClick(v);
            }
        });
        // The take-out range view calls its own onTakeoutMapClick rather than onMapClick.
        view = Utils.findRequiredView(source, R.id.shop_info_take_out_range, "method 'onTakeoutMapClick'");
        takeoutRangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTakeoutMapClick(v);
            }
        });
        // A second route into commentTitleClick, alongside the comment "more" container.
        view = Utils.findRequiredView(source, R.id.comment_header, "method 'commentTitleClick'");
        commentHeaderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.commentTitleClick(v);
            }
        });
        // Calls refreshShopInfoClick. Like every view here it must be present in the layout,
        // whichever container is showing at the time.
        view = Utils.findRequiredView(source, R.id.shop_info_refresh_btn, "method 'refreshShopInfoClick'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refreshShopInfoClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_info_how_to_get_grade, "method 'gradeHelpClick'");
        gradeHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gradeHelpClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared while the writes below still have a
        // fragment to reach.
        ShopInfoFragment target = this.target;
        // A second unbind finds the field null and fails fast, instead of calling methods on
        // listener views that were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so the binding counts as spent even if a later step
        // throws.
        this.target = null;
        // Nulls every fragment field the constructor assigned, so the fragment holds no views
        // after unbind. The eight listener-only views have no field and are handled below.
        target.mScrollView = null;
        target.mShopAvatar = null;
        target.shopNameText = null;
        target.payAttentionCheck = null;
        target.nickNameText = null;
        target.nameText = null;
        target.gradeLevelText = null;
        target.gradeNameText = null;
        target.gradeValueText = null;
        target.memberPrivilegeContainer = null;
        target.privilegeViewPager = null;
        target.mEmptyPrivilegeView = null;
        target.cardContainer = null;
        target.discountDogViewPager = null;
        target.mShopPromotionLayout = null;
        target.mFireCardDiscountLayout = null;
        target.mFireCardDiscountTxt = null;
        target.recommendContainer = null;
        target.recommendMenuContainer = null;
        target.shopPicViewPager = null;
        target.mAddressDetailTxt = null;
        target.mPhoneTxt = null;
        target.mPhoneCall = null;
        target.mAverageCostTxt = null;
        target.mOpenTimeTxt = null;
        target.mTagParent = null;
        target.mTagListView = null;
        target.mIntroduceTxt = null;
        target.takeoutContainer = null;
        target.takeoutTimeText = null;
        target.takeoutMinPayText = null;
        target.takeoutDeliverFeeText = null;
        target.commentContainer = null;
        target.commentMoreContainer = null;
        target.tasteRating = null;
        target.speedRating = null;
        target.environmentRating = null;
        target.tasteCountText = null;
        target.commentTotalText = null;
        target.speedCountText = null;
        target.environmentCountText = null;
        target.commentSubContainer = null;
        target.errorContainer = null;
        target.shopInfoContainer = null;
        target.takeoutBtn = null;
        target.menuBtn = null;
        target.mLineupContainerNew = null;
        target.mLineupGetNo = null;
        target.mLineupWaitingNum = null;
        target.lineupBtn = null;
        target.takeoutCountContainer = null;
        target.takeoutCartCountText = null;
        target.takeoutOrderCountText = null;
        target.countContainer = null;
        target.cartCountText = null;
        target.orderCountText = null;
        target.mShopInfoDeliverImg = null;
        target.mShopVideoView = null;
        target.mShopVideoContainer = null;
        target.mAddressDetailTV = null;

        // Removing each listener drops the anonymous listener, which holds the fragment, from its
        // view. The binding's own reference is then cleared. All fifteen are non-null at this
        // point, because the constructor assigns each before it returns and this code runs at most
        // once.
        phoneCallView.setOnClickListener(null);
        phoneCallView = null;
        commentMoreView.setOnClickListener(null);
        commentMoreView = null;
        takeoutButtonView.setOnClickListener(null);
        takeoutButtonView = null;
        menuButtonView.setOnClickListener(null);
        menuButtonView = null;
        lineupButtonView.setOnClickListener(null);
        lineupButtonView = null;
        videoContainerView.setOnClickListener(null);
        videoContainerView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        attentionView.setOnClickListener(null);
        attentionView = null;
        callView.setOnClickListener(null);
        callView = null;
        mapView.setOnClickListener(null);
        mapView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        takeoutRangeView.setOnClickListener(null);
        takeoutRangeView = null;
        commentHeaderView.setOnClickListener(null);
        commentHeaderView = null;
        refreshView.setOnClickListener(null);
        refreshView = null;
        gradeHelpView.setOnClickListener(null);
        gradeHelpView = null;
    }
}
