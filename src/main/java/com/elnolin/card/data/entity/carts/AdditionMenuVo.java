/*
 * Holds a serializable addition item with its price and sold-out flag. Its localIndex is built on
 * first request from a register id and a random UUID via SignatureUtils.buildRequestId, then kept.
 */
package com.elnolin.card.data.entity.carts;

import android.text.TextUtils;

import com.elnolin.card.utils.SignatureUtils;

import java.io.Serializable;

/**
 * An addition (加料) item.
 */
public class AdditionMenuVo implements Serializable {
    private String menuId;
    private String menuName;
    private double menuPrice;
    private String kindMenuId;
    private boolean soldOut;
    private String localIndex;

    public String getMenuId() { return menuId; }
    public String getMenuName() { return menuName; }
    public double getMenuPrice() { return menuPrice; }
    public String getKindMenuId() { return kindMenuId; }
    public void setKindMenuId(String kindMenuId) { this.kindMenuId = kindMenuId; }
    public boolean isSoldOut() { return soldOut; }

    /**
     * Built once, as Menu.getLocalIndex does; later calls return the cached index.
     */
    public String getLocalIndex(String strCustomerRegisterId, String randomUUID) {
        // Only a call that finds the index empty uses its arguments. Later calls ignore them, so
        // an item keeps one index even if it is asked with different ids.
        if (TextUtils.isEmpty(localIndex)) {
            localIndex = SignatureUtils.buildRequestId(strCustomerRegisterId, randomUUID);
        }
        return localIndex;
    }
}
