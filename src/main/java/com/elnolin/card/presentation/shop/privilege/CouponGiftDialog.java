/*
 * Shows a full-screen dialog that displays one discount coupon and a warning line built from a pay
 * amount and the coupon's hold number. newInstance packs the entity id, coupon and pay amount into
 * the fragment arguments, initData reads them back into fields, and initViews fills the views from
 * those fields. Tapping cancel closes the dialog and then calls the optional CancelListener.
 * Tapping the detail link routes to a coupon screen with the entity id and the coupon's promotion
 * id.
 */
package com.elnolin.card.presentation.shop.privilege;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseDialogFragment;
import com.elnolin.card.presentation.common.widget.coupon.CouponView;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.CurrencyUtils;

@LayoutId(layoutId = R.layout.dialog_coupon_gift)
public class CouponGiftDialog extends BaseDialogFragment {

    @BindView(R.id.tip_tv)
    TextView mTipTV;
    @BindView(R.id.privilege_container)
    CouponView mCouponView;

    /**
     * Passed to CurrencyUtils.setSymbol for the tip text and forwarded as the "entityId" extra
     * when routing to the coupon screen.
     */
    String entityId;
    DiscountDogVo discountDogVo;
    String payMoney;
    private CancelListener cancelListener;

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The tip needs both values: payMoney fills the first placeholder of the format string and
        // the coupon's hold number fills the second. If either is missing, the tip view keeps its
        // layout text.
        if (payMoney != null && discountDogVo != null) {
            CurrencyUtils.setSymbol(entityId, mTipTV, String.format(CommonUtils.getString(R.string.warning_fee_over_pay), payMoney, discountDogVo.getHoldNum()));
        }
        if (discountDogVo != null) {
            mCouponView.bindCoupon(discountDogVo);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog or its window can be null, so both are checked before the window is stretched
        // to fill the screen in both directions.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }


    }

    @Override
    protected void initData() {
        // A DialogFragment style only takes effect if it is set before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.CouponGift);
        Bundle bundle = getArguments();
        if (bundle != null) {
            entityId = bundle.getString("entityId");
            // newInstance leaves this key out when no coupon is given, so discountDogVo stays null
            // and the coupon view and detail link do nothing.
            if (bundle.containsKey("mDiscountDogVo")) {
                discountDogVo = (DiscountDogVo) bundle.get("mDiscountDogVo");
            }
            payMoney = bundle.getString("mPayMoney");
        }
    }

    @OnClick(R.id.cancel)
    void cancel() {
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closing.
        CouponGiftDialog.this.dismiss();
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    @OnClick(R.id.see_detail_tv)
    void setSeeDetail() {
        // Needs discountDogVo to be set, which means the dialog must have been built with a
        // coupon. Without one there is nothing to show.
        if (discountDogVo == null) {
            return;
        }
        CardRouter.build("ShopCouponActivity")
                .putExtra("entityId", entityId)
                .putExtra("promotionId", discountDogVo.getPromotionId())
                .start(getActivity());
    }

    /**
     * The listener is not stored in the arguments, so it must be set again on any instance that
     * the system rebuilds from its arguments.
     */
    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * payPrice is always stored, even when null. A null coupon is simply not stored, which
     * initData then detects with containsKey.
     */
    public static CouponGiftDialog newInstance(String entityId, DiscountDogVo discountDogVo, String payPrice) {
        CouponGiftDialog couponDialogFragment = new CouponGiftDialog();
        Bundle bundle = new Bundle();
        bundle.putString("entityId", entityId);
        if (discountDogVo != null) {
            bundle.putSerializable("mDiscountDogVo", discountDogVo);
        }
        bundle.putString("mPayMoney", payPrice);
        couponDialogFragment.setArguments(bundle);
        return couponDialogFragment;
    }

    /**
     * Called from cancel() only, after the dialog has been dismissed.
     */
    public interface CancelListener {
        void onCancel();
    }


}
