/*
 * Shows one privilege coupon. bind copies a DiscountDogVo into the child views that initViews
 * looked up, setting the masked background, the use-range line, a share or transfer action, and
 * either dish pricing or a whole-order discount. The type field must be set by setType or
 * bindWithType before bind, because bind reads it for the bottom line and passes it to the
 * background view. The share action calls shareCoupon or transferCoupon, which show a loading
 * dialog and fetch info from the API service. On reply they close the dialog and either open a
 * popup or show the error as a toast. Views that a bind branch does not touch keep whatever state
 * an earlier bind left.
 */
package com.elnolin.card.presentation.shop.privilege;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.orhanobut.logger.Logger;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.AppComponent;
import com.elnolin.card.R;
import com.elnolin.card.data.api.service.CouponApi;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.data.entity.privilege.PrivilegeShareInfoVo;
import com.elnolin.card.module.network.ApiError;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.utils.ClickUtils;
import com.elnolin.card.utils.CouponHelper;
import com.elnolin.card.utils.ImageLoadHelper;
import com.elnolin.card.utils.MoneyUtils;
import com.elnolin.card.utils.UiUtils;

public class PrivilegeItemLayout extends LinearLayout {

    private Context context;

    TextView couponTypeText,
            shopName,
            effectiveDate,
            menuName,
            menuPriceNow,
            minPayTip,
            originPrice,
            originPrice1,
            originPrice2,
            kindTitle,
            specAndMake;
    TextView switcher, couponDetailRule, giftEffectTime;
    ImageView switcherTip;
    SimpleDraweeView menuImage;
    LinearLayout switcherContainer;
    FrameLayout couponRuleContainer;
    ImageView bottomLine;
    PrivilegeBgView bgView;
    private TextView shareText, couponRange;
    /**
     * 0 shows the bottom line and the line mask; other values hide the line and go on to
     * PrivilegeBgView.setType.
     */
    private int type;

    public PrivilegeItemLayout(Context context) {
        this(context, null);
    }

    public PrivilegeItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PrivilegeItemLayout(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // Inflates the item layout as children of this view; initViews has to come after, because
        // it finds those children by id.
        LayoutInflater.from(context).inflate(R.layout.privilege_item, this);
        initViews();
    }

