/*
 * Bundles the data used after a scan: a network URL, a list of cookie strings and a boolean flag.
 * All three are set through the constructor and can be changed by setters.
 */
package com.elnolin.card.data.entity;

import java.util.ArrayList;

/**
 * 扫码后可能跳转h5所需数据
 */
public class ScanH5InfoVo {
    private String netWorkUrl;
    private ArrayList<String> cookie;
    private boolean isLichKingList;

    /**
     * No no-argument constructor exists, so every instance must receive all three values at
     * creation.
     */
    public ScanH5InfoVo(String netWorkUrl, ArrayList<String> cookie, boolean isLichKingList) {
        this.netWorkUrl = netWorkUrl;
        this.cookie = cookie;
        this.isLichKingList = isLichKingList;
    }

    public String getNetWorkUrl() {
        return netWorkUrl;
    }

    public void setNetWorkUrl(String netWorkUrl) {
        this.netWorkUrl = netWorkUrl;
    }

    public ArrayList<String> getCookie() {
        return cookie;
    }

    public void setCookie(ArrayList<String> cookie) {
        this.cookie = cookie;
    }

    public boolean isLichKingList() {
        return isLichKingList;
    }

    /**
     * Setter for the isLichKingList field; its parameter name drops the "is" prefix.
     */
    public void setLichKingList(boolean lichKingList) {
        isLichKingList = lichKingList;
    }
}
