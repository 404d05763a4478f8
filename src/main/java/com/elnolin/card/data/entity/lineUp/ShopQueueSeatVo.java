/*
 * Lists a shop's seat types for joining its queue, along with the shop name and whether the order
 * is already bound to a queue. It is a plain bean; each ShopQueueSeatInfo in the list describes
 * one seat type.
 */
package com.elnolin.card.data.entity.lineUp;

import java.util.List;

public class ShopQueueSeatVo {

    /**
     * 绑定状态，单据是否绑定过排队
     */
    private boolean bindStatus;

    /**
     * 实体名称
     */
    private String entityName;

    /**
     * 1.但餐座 2.双人座 3.四人座 4.六人座
     */
    private List<ShopQueueSeatInfo> entitySeatInfoList;

    /**
     * True means the order is already bound to a queue; it defaults to false when unset.
     */
    public boolean isBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(boolean bindStatus) {
        this.bindStatus = bindStatus;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    public List<ShopQueueSeatInfo> getEntitySeatInfoList() {
        return entitySeatInfoList;
    }

    public void setEntitySeatInfoList(List<ShopQueueSeatInfo> entitySeatInfoList) {
        this.entitySeatInfoList = entitySeatInfoList;
    }
}
