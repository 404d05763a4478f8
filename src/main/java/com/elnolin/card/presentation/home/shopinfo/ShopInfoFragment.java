/*
 * Shows one shop's detail page, chosen by entity id: shop info, pictures, promotions, coupons,
 * member privileges, fetch cards, recommended menus, comments, take-out and queue state.
 * ShopInfoPresenter fetches the data and calls back into the show and set methods, and most of
 * them act only while isActive holds. Order matters here. initData reads the id, then initViews
 * creates the presenter before bindEntityId asks for shop info. showShopInfo stores shopInfo, and
 * the click handlers and scroll listener read it, then asks for home, privilege and queue data. A
 * new-user gift dialog and an advertising dialog share dialogQueue so that the advert waits behind
 * the gift dialog. Attention changes travel over the Otto bus, which is registered in initViews
 * and unregistered in onDestroy.
 */
package com.elnolin.card.presentation.home.shopinfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.ApiService;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.home.IMemberPrivilege;
import com.elnolin.card.data.entity.home.IShopInfo;
import com.elnolin.card.data.entity.home.ITakeoutInfo;
import com.elnolin.card.data.entity.home.MemberPrivilegeBean;
import com.elnolin.card.data.entity.home.ShopCommentVo;
import com.elnolin.card.data.entity.home.ShopFetchCard;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.data.entity.privilege.ShopProActivityVo;
import com.elnolin.card.data.entity.shop.AdvertisingVo;
import com.elnolin.card.data.entity.shop.NewUserGiftVo;
import com.elnolin.card.data.entity.system.EmbedUrlObject;
import com.elnolin.card.event.AttentionEvent;
import com.elnolin.card.event.ShopAttentionEvent;
import com.elnolin.card.library.permission.annotation.PermissionGrant;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.module.base.utils.DeviceUtil;
import com.elnolin.card.presentation.common.widget.CircleIcoButton;
import com.elnolin.card.presentation.common.widget.ImagePagerAdapter;
import com.elnolin.card.presentation.common.widget.ObservableScrollView;
import com.elnolin.card.presentation.common.widget.RatingBarView;
import com.elnolin.card.presentation.common.widget.ShopPromotionLayout;
import com.elnolin.card.presentation.common.widget.SimpleCheckBox;
import com.elnolin.card.presentation.common.widget.TagListView;
import com.elnolin.card.presentation.common.widget.card.ShopCardView;
import com.elnolin.card.presentation.common.widget.dialog.LogoTipsDialog;
import com.elnolin.card.presentation.common.widget.dialog.advertising.AdvertisingDialog;
import com.elnolin.card.presentation.common.widget.indicatorViewPager.IndicatorViewPager;
import com.elnolin.card.presentation.home.HomeHeaderView;
import com.elnolin.card.presentation.home.compments.HomeRecommendMenuView;
import com.elnolin.card.presentation.home.compments.MemberPrivilegeView;
import com.elnolin.card.presentation.home.compments.ShopCommentView;
import com.elnolin.card.presentation.home.shopinfo.pager.CouponPagerAdapter;
import com.elnolin.card.presentation.home.shopinfo.pager.MemberPrivilegePagerAdapter;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.presentation.shop.comment.ShopCommentListActivity;
import com.elnolin.card.presentation.shop.lineup.JoinLineUpActivity;
import com.elnolin.card.presentation.shop.rights.RightsHelper;
import com.elnolin.card.presentation.user.lineup.HistoryLineUpActivity;
import com.elnolin.card.utils.ClickFilter;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.InternationalUtils;
import com.elnolin.card.utils.NumberUtils;
import com.elnolin.library.imagepicker.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店铺详情
 *
 */
@LayoutId(layoutId = R.layout.fragment_shop_info)
public class ShopInfoFragment extends BaseFragment implements ShopInfoContract.View, ShopInfoCallback {

    /**
     * Top margin, in dp, given to each card view that showFetchCards adds.
     */
    public static final int CARD_SPACING_DP = 5;
    /**
     * Upper bound on comment previews in showShopComment, and also the total count at or below
     * which the "more" link stays hidden.
     */
    public static final int MAX_PREVIEW_COMMENTS = 3;
    /**
     * Must equal the value that the permission proxy dispatches to requestCameraSuccess.
     */
    private static final int REQUEST_CAMERA_CODE = 2;
    /**
     * Must equal the value that the permission proxy dispatches to onRequestPhonePermission.
     */
    private static final int REQUEST_PHONE_CODE = 4;
    /**
     * Custom action bar view built in initHeader rather than bound from the layout. The scroll
     * listener drives its title size and its title and logo progress.
     */
    HomeHeaderView headerView;
    @BindView(R.id.shop_info_shop_name)
    TextView shopNameText;
    @BindView(R.id.shop_info_pay_attention_check)
    SimpleCheckBox payAttentionCheck;
    @BindView(R.id.shop_info_privilege_view_pager)
    IndicatorViewPager privilegeViewPager;
    @BindView(R.id.shop_detail_address)
    TextView mAddressDetailTxt;
    @BindView(R.id.tv_address_detail)
    TextView mAddressDetailTV;
    @BindView(R.id.shop_detail_opentime)
    TextView mOpenTimeTxt;
    @BindView(R.id.shop_detail_average)
    TextView mAverageCostTxt;
    @BindView(R.id.shop_detail_phone)
    TextView mPhoneTxt;
    @BindView(R.id.shop_detail_phone_call)
    TextView mPhoneCall;
    @BindView(R.id.shop_detail_shop_info)
    TextView mIntroduceTxt;
    @BindView(R.id.tagview)
    TagListView mTagListView;
    @BindView(R.id.shop_detail_tag_parent)
    LinearLayout mTagParent;

    @BindView(R.id.shop_video_container)
    FrameLayout mShopVideoContainer;
    @BindView(R.id.shop_video_view)
    SimpleDraweeView mShopVideoView;

    @BindView(R.id.fire_card_discount_tv)
    TextView mFireCardDiscountTxt;
    @BindView(R.id.fire_card_discount_layout)
    ViewGroup mFireCardDiscountLayout;

    @BindView(R.id.shop_detail_lineup_container_new)
    LinearLayout mLineupContainerNew;
    @BindView(R.id.shop_detail_lineup_waiting_num)
    TextView mLineupWaitingNum;
    @BindView(R.id.shop_detail_lineup_get_no)
    TextView mLineupGetNo;
    @BindView(R.id.lineup_btn)
    CircleIcoButton lineupBtn;

