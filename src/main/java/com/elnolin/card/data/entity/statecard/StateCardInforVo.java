/*
 * Groups everything in progress for the status page into three lists: queue tickets, takeout
 * orders and dine-in orders, the last two sharing the OrderInfoVo type. Each list is returned as
 * stored and is null until its setter runs.
 */
package com.elnolin.card.data.entity.statecard;

import java.io.Serializable;
import java.util.List;

/**
 * Description：进行中页面的实体模型
 *
 */

public class StateCardInforVo implements Serializable {

    /** 正在进行中的排队实体*/
    private List<QueueInfoVo> queueInfoVOS;

    /** 正在进行中的外卖信息列表*/
    private List<OrderInfoVo> takeoutInfoVOS;

    /** 正在进行中的中央厨房点餐列表*/
    private List<OrderInfoVo> dineInShopInfoVOS;


    /**
     * Dine-in orders; OrderInfoVo.getOrderType gives the dine-in value for each of them unless its
     * type field is 3 or 4.
     */
    public List<OrderInfoVo> getDineInShopInfoVOS() {
        return dineInShopInfoVOS;
    }

    public void setDineInShopInfoVOS(List<OrderInfoVo> dineInShopInfoVOS) {
        this.dineInShopInfoVOS = dineInShopInfoVOS;
    }

    public List<QueueInfoVo> getQueueInfoVOS() {
        return queueInfoVOS;
    }

    public void setQueueInfoVOS(List<QueueInfoVo> queueInfoVOS) {
        this.queueInfoVOS = queueInfoVOS;
    }

    public List<OrderInfoVo> getTakeoutInfoVOS() {
        return takeoutInfoVOS;
    }

    public void setTakeoutInfoVOS(List<OrderInfoVo> takeoutInfoVOS) {
        this.takeoutInfoVOS = takeoutInfoVOS;
    }
}
