/*
 * Lets search screens hold one object for both shop search and search history. Through it a caller
 * can fetch keywords, filter conditions, nearby, followed and hot shops, the food map, coupons and
 * home banners, and can also read and write past search terms. Each method is a single
 * pass-through call, so results and errors reach the callback exactly as the underlying object
 * reports them.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.SearchApi;
import com.elnolin.card.data.api.SearchHistoryStorage;
import com.elnolin.card.data.api.SearchHistoryStore;
import com.elnolin.card.data.api.SearchApiImpl;

import java.util.List;

/**
 * Serves two roles: search requests go to the SearchApiImpl and search history goes to the
 * SearchHistoryStore. Both are fixed by the first getInstance call.
 */
public class SearchForwarder implements SearchApi, SearchHistoryStorage {

    /**
     * volatile pairs with the double-checked lock in getInstance so no thread sees a half-built
     * forwarder.
     */
    private static volatile SearchForwarder INSTANCE = null;

    private SearchApiImpl locationDelegate;

    private SearchHistoryStore appPrefs;

    private SearchForwarder(SearchApiImpl locationDelegate, SearchHistoryStore appPrefs) {
        this.locationDelegate = locationDelegate;
        this.appPrefs = appPrefs;
    }

    /**
     * Both arguments take effect only on the first call. A later call with a different
     * SearchHistoryStore still gets the first one's history.
     */
    public static SearchForwarder getInstance(SearchApiImpl locationDelegate, SearchHistoryStore appPrefs) {
        if (INSTANCE == null) {
            synchronized (SearchForwarder.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SearchForwarder(locationDelegate, appPrefs);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void loadKeywords(String latitude, String longitude, String cityName, KeywordsCallback callback) {
        locationDelegate.loadKeywords(latitude, longitude, cityName, callback);
    }

    @Override
    public void loadSearchConditions(SearchConditionCallback callback) {
        locationDelegate.loadSearchConditions(callback);
    }

    @Override
    public void loadNearbyShops(String addressInfo, FindShopCallback callback) {
        // addressInfo is sent as one string whose format is decided by the api, not here.
        locationDelegate.loadNearbyShops(addressInfo, callback);
    }

    @Override
    public void loadFireCardShops(String addressInfo, FireCardFindShopCallback callback) {
        locationDelegate.loadFireCardShops(addressInfo, callback);
    }

    @Override
    public void loadAttentionShops(String params, AttentionShopCallback callback) {
        locationDelegate.loadAttentionShops(params, callback);
    }

    /**
     * lat and lot go to the api unchanged.
     */
    @Override
    public void loadHotShops(String code, double lat, double lng, HotShopCallback callback) {
        locationDelegate.loadHotShops(code, lat, lng, callback);
    }

    @Override
    public void loadFoodMap(String code, FoodMapCallback callback) {
        locationDelegate.loadFoodMap(code, callback);
    }

    @Override
    public void loadCoupons(CouponsCallback callback) {
        locationDelegate.loadCoupons(callback);
    }

    @Override
    public void loadHomeBanners(HomeBannerCallback callback) {
        locationDelegate.loadHomeBanners(callback);
    }

    /**
     * History calls never touch the search api.
     */
    @Override
    public void loadHistory(HistoryCallback callback) {
        appPrefs.loadHistory(callback);
    }

    @Override
    public void saveHistory(List<String> searchKeywords) {
        appPrefs.saveHistory(searchKeywords);
    }

    @Override
    public void addHistory(String tag) {
        appPrefs.addHistory(tag);
    }
}
