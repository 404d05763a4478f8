// Stand-in data, no SDK class: the small POI list that the AMap search and location stand-ins use.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public final class PoiData {
    // id | name | address | lat | lng | province | province code | city | city code | district | ad code
    private static final String[] ROWS = {
        "B00155L3AE|People's Square|120 Renmin Avenue|31.2304|121.4737|Shanghai|310000|Shanghai|021|Huangpu|310101",
        "B00155G0YX|Nanjing Road Pedestrian Street|300 Nanjing East Road|31.2355|121.4800|Shanghai|310000|Shanghai|021|Huangpu|310101",
        "B0FFG7YQ4L|Yu Garden Dumpling House|85 Fuyou Road|31.2270|121.4920|Shanghai|310000|Shanghai|021|Huangpu|310101",
        "B00155M8RK|Xujiahui Park|1 Zhaojiabang Road|31.1920|121.4370|Shanghai|310000|Shanghai|021|Xuhui|310104",
        "B0FFHK2Q9C|Xujiahui Hotpot Restaurant|999 Huashan Road|31.1960|121.4390|Shanghai|310000|Shanghai|021|Xuhui|310104",
        "B00155J6NA|Jing'an Temple|1686 Nanjing West Road|31.2233|121.4460|Shanghai|310000|Shanghai|021|Jing'an|310106",
        "B00155P2WD|Lujiazui Riverside Restaurant|2 Lujiazui Ring Road|31.2397|121.4998|Shanghai|310000|Shanghai|021|Pudong|310115",
        "B000A83M61|Wangfujing Street|138 Wangfujing Street|39.9140|116.4110|Beijing|110000|Beijing|010|Dongcheng|110101",
        "B000A7BD6C|Wangfujing Roast Duck Restaurant|9 Shuaifuyuan Hutong|39.9125|116.4128|Beijing|110000|Beijing|010|Dongcheng|110101",
        "B000A9KV5M|Sanlitun Village|19 Sanlitun Road|39.9370|116.4550|Beijing|110000|Beijing|010|Chaoyang|110105",
        "B000A8UIN8|Zhongguancun Noodle Bar|27 Zhongguancun Street|39.9830|116.3160|Beijing|110000|Beijing|010|Haidian|110108",
        "B023B09YQN|West Lake Tea House|1 Longjing Road|30.2460|120.1500|Zhejiang|330000|Hangzhou|0571|Xihu|330106",
    };

    private PoiData() {
    }

    public static List<PoiItem> all() {
        List<PoiItem> items = new ArrayList<>();
        for (String row : ROWS) {
            String[] f = row.split("\\|");
            PoiItem item = new PoiItem(f[0], new LatLonPoint(Double.parseDouble(f[3]), Double.parseDouble(f[4])), f[1], f[2]);
            item.provinceName = f[5];
            item.provinceCode = f[6];
            item.cityName = f[7];
            item.cityCode = f[8];
            item.adName = f[9];
            item.adCode = f[10];
            items.add(item);
        }
        return items;
    }

    /** Squared degrees: enough to rank the places of a small list by distance. */
    public static double distance(PoiItem item, double lat, double lng) {
        double dLat = item.getLatLonPoint().getLatitude() - lat;
        double dLng = item.getLatLonPoint().getLongitude() - lng;
        return dLat * dLat + dLng * dLng;
    }

    /**
     * Unlike AMap's services, which locate against their own data, this lookup always answers one
     * of the twelve listed places, even far from every city, and keeps the first listed on a tie;
     * e.g. (0, 0) yields Zhongguancun Noodle Bar, whose squared-degree sum of about 15128 is the
     * smallest.
     */
    public static PoiItem nearest(double lat, double lng) {
        PoiItem best = null;
        for (PoiItem item : all()) {
            if (best == null || distance(item, lat, lng) < distance(best, lat, lng)) {
                best = item;
            }
        }
        return best;
    }
}
