/*
 * Holds the description of one language pack as plain serializable fields with getters and
 * setters: its id, domestic or overseas kind, display name, resource path, zip location, language
 * code, client OS language list, signature, matching app version and platform type. No method
 * derives or checks a value. Each accessor reads or writes one field, so ranges such as 0/1 for
 * langType or 1/2 for platformType hold only if whoever fills the object keeps them.
 */
package com.elnolin.card.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 语言数据
 *
 */
public class LangPackConfVo implements Serializable {

    /**
     * Fixed serialization id; changing it makes instances serialized under the old id fail to
     * deserialize.
     */
    private static final long serialVersionUID = -2388558402706360013L;

    private String packageId;//语言包ID
    private  int langType;//0国内语言包1海外语言包
    private String showName;//显示名字
    private String packagePath;//资源包相对路径
    private String langZipUrl;//语言包路径

    private String lang;//语言
    private int enSpace;//是否需要英文间隔
    private List<String> clientOsLangList;//客户端系统语言版本列表
    private String sign;//签名
    private String appVersion;//语言包对应app版本
    private int platformType;//平台类型 1餐饮2零售

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getPackagePath() {
        return packagePath;
    }

    public void setPackagePath(String packagePath) {
        this.packagePath = packagePath;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public int getEnSpace() {
        return enSpace;
    }

    public void setEnSpace(int enSpace) {
        this.enSpace = enSpace;
    }

    /**
     * Returns the stored list reference itself, so edits made by the caller change this object's
     * list.
     */
    public List<String> getClientOsLangList() {
        return clientOsLangList;
    }

    public void setClientOsLangList(List<String> clientOsLangList) {
        this.clientOsLangList = clientOsLangList;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    /**
     * Static accessor that reads the constant serialization id, not any instance state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public int getLangType() {
        return langType;
    }

    public void setLangType(int langType) {
        this.langType = langType;
    }

    public String getLangZipUrl() {
        return langZipUrl;
    }

    public void setLangZipUrl(String langZipUrl) {
        this.langZipUrl = langZipUrl;
    }
}
