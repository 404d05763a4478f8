/*
 * Coupon row holder for the single layout, which adds an item image and item name to the shared
 * coupon fields.
 */
package com.elnolin.card.presentation.common.widget.dialog.advertising;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;

public class CouponSingleViewHolder extends CouponBaseViewHolder {

    public SimpleDraweeView couponImage;
    public TextView         goodsName;

    public CouponSingleViewHolder(View itemView) {
        super(itemView);
        couponImage = (SimpleDraweeView) itemView.findViewById(R.id.coupon_img);
        goodsName = (TextView) itemView.findViewById(R.id.tv_coupon_goods_name);
    }

    /**
     * The image loads from the menu image URI through Fresco's SimpleDraweeView; dogVo must not be
     * null, because it is read before bindCoupon's null check.
     */
    public void bindSingleCoupon(DiscountDogVo dogVo, Context context) {
        couponImage.setImageURI(dogVo.getMenuImg());
        goodsName.setText(dogVo.getMenuName());
        bindCoupon(dogVo, context);
    }

}
