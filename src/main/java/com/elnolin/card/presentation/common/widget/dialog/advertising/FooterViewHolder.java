/*
 * Holds the tip text and button of the coupon list footer; AdvertisingAdapter hides the tip and
 * uses the button, with the coupon count in its label, to open the shop coupon screen.
 */
package com.elnolin.card.presentation.common.widget.dialog.advertising;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnolin.card.R;

class FooterViewHolder extends RecyclerView.ViewHolder {

    public TextView tipsText;
    public TextView footerButton;

    public FooterViewHolder(View itemView) {
        super(itemView);
        tipsText = (TextView) itemView.findViewById(R.id.tv_coupon_footer_tips);
        footerButton = (TextView) itemView.findViewById(R.id.btn_coupon_footer);
    }
}
