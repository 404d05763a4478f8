/*
 * Describes one promotion mode by a type string, a template id and two int amounts, and turns the
 * type into a localized label through the app's string resources.
 */
package com.elnolin.card.data.entity.privilege;

import android.content.Context;

import com.elnolin.card.R;

/**
 * REDUCE and DISCOUNT match the same strings in CouponRuleVo.
 */
public class ModeBean {

    private String modeType;
    private String templateId;
    private int saveMoney;
    private int discount;

    /**
     * Matched case-sensitively with equals, so any other spelling of modeType yields an empty
     * label.
     */
    public static final String REDUCE = "REDUCE";
    public static final String DISCOUNT = "DISCOUNT";

    public String getModeType() {
        return modeType;
    }

    public void setModeType(String modeType) {
        this.modeType = modeType;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public int getSaveMoney() {
        return saveMoney;
    }

    public void setSaveMoney(int saveMoney) {
        this.saveMoney = saveMoney;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    /**
     * Returns voucher_name for REDUCE and discount_name for DISCOUNT; a null modeType, a null
     * context or any other type gives an empty string, never null.
     */
    public String getModeName(Context context) {
        String name = "";
        if (modeType != null && context != null) {
            if (REDUCE.equals(modeType)) {
                name = context.getResources().getString(R.string.voucher_name);
            } else if (DISCOUNT.equals(modeType)) {
                name = context.getResources().getString(R.string.discount_name);
            }
        }
        return name;
    }


    /**
     * Uses the same matching as getModeName but reads the reduce and discount strings, so the two
     * methods give different labels for the same mode.
     */
    public String getActivityName(Context context) {
        String name = "";
        if (modeType != null && context != null) {
            if (REDUCE.equals(modeType)) {
                name = context.getResources().getString(R.string.reduce);
            } else if (DISCOUNT.equals(modeType)) {
                name = context.getResources().getString(R.string.discount);
            }
        }
        return name;
    }
}
