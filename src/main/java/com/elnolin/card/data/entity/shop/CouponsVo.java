/*
 * Holds a group of coupons together with display flags: whether to show a privilege marker,
 * whether to show a frame, and the label text used for the marker. The flags are plain booleans
 * that stay false until set.
 */
package com.elnolin.card.data.entity.shop;

import com.elnolin.card.data.entity.privilege.DiscountDogVo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 抵用券数据模型
 */
public class CouponsVo implements Serializable{

    /**
     * 是否展示定向有特权坐标
     */
    private boolean displayPrivilege;
    /**
     * 是否展示边框
     */
    private boolean displayFrame;
    /**
     * 定向有特权标签
     */
    private String subtitle;
    /**
     * 抵用券
     */
    private ArrayList<DiscountDogVo> coupons;

    public boolean isDisplayFrame() {
        return displayFrame;
    }

    public void setDisplayFrame (boolean displayFrame) {
        this.displayFrame = displayFrame;
    }

    public boolean isDisplayPrivilege() {
        return displayPrivilege;
    }

    public void setDisplayPrivilege(boolean displayPrivilege) {
        this.displayPrivilege = displayPrivilege;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    /**
     * Typed as ArrayList rather than List, so setCoupons accepts only that implementation; the
     * stored list is returned as is.
     */
    public ArrayList<DiscountDogVo> getCoupons() {
        return coupons;
    }

    public void setCoupons(ArrayList<DiscountDogVo> coupons) {
        this.coupons = coupons;
    }
}
