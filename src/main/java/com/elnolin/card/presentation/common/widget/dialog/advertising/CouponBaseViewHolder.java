/*
 * Fills the coupon row fields common to both row layouts used by AdvertisingAdapter and
 * CouponListAdapter. The constructor looks up the shared text views, and bindCoupon fills them
 * from a DiscountDogVo. Subclasses set their own extra views and then call bindCoupon.
 */
package com.elnolin.card.presentation.common.widget.dialog.advertising;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.presentation.common.widget.LabelView;
import com.elnolin.card.utils.InternationalUtils;
import com.elnolin.card.utils.NumberUtils;

public class CouponBaseViewHolder extends RecyclerView.ViewHolder {

    public TextView         title;
    public TextView         validDate;
    public TextView         useRange;
    public TextView         currencySymbol;
    public TextView         discountValue;
    public LabelView couponLabel;

    public CouponBaseViewHolder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.tv_coupon_type);
        validDate = (TextView) itemView.findViewById(R.id.tv_valid_date);
        useRange = (TextView) itemView.findViewById(R.id.tv_takeout_or_eat);
        currencySymbol = (TextView) itemView.findViewById(R.id.tv_currency_type);
        discountValue = (TextView) itemView.findViewById(R.id.tv_coupon_discount_value);
    }

    /**
     * Returns without change on a null coupon or context. Use range 1 and 2 each pick a
     * restriction text; any other value sets an empty string.
     */
    public void bindCoupon(DiscountDogVo couponVo, Context context) {
        if (null == couponVo || context == null) {
            return;
        }

        title.setText(couponVo.getTitle());
        validDate.setText(couponVo.getStartEndTime());
        String useRangeText = "";
        if (couponVo.getUseRange() == 1) {
            useRangeText = context.getString(R.string.only_eat_in_shop);
        } else if (couponVo.getUseRange() == 2) {
            useRangeText = context.getString(R.string.only_eat_take_out);
        }
        useRange.setText(useRangeText);

        // Types 1, 11, 12 and 21 show a currency symbol with an amount, and types 13 and 22 show a
        // discount with the symbol hidden; any other type leaves these two views unchanged.
        int type = couponVo.getIntType();
        if (type == 12
                || type == 11
                || type == 1
                || type == 21) { // amount coupons: currency symbol plus price in cents
            currencySymbol.setVisibility(View.VISIBLE);
            currencySymbol.setText(couponVo.getCurrencySymbol());
            int showPrice = 0;
            switch (type) {
                case 11:
                case 12:
                    showPrice = couponVo.getMenuDiscountPrice();
                    break;
                case 21:
                    showPrice = couponVo.getSaveMoney();
                    break;
                case 1:
                    showPrice = couponVo.getMenuPrice();
                    break;
            }

            discountValue.setText(NumberUtils.formatQuotient(showPrice, 100));
        } else if (type == 22
                || type == 13) {
            currencySymbol.setVisibility(View.GONE);
            String discountStr = context.getString(R.string.discount_format);
            String discountResult;
            // For language 3 the raw discount value goes into the format; otherwise it is divided
            // by 10 first, so a stored 85 becomes 8.5.
            if (3 == InternationalUtils.getLanguage()) {
                discountResult = String.format(discountStr, couponVo.getDiscount() + "");
            } else {
                discountResult = String.format(discountStr, NumberUtils.formatTrimmedDecimal(couponVo.getDiscount() / 10.0));
            }
            discountValue.setText(discountResult);
        }
    }
}
