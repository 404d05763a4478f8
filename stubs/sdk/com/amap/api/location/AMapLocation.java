// Stand-in for AMap location SDK (com.amap.api.location.AMapLocation): a fix with its address.
package com.amap.api.location;

import android.location.Location;

/**
 * Fields are set only from this package; AMap's class has public setters such as setCity.
 */
public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    String province = "";
    String city = "";
    String cityCode = "";
    String district = "";
    String adCode = "";
    String address = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() { return errorCode; }

    public String getErrorInfo() { return errorInfo; }

    public String getProvince() { return province; }

    public String getCity() { return city; }

    public String getCityCode() { return cityCode; }

    public String getDistrict() { return district; }

    public String getAdCode() { return adCode; }

    public String getAddress() { return address; }
}