    //take out
    @BindView(R.id.takeout_btn)
    CircleIcoButton takeoutBtn;
    @BindView(R.id.takeout_count_container)
    View takeoutCountContainer;
    @BindView(R.id.normal_cart_count)
    TextView cartCountText;
    @BindView(R.id.normal_order_count)
    TextView orderCountText;
    @BindView(R.id.takeout_cart_count)
    TextView takeoutCartCountText;
    @BindView(R.id.takeout_order_count)
    TextView takeoutOrderCountText;
    @BindView(R.id.shop_info_take_out_container)
    View takeoutContainer;
    @BindView(R.id.shop_info_min_pay)
    TextView takeoutMinPayText;
    @BindView(R.id.shop_info_deliver_fee)
    TextView takeoutDeliverFeeText;
    @BindView(R.id.shop_info_take_out_time)
    TextView takeoutTimeText;

    //member privilege view
    @BindView(R.id.shop_info_nick_name)
    TextView nickNameText;
    @BindView(R.id.shop_info_grade_value)
    TextView gradeValueText;
    @BindView(R.id.level_num_tv)
    TextView gradeLevelText;
    @BindView(R.id.level_name_tv)
    TextView gradeNameText;

    @BindView(R.id.menu_btn)
    CircleIcoButton menuBtn;

    //main container
    @BindView(R.id.shop_info_container)
    View shopInfoContainer;
    @BindView(R.id.normal_count_container)
    View countContainer;
    @BindView(R.id.recommend_container)
    View recommendContainer;
    @BindView(R.id.comment_container)
    View commentContainer;
    @BindView(R.id.recommend_menu_container)
    GridLayout recommendMenuContainer;

    @BindView(R.id.shop_info_pic_view_pager)
    IndicatorViewPager shopPicViewPager;
    @BindView(R.id.shop_info_empty_privilege)
    MemberPrivilegeView mEmptyPrivilegeView;
    @BindView(R.id.shop_info_promotion_view)
    ShopPromotionLayout mShopPromotionLayout;

    //comments
    @BindView(R.id.shop_info_comment_total)
    TextView commentTotalText;
    @BindView(R.id.shop_info_taste_count)
    TextView tasteCountText;
    @BindView(R.id.shop_info_speed_count)
    TextView speedCountText;
    @BindView(R.id.shop_info_environment_count)
    TextView environmentCountText;
    @BindView(R.id.shop_info_comment_container)
    LinearLayout commentSubContainer;
    @BindView(R.id.taste_ratingbar)
    RatingBarView tasteRating;
    @BindView(R.id.speed_ratingbar)
    RatingBarView speedRating;
    @BindView(R.id.environment_ratingbar)
    RatingBarView environmentRating;
    @BindView(R.id.shop_info_comment_more_container)
    View commentMoreContainer;
    @BindView(R.id.shop_info_discount_dog_view_pager)
    IndicatorViewPager discountDogViewPager;

    //fetch card
    @BindView(R.id.shop_info_card_container)
    LinearLayout cardContainer;

    //error
    @BindView(R.id.shop_info_error_container)
    View errorContainer;

    @BindView(R.id.shop_info_member_privilege_container)
    View memberPrivilegeContainer;

    @BindView(R.id.nick_name)
    TextView nameText;

    @BindView(R.id.shop_info_shop_avatar)
    SimpleDraweeView mShopAvatar;
    @BindView(R.id.shop_info_deliver_img)
    ImageView mShopInfoDeliverImg;

    @BindView(R.id.scrollView)
    ObservableScrollView mScrollView;

    /**
     * Created in initViews before bindEntityId, because that call asks it for shop info at once.
     */
    private ShopInfoContract.Presenter presenter;
    /**
     * Null until showShopInfo runs. Handlers and the scroll listener check it before use, and
     * onAttentionChange flips its attention flag in place.
     */
    private IShopInfo shopInfo;
    /**
     * Card views keyed by kind card id. showFetchCards rebuilds it, and onActivityResult uses it
     * to update one card. When an id repeats, only the last view stays in the map.
     */
    private Map<String, ShopCardView> cardViewMap = new HashMap<>();
    /**
     * Read from the arguments in initData and replaced by bindEntityId when load gets a new id.
     * Presenter requests and navigation extras all take it.
     */
    private String shopEntityId;
    /**
     * Set by showVideo. It is an empty string while the video is hidden, which makes gotoVideo
     * return early.
     */
    private String videoUrl;
    /**
     * True between onPause and onResume. showAdvertisement drops the advert while it is set.
     */
    private boolean isPaused;
    /**
     * Queue status from showQueueState. It stays null until the first result, and lineupClick
     * ignores taps while it is null or "2".
     */
    private String lineupStatus;
    /**
     * Queue type from showQueueState. "1" sends lineupClick to the history screen and shows the
     * waiting panel.
     */
    private String lineupType;
    /**
     * Set by setShopInfoVisible. While it is true, onResume reloads home data, member privilege
     * and queue state.
     */
    private boolean needRefresh;
    /**
     * Empty until showTakeoutInfo replaces it. onTakeoutMapClick passes it to the map screen as
     * the take-out range.
     */
    private List<String> takeoutRangeList;
    /**
     * Pixel height of 75 dp: the scroll distance over which header progress runs from 0 to 100.
     */
    private int scrollThreshold;

    // 显示等待调用的Dialog
    private List<BaseDialogFragment> dialogQueue;

    /**
     * Gift dialog from showNewUserGift. While it is in dialogQueue, a new advert is queued rather
     * than shown.
     */
    private LogoTipsDialog logoTipsDialog;
    /**
     * Advert dialog from showAdvertisement. showDialog shows, hides or re-shows it depending on
     * the gift dialog.
     */
    private AdvertisingDialog advertisingDialog;

