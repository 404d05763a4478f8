/*
 * Shows one coupon's detail and lets the user claim, buy or transfer it. initData reads the ids
 * from the arguments, and initViews creates the presenter and asks it for the detail. The
 * presenter answers through showCouponDetail, which fills the header and code area, the usable
 * shops, up to four menu items and the rule text. A successful claim stores the new customer
 * coupon id, reloads the detail and sends a refresh broadcast. Countdowns for coupons that cannot
 * be claimed yet are held in a CountDownManager, which is cancelled when the view is destroyed.
 */
package com.elnolin.card.presentation.user.coupon.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.privilege.CouponDetailVo;
import com.elnolin.card.data.entity.privilege.CouponFetchVo;
import com.elnolin.card.data.entity.privilege.CouponShopVo;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.common.widget.RoundCornerButton;
import com.elnolin.card.presentation.common.widget.coupon.CouponMenuView;
import com.elnolin.card.presentation.common.widget.coupon.PayBarcodeView;
import com.elnolin.card.presentation.common.widget.shopitem.CouponShopItemView;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.utils.ClickFilter;
import com.elnolin.card.utils.CollectionUtils;
import com.elnolin.card.utils.CountDownAnimator;
import com.elnolin.card.utils.CountDownManager;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.DateTimeUtils;
import com.elnolin.card.utils.ImageUtils;
import com.elnolin.card.utils.NumberUtils;

import java.io.Serializable;
import java.util.List;

@LayoutId(layoutId = R.layout.fragment_coupon_detail)
public class CouponDetailNewFragment extends BaseFragment implements CouponDetailContract.CouponDetailView{

    /**
     * Argument keys; the hosting activity passes its intent extras on as the arguments, so callers
     * put the ids in the intent under these keys.
     */
    public static final String ARG_ENTITY_ID = "entityId";

    public static final String ARG_COUPON_ID = "couponId";

    public static final String ARG_COUPON_CUSTOMER_ID = "couponCustomerId";

    private String couponId;
    /**
     * Read from the arguments and replaced with the id returned by a successful claim, so later
     * reloads ask for the claimed copy.
     */
    private String couponCustomerId;
    private String entityId;

    private CouponDetailPresenter presenter;

    /**
     * Holds every countdown started in bindCouponCode; onDestroyView calls cancelAll on it.
     */
    private CountDownManager lifecycleHelper = new CountDownManager();

    /**
     * Bound fields are package visible so CouponDetailNewFragment_ViewBinding can assign and clear
     * them.
     */
    @BindView(R.id.entity_logo)
    SimpleDraweeView mEntityLogo;

    @BindView(R.id.coupon_transfer_btn)
    TextView mTransferBT;

    @BindView(R.id.entity_name_tv)
    TextView mEntityNameTV;

    @BindView(R.id.coupon_title_tv)
    TextView mCouponTitleTV;

    @BindView(R.id.coupon_introduce_tv)
    TextView mCouponIntroduceTV;

    @BindView(R.id.coupon_validity_date_tv)
    TextView mValidityDateTV;

    @BindView(R.id.coupon_code_container)
    ViewGroup mCouponCodeContainer;

    @BindView(R.id.can_use_shops_container)
    View mCanUseShopContainer;

    @BindView(R.id.more_shops)
    TextView mMoreShopTV;

    @BindView(R.id.can_use_shop)
    CouponShopItemView mShopItemView;

    @BindView(R.id.menu_container)
    View mMenuContainer;

    @BindView(R.id.menu_layout)
    GridLayout mMenuLayout;

