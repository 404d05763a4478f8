// Stand-in for AMap location SDK (com.amap.api.fence.GeoFenceClient): keeps the polygon fences added.
package com.amap.api.fence;

import android.content.Context;

import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeoFenceClient {
    private final Map<String, List<DPoint>> fences = new LinkedHashMap<>();

    public GeoFenceClient(Context context) {
    }

    /**
     * Only stores the points; AMap also starts monitoring the fence.
     */
    public void addGeoFence(List<DPoint> points, String customId) {
        fences.put(customId, new ArrayList<>(points));
    }

    public void removeGeoFence() {
        fences.clear();
    }
}
