/*
 * Lets the user choose how many copies of a coupon to buy and then pays for them. Prices arrive as
 * integers in hundredths of the currency unit and are divided by 100 only for display. newInstance
 * packs the arguments, initData reads them back, and initViews renders the title and prices with
 * the count at one. The add and reduce handlers keep buyCount and the total in step. Paying makes
 * two remote calls in a fixed order: createCouponOrder yields a session id that loadPayForCoupon
 * needs, and that call's pay-type result goes to PaySubActivity before the dialog closes.
 */
package com.elnolin.card.presentation.shop.privilege.coupondetail;

import android.app.DialogFragment;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.PrivilegeApi;
import com.elnolin.card.data.entity.PayInfoBundle;
import com.elnolin.card.data.entity.PayOrder;
import com.elnolin.card.data.entity.takeout.PayTypeResult;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.shop.PaySubActivity;
import com.elnolin.card.utils.CurrencyUtils;
import com.elnolin.card.utils.NumberUtils;

/**
 * <p>描述：优惠券购买</p>
 */
@LayoutId(layoutId = R.layout.coupon_buy_dialog)
public class CouponBuyDialog extends BaseDialogFragment {
    @BindView(R.id.total_pay_unit)
    TextView totalPayUnitTv;
    @BindView(R.id.total_pay)
    TextView mTotalPayTV;
    @BindView(R.id.coupon_title)
    TextView mCouponTitleTV;
    @BindView(R.id.unit_price)
    TextView mUnitPriceTV;
    @BindView(R.id.origin_price)
    TextView mOriginPriceTV;
    @BindView(R.id.buy_count)
    TextView mBuyCountTV;
    @BindView(R.id.reduce_btn)
    ImageView mReduceBtnIV;
    @BindView(R.id.add_btn)
    ImageView mAddBtnIV;
    @BindView(R.id.pay_button)
    TextView mPayBtn;
    @BindView(R.id.cancel)
    ImageView mCancel;

    /**
     * Passed to CurrencyUtils to choose the currency symbol and sent with both order and payment
     * requests.
     */
    String entityId;
    String promotionId;

    String couponTitle;
    /**
     * In hundredths of the currency unit, for example 1250 is displayed as 12.50 each; originPrice
     * uses the same unit.
     */
    int unitPrice;
    int originPrice;
    /**
     * Upper bound on buyCount together with the fixed 999 cap; when it is 0 (for example with no
     * arguments), addCount never raises the count above its starting value of one.
     */
    int maxNum;
    /**
     * Changed only by the add and reduce handlers, which keep it between 1 and the smaller of 999
     * and maxNum.
     */
    private int buyCount;

