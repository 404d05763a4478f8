/*
 * Holds the views of AdvertisingAdapter's recharge row, looked up once in the constructor. These
 * are the first tier's condition and discount, a line for the other tiers, the get card or
 * recharge button, and the divider and title shown above the coupon rows.
 */
package com.elnolin.card.presentation.common.widget.dialog.advertising;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnolin.card.R;

public class RechargeViewHolder extends RecyclerView.ViewHolder {

    public TextView condition;
    public TextView discount;
    public TextView otherRecharge;
    public TextView getCardButton;
    /**
     * Typed as View because bindRecharge only changes their visibility.
     */
    public View     couponLine;
    public View     couponTitle;
    public View     promotionTip;

    public RechargeViewHolder(View itemView) {
        super(itemView);
        condition = (TextView) itemView.findViewById(R.id.tv_condition);
        discount = (TextView) itemView.findViewById(R.id.tv_discount);
        otherRecharge = (TextView) itemView.findViewById(R.id.tv_other_recharge);
        getCardButton = (TextView) itemView.findViewById(R.id.btn_get_card_recharge);
        couponLine = itemView.findViewById(R.id.coupon_line);
        couponTitle = itemView.findViewById(R.id.tv_coupon_title);
        promotionTip = itemView.findViewById(R.id.tv_get_promotion_tip);
    }
}
