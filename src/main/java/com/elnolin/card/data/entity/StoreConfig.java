/*
 * Maps a store's configuration flags from JSON through Gson, filling each field from the
 * upper-case key named in its SerializedName annotation. Every flag is an int, and the existing
 * comments give 1 and 0 for on and off where they state values. Accessors read and write single
 * fields, and nothing converts the ints to booleans or checks their range, so callers compare
 * against the numbers themselves.
 */
package com.elnolin.card.data.entity;

import com.google.gson.annotations.SerializedName;

public class StoreConfig {
    /**
     * Gson reads the annotation key, so renaming the Java field does not change which JSON key
     * fills it, while changing the annotation string does.
     */
    @SerializedName("IS_PRE_PAY_SHOP")
    private int isPrepayShopEnabled;//是否开启店铺预付款  1开启  0未开启

    /**
     * When a key is missing from the JSON, Gson leaves the int at its default of 0, which reads as
     * off for the flags documented as 1/0.
     */
    @SerializedName("IS_PRE_PAY")
    private int isPrepayTableEnabled;//是否开启桌台预付款  1开启 0未开启

    @SerializedName("IS_DISPLAY_NOTE")
    private int isDisplayMeemo;//是否有订单备注

    @SerializedName("IS_DISPLAY_NEXT_SEAT")
    private int isDisplayNextSeat;//是否显示下桌按钮

    @SerializedName("IS_DISPLAY_COUNT")
    private int isDisplayPriceStatistic;//是否显示订单分类汇总

    @SerializedName("SUPPORT_NEWCARDPAY")
    private int isSupportCardPay;//是否支持会员卡支付

    @SerializedName("IS_MENU_SHOW_BLANK")
    private int isMenuShowBlank;//是否菜图模式的排版--1为1*1排版  0为1*2排版

    @SerializedName("PHONE_MENU_PICTURE_PAGE")
    private int phoneMenuPicturePage;//是否支持菜图模式

    /**
     * No values are listed for the two modes, so callers must match this int against the numbers
     * the JSON actually carries.
     */
    @SerializedName("MENU_STYLE")
    private int menuStyle;//全列表模式还是标准模式

    @SerializedName("PHONE_CHANGE_SKIN")
    private int phoneChangeSkin;//1为眨眼模式，0为非眨眼模式

    public int getPhoneChangeSkin() {
        return phoneChangeSkin;
    }

    public void setPhoneChangeSkin(int phoneChangeSkin) {
        this.phoneChangeSkin = phoneChangeSkin;
    }


    public int getMenuStyle() {
        return menuStyle;
    }

    public void setMenuStyle(int menuStyle) {
        this.menuStyle = menuStyle;
    }


    public int getPhoneMenuPicturePage() {
        return phoneMenuPicturePage;
    }

    public void setPhoneMenuPicturePage(int phoneMenuPicturePage) {
        this.phoneMenuPicturePage = phoneMenuPicturePage;
    }

    public int getIsMenuShowBlank() {
        return isMenuShowBlank;
    }

    public void setIsMenuShowBlank(int isMenuShowBlank) {
        this.isMenuShowBlank = isMenuShowBlank;
    }

    public int getIsPrepayShopEnabled() {
        return isPrepayShopEnabled;
    }

    public void setIsPrepayShopEnabled(int isPrepayShopEnabled) {
        this.isPrepayShopEnabled = isPrepayShopEnabled;
    }

    public int getIsPrepayTableEnabled() {
        return isPrepayTableEnabled;
    }

    public void setIsPrepayTableEnabled(int isPrepayTableEnabled) {
        this.isPrepayTableEnabled = isPrepayTableEnabled;
    }

    public int getIsDisplayMeemo() {
        return isDisplayMeemo;
    }

    public void setIsDisplayMeemo(int isDisplayMeemo) {
        this.isDisplayMeemo = isDisplayMeemo;
    }

    public int getIsDisplayNextSeat() {
        return isDisplayNextSeat;
    }

    public void setIsDisplayNextSeat(int isDisplayNextSeat) {
        this.isDisplayNextSeat = isDisplayNextSeat;
    }

    public int getIsDisplayPriceStatistic() {
        return isDisplayPriceStatistic;
    }

    public void setIsDisplayPriceStatistic(int isDisplayPriceStatistic) {
        this.isDisplayPriceStatistic = isDisplayPriceStatistic;
    }

    public int getIsSupportCardPay() {
        return isSupportCardPay;
    }

    public void setIsSupportCardPay(int isSupportCardPay) {
        this.isSupportCardPay = isSupportCardPay;
    }
}