    @BindView(R.id.coupon_detail_tv)
    TextView mCouponDetailTV;

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // Without arguments all three ids stay null and are passed to the presenter as they are.
        if(bundle != null) {
            couponId = bundle.getString(ARG_COUPON_ID);
            couponCustomerId = bundle.getString(ARG_COUPON_CUSTOMER_ID);
            entityId = bundle.getString(ARG_ENTITY_ID);
        }
    }

    @Override
    protected void initViews(View root, Bundle savedInstanceState) {
        presenter = new CouponDetailPresenter(this);
        presenter.loadCouponDetail(entityId, couponId, couponCustomerId);
    }

    @Override
    public void showCouponDetail(CouponDetailVo couponDetailVo) {
        // couponDetailVo itself must not be null; the DiscountDogVo inside it may be, which
        // fillHeader and showRules check for and showMenus is guarded against here.
        fillHeader(couponDetailVo.getDiscountDogVo());
        showShops(couponDetailVo.getNearbyShopVoList());
        if(couponDetailVo.getDiscountDogVo() != null) {
            showMenus(couponDetailVo.getDiscountDogVo().getDiscountMenuVOList());
        }
        showRules(couponDetailVo.getDiscountDogVo());
    }

    private void fillHeader(DiscountDogVo discountDogList) {
        if(discountDogList != null) {
            // 60 dp in pixels, requested as both the width and the height of the logo.
            int logoSize = CommonUtils.dpToPx(getActivity(), 60.0F);
            ImageUtils.loadResizedImage(mEntityLogo, discountDogList.getEntityLogoUrl(),
                    logoSize, logoSize);
            mEntityNameTV.setText(discountDogList.getEntityName());
            mCouponTitleTV.setText(discountDogList.getTitle());
            mCouponIntroduceTV.setText(discountDogList.getMinPayMoney());
            mValidityDateTV.setText(discountDogList.getStartEndTime());

            bindCouponCode(discountDogList);
        }
    }

    private void bindCouponCode(final DiscountDogVo coupon) {
        // Cleared first because the detail is reloaded after a claim; without this, a second
        // button or barcode would stack under the first.
        mCouponCodeContainer.removeAllViews();
        // Type 1 has a claimed, claimable, countdown or sold-out state; type 2 only shows a
        // covered barcode; any other type leaves the container empty.
        if(coupon.getDiscountType() == 1) {
            if(coupon.isHasFetched()) {     //已经领取的时候，不判断剩余数量
                // Transfer is offered only for a claimed coupon, and ClickFilter drops fast repeat
                // taps on the button.
                mTransferBT.setVisibility(View.VISIBLE);
                mTransferBT.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!ClickFilter.isFastClick(R.id.coupon_transfer_btn)) {
                            presenter.transferCoupon(coupon.getPromotionId(), coupon.getPromotionCustomerId());
                        }
                    }
                });
                if(!TextUtils.isEmpty(coupon.getConsumerCode())) {
                    PayBarcodeView barcodeView = createBarcodeView(coupon.getConsumerCode());
                    mCouponCodeContainer.addView(barcodeView);
                }
            }else if (coupon.getHoldNum() > 0) {     //未领取并且有余票时，判断能否立即领取
                final RoundCornerButton actionButton = createActionButton();
                // A coupon that can be claimed now gets its action at once; otherwise the button
                // counts down and gains its action only in onFinish.
                if(coupon.canFetchNow()) {
                    bindButtonAction(actionButton, coupon);
                    mCouponCodeContainer.addView(actionButton);
                }else {     //倒计时，到时间后绑定领取操作
                    // Registered with lifecycleHelper so onDestroyView can cancel it; each tick
                    // rewrites the button text with the remaining time formatted by DateTimeUtils.
                    lifecycleHelper.addCountDown(
                            actionButton,
                            coupon.getCountDownTargetTime(),
                            1000L,
                            new CountDownAnimator.CountDownListener() {
                                @Override
                                public void onTick(View target, long millisUntilFinish) {
                                    actionButton.setText(getString(R.string.coupon_countdown, DateTimeUtils.formatDuration(millisUntilFinish)));
                                }

                                @Override
                                public void onFinish(View target) {
                                    bindButtonAction(actionButton, coupon);
                                }
                            });
                    actionButton.setBackgroundColor(getResources().getColor(R.color.red_primary));
                    mCouponCodeContainer.addView(actionButton);
                }
            }else {  //已经领完了
                // Sold-out state: a black button with text only and no click listener.
                RoundCornerButton actionButton = createActionButton();
                actionButton.setText(getString(R.string.coupon_out));
                actionButton.setBackgroundColor(getResources().getColor(R.color.black90transparent));    //黑色
                mCouponCodeContainer.addView(actionButton);
            }
        }else if(coupon.getDiscountType() == 2){
            PayBarcodeView barcodeView = createBarcodeView(coupon.getConsumerCode());
            barcodeView.setCoverViewVisible(true);
            mCouponCodeContainer.addView(barcodeView);
        }
    }

    /**
     * Builds a 40 dp high button with white 16 sp text; callers set its text, background and click
     * action.
     */
    private RoundCornerButton createActionButton() {
        RoundCornerButton actionButton = new RoundCornerButton(getActivity());
        actionButton.setHeight(CommonUtils.dpToPx(getActivity(), 40.0F));
        actionButton.setTextColor(getResources().getColor(R.color.white));
        actionButton.setTextSize(16.0F);
        return actionButton;
    }

    private void bindButtonAction(final RoundCornerButton actionButton, final DiscountDogVo coupon) {
        if(actionButton != null) {
            // Only the all, single and exchange types change the button; for any other type it
            // gets no text and no listener.
            DiscountDogVo.DiscountDogType type = coupon.getType();
            if(type == DiscountDogVo.DiscountDogType.all || type == DiscountDogVo.DiscountDogType.single) {
                actionButton.setText(getString(R.string.get_card_now));
                actionButton.setBackgroundColor(getResources().getColor(R.color.red_primary));
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Claims with the coupon's own entity id and promotion id, not the ids
                        // from the arguments; the answer arrives in showCouponFetchResult.
                        if(!ClickFilter.isFastClick()) {
                            presenter.fetchCoupon(coupon.getEntityId(),
                                    coupon.getPromotionId());
                        }
                    }
                });
            }else if(type == DiscountDogVo.DiscountDogType.exchange) {
                // Label is the currency symbol, the price as NumberUtils.formatQuotient renders it
                // with divisor 100, a space, and the buy text.
                actionButton.setText(coupon.getCurrencySymbol()
                        .concat(NumberUtils.formatQuotient(coupon.getMenuDiscountPrice(), 100))
                        .concat(" ").concat(getString(R.string.buy_coupon)));
                actionButton.setBackgroundColor(getResources().getColor(R.color.red_primary));
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Exchange coupons are not claimed here; the tap only opens a dialog
                        // telling the user to scan, and its OK button closes it.
                        if(!ClickFilter.isFastClick()) {
                            final MenuLogoDialog dialog = MenuLogoDialog.newInstance("",
                                    getString(R.string.please_scan_to_obtain_coupon),
                                    getResources().getString(R.string.i_know), "", null);
                            dialog.setOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismissAllowingStateLoss();
                                }
                            });
                            dialog.showDialog(getFragmentManager(), "dialog");
                        }
                    }
                });
            }
        }
    }

    @Override
    public void showCouponFetchResult(CouponFetchVo couponFetchVo) {
        // A null result is ignored; otherwise the toast shows the success text or the result's own
        // error message.
        if(couponFetchVo != null) {
            showToast(couponFetchVo.isFetchSuccess() ? getString(R.string.obtain_coupon_success) : couponFetchVo.getErrorMessage());
            if(couponFetchVo.isFetchSuccess()) {    //领取成功，刷新我的优惠券列表
                couponCustomerId = couponFetchVo.getPromotionCustomerId();      //领取成功，赋值
                // Reloading rebuilds the header and code area from the new data, and the broadcast
                // after it carries the action refreshCoupon.broadcast.action for any registered
                // receiver.
                presenter.loadCouponDetail(entityId, couponId, couponCustomerId);   //重新请求优惠券详情
                //刷新优惠券列表
                getActivity().sendBroadcast(new Intent("refreshCoupon.broadcast.action"));
            }
        }
    }

    private PayBarcodeView createBarcodeView(String barcode) {
        PayBarcodeView payBarcodeView = new PayBarcodeView(getActivity());
        payBarcodeView.setBarCode(barcode);
        return payBarcodeView;
    }

    private void showShops(final List<CouponShopVo> shops) {
        if(CollectionUtils.isEmpty(shops)) {    //此优惠券不能在任何店家使用
            // A null list also hides the whole shop section.
            mCanUseShopContainer.setVisibility(View.GONE);
        }else{
            // Only the first shop is shown in full; the rest are reached through the more-shops
            // link.
            final CouponShopVo shop = shops.get(0);     //展示第一个
            mShopItemView.bind(shop);
            mShopItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shop opens in CartRootActivity only when it has a coordinate; otherwise
                    // the tap does nothing.
                    if(!TextUtils.isEmpty(shop.getCoordinate())) {
                        CardRouter.build("CartRootActivity")
                                .putExtra("entityId", shop.getEntityId())
                                .putExtra("initialTag", "naviShopFragment")
                                .putExtra(CartRootActivity.NEARBY_ENTER_SHOP_EXTRA, true)
                                .start(getActivity());
                    }
                }
            });

            // The listener is set even for a single shop, but the link is visible only for more
            // than one. The list is passed as a Serializable extra, so the list object must be
            // Serializable at run time or the cast throws.
            mMoreShopTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CardRouter.build("ShopListActivity")
                            .putExtra("title", getString(R.string.chain_shop_list))
                            .putSerializable("shopList", (Serializable) shops)
                            .start(getActivity());
                }
            });

            if(shops.size() > 1) {      //多于1个的时候，展示门店数量
                mMoreShopTV.setVisibility(View.VISIBLE);
                // For example, 3 shops put 3 into the see_coupons_shops_num text.
                mMoreShopTV.setText(getString(R.string.see_coupons_shops_num, shops.size()));
            }else{
                mMoreShopTV.setVisibility(View.GONE);
            }
        }
    }

    private void showMenus(List<DiscountDogVo.DiscountMenuVo> menus) {
        if(menus != null && !menus.isEmpty()) {
            mMenuContainer.setVisibility(View.VISIBLE);
            mMenuLayout.removeAllViews();
            int maxSpec = 4;    //最多展示4个
            // For example, 5 menus show 4 in a 2 by 2 grid, and 3 menus show 3 in one horizontal
            // row.
            int size = Math.min(maxSpec, menus.size());  //取最小值
            if(size == maxSpec){
                mMenuLayout.setColumnCount(2);
                mMenuLayout.setRowCount(2);
            }else{
                mMenuLayout.setOrientation(GridLayout.HORIZONTAL);
            }
            int columnCount = size == maxSpec ? 2 : size;
            int padding = CommonUtils.dpToPx(getActivity(), 8.0F);
            // Width is split evenly after the gaps: a measured width of 700 px, 2 columns and a 16
            // px gap give (700 - 16) / 2 = 342 px per item.
            int itemWidth = (mMenuLayout.getMeasuredWidth() - (columnCount - 1) * padding) / columnCount;
            for(int index=0;index<size; index++) {
                CouponMenuView menuView = new CouponMenuView(getActivity());
                menuView.bindMenu(menus.get(index), itemWidth);
                // A single item uses the large name style; several items use the small one.
                if(size == 1) {
                    menuView.setMenuNameStyle(CouponMenuView.STYLE_LARGE);
                }else{
                    menuView.setMenuNameStyle(CouponMenuView.STYLE_SMALL);
                }
                GridLayout.LayoutParams columnSpec = new GridLayout.LayoutParams();
                columnSpec.width = itemWidth;
                columnSpec.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Gaps go only between items. Index 0 has none and index 1 is offset left. In the
                // 2 by 2 grid, index 2 starts the second row and gets a top gap, while in a row it
                // is offset left. Index 3 gets both gaps.
                if(index == 1){
                    columnSpec.setMargins(padding, 0, 0, 0);
                }else if(index == 2){
                    if(size == maxSpec) {
                        columnSpec.setMargins(0, padding, 0, 0);
                    }else{
                        columnSpec.setMargins(padding, 0, 0, 0);
                    }
                }else if(index == 3){
                    columnSpec.setMargins(padding, padding, 0, 0);
                }
                mMenuLayout.addView(menuView, columnSpec);
            }
        }else{
            mMenuContainer.setVisibility(View.GONE);
        }
    }

    private void showRules(DiscountDogVo discountDogVo) {
        // A null coupon or an empty rule list leaves the rule text as it was.
        if (discountDogVo != null) {
            //优惠券规则
            if (!CollectionUtils.isEmpty(discountDogVo.getCouponRuleList())) {
                String desc = "";
                // Each rule ends with a full-width semicolon, and line breaks go only between
                // rules, so rules A and B give "A；", a line break, then "B；".
                for (int i = 0; i < discountDogVo.getCouponRuleList().size(); i++) {
                    desc = desc.concat(discountDogVo.getCouponRuleList().get(i)).concat("；");
                    if (i < discountDogVo.getCouponRuleList().size() - 1) {   //最后一个去掉换行
                        desc = desc.concat("\n");
                    }
                }
                mCouponDetailTV.setText(desc);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every countdown once the view is gone, since their ticks and finish actions
        // write to buttons in that view.
        lifecycleHelper.cancelAll();

    }

    /**
     * The Bundle becomes the fragment's arguments and may be null, in which case initData leaves
     * the ids unset.
     */
    public static CouponDetailNewFragment newInstance(Bundle args) {
        CouponDetailNewFragment fragment = new CouponDetailNewFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