    public void bind(final DiscountDogVo item, final Activity activity) {
        // A null item returns at once and leaves the previous binding on screen.
        if (item == null) {
            return;
        }

        final DiscountDogVo.DiscountDogType dogType = item.getType();

        // 商家名
        shopName.setText(item.getEntityName());

        // 优惠类型
        couponTypeText.setText(item.getTitle());

        // 有效期
        effectiveDate.setText(item.getStartEndTime());

        if (type == 0) {
            bottomLine.setVisibility(VISIBLE);
        } else {
            bottomLine.setVisibility(GONE);
        }
        // Passed before loading starts, because the background view picks its mask only when the
        // loaded bitmap is handed to it.
        bgView.setType(type);
        ImageLoadHelper.load(item.getBgImg())
                .intoLoader(bgView);

        String range = PrivilegeViewHelper.getUseRangeText(context,item.getUseRange());
        // A null or empty range hides the row instead of showing it blank.
        if (TextUtils.isEmpty(range)) {
            couponRange.setVisibility(GONE);
        } else {
            couponRange.setVisibility(VISIBLE);
            couponRange.setText(range);
        }
        // 分享和转赠规则
        final String customerId = item.getPromotionCustomerId();
        final String promotionId = item.getPromotionId();
        // Share rules apply only when discountType is 1. The order matters: the second test is
        // this one without isHasFetched, so fetched exchange or auto-delivered coupons must be
        // caught here first. Examples: exchange and fetched gives the share-transfer popup;
        // exchange and not fetched gives share; single, not auto-delivered and fetched gives
        // transfer; discountType 2 hides the button.
        if (1 == item.getDiscountType() && (dogType == DiscountDogVo.DiscountDogType.exchange || item.isAutoDeliver()) && item.isHasFetched()) {
            shareText.setVisibility(View.VISIBLE);
            shareText.setText(R.string.umeng_socialize_share_transfer);
            shareText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This popup opens directly, with no loading dialog or double-click guard.
                    PrivilegeViewHelper.showShareTransferPopWindow(item.getPromotionId(), customerId, activity);
                }
            });
        } else if (1 == item.getDiscountType() && (dogType == DiscountDogVo.DiscountDogType.exchange || item.isAutoDeliver())) {
            shareText.setVisibility(View.VISIBLE);
            shareText.setText(R.string.umeng_socialize_share);
            shareText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guard is keyed on the button's id, so a rapid second tap on this button
                    // starts no second request.
                    if (!ClickUtils.isFastDoubleClick(R.id.coupon_share_tv)) {
                        shareCoupon(activity, promotionId);
                    }
                }
            });

        } else if (1 == item.getDiscountType() && item.isHasFetched()) {
            shareText.setVisibility(View.VISIBLE);
            shareText.setText(R.string.umeng_socialize_transfer);
            shareText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtils.isFastDoubleClick(R.id.coupon_share_tv)) {
                        transferCoupon(activity, promotionId, customerId);
                    }
                }
            });
        } else {
            shareText.setVisibility(GONE);
        }

        // Exchange and single coupons show the dish: image, name, spec, current price and a
        // struck-through original price. The minimum-pay tip is hidden.
        if (dogType == DiscountDogVo.DiscountDogType.exchange || dogType == DiscountDogVo.DiscountDogType.single) {
            minPayTip.setVisibility(GONE);
            menuImage.setVisibility(VISIBLE);
            // With no image URL the image is cleared, so a reused item does not keep the previous
            // dish picture.
            if (item.getMenuImg() == null) {
                menuImage.setImageURI("");
            } else {
                // Loaded at 82dp square, converted to pixels for this screen.
                UiUtils.loadImage(menuImage, item.getMenuImg(), UiUtils.dp2px(context, 82.0F),
                        UiUtils.dp2px(context, 82.0F));
            }
            menuName.setVisibility(VISIBLE);
            menuName.setText(item.getMenuName());
            if (item.getSpecAndMake() == null || item.getSpecAndMake().isEmpty()) {
                // INVISIBLE keeps the row's space in the layout, unlike GONE.
                specAndMake.setVisibility(View.INVISIBLE);
            } else {
                specAndMake.setVisibility(View.VISIBLE);
                specAndMake.setText(item.getSpecAndMake());
            }
            menuPriceNow.setVisibility(View.VISIBLE);
            originPrice.setVisibility(View.VISIBLE);
            originPrice1.setVisibility(View.VISIBLE);
            originPrice2.setVisibility(View.VISIBLE);

            originPrice.setText(UiUtils.getString(R.string.origin_price_with_bracket));
            CouponHelper.setPriceText(item.getEntityId(), menuPriceNow, String.format(UiUtils.getString(R.string.current_price_with_unit), MoneyUtils.centToYuan(item.getMenuDiscountPrice())));
            CouponHelper.setPriceText(item.getEntityId(), originPrice1, String.format(UiUtils.getString(R.string.currency_unit_yuan), MoneyUtils.centToYuan(item.getMenuPrice())));
            originPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // The trailing text depends on intType. 12 passes saveMoney and 100 to
            // MoneyUtils.format inside the discount-price string. 13 passes discount and 10, then
            // adds the ratio bracket. 11 and 1 show only the closing bracket. Any other value
            // leaves originPrice2 with its earlier text.
            if (item.getIntType() == 12) {
                CouponHelper.setPriceText(item.getEntityId(), originPrice2, String.format(UiUtils.getString(R.string.discount_price_with_unit), MoneyUtils.format(item.getSaveMoney(), 100)));
            } else if (item.getIntType() == 13) {
                originPrice2.setText(" " + MoneyUtils.format(item.getDiscount(), 10) + UiUtils.getString(R.string.ratio_back_bracket));
            } else if (item.getIntType() == 11 || item.getIntType() == 1) {
                originPrice2.setText(UiUtils.getString(R.string.back_bracket));
            }

        } else if (dogType == DiscountDogVo.DiscountDogType.all) {
            menuImage.setVisibility(View.GONE);
            specAndMake.setVisibility(View.INVISIBLE);
            menuPriceNow.setVisibility(View.GONE);
            originPrice.setVisibility(View.GONE);
            originPrice1.setVisibility(View.GONE);
            originPrice2.setVisibility(View.GONE);
            menuName.setVisibility(View.VISIBLE);

            if (item.getIntType() == 21) {
                String endMoney = MoneyUtils.format(item.getSaveMoney(), 100);
                CouponHelper.setPriceText(item.getEntityId(), menuName, String.format(UiUtils.getString(R.string.currency_unit_yuans), endMoney));
            } else if (item.getIntType() == 22) {
                menuName.setText(MoneyUtils.format(item.getDiscount(), 10) + UiUtils.getString(R.string.ratio));
            }
            minPayTip.setVisibility(View.VISIBLE);
            minPayTip.setText(item.getMinPayMoney());
        }
    }

    /**
     * Stores the type first so that bind sees it.
     */
    public void bindWithType(final DiscountDogVo item, int type, final Activity activity) {
        this.type = type;
        bind(item, activity);

    }

    /**
     * activity must be a BaseActivity, since it is cast to show and close the loading dialog; a
     * null activity does nothing.
     */
    public void shareCoupon(final Activity activity, String promId) {
        if (activity != null) {
            ((BaseActivity) activity).showBaseLoadingProgressDialog();
            // Both callbacks close the dialog first, so neither outcome leaves the loading dialog
            // on screen.
            AppComponent.getApiService().fetchShareInfo(promId, 1, new CouponApi.ShareCallback() {
                @Override
                public void onSuccess(PrivilegeShareInfoVo data) {
                    Logger.i("vo " + data, new Object[0]);
                    ((BaseActivity) activity).removePrevDialog();
                    PrivilegeViewHelper.showSharePopWindow(data, activity, PrivilegeViewHelper.createShareListener());
                }

                @Override
                public void onFailure(ApiError e) {
                    ((BaseActivity) activity).removePrevDialog();
                    // The failure toast shows the API error message, built from this view's
                    // context.
                    Toast.makeText(context, e.getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Same flow as shareCoupon, but it also sends the customer id, which the transfer popup needs
     * as well.
     */
    public void transferCoupon(final Activity activity, String promId, final String customerId) {
        if (activity != null) {
            ((BaseActivity) activity).showBaseLoadingProgressDialog();
            AppComponent.getApiService().fetchTransferInfo(promId, customerId, new CouponApi.TransferCallback() {
                @Override
                public void onSuccess(final PrivilegeShareInfoVo vo) {
                    ((BaseActivity) activity).removePrevDialog();
                    Logger.i("vo " + vo, new Object[0]);
                    PrivilegeViewHelper.showTransferPopWindow(vo, customerId, activity, PrivilegeViewHelper.createShareListener());
                }

                @Override
                public void onFailure(ApiError e) {
                    ((BaseActivity) activity).removePrevDialog();
                    Toast.makeText(activity, e.getErrorMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public void setSwitcherVisible(boolean isVisible) {
        if (isVisible) {
            switcherContainer.setVisibility(View.VISIBLE);
        } else {
            switcherContainer.setVisibility(GONE);
        }
    }


    public void setType(int type) {
        this.type = type;
    }

    /**
     * Always makes the gift time visible; nothing in this class hides it again.
     */
    public void setGiftEffectTime(String time) {
        giftEffectTime.setVisibility(VISIBLE);
        giftEffectTime.setText(time);
    }

    /**
     * Looks up children of the inflated layout by id; the ids must match that layout, or the
     * fields stay null when bind uses them.
     */
    private void initViews() {
        kindTitle = (TextView) this.findViewById(R.id.kind_title);
        shopName = (TextView) this.findViewById(R.id.shop_name);
        couponTypeText = (TextView) this.findViewById(R.id.item_coupon_type_tv);
        effectiveDate = (TextView) this.findViewById(R.id.effective_data);
        couponDetailRule = (TextView) this.findViewById(R.id.coupon_detail_rule);
        switcherContainer = (LinearLayout) this.findViewById(R.id.list_switcher_container);
        switcher = (TextView) this.findViewById(R.id.list_switcher);
        switcherTip = (ImageView) this.findViewById(R.id.list_switcher_tip);
        couponRuleContainer = (FrameLayout) this.findViewById(R.id.coupon_rule_container);
        menuName = (TextView) this.findViewById(R.id.menu_name);
        specAndMake = (TextView) this.findViewById(R.id.spec_and_make);
        menuImage = (SimpleDraweeView) this.findViewById(R.id.iv_menu_img);
        menuPriceNow = (TextView) this.findViewById(R.id.menu_price_now);
        minPayTip = (TextView) this.findViewById(R.id.tip_min_pay);
        originPrice = (TextView) this.findViewById(R.id.origin_price);
        originPrice1 = (TextView) this.findViewById(R.id.origin_price1);
        originPrice2 = (TextView) this.findViewById(R.id.origin_price2);
        giftEffectTime = (TextView) this.findViewById(R.id.gift_effect_time);
        bgView = (PrivilegeBgView) findViewById(R.id.privilege_bg);
        bottomLine = (ImageView) this.findViewById(R.id.bottomLine);
        shareText = (TextView) findViewById(R.id.coupon_share_tv);
        couponRange = (TextView) findViewById(R.id.coupon_range);
    }
}
