/*
 * Turns AMap search results (PoiItem) and device location fixes (AMapLocation) into AddressBean
 * objects for the address screens. Both static methods return null for null input and set the same
 * fixed country id. Both derive a city id by zeroing the last two digits of the numeric area code.
 * fromLocation also derives the province id by zeroing the last four digits, while fromPoiItem
 * copies the province code from the item.
 */
package com.elnolin.card.presentation.user.address;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.elnolin.card.data.entity.AddressBean;

public class AddressConverter {

    public static AddressBean fromPoiItem(PoiItem poi) {
        if (poi == null) {
            return null;
        }

        // An empty or non-numeric area code leaves townId at 0. The city id then becomes "0",
        // while the town id still keeps the raw string.
        final String townIdStr = poi.getAdCode();
        int townId = 0;
        if (!TextUtils.isEmpty(townIdStr) && TextUtils.isDigitsOnly(townIdStr)) {
            townId = Integer.parseInt(townIdStr);
        }

        // Integer division drops the last two digits: 440305 / 100 = 4403, and times 100 gives
        // 440300.
        townId = (townId / 100) * 100; //取整到市级编码

        AddressBean addressBean = new AddressBean();

        final String countryId = "100000";
        addressBean.setContryId(countryId);
        addressBean.setProvinceId(poi.getProvinceCode());
        addressBean.setProvince(poi.getProvinceName());
        addressBean.setCity(poi.getCityName());
        addressBean.setCityId(townId + "");
        addressBean.setTown(poi.getAdName());
        addressBean.setTownId(poi.getAdCode());

        // The coordinates come straight from the item's point, and the snippet becomes the
        // street-level address text.
        addressBean.setLatitude(poi.getLatLonPoint().getLatitude());
        addressBean.setLongitude(poi.getLatLonPoint().getLongitude());
        addressBean.setAddress(poi.getSnippet());

        return addressBean;
    }

    public static AddressBean fromLocation(AMapLocation location) {
        if (location == null) {
            return null;
        }

        AddressBean addressBean = new AddressBean();

        String adCode = location.getAdCode();
        int cityId = 0;
        if (!TextUtils.isEmpty(adCode) && TextUtils.isDigitsOnly(adCode)) {
            cityId = Integer.parseInt(adCode);
        }

        // This truncates at four digits: 440305 / 10000 = 44, giving 440000. It runs before cityId
        // is overwritten below, because both values come from the full parsed code.
        int provinceId = (cityId / 10000) * 10000; //取整到省级编码
        cityId = (cityId / 100) * 100; //取整到市级编码


        final String countryId = "100000";
        addressBean.setContryId(countryId);
        addressBean.setProvinceId(provinceId + "");
        addressBean.setProvince(location.getProvince());
        addressBean.setCity(location.getCity());
        addressBean.setCityId(cityId + "");
        addressBean.setTown(location.getDistrict());
        addressBean.setTownId(location.getAdCode());
        addressBean.setLatitude(location.getLatitude());
        addressBean.setLongitude(location.getLongitude());
        addressBean.setAddress(location.getAddress());

        return addressBean;
    }
}
