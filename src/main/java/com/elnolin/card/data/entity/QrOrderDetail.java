/*
 * Holds the detail of one order: a service bill, the seat name, the people count, the open time
 * and the ordered instances. getSeatName supplies a dash placeholder when there is no usable seat
 * name.
 */
package com.elnolin.card.data.entity;

import android.text.TextUtils;

import com.elnolin.card.data.entity.order.Instance;
import com.elnolin.card.data.entity.order.ServiceBillVO;

public class QrOrderDetail {

    private ServiceBillVO serviceBillVO;

    private String seatName;
    private int peopleCount;
    private long openTime;

    private Instance[] instances;

    public ServiceBillVO getServiceBillVO() {
        return serviceBillVO;
    }

    public void setServiceBillVO(ServiceBillVO serviceBillVO) {
        this.serviceBillVO = serviceBillVO;
    }

    /**
     * The accessor names say InstanceArray while the field is instances; both accessors read and
     * write that same array.
     */
    public Instance[] getInstanceArray() {
        return instances;
    }

    public void setInstanceArray(Instance[] instances) {
        this.instances = instances;
    }

    public String getSeatName() {
        // Returns "-" for a null or empty name, checked through TextUtils.isEmpty, and for the
        // literal text null in any letter case, such as "NULL"; any other value is returned
        // unchanged.
        if (TextUtils.isEmpty(seatName))
            return "-";
        else if (seatName.equalsIgnoreCase("null"))
            return "-";
        return seatName;
    }

    public void setSeatName(String seatName) {
        this.seatName = seatName;
    }

    public int getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }
}
