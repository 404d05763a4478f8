/*
 * Holds the menu display and ordering switches for scan-to-order. Gson fills each field from the
 * upper-case JSON key named in its SerializedName annotation, so renaming a Java field is
 * harmless, but changing an annotation breaks the mapping. Every value is kept as a string, and
 * the documented ones are 0/1 flags. Nothing here parses them, so callers compare text and must
 * handle null when a key is missing.
 */
package com.elnolin.card.data.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Describe 菜单配置扫码点餐(扫二维码点餐)
 */
public class MenuConfigVo implements Serializable {

    /**
     * 手机菜单 MENU_STYLE 排版样式 规则：0-1   0：虚拟故事按钮,1:动画（加号）
     */
    @SerializedName("MENU_STYLE")
    private String menuStyle;
    /**
     * 手机菜单 IS_DISPLAY_COUNT 是否显示购物车下面数量 规则：0-1 0:不显示,1:显示
     */
    @SerializedName("IS_DISPLAY_COUNT")
    private String isDisplayCount;
    /**
     * 手机菜单 PHONE_MENU_PICTURE_PAGE 菜单展示页面 规则：0:列表页面,1:宫格页面
     */
    @SerializedName("PHONE_MENU_PICTURE_PAGE")
    private String phoneMenuPicturePage;

    /**
     * 是否开启换肤
     */
    @SerializedName("PHONE_CHANGE_SKIN")
    private String phoneChangeSkin;

    /**
     * 点餐切换门店，规则：0-1 0根据企业 1 根据品牌
     */
    @SerializedName("IS_PRE_PAY_SHOP")
    private String isPrePayShop;

    /**
     * 是否显示下个序列号 规则：0-1 0：不显示，1：显示
     */
    @SerializedName("IS_DISPLAY_NEXT_SEAT")
    private String isDisplayNextSeat;

    /**
     * 是否显示备注 规则：0-1
     * 0：不显示，1：显示
     */
    @SerializedName("IS_DISPLAY_NOTE")
    private String isDisplayNote;

    /**
     * 支持新卡支付 规则：0-1
     * 0：不支持， 1：支持
     */
    @SerializedName("SUPPORT_NEWCARDPAY")
    private String supportNewcardpay;

    /**
     * Mapped from IS_PRE_PAY. Unlike IS_PRE_PAY_SHOP above, no value range is documented for it.
     */
    @SerializedName("IS_PRE_PAY")
    private String isPrePay;

    /**
     * Mapped from IS_MENU_SHOW_BLANK and kept as a raw string like the other flags, with no range
     * documented here.
     */
    @SerializedName("IS_MENU_SHOW_BLANK")
    private String isMenuShowBlank;

    /**
     * The getters return the stored strings untouched and substitute no default, so a key missing
     * from the JSON reads back as null.
     */
    public String getSupportNewcardpay() {
        return supportNewcardpay;
    }

    public void setSupportNewcardpay(String supportNewcardpay) {
        this.supportNewcardpay = supportNewcardpay;
    }

    /**
     * The accessor names follow Java naming rather than the JSON keys, because the mapping depends
     * only on the field annotations.
     */
    public String getPhoneChangeSkin() {
        return phoneChangeSkin;
    }

    public void setPhoneChangeSkin(String phoneChangeSkin) {
        this.phoneChangeSkin = phoneChangeSkin;
    }

    public String getIsDisplayNote() {
        return isDisplayNote;
    }

    public void setIsDisplayNote(String isDisplayNote) {
        this.isDisplayNote = isDisplayNote;
    }

    public String getIsPrePayShop() {
        return isPrePayShop;
    }

    public void setIsPrePayShop(String isPrePayShop) {
        this.isPrePayShop = isPrePayShop;
    }

    public String getMenuStyle() {
        return menuStyle;
    }

    public void setMenuStyle(String menuStyle) {
        this.menuStyle = menuStyle;
    }

    public String getIsDisplayCount() {
        return isDisplayCount;
    }

    public void setIsDisplayCount(String isDisplayCount) {
        this.isDisplayCount = isDisplayCount;
    }

    public String getPhoneMenuPicturePage() {
        return phoneMenuPicturePage;
    }

    public void setPhoneMenuPicturePage(String phoneMenuPicturePage) {
        this.phoneMenuPicturePage = phoneMenuPicturePage;
    }

    public String getIsMenuShowBlank() {
        return isMenuShowBlank;
    }

    public void setIsMenuShowBlank(String isMenuShowBlank) {
        this.isMenuShowBlank = isMenuShowBlank;
    }

    public String getIsDisplayNextSeat() {
        return isDisplayNextSeat;
    }

    public void setIsDisplayNextSeat(String isDisplayNextSeat) {
        this.isDisplayNextSeat = isDisplayNextSeat;
    }

    public String getIsPrePay() {
        return isPrePay;
    }

    public void setIsPrePay(String isPrePay) {
        this.isPrePay = isPrePay;
    }
}
