// Stand-in for AMap search SDK (com.amap.api.services.core.PoiItem): one place of PoiData.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItem implements Parcelable {
    private final String poiId;
    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    String provinceName;
    String provinceCode;
    String cityName;
    String cityCode;
    String adName;
    String adCode;

    public PoiItem(String poiId, LatLonPoint point, String title, String snippet) {
        this.poiId = poiId;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public String getPoiId() { return poiId; }

    public LatLonPoint getLatLonPoint() { return point; }

    public String getTitle() { return title; }

    public String getSnippet() { return snippet; }

    public String getProvinceName() { return provinceName; }

    public String getProvinceCode() { return provinceCode; }

    public String getCityName() { return cityName; }

    public String getCityCode() { return cityCode; }

    public String getAdName() { return adName; }

    public String getAdCode() { return adCode; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId);
        dest.writeDouble(point.getLatitude());
        dest.writeDouble(point.getLongitude());
        dest.writeStringArray(new String[] {title, snippet, provinceName, provinceCode, cityName, cityCode, adName, adCode});
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            String id = in.readString();
            LatLonPoint point = new LatLonPoint(in.readDouble(), in.readDouble());
            String[] f = in.createStringArray();
            PoiItem item = new PoiItem(id, point, f[0], f[1]);
            item.provinceName = f[2];
            item.provinceCode = f[3];
            item.cityName = f[4];
            item.cityCode = f[5];
            item.adName = f[6];
            item.adCode = f[7];
            return item;
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
