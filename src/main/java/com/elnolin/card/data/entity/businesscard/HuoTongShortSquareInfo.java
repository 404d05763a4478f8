/*
 * Holds two optional lists of HuoTongShortSquareItem, activity and coupon, and reads them out in
 * pairs. getSize counts both lists together, and getMaxIndex turns that count into a small page
 * limit. getIndex returns the activity and coupon items at the same position, so one index yields
 * one pair.
 */
package com.elnolin.card.data.entity.businesscard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 入口优惠,赠送优惠,砍价优惠
 *
 */

public class HuoTongShortSquareInfo implements Serializable {

    /**
     * 赠送优惠
     */
    private List<HuoTongShortSquareItem> activity;

    /**
     * 入口优惠
     */
    private List<HuoTongShortSquareItem> coupon;


    public List<HuoTongShortSquareItem> getActivity() {
        return activity;
    }

    public void setActivity(List<HuoTongShortSquareItem> activity) {
        this.activity = activity;
    }

    public List<HuoTongShortSquareItem> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<HuoTongShortSquareItem> coupon) {
        this.coupon = coupon;
    }

    public boolean isEmpty() {
        // A null list counts as zero, so when both lists are null this returns true.
        return getSize() <= 0;
    }

    public int getSize() {
        int size = 0;
        if (activity != null) {
            size += activity.size();
        }
        if (coupon != null) {
            size += coupon.size();
        }

        return size;
    }

    public int getMaxIndex() {
        // Integer halving, then a cap of 3: 1 item gives 0, 5 items give 2, and 9 items give 4,
        // which is capped to 3.
        int max = getSize() / 2;
        return max <= 3 ? max : 3;
    }

    /**
     * Always returns a new two-entry list with the activity item first and the coupon item second.
     * Either entry is null when its list is null or shorter than index + 1. A negative index
     * passes the size check, so List.get throws.
     */
    public List<HuoTongShortSquareItem> getIndex(int index) {
        List<HuoTongShortSquareItem> itemList = new ArrayList<>();

        HuoTongShortSquareItem activity = getActivityByIndex(index);
        HuoTongShortSquareItem coupon = getCouponByIndex(index);

        itemList.add(activity);
        itemList.add(coupon);

        return itemList;
    }

    private HuoTongShortSquareItem getActivityByIndex(int index) {
        if (activity != null && activity.size() > index) {
            return activity.get(index);
        }

        return null;
    }

    private HuoTongShortSquareItem getCouponByIndex(int index) {
        if (coupon != null && coupon.size() > index) {
            return coupon.get(index);
        }

        return null;
    }
}
