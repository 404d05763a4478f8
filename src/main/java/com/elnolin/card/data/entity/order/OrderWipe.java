/*
 * Plain data holder for one order record: two ids, an open time and a paid amount held as longs, a
 * head count, a seat code and a shop name. It has no no-argument constructor, so every instance is
 * built through the seven-argument constructor. After that, setters may replace any field, and
 * getters return the stored values unchanged.
 */
package com.elnolin.card.data.entity.order;

public class OrderWipe {

    private String entityId;
    private long openTime;
    private String orderId;
    private long paidAmount;
    private int peopleNum;
    private String seatCode;
    private String shopName;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId( String entityId ) {
        this.entityId = entityId;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime( long openTime ) {
        this.openTime = openTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId( String orderId ) {
        this.orderId = orderId;
    }

    public long getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount( long paidAmount ) {
        this.paidAmount = paidAmount;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum( int peopleNum ) {
        this.peopleNum = peopleNum;
    }

    public String getSeatCode() {
        return seatCode;
    }

    public void setSeatCode( String seatCode ) {
        this.seatCode = seatCode;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName( String shopName ) {
        this.shopName = shopName;
    }

    /**
     * Stores each argument into the field of the same name with no checks, so null strings or
     * negative amounts are kept as given. The parameter order (entityId, openTime, orderId,
     * paidAmount, peopleNum, seatCode, shopName) matters because callers such as
     * OrderWipeInfo.convertTo pass values by position.
     */
    public OrderWipe( String entityId, long openTime, String orderId, long paidAmount, int peopleNum, String seatCode, String shopName ) {
        this.entityId = entityId;
        this.openTime = openTime;
        this.orderId = orderId;
        this.paidAmount = paidAmount;
        this.peopleNum = peopleNum;
        this.seatCode = seatCode;
        this.shopName = shopName;
    }


}
