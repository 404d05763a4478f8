/*
 * Shows the signed-in user's account page: a header with name, avatar, level and friend rank, a
 * two-page pager of meal records, the sign-in state, an unread-message indicator and menu entries
 * that open other screens. The presenter fetches the data and calls back showUserCenter or
 * showError, and the error view's retry button asks it to load again. As the content scrolls, the
 * top header's background and title fade in with the scroll offset; the lifecycle callbacks force
 * the header opaque while the fragment is stopped or hidden and restore the scrolled value when it
 * returns. Bus events for sign-in and profile changes update the views in place, and a successful
 * return from the profile screen reloads everything.
 */
package com.elnolin.card.presentation.user.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.user.FireMemberInfoVo;
import com.elnolin.card.data.entity.user.MealRecordVo;
import com.elnolin.card.data.entity.user.UserCenterVo;
import com.elnolin.card.event.SignInSuccessEvent;
import com.elnolin.card.event.UserInfoChangedEvent;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.SimpleFragment;
import com.elnolin.card.module.base.utils.EventUtils;
import com.elnolin.card.presentation.common.imageview.FrescoDraweeView;
import com.elnolin.card.presentation.common.widget.ObservableScrollView;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;
import com.elnolin.card.presentation.shop.sponsor.UserSponsorActivity;
import com.elnolin.card.presentation.user.SettingActivity;
import com.elnolin.card.presentation.user.address.AddressActivity;
import com.elnolin.card.presentation.user.lineup.HistoryLineUpActivity;
import com.elnolin.card.presentation.user.message.MessageCenterActivity;
import com.elnolin.card.presentation.user.profile.view.UserProfileActivity;
import com.elnolin.card.presentation.user.usercenter.UserCenterContract.UserCenterView;

import java.util.List;

import com.elnolin.card.utils.CommonUtils;

@LayoutId(layoutId = R.layout.fragment_user_center)
public class UserCenterFragment extends SimpleFragment implements UserCenterView {
    /**
     * Passed to the profile screen when it is started for a result and matched again in
     * onActivityResult, so both places must use this same value.
     */
    public static final int REQUEST_CODE_PROFILE = 256;

