/*
 * Holds one delivery address as plain fields with getters and setters and no logic of its own. It
 * implements Serializable, so a whole address can be written out through Java serialization.
 */
package com.elnolin.card.data.entity;

import java.io.Serializable;

/**
 * A delivery address of the user.
 */
public class AddressBean implements Serializable {
    /**
     * The names city, town and province pair with cityId, townId and provinceId. Setting one side
     * of a pair does not update the other.
     */
    private String city;
    private String town;
    private String province;
    private String address;
    private String cityId;
    private String linkman;
    private String mobile;
    private String provinceId;
    private String contryId;
    private String townId;
    private String detailAddress;
    /**
     * Latitude and longitude are primitive doubles, so an address that never got coordinates holds
     * 0.0 for both, not null.
     */
    private double latitude;
    private double longitude;
    /**
     * isDefault has a getter but no setter in this class, so callers can only read it.
     */
    private boolean isDefault;
    private String id;
    /**
     * customerRegisterId can be set but has no getter, so it is read only through the field, e.g.
     * when the object is serialized.
     */
    private String customerRegisterId;
    private String countryCode;

    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getTown() { return town; }
    public void setTown(String town) { this.town = town; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCityId() { return cityId; }
    public void setCityId(String cityId) { this.cityId = cityId; }
    public String getLinkman() { return linkman; }
    public void setLinkman(String linkman) { this.linkman = linkman; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getProvinceId() { return provinceId; }
    public void setProvinceId(String provinceId) { this.provinceId = provinceId; }
    public String getContryId() { return contryId; }
    public void setContryId(String contryId) { this.contryId = contryId; }
    public String getTownId() { return townId; }
    public void setTownId(String townId) { this.townId = townId; }
    public String getDetailAddress() { return detailAddress; }
    public void setDetailAddress(String detailAddress) { this.detailAddress = detailAddress; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public boolean isDefault() { return isDefault; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public void setCustomerRegisterId(String customerRegisterId) { this.customerRegisterId = customerRegisterId; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
}
