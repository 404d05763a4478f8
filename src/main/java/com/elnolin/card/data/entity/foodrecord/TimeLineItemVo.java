/*
 * Serializable timeline entry for one shop visit: the shop's id, name, logo and address, a long
 * time value, and display strings for the year and the date. The show-year flag is stored apart
 * from the year text, so whoever fills the object decides whether the year appears; nothing here
 * derives it.
 */
package com.elnolin.card.data.entity.foodrecord;

import java.io.Serializable;

public class TimeLineItemVo implements Serializable {

    private String entityName;
    private String logo;
    /**
     * Plain long with no unit or format applied by this class.
     */
    private long timeToShop;

    private String year;
    private boolean isShowYear;
    private String date;
    private String entityId;
    private String address;

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public long getTimeToShop() {
        return timeToShop;
    }

    public void setTimeToShop(long timeToShop) {
        this.timeToShop = timeToShop;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public boolean isShowYear() {
        return isShowYear;
    }

    /**
     * The setter is named setShowYear and the getter isShowYear, which is the bean pattern for a
     * boolean property named showYear rather than one named after the field.
     */
    public void setShowYear(boolean showYear) {
        isShowYear = showYear;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
