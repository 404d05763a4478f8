/*
 * Order record that carries the same seven fields as OrderWipe plus four pre-formatted open-time
 * values: a date string, a time string, a month number and a week string. Fields are filled
 * through setters. convertTo then builds a fresh OrderWipe from the shared fields alone, so the
 * formatted values stay with this object.
 */
package com.elnolin.card.data.entity.order;

public class OrderWipeInfo {

    private String entityId;
    /**
     * These four open-time fields have no counterpart in OrderWipe and are dropped by convertTo.
     * They are stored independently of openTime, so nothing here keeps them in step with it.
     */
    private String openFormatDate;
    private String openFormatTime;

    private int openMonth;
    private long openTime;
    private String openWeek;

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

    public String getOpenFormatDate() {
        return openFormatDate;
    }

    public void setOpenFormatDate( String openFormatDate ) {
        this.openFormatDate = openFormatDate;
    }

    public String getOpenFormatTime() {
        return openFormatTime;
    }

    public void setOpenFormatTime( String openFormatTime ) {
        this.openFormatTime = openFormatTime;
    }

    public int getOpenMonth() {
        return openMonth;
    }

    public void setOpenMonth( int openMonth ) {
        this.openMonth = openMonth;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime( long openTime ) {
        this.openTime = openTime;
    }

    public String getOpenWeek() {
        return openWeek;
    }

    public void setOpenWeek( String openWeek ) {
        this.openWeek = openWeek;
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
     * Passes the seven shared fields positionally in the order the OrderWipe constructor expects.
     * Each call returns a new object. Because the copied values are primitives and immutable
     * strings, later setter calls on either object do not affect the other.
     */
    public OrderWipe convertTo() {

        return new OrderWipe( entityId, openTime, orderId, paidAmount, peopleNum, seatCode, shopName );
    }
}
