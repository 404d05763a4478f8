/*
 * Network type string that Gson serializes as {"networkType": ...} for a page.
 */
package com.elnolin.card.presentation.hybrid.bean;

/**
 * 描述:网络类型
 *
 */
public class NetworkTypeObject {
    private String networkType;
    public NetworkTypeObject(String networkType) {
        this.networkType = networkType;
    }
}