    @Override
    protected void initData() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DimBackgroundFragment);
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults: null strings and zero prices and cap.
        if (bundle != null) {
            entityId = bundle.getString("entityId");
            promotionId = bundle.getString("promotionId");
            couponTitle = bundle.getString("couponTitle");
            unitPrice = bundle.getInt("unitPrice");
            originPrice = bundle.getInt("originPrice");
            maxNum = bundle.getInt("maxNum");
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // Reset whenever the views are built, so a rebuilt view starts again at one item.
        buyCount = 1;
        CurrencyUtils.setSymbol(entityId, totalPayUnitTv, getString(R.string.space_whit_yuan));
        // The double cast keeps the cents: 199 gives 1.99 rather than the 1 that integer division
        // would give. With unitPrice 1250 and one item, format2 receives 12.5.
        mTotalPayTV.setText(NumberUtils.format2((double) unitPrice / 100 * buyCount));
        mCouponTitleTV.setText(couponTitle);
        CurrencyUtils.setSymbol(entityId, mUnitPriceTV, getString(R.string.yuan_and_unit, NumberUtils.formatQuotient(unitPrice, 100)));
        CurrencyUtils.setSymbol(entityId, mOriginPriceTV, getString(R.string.coupon_buy_str_01, NumberUtils.formatQuotient(originPrice, 100)));
        // Draws the original price struck through so that it reads as the pre-discount price
        // beside the unit price.
        mOriginPriceTV.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @OnClick(R.id.add_btn)
    void addCount() {
        // Both caps apply: with maxNum 5 the count stops at 5, and with maxNum 2000 it stops at
        // 999.
        if (buyCount < 999 && buyCount < maxNum) {
            // Pre-increment, so the shown count and the total on the next line both use the new
            // value.
            mBuyCountTV.setText(String.valueOf(++buyCount));
            mTotalPayTV.setText(NumberUtils.format2((double) unitPrice / 100 * buyCount));
        }
    }

    @OnClick(R.id.reduce_btn)
    void reduceCount() {
        // One is the floor, so the count never reaches zero.
        if (buyCount > 1) {
            mBuyCountTV.setText(String.valueOf(--buyCount));
            mTotalPayTV.setText(NumberUtils.format2((double) unitPrice / 100 * buyCount));
        }
    }

    @OnClick(R.id.pay_button)
    void pay() {
        showBaseLoadingProgressDialog();
        // Disabled so that a second tap cannot create another order while one is in flight; only
        // the two failure callbacks enable it again.
        mPayBtn.setEnabled(false);
        createOrder();
    }

    @OnClick(R.id.cancel)
    void setCancel() {
        dismiss();
    }

    private void createOrder() {
        // First step: the server creates the order for the chosen count and returns a session id
        // that the payment step needs.
        RepositoryFactory.createPrivilegeRepository().createCouponOrder(entityId, promotionId, buyCount, new PrivilegeApi.CouponOrderCallback() {
            @Override
            public void onSuccess(String cloudSessionId) {
                startPayment(cloudSessionId);
            }

            @Override
            public void onFailed(final ErrorInfo errorInfo) {
                // Views are touched only while the dialog is still visible, because the answer may
                // arrive after it has closed.
                if (isVisible()) {
                    removePrevDialog();
                    mPayBtn.setEnabled(true);
                    showErrorToast(errorInfo.getMessage());
                }
            }
        });
    }

    /**
     * Second step: it loads the available pay types for the session created by createOrder.
     */
    private void startPayment(String cloudSessionId) {
        RepositoryFactory.createPrivilegeRepository().loadPayForCoupon(entityId, cloudSessionId, promotionId, buyCount,
                new PrivilegeApi.PayTypeCallback() {
                    @Override
                    public void onSuccess(PayTypeResult payTypeResult) {
                        if (isVisible()) {
                            PayInfoBundle bundle = new PayInfoBundle();
                            bundle.setEntityId(entityId);
                            bundle.setPayType(payTypeResult);
                            PayOrder payOrder = new PayOrder();
                            // The fee stays in hundredths and is not divided: 1250 × 3 gives 3750.
                            payOrder.setNeedFee(unitPrice * buyCount);
                            bundle.setPayBillVo(payOrder);
                            bundle.setPrePay(true);
                            bundle.setPromotionId(promotionId);
                            PaySubActivity.start(getActivity(), bundle, false, "", "", true, false, false, false, -1);
                            // Allows state loss because the callback can arrive after the host has
                            // saved its state, when a plain dismiss would throw.
                            dismissAllowingStateLoss();
                            removePrevDialog();
                        }
                    }

                    @Override
                    public void onFailed(ErrorInfo errorInfo) {
                        if (isVisible()) {
                            removePrevDialog();
                            mPayBtn.setEnabled(true);
                            showErrorToast(errorInfo.getMessage());
                        }
                    }
                });
    }


    /**
     * couponPrice is stored as unitPrice and couponNotSalePrice as originPrice, under the same
     * keys that initData reads.
     */
    public static CouponBuyDialog newInstance(String entityId, String promotionId,
                                              String couponTitle, int couponPrice,
                                              int couponNotSalePrice, int maxNum
    ) {
        CouponBuyDialog fragment = new CouponBuyDialog();
        Bundle args = new Bundle();
        args.putString("entityId", entityId);
        args.putString("promotionId", promotionId);
        args.putString("couponTitle", couponTitle);
        args.putInt("unitPrice", couponPrice);
        args.putInt("originPrice", couponNotSalePrice);
        args.putInt("maxNum", maxNum);
        fragment.setArguments(args);
        return fragment;
    }
}
