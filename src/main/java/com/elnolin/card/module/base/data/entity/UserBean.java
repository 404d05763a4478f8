/*
 * Holds the logged-in user's profile and session fields. Every field has a getter, while only some
 * have setters, several under other names. The token has two accessors: getToken URL-encodes it
 * for request parameters, and getTokenString returns the raw value.
 */
package com.elnolin.card.module.base.data.entity;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 登录用户，由 Gson 从服务器返回的用户信息解析并缓存
 */
public class UserBean implements Serializable {

    /**
     * bizCode of a login whose account still has to be bound to a mobile.
     */
    public static final String BIZ_CODE_UNBIND = "UNBIND";

    /**
     * Field names serve as JSON keys for name-based parsing, so renaming one stops it being
     * filled.
     */
    private String id;
    private String name;
    private String mobile;
    private String countryCode;
    private String avatarUrl;
    /**
     * Stays 0 when the reply omits it; the boolean fields likewise default to false.
     */
    private int sex;
    private String birthday;
    private String birthdayStr;
    private String anniversaryDay;
    private String anniversaryName;
    /**
     * This field has two getters, isCanSetBirthday and getIsCanSetBirthday, returning the same
     * value; isCanSetAnniversary and setTaste are paired the same way.
     */
    private boolean isCanSetBirthday;
    private boolean isCanSetAnniversary;
    private boolean setTaste;
    private String unionId;
    private String token;
    /**
     * id, mobile, sessionId, bizCode and showMsg have no setters in this class.
     */
    private String sessionId;
    private String loginType;
    private String bizCode;
    private String showMsg;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Writes name; there is no setName.
     */
    public void setNickname(String nickname) {
        this.name = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Writes avatarUrl.
     */
    public void setUrl(String url) {
        this.avatarUrl = url;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBirthdayStr() {
        return birthdayStr;
    }

    public void setBirthdayStr(String birthdayStr) {
        this.birthdayStr = birthdayStr;
    }

    public String getAnniversaryDay() {
        return anniversaryDay;
    }

    public void setAnniversaryDay(String anniversaryDay) {
        this.anniversaryDay = anniversaryDay;
    }

    public String getAnniversaryName() {
        return anniversaryName;
    }

    public void setAnniversaryName(String anniversaryName) {
        this.anniversaryName = anniversaryName;
    }

    public boolean isCanSetBirthday() {
        return isCanSetBirthday;
    }

    public boolean getIsCanSetBirthday() {
        return isCanSetBirthday;
    }

    public void setIsCanSetBirthday(boolean isCanSetBirthday) {
        this.isCanSetBirthday = isCanSetBirthday;
    }

    public boolean isCanSetAnniversary() {
        return isCanSetAnniversary;
    }

    public boolean getIsCanSetAnniversary() {
        return isCanSetAnniversary;
    }

    public void setIsCanSetAnniversary(boolean isCanSetAnniversary) {
        this.isCanSetAnniversary = isCanSetAnniversary;
    }

    public boolean isSetTaste() {
        return setTaste;
    }

    public boolean getSetTaste() {
        return setTaste;
    }

    public void setSetTaste(boolean setTaste) {
        this.setTaste = setTaste;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    /**
     * The token URL-encoded for request parameters.
     */
    public String getToken() throws UnsupportedEncodingException {
        // A null token throws NullPointerException. As an example, the token "a b+c/=" becomes
        // "a+b%2Bc%2F%3D".
        return URLEncoder.encode(token, "UTF-8");
    }

    /**
     * Raw, unencoded value; null until set or parsed.
     */
    public String getTokenString() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getBizCode() {
        return bizCode;
    }

    public String getShowMsg() {
        return showMsg;
    }
}
