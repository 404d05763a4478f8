/*
 * Coupon row holder for the chain layout, which adds a minimum pay amount to the shared coupon
 * fields.
 */
package com.elnolin.card.presentation.common.widget.dialog.advertising;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;

public class CouponChainViewHolder extends CouponBaseViewHolder {

    public TextView         minPayMoney;

    public CouponChainViewHolder(View itemView) {
        super(itemView);
        minPayMoney = (TextView) itemView.findViewById(R.id.tv_min_pay_money);
    }

    /**
     * dogVo must not be null, as it is read here before bindCoupon's own null check; both adapters
     * check it first.
     */
    public void bindChainCoupon(DiscountDogVo dogVo, Context context) {
        minPayMoney.setText(dogVo.getMinPayMoney());
        bindCoupon(dogVo, context);
    }
}
