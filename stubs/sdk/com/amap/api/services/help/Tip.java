// Stand-in for AMap search SDK (com.amap.api.services.help.Tip): an input tip made from a PoiData place.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String poiId;
    private final LatLonPoint point;
    private final String name;
    private final String address;

    Tip(String poiId, LatLonPoint point, String name, String address) {
        this.poiId = poiId;
        this.point = point;
        this.name = name;
        this.address = address;
    }

    public String getPoiID() { return poiId; }

    public LatLonPoint getPoint() { return point; }

    public String getName() { return name; }

    public String getAddress() { return address; }
}