    /**
     * Runs before initViews so that shopEntityId is ready there. Without arguments the id stays
     * null. The key matches the one newInstance writes.
     */
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            shopEntityId = bundle.getString("entityId");
        }
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        // Registered before any load starts so that attention events reach onAttentionChange.
        // onDestroy unregisters it.
        BusProvider.getBus().register(this);
        initHeader();
        // Both lists are created before the presenter so they exist before any callback uses them:
        // showDialog appends to dialogQueue, and onTakeoutMapClick reads takeoutRangeList.
        takeoutRangeList = new ArrayList<>();
        dialogQueue = new ArrayList<>();
        presenter = new ShopInfoPresenter(this);
        bindEntityId(shopEntityId);
        scrollThreshold = CommonUtils.dpToPx(getActivity(), 75);
        // The page starts in the same state the scroll listener restores at the top: generic
        // title, full progress, size 18.
        headerView.setShopName(getActivity().getResources().getString(R.string.shop_homepage));
        headerView.setShopNameProgress(100);
        headerView.setShopNameTextSize(18);
        String userName = RepositoryFactory.getUserSession().getUserName();
        // home_shop_welcome is a format string that takes the user name.
        String welcome = String.format(getString(R.string.home_shop_welcome), userName);
        nameText.setText(welcome);

        mScrollView.setOnScrollChangedListener(new ObservableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ObservableScrollView who, int l, int t, int oldl, int oldt) {
                // Integer percentage of the threshold. With a 150 px threshold, t = 30 gives 20
                // and t = 1 gives 0, so a one-pixel scroll still counts as the top.
                int percent = t * 100 / scrollThreshold;
                headerView.setShopNameProgress(percent);
                headerView.setShopLogoProgress(percent);
                // At the top the generic title comes back at size 18. Otherwise the shop name
                // shows at size 14, or an empty string before shop info loads.
                if (percent == 0) {
                    headerView.setShopName(getActivity().getResources().getString(R.string.shop_homepage));
                    headerView.setShopNameProgress(100);
                    headerView.setShopNameTextSize(18);
                } else {
                    headerView.setShopName(shopInfo != null ? shopInfo.getShopName() : "");
                    //动态改变字体大小
                    headerView.setShopNameTextSize(14);
                }
            }
        });

        mEmptyPrivilegeView.setEntityId(shopEntityId);

        // Gift and advert requests run alongside the shop info load. Their results meet in
        // showDialog, which orders the two dialogs.
        presenter.loadNewUserGift(shopEntityId);
        presenter.loadAdvertising(shopEntityId);
    }

    //绑定ActionBar
    private void initHeader() {
        // Back in the header finishes the host activity. The custom view is set only when a
        // support action bar exists, and the cast expects an AppCompatActivity host.
        headerView = new HomeHeaderView(getActivity());
        headerView.setOnLeftBackClickListener(new HomeHeaderView.LeftBackClickListener() {
            @Override
            public void onLeftBackClick(HomeHeaderView view) {
                getActivity().finish();
            }
        });
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setCustomView(headerView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Stores the id and starts the load chain: loadShopInfo leads to showShopInfo, which requests
     * the rest. load also calls this, so a new id reloads the whole page.
     */
    private void bindEntityId(String entityId) {
        shopEntityId = entityId;
        presenter.loadShopInfo(shopEntityId);
        mEmptyPrivilegeView.setEntityId(shopEntityId);
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        // Reloads only after setShopInfoVisible(true). Shop info itself is not fetched again here.
        if (needRefresh) {
            presenter.loadHomeData(shopEntityId);
            presenter.loadMemberPrivilege(shopEntityId);
            presenter.loadQueueState(shopEntityId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getBus().unregister(this);
    }

    /**
     * Fallback used when the take-out embedded URL does not open a hybrid page.
     */
    private void openCart() {
        navigateToOrder();
    }

    @OnClick(R.id.shop_info_pay_attention_check)
    public void onAttentionClick(View v) {
        // Taps are dropped when ClickFilter.isFastClick flags this view id with the 2000 argument.
        // The same guard opens most handlers below.
        if (ClickFilter.isFastClick(v.getId(), 2000)) {
            return;
        }
        payAttentionCheck.callOnClick();
    }

    @OnClick(R.id.takeout_btn)
    public void onTakeoutClick(View v) {
        if (ClickFilter.isFastClick(v.getId(), 2000)) {
            return;
        }
        // The button stays disabled until one of the callbacks runs, which blocks repeated
        // requests. A loading dialog covers the wait.
        takeoutBtn.setEnabled(false);
        showBaseLoadingProgressDialog();
        RepositoryFactory.createUserConfigStore().queryEmbeddedUrl(4, shopEntityId, "", "", new ApiService.EmbeddedUrlCallback() {
            @Override
            public void onEmbedUrlLoaded(EmbedUrlObject embedUrlObject) {
                // The loading dialog is removed even if the fragment is gone. View changes happen
                // only while active.
                removePrevDialog();
                if (isActive()) {
                    takeoutBtn.setEnabled(true);
                    // If gotoHybrid returns false, the native take-out path runs through openCart.
                    if (!HybridRouter.getInstance().gotoHybrid(ShopInfoFragment.this, embedUrlObject)) {
                        openCart();
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                removePrevDialog();
                if (isActive()) {
                    takeoutBtn.setEnabled(true);
                    showErrorToast(error.getMessage());
                }
            }
        });
    }

    //排队
    @OnClick(R.id.lineup_btn)
    public void lineupClick(View view) {
        // Taps are ignored until showQueueState has supplied a status, and also while the status
        // is "2".
        if (ClickFilter.isFastClick(view.getId(), 2000)
                || lineupStatus == null || "2".equals(lineupStatus)) {
            return;
        }
        // Tells the next screen whether it was opened from inside the cart flow.
        boolean fromCart = getActivity() instanceof CartRootActivity;
        if (lineupType != null && "1".equals(lineupType)) {
            HistoryLineUpActivity.start(getActivity(), null, shopEntityId, "", false, true, fromCart, false, 0);
        } else {
            JoinLineUpActivity.start(this, shopEntityId, shopInfo == null ? "" : shopInfo.getShopName(), fromCart, false);
        }
    }


    /**
     * Inside CartRootActivity, clears take-out mode and submits the cart before moving to the menu
     * fragment. Anywhere else, asks the presenter to handle a scan for this shop with a false
     * flag.
     */
    private void showMenuFragment() {
        if (getActivity() instanceof CartRootActivity) {
            CartRootActivity activity = (CartRootActivity) getActivity();
            if (activity != null) {
                activity.setTakeout(false);
                activity.submitCartAndNavigate("naviMenuFragment");
            }
        } else {
            presenter.handleScanResult(shopEntityId, false);
        }
    }

    @OnClick(R.id.menu_btn)
    public void onMenuClick(View v) {
        if (ClickFilter.isFastClick(v.getId(), 2000)) {
            return;
        }
        // Does nothing until shop info loads, because the menu URL is built from its tone, kind,
        // name, id and skin.
        if (shopInfo != null) {
            HybridRouter.getInstance().gotoHybrid(this, HybridRouter.getInstance().getMenuAuthEmbedUrlObject(shopInfo.getShopTone(), shopInfo.getShopKind(),
                    shopInfo.getShopName(), shopInfo.getEntityId(), shopInfo.getShopSkinId()));
        }
    }

    @OnClick({R.id.shop_detail_phone, R.id.shop_detail_phone_call})
    void onPhoneClick(View view) {
        if (ClickFilter.isFastClick(view.getId(), 2000)) {
            return;
        }
        // Spaces, dashes and plus signs are stripped only for the digits check. The dial intent
        // still uses the number as stored. For example, "+86 10-1234" becomes "86101234" and
        // passes, and the dialer receives "tel:+86 10-1234".
        if (shopInfo != null && !TextUtils.isEmpty(shopInfo.getPhone())) {
            String phone = shopInfo.getPhone();
            phone = phone.replace(" ", "");
            phone = phone.replace("-", "");
            phone = phone.replace("+", "");
            if (TextUtils.isDigitsOnly(phone)) {
                // Calls the grant handler directly, without a permission request. The proxy
                // reaches the same method for code 4.
                onRequestPhonePermission();
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. Any exception from starting it,
     * such as a missing dialer app, is swallowed.
     */
    @PermissionGrant(REQUEST_PHONE_CODE)
    @SuppressWarnings("all")
    void onRequestPhonePermission() {
        if (shopInfo != null) {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopInfo.getPhone()));
                startActivity(intent);
            } catch (Exception e) {
                // ignored
            }
        }
    }

    @OnClick({R.id.tv_address_detail, R.id.iv_address_detail_icon, R.id.tv_address_detail_icon})
    public void onMapClick(View v) {
        if (ClickFilter.isFastClick(v.getId(), 2000)) {
            return;
        }
        // Opens the marker screen at the shop's coordinates. Nothing happens before shop info
        // loads.
        if (shopInfo != null) {
            CardRouter.build("MarkerActivity").putExtra("lat", shopInfo.getLatitude()).putExtra("lng", shopInfo.getLongitude())
                    .putExtra("title", shopInfo.getShopName())
                    .putExtra("address", shopInfo.getAddress())
                    .start(this);
        }
    }

    @OnClick(R.id.take_out_map_container)
    public void onTakeoutMapClick(View v) {
        if (ClickFilter.isFastClick(v.getId(), 2000)) {
            return;
        }
        // Opens the same marker screen, plus the range from showTakeoutInfo and a flag to draw it.
        if (shopInfo != null) {
            CardRouter.build("MarkerActivity").putExtra("lat", shopInfo.getLatitude()).putExtra("lng", shopInfo.getLongitude())
                    .putExtra("title", shopInfo.getShopName())
                    .putExtra("address", shopInfo.getAddress())
                    .putExtra("takeout_range", (ArrayList<String>) takeoutRangeList)
                    .putExtra("show_range", true)
                    .start(this);
        }
    }

    @OnClick({R.id.comment_title, R.id.shop_info_comment_more_container})
    public void commentTitleClick(View v) {
        if (ClickFilter.isFastClick(v.getId(), 2000)) {
            return;
        }
        // Works before shop info loads by passing an empty name and logo.
        ShopCommentListActivity.start(getActivity(), shopEntityId, shopInfo == null ? "" : shopInfo.getShopName(), shopInfo == null ? "" : shopInfo.getEntityLogo());
    }

    @PermissionGrant(REQUEST_CAMERA_CODE)
    public void requestCameraSuccess() {
        // The proxy calls this for code 2 once the camera grant arrives, and it opens the scan
        // screen.
        CardRouter.build("ScanActivity").start(this);
    }

    @OnClick(R.id.refresh_shop_info_text)
    public void refreshShopInfoClick(View v) {
        if (ClickFilter.isFastClick(v.getId(), 2000)) {
            return;
        }
        // Retry from the error view. It restarts the load chain without rebinding the id.
        presenter.loadShopInfo(shopEntityId);
    }

    @OnClick(R.id.shop_info_free_card)
    void gradeHelpClick(View view) {
        if (ClickFilter.isFastClick(view.getId(), 2000)) {
            return;
        }
        RightsHelper.openRightsWeb(1, shopEntityId, getActivity());
    }

    @OnClick(R.id.shop_video_container)
    public void gotoVideo(View view) {
        if (ClickFilter.isFastClick(view.getId(), 2000)) {
            return;
        }

        // Empty when showVideo hid the video or has not run yet.
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }

        // Off Wi-Fi the user must confirm first. Confirm launches the player with the current
        // videoUrl and dismisses the dialog.
        if (!DeviceUtil.isWifiConnected()) {

            new LogoTipsDialog.Builder(getActivity())
                    .setConfirmText(getString(R.string.video_continue_button))
                    .setLogo(R.drawable.ic_phone_binding_bg)
                    .setTitle(getString(R.string.not_wifi_dialog_title))
                    .setTitleTextColor(getResources().getColor(R.color.title_common))
                    .setSubtitle(getString(R.string.not_wifi_dialog_content))
                    .setCancelable(true)
                    .setConfirmListener(new LogoTipsDialog.ConfirmListener() {
                        @Override
                        public void onConfirm(LogoTipsDialog dialog) {
                            ShopVideoActivity.launch(getActivity(), videoUrl);
                            dialog.dismiss();
                        }
                    }).build().showFromActivity();


        } else {
            ShopVideoActivity.launch(getActivity(), videoUrl);
        }
    }

    @Override
    public void showMemberPrivilege(IMemberPrivilege memberPrivilege) {
        // A null or empty grade name hides its label instead of showing a blank one.
        if (isActive()) {
            nickNameText.setText(memberPrivilege.getWelcomeInfo());
            gradeValueText.setText(memberPrivilege.getGradeDetail());
            gradeLevelText.setText(memberPrivilege.getGradeStr());
            boolean isGradeHidden = memberPrivilege.getGradeName() == null || memberPrivilege.getGradeName().isEmpty();
            if (isGradeHidden) {
                gradeNameText.setVisibility(View.GONE);
            } else {
                gradeNameText.setVisibility(View.VISIBLE);
                gradeNameText.setText(memberPrivilege.getGradeName());
            }
        }
    }

    @Override
    public void showMemberPrivileges(int memberGrade, List<MemberPrivilegeBean> memberPrivilegeBeans) {
        // Shows the privilege pager and hides the empty view. showMemberGrade does the reverse, so
        // the last of the two calls decides which one shows.
        if (isActive()) {
            privilegeViewPager.setVisibility(View.VISIBLE);
            mEmptyPrivilegeView.setVisibility(View.GONE);
            MemberPrivilegePagerAdapter privilegePagerAdapter = new MemberPrivilegePagerAdapter(getActivity(), memberGrade, shopEntityId, memberPrivilegeBeans);
            privilegeViewPager.setAdapter(privilegePagerAdapter);
            privilegeViewPager.setIndicatorLocation(IndicatorViewPager.INDICATOR_LOCATION_INSIDE);
        }
    }

    @Override
    public void showMemberGrade(int memberGrade) {
        if (isActive()) {
            privilegeViewPager.setVisibility(View.GONE);
            mEmptyPrivilegeView.setVisibility(View.VISIBLE);
            mEmptyPrivilegeView.showEmpty(memberGrade, shopEntityId);
        }
    }

    @Override
    public void showCoupons(List<DiscountDogVo> list) {
        if (isActive()) {
            // A new adapter replaces the old one on each call. onDestroyView releases the current
            // one.
            CouponPagerAdapter adapter = new CouponPagerAdapter(getActivity(), list);
            discountDogViewPager.setPageMargin(CommonUtils.dpToPx(getActivity(), 10));
            discountDogViewPager.setAdapter(adapter);
            discountDogViewPager.setIndicatorLocation(IndicatorViewPager.INDICATOR_LOCATION_BOTTOM);
        }
    }

    @Override
    public void showFetchCards(List<ShopFetchCard> standCards, List<ShopFetchCard> customCards, List<ShopFetchCard> autoEffectCards) {
        if (isActive()) {
            // Views and the id map are cleared together, so onActivityResult only finds views that
            // are still shown. Every card shares one LayoutParams with a CARD_SPACING_DP top
            // margin. All three lists must be non-null.
            cardContainer.removeAllViews();
            cardViewMap.clear();
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, CommonUtils.dpToPx(getActivity(), CARD_SPACING_DP), 0, 0);
            for (ShopFetchCard card : standCards) {
                ShopCardView cardView = new ShopCardView(this);
                // Standard and auto-effect cards are set with type 1 and custom cards with type 2.
                // The container order is standard, then custom, then auto-effect.
                cardView.setCard(1, card, shopEntityId);
                cardView.setLayoutParams(layoutParams);
                cardContainer.addView(cardView);
                cardViewMap.put(card.getKindCardId(), cardView);
            }
            for (ShopFetchCard card : customCards) {
                ShopCardView cardView = new ShopCardView(this);
                cardView.setCard(2, card, shopEntityId);
                cardView.setLayoutParams(layoutParams);
                cardContainer.addView(cardView);
                cardViewMap.put(card.getKindCardId(), cardView);
            }
            for (ShopFetchCard card : autoEffectCards) {
                ShopCardView cardView = new ShopCardView(this);
                cardView.setLayoutParams(layoutParams);
                cardView.setCard(1, card, shopEntityId);
                cardContainer.addView(cardView);
                cardViewMap.put(card.getKindCardId(), cardView);
            }
        }
    }

    private void setFireCardDiscount(String ratio) {
        // A null or empty ratio hides the whole discount row, though the text is still set.
        mFireCardDiscountLayout.setVisibility(TextUtils.isEmpty(ratio) ? View.GONE : View.VISIBLE);
        mFireCardDiscountTxt.setText(ratio);
    }

    @Override
    public void showActivities(int activityType, List<ShopProActivityVo> promotions) {
        if (isActive()) {
            // activityType is not used. The layout gets only the shop id and the list.
            mShopPromotionLayout.setPromotions(shopEntityId, promotions);
        }
    }

    @Override
    public void onDestroyView() {
        if (shopPicViewPager != null) {
            shopPicViewPager.stopAutoScroll();
        }
        // discountDogViewPager has no adapter until showCoupons runs, and the instanceof check
        // also covers that case.
        if (discountDogViewPager.getAdapter() instanceof CouponPagerAdapter) {
            ((CouponPagerAdapter) discountDogViewPager.getAdapter()).release();
        }
        super.onDestroyView();
    }

    @Override
    public void showShopInfo(IShopInfo shopInfo) {
        if (isActive()) {
            // Stored first because handlers and the scroll listener read this field.
            this.shopInfo = shopInfo;
            // The picture pager is shown and auto-scrolls only for a non-empty image list.
            // Otherwise it is hidden and scrolling stops.
            if (shopInfo.getImgUrls() != null && shopInfo.getImgUrls().size() != 0) {
                ImagePagerAdapter adapter = new ImagePagerAdapter(getActivity(), shopInfo.getImgUrls());
                shopPicViewPager.setAdapter(adapter);
                shopPicViewPager.setPageMargin(CommonUtils.dpToPx(getActivity(), 10));
                shopPicViewPager.setVisibility(View.VISIBLE);
                shopPicViewPager.setAutoScroll(true);
            } else {
                shopPicViewPager.setVisibility(View.GONE);
                shopPicViewPager.setAutoScroll(false);
            }

            String logo = shopInfo.getEntityLogo();
            headerView.setShopLogo(logo);

            //门店头像
            if (TextUtils.isEmpty(logo)) {
                InternationalUtils.setFrescoImage(mShopAvatar, R.drawable.ic_home_shop_logo_default);
            } else {
                mShopAvatar.setImageURI(logo);
            }

            shopNameText.setText(shopInfo.getShopName());
            // Passing the stored flag makes the posted AttentionEvent report no change on first
            // display.
            setCollected(shopInfo.isPayAttention());

            //地址
            mAddressDetailTV.setText(shopInfo.getAddress());
            // The address goes to two views, and only this one falls back to the placeholder when
            // the address is empty.
            setTextOrDefault(mAddressDetailTxt, shopInfo.getAddress());

            setTextOrDefault(mAverageCostTxt, shopInfo.getAvgPrice());
            setTextOrDefault(mOpenTimeTxt, shopInfo.getBusinessTime());

            // An empty phone hides only the call button. mPhoneTxt keeps whatever text it already
            // had.
            if (TextUtils.isEmpty(shopInfo.getPhone())) {
                mPhoneCall.setVisibility(View.GONE);
            } else {
                setTextOrDefault(mPhoneTxt, shopInfo.getPhone());
                mPhoneCall.setVisibility(View.VISIBLE);
            }

            if (shopInfo.hasSpecialTag()) {
                mTagParent.setVisibility(View.VISIBLE);
                mTagListView.setTags(shopInfo.getSpecialTags());
            } else {
                mTagParent.setVisibility(View.GONE);
            }

            mIntroduceTxt.setText(shopInfo.getIntroduction());

            // Set again on each showShopInfo. A checked change collects the shop and an unchecked
            // one cancels, and the listener returns true to the checkbox.
            payAttentionCheck.setOnCheckedChangeListener(new SimpleCheckBox.CheckedChangeListener() {
                @Override
                public boolean onCheckedChange(SimpleCheckBox checkBox, boolean bChecked) {
                    if (bChecked) {
                        presenter.collectShop(shopEntityId);
                    } else {
                        presenter.cancelCollectShop(shopEntityId);
                    }
                    return true;
                }
            });

            setFireCardDiscount(shopInfo.getFireCardRatio());
            // Home data, member privileges and queue state load only after shop info has arrived.
            // onResume repeats this when needRefresh is set.
            presenter.loadHomeData(shopEntityId);
            presenter.loadMemberPrivilege(shopEntityId);
            presenter.loadQueueState(shopEntityId);
        }
    }

    /**
     * Null or empty values show the zanwu string resource instead.
     */
    public void setTextOrDefault(TextView textView, String strValue) {
        if (strValue != null && !strValue.isEmpty()) {
            textView.setText(strValue);
        } else {
            textView.setText(R.string.zanwu);
        }
    }

    @Override
    public void showTakeoutInfo(ITakeoutInfo takeoutInfo) {
        if (isActive()) {
            takeoutTimeText.setText(takeoutInfo.getTakeoutTime());
            // A null delivery amount hides the minimum-pay text. Otherwise the amount is formatted
            // with the shop's currency and the deliver-fee icon is set.
            if (takeoutInfo.getDeliveryAmount() == null) {
                takeoutMinPayText.setVisibility(View.GONE);
            } else {
                CurrencyUtils.applySymbol(shopEntityId, takeoutMinPayText, takeoutInfo.getDeliveryAmount());
                InternationalUtils.setImageView(mShopInfoDeliverImg, R.drawable.ic_some_shop_info_deliver_fee);
            }
            takeoutDeliverFeeText.setText(takeoutInfo.getTakeoutFee());
            takeoutRangeList = takeoutInfo.getTakeoutRangeList();
        }
    }

    @Override
    public void showTakeoutEntry(boolean shouldShowContainer, boolean shouldShowBtn) {
        if (isActive()) {
            // The two flags are independent, so either the info block or the button can show
            // alone.
            takeoutContainer.setVisibility(shouldShowContainer ? View.VISIBLE : View.GONE);
            takeoutBtn.setVisibility(shouldShowBtn ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showMenus(List<Menu> menus) {
        if (isActive()) {
            recommendMenuContainer.removeAllViews();
            // Makes two square cells per row, each (screen width − 20 dp) / 2 wide. On a 1080 px
            // screen where 20 dp is 60 px, each cell is 510 × 510 px with a 1 px margin on every
            // side.
            for (Menu menu : menus) {
                HomeRecommendMenuView menuView = new HomeRecommendMenuView(getActivity());
                menuView.bindMenu(menu, shopEntityId);
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                //计算宽高
                int widthPixels = ScreenUtils.getDisplayMetrics(getActivity()).widthPixels;
                int widthMargin = CommonUtils.dpToPx(getActivity(), 20);
                int width = (widthPixels - widthMargin) / 2;
                layoutParams.width = width;
                layoutParams.height = width;
                layoutParams.setMargins(1, 1, 1, 1);
                menuView.setLayoutParams(layoutParams);
                recommendMenuContainer.addView(menuView);
            }
        }
    }

    @Override
    public void showShopComment(ShopCommentVo shopCommentVo) {
        if (isActive()) {
            // A null value leaves the whole comment block as it was.
            if (shopCommentVo != null) {
                // comment_total takes the comment count and the good percentage. Each score line
                // formats its value through NumberUtils.format1.
                commentTotalText.setText(String.format(getResources().getString(R.string.comment_total), shopCommentVo.getCommentCount(), shopCommentVo.getGoodPercent()));

                tasteRating.setStar(shopCommentVo.getTaste());
                tasteRating.setmClickable(false);
                tasteCountText.setText(String.format(getResources().getString(R.string.comment_grade), NumberUtils.format1(shopCommentVo.getTaste())));
                speedRating.setStar(shopCommentVo.getSpeed());
                speedRating.setmClickable(false);
                speedCountText.setText(String.format(getResources().getString(R.string.comment_grade), NumberUtils.format1(shopCommentVo.getSpeed())));
                environmentRating.setStar(shopCommentVo.getEnvironment());
                environmentRating.setmClickable(false);
                environmentCountText.setText(String.format(getResources().getString(R.string.comment_grade), NumberUtils.format1(shopCommentVo.getEnvironment())));

                commentSubContainer.removeAllViews();
                // Previews are capped at MAX_PREVIEW_COMMENTS, and a null list shows none. A list
                // of 5 adds 3 views.
                int commentSize = 0;
                if (shopCommentVo.getCustomerCommentList() != null) {
                    commentSize = Math.min(shopCommentVo.getCustomerCommentList().size(), MAX_PREVIEW_COMMENTS);
                }

                for (int i = 0; i < commentSize; i++) {
                    ShopCommentView shopCommentView = new ShopCommentView(getActivity());
                    shopCommentView.setData(shopCommentVo.getCustomerCommentList().get(i));
                    commentSubContainer.addView(shopCommentView);
                }

                // Uses the total count, not the list size. A count of 5 shows the link, and 3 or
                // fewer hides it.
                commentMoreContainer.setVisibility(shopCommentVo.getCommentCount() <= MAX_PREVIEW_COMMENTS ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public void setCollected(boolean collected) {
        if (isActive()) {
            // The event carries true only when the new value differs from the stored flag. This
            // reads shopInfo, so shop info is expected to be loaded.
            BusProvider.getBus().post(new AttentionEvent(shopInfo.isPayAttention() != collected));
            payAttentionCheck.setChecked(collected);
        }
    }

    /**
     * Receives ShopAttentionEvent from the Otto bus while the fragment is registered, between
     * initViews and onDestroy.
     */
    @Subscribe
    public void onAttentionChange(ShopAttentionEvent event) {
        // The stored attention flag is flipped only for a changed event for this shop once its
        // info has loaded. The checkbox is updated only when the event is for this shop.
        if (event.isChanged() && shopInfo != null && shopEntityId.equals(event.getEntityId())) {
            shopInfo.setIsPayAttention(!shopInfo.isPayAttention());
        }
        if (shopEntityId.equals(event.getEntityId())) {
            payAttentionCheck.setChecked(event.isAttention());
        }
    }

    @Override
    public void showLoadError() {
        if (isActive()) {
            // Hides the action buttons and the main container behind the error view. showContent
            // reverses most of this but does not bring back the lineup button or the header logo.
            headerView.setShopLogoVisible(false);
            errorContainer.setVisibility(View.VISIBLE);
            takeoutBtn.setVisibility(View.GONE);
            menuBtn.setVisibility(View.GONE);
            lineupBtn.setVisibility(View.GONE);
            shopInfoContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showContent() {
        if (isActive()) {
            errorContainer.setVisibility(View.GONE);
            // Shows take-out and menu buttons again regardless of any earlier showTakeoutEntry
            // choice.
            takeoutBtn.setVisibility(View.VISIBLE);
            menuBtn.setVisibility(View.VISIBLE);
            shopInfoContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTakeoutCounts(int cartCount, int orderCount) {
        if (isActive()) {
            // A zero count hides its text. The number is wrapped in <b>, put into the format
            // string and parsed by Html.fromHtml; for example, 3 becomes <b>3</b>.
            takeoutCartCountText.setVisibility(cartCount == 0 ? View.GONE : View.VISIBLE);
            takeoutCartCountText.setText(Html.fromHtml(String.format(getResources().getString(R.string.shop_info_cart_count), "<b>" + cartCount + "</b>")));
            takeoutOrderCountText.setVisibility(orderCount == 0 ? View.GONE : View.VISIBLE);
            takeoutOrderCountText.setText(Html.fromHtml(String.format(getResources().getString(R.string.shop_info_order_count), "<b>" + orderCount + "</b>")));
        }
    }

    @Override
    public void setTakeoutCountVisible(boolean shouldShow) {
        if (isActive()) {
            // If the take-out button or one of its ancestors is not shown, the counts stay hidden
            // whatever shouldShow says. Otherwise both texts get the same visibility, which
            // overrides the zero checks in showTakeoutCounts, so call order decides what shows.
            if (!takeoutBtn.isShown()) {
                takeoutCountContainer.setVisibility(View.GONE);
            } else {
                int visibility = shouldShow ? View.VISIBLE : View.GONE;
                takeoutCountContainer.setVisibility(visibility);
                takeoutCartCountText.setVisibility(visibility);
                takeoutOrderCountText.setVisibility(visibility);
            }
        }
    }

    @Override
    public void showCartCounts(int cartCount, int orderCount) {
        if (isActive()) {
            // Same zero-hides and bold-number pattern as showTakeoutCounts, but for the normal
            // cart counts.
            cartCountText.setVisibility(cartCount == 0 ? View.GONE : View.VISIBLE);
            cartCountText.setText(Html.fromHtml(String.format(getResources().getString(R.string.shop_info_cart_count), "<b>" + cartCount + "</b>")));
            orderCountText.setVisibility(orderCount == 0 ? View.GONE : View.VISIBLE);
            orderCountText.setText(Html.fromHtml(String.format(getResources().getString(R.string.shop_info_order_count), "<b>" + orderCount + "</b>")));
        }
    }

    @Override
    public void setCartCountVisible(boolean shouldShow) {
        if (isActive()) {
            // Works like setTakeoutCountVisible but without the button check. It also overrides
            // the zero checks in showCartCounts.
            int visibility = shouldShow ? View.VISIBLE : View.GONE;
            countContainer.setVisibility(visibility);
            cartCountText.setVisibility(visibility);
            orderCountText.setVisibility(visibility);
        }
    }

    @Override
    public void setActivityVisible(boolean shouldShow) {
        if (isActive()) {
            mShopPromotionLayout.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setCouponVisible(boolean shouldShow) {
        if (isActive()) {
            discountDogViewPager.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setMemberPrivilegeVisible(boolean shouldShow) {
        if (isActive()) {
            memberPrivilegeContainer.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setMenuVisible(boolean shouldShow) {
        if (isActive()) {
            recommendContainer.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setShopCommentVisible(boolean shouldShow) {
        if (isActive()) {
            commentContainer.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setFetchCardVisible(boolean shouldShow) {
        if (isActive()) {
            cardContainer.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setShopInfoVisible(boolean shouldShow) {
        if (isActive()) {
            // Only records the flag for onResume. Nothing is shown or hidden here.
            needRefresh = shouldShow;
        }
    }

    @Override
    public void showAdvertisement(AdvertisingVo advertisingVo, String noticeTitle) {
        // While paused the advert is dropped, not kept for later.
        if (!isPaused) {

            advertisingDialog = AdvertisingDialog.newInstance(advertisingVo, shopEntityId, noticeTitle);
            // While the advert content loads, a loading dialog is shown, and removePrevDialog
            // removes it when loading ends.
            advertisingDialog.setLoadCallback(new AdvertisingDialog.LoadCallback() {
                @Override
                public void onLoadStart() {
                    showLoadingProgressDialog(null, -1, false);
                }

                @Override
                public void onLoadEnd() {
                    removePrevDialog();
                }
            });
            // Queued first. showDialog holds it back if the gift dialog is already queued.
            showDialog(advertisingDialog, true);
        }
    }

    @Override
    public void showNewUserGift(final NewUserGiftVo newUserGift) {
        if (!isActive()) {
            return;
        }
        // The gift view is built by hand: a date line, a tip whose text depends on mode, and one
        // row per message.
        View view = getActivity().getLayoutInflater().inflate(R.layout.new_custom_gift_container, null);
        LinearLayout giftList = (LinearLayout) view.findViewById(R.id.gift_list);
        TextView customerGiftsTip = (TextView) view.findViewById(R.id.customer_gifts_tip);
        TextView customerDate = (TextView) view.findViewById(R.id.customer_date);
        customerDate.setText(getString(R.string.gift_effect_time) + newUserGift.getPeriod());

        // Mode 2 hides the tip. Mode 1 shows it, with the consume price when one is present. Other
        // modes leave the layout's own visibility.
        if (newUserGift.getMode() == 2) {
            customerGiftsTip.setVisibility(View.GONE);
        } else if (newUserGift.getMode() == 1) {
            customerGiftsTip.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(newUserGift.getConsumePrice())) {
                customerGiftsTip.setText(getString(R.string.customer_gift_list));
            } else {
                customerGiftsTip.setText(getString(R.string.customer_gift_list_condition, newUserGift.getConsumePrice()));
            }
        }

        // Each message is a list whose first item is the type and second item the content. Null or
        // shorter entries are skipped.
        if (newUserGift.getMessage() != null && newUserGift.getMessage().size() > 0) {
            //添加数据项
            for (int i = 0; i < newUserGift.getMessage().size(); i++) {
                if (newUserGift.getMessage().get(i) == null || newUserGift.getMessage().get(i).size() < 2) {
                    continue;
                }
                View item = getActivity().getLayoutInflater().inflate(R.layout.new_custom_gift_item, null);
                TextView customerType = (TextView) item.findViewById(R.id.customer_type);
                TextView customerContent = (TextView) item.findViewById(R.id.customer_content);
                customerType.setText(newUserGift.getMessage().get(i).get(0));
                customerContent.setText(newUserGift.getMessage().get(i).get(1));
                giftList.addView(item);
            }
        }
        // In mode 2, confirm dismisses the dialog and opens the gift detail hybrid page. In mode
        // 1, confirm and cancel queue the dialog again with false, which re-shows any queued
        // advert. In other modes, confirm does nothing.
        logoTipsDialog = new LogoTipsDialog.Builder(getActivity()).setLogo(R.drawable.logo_zan)
                .setContentView(view)
                .setConfirmText(newUserGift.getMode() == 2 ? getString(R.string.get_card_now) : getString(R.string.know_it))
                .setConfirmListener(new LogoTipsDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(LogoTipsDialog dialog) {
                        if (newUserGift.getMode() == 2) {
                            dialog.dismiss();
                            HybridRouter.getInstance().gotoHybrid(getActivity(), HybridRouter.getInstance().getNewGiftDetailAuthEmbedUrlObject(newUserGift.getActivityId(), newUserGift.getActivityEntityId(), shopEntityId));
                        } else if (newUserGift.getMode() == 1) {
                            dialog.dismiss();
                            showDialog(logoTipsDialog, false);
                        }
                    }
                })
                .setCancelListener(new LogoTipsDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        showDialog(logoTipsDialog, false);
                    }
                })
                .build();
        // Shown directly, then queued with true, so any queued advert is dismissed while the gift
        // dialog is up.
        logoTipsDialog.showFromActivity();
        showDialog(logoTipsDialog, true);
    }

    /**
     * Adds each dialog to dialogQueue and never removes one. An advert with true shows at once
     * unless the gift dialog is queued. A gift dialog with true dismisses a queued advert, and
     * with false it shows the advert again. Example: gift then advert arrive, the advert waits,
     * and closing the gift shows it.
     */
    private void showDialog(BaseDialogFragment dialogFragment, boolean isAddToQueue) {
        dialogQueue.add(dialogFragment);
        if (dialogFragment instanceof AdvertisingDialog) {
            if (isAddToQueue) {
                if (dialogQueue.contains(logoTipsDialog)) {
                    //如果是活动，等到礼品卡弹窗弹出后自动弹出
                    return;
                }
                advertisingDialog.showAllowingStateLoss(getFragmentManager(), "advertising");
            }
        }
        if (dialogFragment instanceof LogoTipsDialog) {
            if (dialogQueue.contains(advertisingDialog)) {
                if (isAddToQueue) {
                    advertisingDialog.dismissAllowingStateLoss();
                } else {
                    advertisingDialog.showAllowingStateLoss(getFragmentManager(), "advertising");
                }
            }
        }
    }

    @Override
    public void showScanResult(QrResult result) {
        if (isActive()) {
            // Opens the cart with the scan result. Take-out mode is on when the scan's type is 4.
            CardRouter.build("CartRootActivity")
                    .putSerializable("qrResult", result)
                    .putExtra("bundle_take_out", result.getScanBeanVo().getType() == 4)
                    .start(this);
        }
    }

    @Override
    public void navigateToOrder() {
        // Inside CartRootActivity, switches the cart to take-out and moves to the menu fragment.
        // Anywhere else, starts CartRootActivity for this shop with take-out on. There is no
        // isActive check.
        boolean fromCart = getActivity() instanceof CartRootActivity;
        if (fromCart) {
            ((CartRootActivity) getActivity()).setTakeout(true).navigateTo("naviMenuFragment");
        } else {
            CardRouter.build("CartRootActivity").putSerializable("entityId", shopEntityId).putExtra("bundle_take_out", true).start(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Read by showAdvertisement and cleared again in onResume.
        isPaused = true;
    }

    @Override
    public void onScanExpired() {
        if (isActive()) {
            // Opens the cart for this shop without the take-out flag.
            CardRouter.build("CartRootActivity").putSerializable("entityId", shopEntityId).start(this);
        }
    }

    @Override
    public void showScanInvalid() {
        if (isActive()) {
            // One-button dialog whose OK only dismisses it, tagged orderFinish.
            final MenuLogoDialog menuLogoDialog = MenuLogoDialog.newInstance(getString(R.string.order_complete), "", getResources().getString(R.string.i_know), "", null);
            menuLogoDialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuLogoDialog.dismissAllowingStateLoss();
                }
            });
            menuLogoDialog.showAllowingStateLoss(getFragmentManager(), "orderFinish");
        }
    }

    @Override
    public void promptScanAgain() {
        if (isActive()) {
            // Same one-button pattern with the black-list title and content, tagged warningDialog.
            final MenuLogoDialog menuLogoDialog = MenuLogoDialog.newInstance(getString(R.string.scan_activity_black_list_dialog_content),
                    getString(R.string.scan_activity_black_list_dialog_title),
                    getResources().getString(R.string.i_know), "", null);
            menuLogoDialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuLogoDialog.dismiss();
                }
            });
            menuLogoDialog.showAllowingStateLoss(getFragmentManager(), "warningDialog");
        }
    }

    @SuppressWarnings("MagicNumber")
    @Override
    public void showQueueState(String type, String status, String getNo, String waitingNum) {
        // Stored even when inactive, so lineupClick always sees the latest state.
        lineupType = type;
        lineupStatus = status;
        if (isActive()) {
            if ("1".equals(status)) {// 排队中
                // Status 1 makes the button fully opaque. The waiting panel with ticket number and
                // waiting count appears only for type 1.
                lineupBtn.setAlpha(255);
                lineupBtn.setText(getString(R.string.lineup));
                if (type != null && "1".equals(type)) {
                    mLineupGetNo.setText(getNo);
                    mLineupWaitingNum.setText(" " + waitingNum + " " + getString(R.string.desk_unit));
                    mLineupContainerNew.setVisibility(View.VISIBLE);
                } else {
                    mLineupContainerNew.setVisibility(View.GONE);
                }
                lineupBtn.setVisibility(View.VISIBLE);
            } else if ("2".equals(status)) {// 未开启排队
                mLineupContainerNew.setVisibility(View.GONE);
                // Status 2 dims the button to alpha 178 of 255 and shows the no_line text, and
                // lineupClick ignores taps. Statuses other than 1, 2 or 3 leave the views as they
                // were.
                lineupBtn.setAlpha(178);
                lineupBtn.setText(getString(R.string.no_line));
                lineupBtn.setVisibility(View.VISIBLE);
            } else if ("3".equals(status)) {// 未开启排队入口
                mLineupContainerNew.setVisibility(View.GONE);
                lineupBtn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showVideo(boolean visible, String url, String pic) {
        // There is no isActive check. Hiding resets videoUrl to empty, so gotoVideo does nothing.
        if (visible) {
            videoUrl = url;

            mShopVideoContainer.setVisibility(View.VISIBLE);
            mShopVideoView.setImageURI(pic);
        } else {
            mShopVideoContainer.setVisibility(View.GONE);
            videoUrl = "";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only card detail results with RESULT_OK and data are handled. The returned kindCardId
        // picks a view built by showFetchCards, and an unknown id changes nothing.
        if (requestCode == ShopCardView.REQUEST_CODE_CARD_DETAIL) {
            getActivity();
            if (resultCode == Activity.RESULT_OK && data != null) {
                int type = data.getIntExtra("type", 0);
                String kindCardId = data.getStringExtra("kindCardId");
                switch (type) {
                    // Type 85 sets the card to activating. Type 102 disables it and stores the
                    // returned card id. Other types are ignored.
                    case 85:
                        if (cardViewMap.containsKey(kindCardId) && cardViewMap.get(kindCardId) != null) {
                            cardViewMap.get(kindCardId).setStatus(ShopCardView.STATUS_ACTIVATING);
                        }
                        break;
                    case 102:
                        if (cardViewMap.containsKey(kindCardId) && cardViewMap.get(kindCardId) != null) {
                            cardViewMap.get(kindCardId).setStatus(ShopCardView.STATUS_DISABLED);
                            cardViewMap.get(kindCardId).setCardId(data.getStringExtra("cardId"));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Stores the id under the key that initData reads.
     */
    public static ShopInfoFragment newInstance(String entityId) {
        ShopInfoFragment fragment = new ShopInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entityId", entityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void load(String entityId) {
        // Null or empty ids are ignored. Otherwise the page rebinds and reloads, starting from
        // shop info.
        if (!TextUtils.isEmpty(entityId)) {
            bindEntityId(entityId);
        }
    }

}
