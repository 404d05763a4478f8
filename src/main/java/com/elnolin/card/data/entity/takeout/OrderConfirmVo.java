package com.elnolin.card.data.entity.takeout;

import com.elnolin.card.data.entity.carts.SoldOutMenuVo;

import java.io.Serializable;
import java.util.List;

/**
 * A confirmed takeout cart: the waiting order to pay, or the menus that sold out meanwhile.
 */
public class OrderConfirmVo implements Serializable {
    private String waitingOrderId;
    private List<SoldOutMenuVo> soldOutMenus;

    public String getWaitingOrderId() { return waitingOrderId; }
    public List<SoldOutMenuVo> getSoldOutMenus() { return soldOutMenus; }
}
