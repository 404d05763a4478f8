/*
 * Holds the web addresses the app uses for activities, activity rules, the membership
 * introduction, card purchase records, shop privileges and the Android download. The fields are
 * plain strings with no validation or defaults, so any of them is null when the source leaves it
 * out.
 */
package com.elnolin.card.data.entity.config;

/**
 * Describe：APP需要的URL
 */
public class ServerConfigWebUrl {
    /**
     * The setters store values exactly as given and nothing checks scheme or format, so code that
     * opens these addresses must handle empty or malformed values.
     */
    private String sponsorUrl;//参加活动H5地址
    private String sponsorRuleUrl;//活动规则说明
    private String memberDescUrl;//会员卡 介绍
    private String memberMyDetailUrl;//购卡记录url
    private String memberShopPrivilegeUrl;//门店特权
    private String downloadUrlAndroid;//APP下载地址

    public String getSponsorUrl() {
        return sponsorUrl;
    }

    public void setSponsorUrl(String sponsorUrl) {
        this.sponsorUrl = sponsorUrl;
    }

    public String getSponsorRuleUrl() {
        return sponsorRuleUrl;
    }

    public void setSponsorRuleUrl(String sponsorRuleUrl) {
        this.sponsorRuleUrl = sponsorRuleUrl;
    }

    public String getMemberDescUrl() {
        return memberDescUrl;
    }

    public void setMemberDescUrl(String memberDescUrl) {
        this.memberDescUrl = memberDescUrl;
    }

    public String getMemberMyDetailUrl() {
        return memberMyDetailUrl;
    }

    public void setMemberMyDetailUrl(String memberMyDetailUrl) {
        this.memberMyDetailUrl = memberMyDetailUrl;
    }

    public String getMemberShopPrivilegeUrl() {
        return memberShopPrivilegeUrl;
    }

    public void setMemberShopPrivilegeUrl(String memberShopPrivilegeUrl) {
        this.memberShopPrivilegeUrl = memberShopPrivilegeUrl;
    }

    /**
     * Only an Android download address is held; this class has no counterpart for any other
     * platform.
     */
    public String getDownloadUrlAndroid() {
        return downloadUrlAndroid;
    }

    public void setDownloadUrlAndroid(String downloadUrlAndroid) {
        this.downloadUrlAndroid = downloadUrlAndroid;
    }
}
