// Stand-in for AMap search SDK (com.amap.api.services.help.InputtipsQuery).
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class InputtipsQuery {
    final String keyword;
    final String city;
    boolean cityLimit;
    LatLonPoint location;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }

    public void setLocation(LatLonPoint location) {
        this.location = location;
    }
}
