/*
 * Builds display text: an HTML-coloured notice naming items from a list, a recharge sentence, and
 * truncation of text to a UTF-8 byte budget. buildSoldOutNotice reads string resources through
 * CommonUtils, and buildRechargeText reads them through the given Context. Amounts are printed
 * with NumberUtils.formatWholeAmount.
 */
package com.elnolin.card.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.carts.SoldOutMenuVo;
import com.elnolin.card.data.entity.carts.SoldOutVo;

import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * 沽清工具类
 */
public class SoldOutUtils {

    /**
     * 构造沽清提示部分字符串
     */
    public static SoldOutVo buildSoldOutNotice(List<SoldOutMenuVo> soldOutVos) {
        SoldOutVo soldOutState = new SoldOutVo();

        StringBuilder soldOutGiftItemNamesStr = new StringBuilder();
        StringBuilder soldOutProductNamesStr = new StringBuilder();

        int soldOutGiftItemNamesCount = 0;
        int soldOutProductNamesCount = 0;
        // Kind 5 entries fill the first builder and kind 1 entries the second; other kinds are
        // ignored. Every match is counted, but only the first two names are appended, each
        // followed by its separator.
        for (int j = 0; j < soldOutVos.size(); j++) {
            SoldOutMenuVo soldOutMenu = soldOutVos.get(j);
            if (soldOutMenu.getKind() == 5) {//沽清加餐
                soldOutGiftItemNamesCount++;
                if (soldOutGiftItemNamesCount <= 2) {
                    soldOutGiftItemNamesStr.append(soldOutMenu.getName())
                            .append(CommonUtils.getString(R.string.bill_take_str_1));
                }
            } else if (soldOutMenu.getKind() == 1) {//沽清菜品
                soldOutProductNamesCount++;
                if (soldOutProductNamesCount <= 2) {
                    soldOutProductNamesStr.append(soldOutMenu.getName()).append("、");
                }
            }
        }
        // The kind 5 text is used only when no kind 1 name was collected, so kind 1 wins when both
        // exist; only this branch sets onlyAddition.
        if (TextUtils.isEmpty(soldOutProductNamesStr.toString()) && soldOutGiftItemNamesStr.length() > 0) {
            if (soldOutGiftItemNamesCount <= 1) {
                // Both inserts go to index 0, so the prefix lands before the red font tag.
                // deleteCharAt runs after the inserts and drops the last character of the final
                // separator.
                soldOutGiftItemNamesStr.insert(0, "<font color=\"#e02200\">").insert(0, CommonUtils.getString(R.string.cloud_carts_list_str_02)).deleteCharAt(soldOutGiftItemNamesStr.length() - 1).append("</font>")
                        .append(CommonUtils.getString(R.string.cloud_carts_list_str_03));
            } else {
                // With two or more matches the total count is also shown in red, although at most
                // two names are listed.
                soldOutGiftItemNamesStr.insert(0, "<font color=\"#e02200\">").insert(0, CommonUtils.getString(R.string.cloud_carts_list_str_04)).deleteCharAt(soldOutGiftItemNamesStr.length() - 1).append("</font>")
                        .append(CommonUtils.getString(R.string.cloud_carts_list_str_05)).append("<font color=\"#e02200\">" + soldOutGiftItemNamesCount + "</font>")
                        .append(CommonUtils.getString(R.string.cloud_carts_list_str_06));
            }
            soldOutState.setOnlyAddition(true);
            soldOutState.setContent(soldOutGiftItemNamesStr.toString());
        } else if (!TextUtils.isEmpty(soldOutProductNamesStr.toString())) {
            if (soldOutProductNamesCount <= 1) {
                soldOutProductNamesStr.insert(0, "<font color=\"#e02200\">").insert(0, CommonUtils.getString(R.string.cloud_carts_list_str_02)).deleteCharAt(soldOutProductNamesStr.length() - 1).append("</font>")
                        .append(CommonUtils.getString(R.string.cloud_carts_list_str_03));
            } else {
                // Example: kind 1 names A, B, C give count 3 and "A、B、". The trailing "、" is
                // removed, leaving the str_04 prefix, then <font>A、B</font>, then str_05, then
                // <font>3</font>, then str_07.
                soldOutProductNamesStr.insert(0, "<font color=\"#e02200\">").insert(0, CommonUtils.getString(R.string.cloud_carts_list_str_04)).deleteCharAt(soldOutProductNamesStr.length() - 1).append("</font>")
                        .append(CommonUtils.getString(R.string.cloud_carts_list_str_05)).append("<font color=\"#e02200\">" + soldOutProductNamesCount + "</font>")
                        .append(CommonUtils.getString(R.string.cloud_carts_list_str_07));
            }
            soldOutState.setContent(soldOutProductNamesStr.toString());
        } else {
            // With no kind 1 or kind 5 entries there is no notice, and null is returned.
            soldOutState = null;
        }
        return soldOutState;
    }

    /**
     * 构建充值文案
     *
     * @param context Context
     * @param cost    花多少钱
     * @param funds   充值多少钱
     * @param isGive  是否有赠送优惠
     * @return 充值文案
     */
    public static String buildRechargeText(Context context, double cost, double funds, boolean isGive) {
        Resources res = context.getResources();
        // The chosen format receives cost and then funds, each through formatWholeAmount, so 100.0
        // prints as "100" and 99.5 as "99.50".
        String format = isGive ? res.getString(R.string.format_recharge_give_money) : res.getString(R.string.shop_card_view_str_01);
        return String.format(format, NumberUtils.formatWholeAmount(cost), NumberUtils.formatWholeAmount(funds));
    }

    /**
     * 如果文本超过maxLength单位进行截取，否则不处理，用的utf-8编码
     *
     * @param string    the string
     * @param maxLength unit: byte
     * @return 截取后的文本
     */
    public static String truncateUtf8(String string, int maxLength) {
        try {
            // The byte length only decides whether to truncate; null or short text comes back
            // unchanged.
            if (string != null && string.getBytes("utf-8").length > maxLength) {
                char[] chars = string.toCharArray();
                int totalLength = 0;
                for (int i = 0, size = chars.length; i < size; i++) {

                    // Bytes per char are estimated from the UTF-8 ranges: 1 up to 0x7f, 2 up to
                    // 0x7ff, 3 otherwise.
                    if (chars[i] >= 0x0 && chars[i] <= 0x7f) {
                        totalLength++;
                    } else if (chars[i] >= 0x80 && chars[i] <= 0x7ff) {
                        totalLength += 2;
                    } else {
                        totalLength += 3;
                    }

                    // Keeps the chars before the one that crosses the limit: with maxLength 5,
                    // "ab中文" adds up to 1, 2, 5 and then 8 bytes, so "ab中" is returned.
                    if (totalLength > maxLength) {
                        return String.valueOf(chars, 0, i);
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            // ignore
        }
        return string;
    }

}
