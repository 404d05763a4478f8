// Stand-in for AMap search SDK (com.amap.api.services.help.Inputtips): a server that matches the keyword
// against the names and addresses of PoiData places, keeps the query's city (name, city code or adcode) first or
// only, puts the nearer ones first and answers one page of tips on the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class Inputtips {
    static final int PAGE_SIZE = 10;
    private InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int resultCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsQuery q = query;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (q == null || TextUtils.isEmpty(q.keyword)) {
                    listener.onGetInputtips(new ArrayList<Tip>(), AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
                    return;
                }
                listener.onGetInputtips(search(q), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /**
     * Unlike AMap's servers, this match is a case-insensitive substring test on the fixed PoiData
     * names and addresses. The city and distance only order the list, and cityLimit alone decides
     * whether places outside the city are kept. E.g. keyword "duck" with city "010" yields the one
     * Beijing roast duck place.
     */
    private static List<Tip> search(final InputtipsQuery q) {
        String keyword = q.keyword.toLowerCase(Locale.ROOT);
        List<PoiItem> found = new ArrayList<>();
        for (PoiItem item : PoiData.all()) {
            boolean inCity = inCity(item, q.city);
            if ((item.getTitle().toLowerCase(Locale.ROOT).contains(keyword)
                    || item.getSnippet().toLowerCase(Locale.ROOT).contains(keyword)) && (inCity || !q.cityLimit)) {
                found.add(item);
            }
        }
        Collections.sort(found, new Comparator<PoiItem>() {
            @Override
            public int compare(PoiItem a, PoiItem b) {
                int byCity = Boolean.compare(!inCity(a, q.city), !inCity(b, q.city));
                return byCity != 0 ? byCity : Double.compare(distance(a, q.location), distance(b, q.location));
            }
        });
        List<Tip> tips = new ArrayList<>();
        for (PoiItem item : found.subList(0, Math.min(PAGE_SIZE, found.size()))) {
            tips.add(new Tip(item.getPoiId(), item.getLatLonPoint(), item.getTitle(), item.getAdName() + " " + item.getSnippet()));
        }
        return tips;
    }

    private static boolean inCity(PoiItem item, String city) {
        return TextUtils.isEmpty(city) || city.equalsIgnoreCase(item.getCityName()) || city.equals(item.getCityCode())
                || city.equals(item.getAdCode()) || city.equals(item.getAdCode().substring(0, 4) + "00");
    }

    private static double distance(PoiItem item, LatLonPoint from) {
        return from == null ? 0 : PoiData.distance(item, from.getLatitude(), from.getLongitude());
    }
}
