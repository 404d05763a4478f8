// Stand-in for AMap search SDK (com.amap.api.services.poisearch.PoiSearch): a server that looks a place of
// PoiData up by its id and answers on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

public class PoiSearch {
    private OnPoiSearchListener listener;

    /** The keyword query, which this stand-in has no use for: the code searches by id only. */
    public static class Query {
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int resultCode);

        void onPoiItemSearched(PoiItem item, int resultCode);
    }

    public PoiSearch(Context context, Query query) {
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIIdAsyn(final String poiId) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                for (PoiItem item : PoiData.all()) {
                    if (item.getPoiId().equals(poiId)) {
                        listener.onPoiItemSearched(item, AMapException.CODE_AMAP_SUCCESS);
                        return;
                    }
                }
                listener.onPoiItemSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
            }
        });
    }
}
