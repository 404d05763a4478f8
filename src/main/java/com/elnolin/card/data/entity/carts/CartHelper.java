/*
 * Static helpers that price a cart line. updateFee uses updateBaseFee to build the raw fee from
 * unit price, quantity, an optional spec surcharge and an optional preparation charge. It rounds
 * that fee to two places, and updateRatioFee then takes the ratio share from the rounded value.
 * updateBaseFee also writes accountNum back to the item, so the passed Cart changes beyond its fee
 * fields.
 */
package com.elnolin.card.data.entity.carts;

import android.text.TextUtils;

import com.elnolin.card.utils.NumberUtils;

public class CartHelper {
    public final static double ZERO = 0.0000005;
    public final static Short MAKEPRICE_TOTAL = 1;// 总价
    public final static Short MAKEPRICE_PERBUYACCOUNT = 2;// 每份
    public final static Short MAKEPRICE_PERUNIT = 3;// 单价
    // 只能选择一种
    public final static Short PRICE_MODE_SCALE = 1;// 比例
    public final static Short PRICE_MODE_ADD = 2;// 增量
    public final static Short KIND_NORMAL = 1;// 普通菜
    public final static Short KIND_SUIT = 2;// 套菜，可能为单套菜品或双套菜品
    // -------自点菜之后需要添加的参数
    public final static Short KIND_SELF = 3;// 自点单菜
    public final static Short KIND_SELF_SUIT = 4;// 自点套菜

    /**
     * 判断是否为双单位计量菜品
     */
    public static boolean isTwoAccount(Cart baseCart) {
        // True when accountUnit is non-empty and differs from unit. An empty accountUnit always
        // gives false.
        return !TextUtils.isEmpty(baseCart.getAccountUnit()) && !baseCart.getAccountUnit().equals(baseCart.getUnit());
    }

    /**
     * 重新更新费用item包含普通、做法及规格
     *
     * @param item
     */
    public static void updateFee(Cart item) {
        Double fee = updateBaseFee(item.getPrice(), item);
        // A null or zero fee sets both fee and ratio fee to 0, so no ratio calculation runs.
        if (fee == null || fee == 0) {
            item.setFee(NumberUtils.roundHalfUp2(0.0));
            item.setRatioFee(0d);
        } else {
            item.setFee(NumberUtils.roundHalfUp2(fee));
            updateRatioFee(item.getFee(), item);
        }
    }

    /**
     * 重新更新比重费用item
     */
    private static void updateRatioFee(Double fee, Cart item) {
        // Ratio is a percentage, so fee 50.00 with ratio 30 gives 15.00, and ratio -1 copies the
        // whole fee. A null fee with any other ratio leaves ratioFee unchanged.
        if (fee != null && item.getRatio() != -1) {
            item.setRatioFee(NumberUtils.roundHalfUp2(fee * item.getRatio() / 100));
        } else if (item.getRatio() == -1) {
            // 菜品比重为-1的时候，平分到每个菜品，直接等于item的fee
            item.setRatioFee(fee);
        }
    }

    /**
     * 重新更新基础费用item，分收费与不收费 不收费采取忽略
     */
    private static Double updateBaseFee(Double price, Cart item) {
        Double fee = 0.0;
        // Pricing runs only when originalPrice is near zero or price is non-zero; otherwise fee
        // stays 0.0.
        if (NumberUtils.isNearZero(item.getOriginalPrice()) || NumberUtils.isNonZero(price)) {
            if (NumberUtils.isNonZero(price) && item.getNum() != 0)
                // 单价*数量
            {
                item.setAccountNum(item.getNum());
                fee = item.getAccountNum() * price;
            }
            if (item.getSpecPriceMode() != -1 && item.getSpecDetailId() != null) {
                Double detailPrice;
                if (MenuSpecDetail.PRICE_MODE_ADD.equals(item.getSpecPriceMode())) {
                    // In add mode, specDetailPrice is added to the unit price; in scale mode it is
                    // a percent, so price 20 with 10 gives 22. The result replaces the fee
                    // computed above rather than adding to it.
                    detailPrice = price + item.getSpecDetailPrice();
                } else {
                    detailPrice = price * (1 + item.getSpecDetailPrice() / 100.0);
                }
                if (isTwoAccount(item)) {
                    item.setAccountNum(1d);
                    fee = detailPrice * item.getNum();
                } else {
                    fee = detailPrice * item.getAccountNum();
                }
            }
            if (item.getMakePriceMode() != -1 && item.getMakeId() != null) {
                if (CartHelper.MAKEPRICE_PERBUYACCOUNT.equals(item.getMakePriceMode())) {
                    // Per-portion mode multiplies by num, total mode adds the charge once, and
                    // per-unit mode multiplies by accountNum. For example, makePrice 2 with num 3
                    // adds 6 per portion.
                    fee += item.getNum() * item.getMakePrice();// 每份
                } else if (CartHelper.MAKEPRICE_TOTAL.equals(item.getMakePriceMode())) {
                    fee += item.getMakePrice();
                } else if (CartHelper.MAKEPRICE_PERUNIT.equals(item.getMakePriceMode())) {
                    fee += item.getAccountNum() * item.getMakePrice();
                }
            }
        }
        return fee;
    }
}
