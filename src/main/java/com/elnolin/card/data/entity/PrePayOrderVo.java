/*
 * Carries two linked lists together, the waiting orders and the regular orders, each set and read
 * as a whole through its own accessor pair.
 */
package com.elnolin.card.data.entity;

import com.elnolin.card.data.entity.carts.OrderVo;
import com.elnolin.card.data.entity.order.WaitingOrderVo;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * 预结单和待支付订单
 */
public class PrePayOrderVo implements Serializable {
    /**
     * Either list stays null until it is set; the getters return the stored references.
     */
    private LinkedList<WaitingOrderVo> waitingOrderVos;
    private LinkedList<OrderVo> orderVos;

    public LinkedList<WaitingOrderVo> getWaitingOrderVos() {
        return waitingOrderVos;
    }

    public void setWaitingOrderVos(LinkedList<WaitingOrderVo> waitingOrderVos) {
        this.waitingOrderVos = waitingOrderVos;
    }

    public LinkedList<OrderVo> getOrderVos() {
        return orderVos;
    }

    public void setOrderVos(LinkedList<OrderVo> orderVos) {
        this.orderVos = orderVos;
    }
}