    @BindView(R.id.ll_dot_container)
    LinearLayout mDotContainer;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.profile_user_name)
    TextView mUserNameTv;
    @BindView(R.id.profile_user_name_top)
    TextView mProfileUsernameTopTV;
    @BindView(R.id.iv_edit)
    View mEditView;
    @BindView(R.id.iv_avatar)
    FrescoDraweeView mBlurImageView;
    @BindView(R.id.content_container)
    ObservableScrollView mContentContainer;
    @BindView(R.id.rl_user_header_container)
    View mUserHeaderContainer;
    @BindView(R.id.rl_user_header_top_container)
    View mUserHeaderTopContainer;
    @BindView(R.id.view_user_header)
    View mUserHeaderView;
    @BindView(R.id.error_container)
    FrameLayout mErrorContainer;
    @BindView(R.id.tv_has_signed)
    TextView mHasSignedTV;
    @BindView(R.id.tv_sign)
    TextView mSignTV;
    @BindView(R.id.user_center_mymsg)
    ImageView mMsgIV;
    @BindView(R.id.my_line_up_indicator)
    ImageView mRedCircleIv;
    @BindView(R.id.user_center_friends_rank)
    TextView mFriendsRankTv;
    @BindView(R.id.user_center_current_level)
    TextView mCurrentLevelTv;
    @BindView(R.id.index_user_avatar)
    SimpleDraweeView mUserImg;
    @BindView(R.id.user_center_container)
    View mUserIndexMenus;
    @BindView(R.id.layout_head)
    View mHeadLayout;
    /**
     * Header opacity from the last scroll event, kept in 0..255; it starts at 0 so the top header
     * is fully transparent before any scrolling.
     */
    private int headerAlpha = 0;
    /**
     * Starts from the server's flag in showUserCenter and turns true on a sign-in event;
     * onSignClick branches on it.
     */
    private boolean hasSigned;
    private UserCenterPagerAdapter pagerAdapter;
    /**
     * Created in initData, and it must exist before initViews runs, because initViews asks it to
     * load at once.
     */
    private UserCenterPresenterImpl presenter;


    @Override
    protected void initData() {
        presenter = new UserCenterPresenterImpl(this);
    }

    @Override
    protected void initViews(View v, Bundle savedInstanceState) {
        // Registration here pairs with the unregister in onDestroy; the @Subscribe methods below
        // receive bus events only in between.
        BusProvider.getBus().register(this);
        setHeaderAlpha(headerAlpha);
        mProfileUsernameTopTV.setTextColor(getResources().getColor(R.color.transparent));
        mEditView.setVisibility(View.VISIBLE);
        initViewPager();
        presenter.loadUserCenter();
    }

    @Override
    public void showUserCenter(UserCenterVo userCenterVo) {
        // Undoes what the error path hides, so a successful retry swaps the error view back out
        // for the content.
        mContentContainer.setVisibility(View.VISIBLE);
        mUserHeaderTopContainer.setVisibility(View.VISIBLE);
        mErrorContainer.setVisibility(View.GONE);
        // When the member info is missing, the name, level, rank and avatar views keep whatever
        // they showed before, while the indicator, sign state and meal records below are still
        // updated.
        FireMemberInfoVo fireMemberInfoVo = userCenterVo.getFireMemberInfo();
        if (fireMemberInfoVo != null) {
            String userName = fireMemberInfoVo.getNickName();
            mUserNameTv.setText(userName);
            mProfileUsernameTopTV.setText(userName);
            mUserNameTv.setText(userName);
            mProfileUsernameTopTV.setText(userName);
            mCurrentLevelTv.setText(getString(R.string.current_level) + fireMemberInfoVo.getFireGrade());
            mFriendsRankTv.setText(getString(R.string.friend_rank) + fireMemberInfoVo.getFriendRank());

            String avatarUri = fireMemberInfoVo.getHeadImg();
            // Avatar fallback order: the member's own image, then the session user's avatar URL,
            // then a resource URI inside the app package when there is no session user. A session
            // user whose avatar URL is empty passes that empty value on.
            if (TextUtils.isEmpty(avatarUri)) {
                UserBean userBean = RepositoryFactory.getUserSession().getUser();
                if (userBean != null) {
                    avatarUri = userBean.getAvatarUrl();
                } else {
                    avatarUri = "res://" + getActivity().getPackageName() + "/2130837921";
                }
            }
            mBlurImageView.setBlurImageUri(avatarUri, 10, 20);
            mUserImg.setImageURI(avatarUri);
        }

        // Any positive unread count shows the indicator dot; zero or a negative count hides it.
        int status = userCenterVo.getUnreadMessage();
        mRedCircleIv.setVisibility(status > 0 ? View.VISIBLE : View.GONE);
        hasSigned = userCenterVo.isHasSigned();
        updateSignState(hasSigned);

        // Runs on every successful load; each call replaces the listener set by the one before.
        bindScrollListener();
        showMealRecords(userCenterVo.getMealRecordList());
    }

    private void bindScrollListener() {
        mContentContainer.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, final int y, int oldx, final int oldy) {
                // Measured here rather than cached, so the fade follows the header's current
                // height.
                final int headerHeight = mHeadLayout.getMeasuredHeight();
                // Opacity grows with the scroll offset relative to the header height. Example:
                // height 200 and y 100 give 100/200*255 = 127.5, cast to 127. Offsets at or beyond
                // the header height clamp to 255. If the header has not been measured, a positive
                // y divides to infinity, which casts to the largest int and clamps to 255, while y
                // 0 gives NaN, which casts to 0.
                headerAlpha = (int) (1f * y / headerHeight * 255);
                if (headerAlpha < 0) {
                    headerAlpha = 0;
                }
                if (headerAlpha > 255) {
                    headerAlpha = 255;
                }
                setHeaderAlpha(headerAlpha);
                // A fresh touch listener is installed on each scroll event, so it always sees the
                // y and oldy of the latest scroll.
                mContentContainer.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // released while scrolling down inside the header: scroll past the header
                        if (event.getAction() == MotionEvent.ACTION_UP ||
                                event.getAction() == MotionEvent.ACTION_CANCEL) {
                            // The snap needs three things: the offset is past 5 px, the header is
                            // still partly on screen, and the last move was downward. Example:
                            // height 200, y 80 and oldy 60 on release scroll a further 200 px.
                            if (y > 5 && y < headerHeight) {
                                if (y > oldy) {
                                    mContentContainer.scrollBy(0, headerHeight);
                                }
                            }

                        }
                        // Returning false leaves the touch unconsumed, so the scroll view still
                        // handles its own scrolling and flinging.
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Applies one opacity to the top header background, the top name text and the header view. The
     * null checks let it run when views are not bound.
     */
    private void setHeaderAlpha(int alphaInt) {
        if (mUserHeaderTopContainer != null) {
            // mutate() keeps the alpha change from reaching other views that share the same
            // drawable state.
            mUserHeaderTopContainer.getBackground().mutate().setAlpha(alphaInt);
        }

        if (mProfileUsernameTopTV != null) {
            mProfileUsernameTopTV.setTextColor(Color.argb(alphaInt, 255, 255, 255));
        }

        if (mUserHeaderView != null) {
            mUserHeaderView.getBackground().mutate().setAlpha(alphaInt);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // A hidden fragment leaves the header fully opaque; showing it again restores the opacity
        // from its scroll position.
        if (hidden) {
            setHeaderAlpha(255);
        } else {
            setHeaderAlpha(headerAlpha);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping also forces full opacity, and onStart below restores the saved scroll-based
        // value.
        setHeaderAlpha(255);
    }

    @Override
    public void onStart() {
        super.onStart();
        setHeaderAlpha(headerAlpha);
    }

    private void initViewPager() {
        pagerAdapter = new UserCenterPagerAdapter(getActivity());
        mViewPager.setAdapter(pagerAdapter);

        // Clearing first keeps repeated setup from adding extra dots. Exactly two dots are built,
        // and the first gets the same drawable that onPageSelected gives the selected page, so the
        // dots match page 0 before any swipe.
        mDotContainer.removeAllViews();
        for (int i = 0; i < 2; i++) {
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    CommonUtils.dpToPx(getActivity(), 6.0F), CommonUtils.dpToPx(getActivity(), 6.0F));
            if (i == 0) {
                imageView.setImageResource(R.drawable.bg_oval_white_alpha_10);
                layoutParams.rightMargin = CommonUtils.dpToPx(getActivity(), 8.0F);
            } else {
                imageView.setImageResource(R.drawable.bg_oval_white_alpha_80);
            }
            imageView.setLayoutParams(layoutParams);
            mDotContainer.addView(imageView);
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The dot at the selected index gets bg_oval_white_alpha_10 and every other dot
                // gets bg_oval_white_alpha_80, so the highlighted dot follows the page.
                for (int i = 0; i < mDotContainer.getChildCount(); i++) {
                    View view = mDotContainer.getChildAt(i);
                    if (view != null && view instanceof ImageView) {
                        ImageView imageView = (ImageView) view;
                        if (i == position) {
                            imageView.setImageResource(R.drawable.bg_oval_white_alpha_10);
                        } else {
                            imageView.setImageResource(R.drawable.bg_oval_white_alpha_80);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mViewPager.setCurrentItem(0);
    }

    private void showMealRecords(List<MealRecordVo> mealRecordVoList) {
        pagerAdapter.setMealRecords(mealRecordVoList);
    }


    @Override
    public void showError(String error) {
        // Skipped when the fragment is not active, so a late presenter callback does not touch the
        // views.
        if (isActive()) {
            mErrorContainer.setVisibility(View.VISIBLE);
            mContentContainer.setVisibility(View.GONE);
            showErrorView(error);
        }
    }

    /**
     * Also hides the top header, builds a fresh error view each time and replaces any earlier one,
     * so repeated errors never stack. An empty or null message falls back to the default error
     * string.
     */
    public void showErrorView(final String msg) {
        if (isActive()) {
            mContentContainer.setVisibility(View.GONE);
            mUserHeaderTopContainer.setVisibility(View.GONE);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.default_error_view, null);
            if (view != null) {
                String error = TextUtils.isEmpty(msg) ? getString(R.string.error_default) : msg;
                TextView errorTv = (TextView) view.findViewById(R.id.error_msg);
                Button refetchBt = (Button) view.findViewById(R.id.refetch_click);
                errorTv.setText(error);
                refetchBt.setVisibility(View.VISIBLE);
                refetchBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry reuses the normal load path, so a success goes back through
                        // showUserCenter.
                        presenter.loadUserCenter();
                    }
                });
                mErrorContainer.removeAllViews();
                mErrorContainer.addView(view);
            }
        }
    }

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    /**
     * Avatar, name and edit icon all open the profile screen for a result, which leads to a reload
     * when it returns OK.
     */
    @OnClick({R.id.iv_avatar, R.id.tv_user_name, R.id.iv_edit, R.id.profile_user_name})
    void onUserImgClick() {
        UserProfileActivity.startForResult(this, REQUEST_CODE_PROFILE);
    }

    /**
     * Each menu handler opens a screen, through CardRouter by route name or through the target's
     * start method; some also log an analytics event.
     */
    @OnClick(R.id.user_center_my_food_history)
    void onMyOrderClick() {
        CardRouter.build("OrderActivity").start(this);
        EventUtils.onEvent("MyOrder");
    }

    @OnClick(R.id.user_center_my_line_up)
    void onLineUpClick() {
        HistoryLineUpActivity.start(getActivity(), 0);
        EventUtils.onEvent("MyQueue");
    }

    @OnClick(R.id.user_center_mymsg)
    void onMyMsgClick() {
        MessageCenterActivity.start(getActivity(), 1);
        // Marking as read is skipped when no dot is shown. The dot is hidden even when there is no
        // user to mark messages for, and the event is logged on every click.
        if (mRedCircleIv.getVisibility() == View.VISIBLE) {
            UserBean userBean = presenter.getUser();
            if (userBean != null) {
                RepositoryFactory.createMessageRepository().markMessageRead(userBean.getId());
            }
            mRedCircleIv.setVisibility(View.GONE);
        }
        EventUtils.onEvent("MyMessage");
    }

    @OnClick(R.id.user_center_my_coupon)
    void onMyCouponClick() {
        CardRouter.build("MyCouponActivity").start(getActivity());
        EventUtils.onEvent("MyCoupon");
    }

    @OnClick(R.id.user_center_my_sponsor)
    void onSponsorClick() {
        UserSponsorActivity.start(getActivity());
    }

    @OnClick(R.id.user_center_address_manage)
    void onAddressClick() {
        AddressActivity.start(getActivity(), false);
    }

    @OnClick(R.id.user_center_invoice_assistant)
    void onInvoiceClick() {
        CardRouter.build("InvoiceHelperActivity").start(this);
    }

    @OnClick(R.id.user_center_setting)
    void onSettingClick() {
        SettingActivity.start(getActivity());
    }

    @OnClick(R.id.user_center_my_payback)
    void onMyPaymentClick() {
        CardRouter.build("MyPaybackFragment").start(this);
    }

    @OnClick(R.id.user_center_my_invoice_history)
    void onMyInvoiceClick() {
        CardRouter.build("InvoiceListActivity").start(this);
    }

    @OnClick(R.id.user_center_my_collected)
    void onMyCollectionClick() {
        CardRouter.build("AttentionShopActivity").start(this);
    }

    @OnClick({R.id.tv_sign, R.id.tv_has_signed})
    void onSignClick() {
        // After signing, both sign views open the hybrid member page; before signing, the
        // presenter checks the sign record.
        if (hasSigned) {
            HybridRouter.getInstance().gotoHybrid(this,
                    HybridRouter.getInstance().getBaseAuthEmbedUrlObject("fm_first_page"));
            EventUtils.onEvent("FireMember");
        } else {
            presenter.checkSignRecord();
        }
    }

    @OnClick(R.id.profile_food_footprint)
    void onViewMyFoodFootprintClick() {
        CardRouter.build("/profile/track").start(this);
        EventUtils.onEvent("FoodHistory");
    }

    /**
     * Also writes the field, so the event path and the load path leave hasSigned and the two views
     * in step. Exactly one of the two sign views is visible at a time.
     */
    private void updateSignState(boolean hasSigned) {
        this.hasSigned = hasSigned;
        if (hasSigned) {
            mSignTV.setVisibility(View.GONE);
            mHasSignedTV.setVisibility(View.VISIBLE);
        } else {
            mSignTV.setVisibility(View.VISIBLE);
            mHasSignedTV.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onSignInSuccess(SignInSuccessEvent signInSuccessEvent) {
        // Switches to the signed state straight away, without a reload from the presenter.
        updateSignState(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a cancelled profile screen, leaves the page as it is.
        if (requestCode == REQUEST_CODE_PROFILE && resultCode == Activity.RESULT_OK) {
            presenter.loadUserCenter();
        }
    }

    @Subscribe
    public void onUserInfoUpdated(UserInfoChangedEvent userInfoChangedEvent) {
        String avatarUri = userInfoChangedEvent.getAvatarUrl();
        // Unlike a full load, an empty avatar here goes straight to the bundled image without
        // asking the user session.
        if (TextUtils.isEmpty(avatarUri)) {
            avatarUri = "res://" + getActivity().getPackageName() + "/2130837921";
        }
        mBlurImageView.setBlurImageUri(avatarUri, 10, 20);
        mUserImg.setImageURI(avatarUri);

        // An empty name leaves the shown name in place, unlike the avatar, which always changes.
        String userName = userInfoChangedEvent.getName();
        if (!TextUtils.isEmpty(userName)) {
            mUserNameTv.setText(userName);
            mProfileUsernameTopTV.setText(userName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    @Override
    public void loadData() {
        // Scrolls back to the top; the null check covers a call made before the views are bound.
        if (mContentContainer != null) {
            mContentContainer.scrollTo(0, 0);
        }
    }
}
