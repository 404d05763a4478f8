/*
 * Implements SearchApi by sending each request through the shared HttpManager and parsing the
 * reply's data string with the Gson from GsonProvider. Region lookups are POSTs that carry a
 * nearby_shop value. Keywords, conditions, hot shops, food map, banners and coupons are GETs. List
 * replies are read through anonymous TypeToken subclasses so Gson knows the element type, and
 * single-object replies through the class literal. Success goes to onLoaded, and any other
 * response goes to onFailed with an ErrorInfo wrapping the response. Both the response and the
 * callback must be non-null.
 */
package com.elnolin.card.data.api;

import com.google.gson.reflect.TypeToken;
import com.elnolin.card.data.entity.FoodMapVo;
import com.elnolin.card.data.entity.HotShopVo;
import com.elnolin.card.data.entity.findshops.AttentionShopVo;
import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.data.entity.findshops.FireCardFindShopVo;
import com.elnolin.card.data.entity.findshops.SearchConditionVo;
import com.elnolin.card.data.entity.home.HomeTopBannerVo;
import com.elnolin.card.data.entity.shop.CouponsVo;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.ResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchApiImpl implements SearchApi {

    private static SearchApiImpl instance = null;
    private HttpManager httpClient;

    private SearchApiImpl(final HttpManager httpClient) {

        this.httpClient = httpClient;
    }

    /**
     * Creates the instance under the class lock with a second null check. Only the first call's
     * httpClient is kept, and later arguments are ignored.
     */
    public static SearchApiImpl getInstance(HttpManager httpClient) {
        if (SearchApiImpl.instance == null) {
            synchronized (SearchApiImpl.class) {
                if (SearchApiImpl.instance == null) {
                    SearchApiImpl.instance = new SearchApiImpl(httpClient);
                }
            }
        }

        return SearchApiImpl.instance;
    }


    @Override
    public void loadKeywords(String latitude, String longitude, String cityName,
                             final KeywordsCallback callback) {
        // latitude and longitude arrive as text and are put in the map unchanged, along with
        // city_name.
        Map<String, String> params = new HashMap<>();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("city_name", cityName);

        this.httpClient.get(PATH_KEYWORDS, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String responseDataString = response.getDataString();
                    List<String> keywords = GsonProvider.getGson().fromJson(
                            responseDataString, new TypeToken<List<String>>() {
                            }.getType());
                    // Gson returns null for a null or empty data string, and in that case neither
                    // onLoaded nor onFailed runs, so the caller receives no reply. An empty JSON
                    // array still reaches onLoaded as an empty list.
                    if (keywords != null) {
                        callback.onLoaded(keywords);
                    }
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }

            }
        });
    }

    @Override
    public void loadSearchConditions(final SearchConditionCallback callback) {
        // No parameters: the condition list is requested without location or city.
        HashMap<String, String> params = new HashMap<>();

        this.httpClient.get(PATH_SEARCH_CONDITION_V3, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String dataJsonString = response.getDataString();
                    // Unlike loadKeywords, a null parse result is passed to onLoaded as is.
                    List<SearchConditionVo> conditionVos = GsonProvider.getGson().fromJson(
                            dataJsonString,
                            new TypeToken<List<SearchConditionVo>>() {
                            }.getType()
                    );

                    callback.onLoaded(conditionVos);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void loadNearbyShops(String shopsInRegion, final FindShopCallback callback) {
        Map<String, String> params = new HashMap<>();
        // The caller's region string is sent unchanged as the nearby_shop parameter of a POST.
        params.put("nearby_shop", shopsInRegion);

        // Shares its path with loadAttentionShops; here the same request's reply is parsed as a
        // list of FindShopVo.
        this.httpClient.post(PATH_NEARBY_SHOP_V1, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String dataJsonString = response.getDataString();
                    List<FindShopVo> findShopVos = GsonProvider.getGson().fromJson(
                            dataJsonString,
                            new TypeToken<List<FindShopVo>>() {
                            }.getType()
                    );

                    callback.onLoaded(findShopVos);
                } else {
                    // An unsuccessful response's details reach the caller only through ErrorInfo;
                    // nothing is logged here.
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void loadFireCardShops(String shopsInRegion, final FireCardFindShopCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("nearby_shop", shopsInRegion);

        // The v2 endpoint's reply is read as a single object rather than a list, so it goes
        // through the class literal.
        this.httpClient.post(PATH_SEARCH_SHOP_V2, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String dataJsonString = response.getDataString();
                    FireCardFindShopVo fireCardFindShopVo = GsonProvider.getGson().fromJson(dataJsonString, FireCardFindShopVo.class);

                    callback.onLoaded(fireCardFindShopVo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void loadAttentionShops(String shopsInRegion, final AttentionShopCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("nearby_shop", shopsInRegion);

        // Posts the same parameter to the same path as loadNearbyShops. The element type
        // AttentionShopVo is the only difference.
        this.httpClient.post(PATH_NEARBY_SHOP_V1_ALT, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String dataJsonString = response.getDataString();
                    List<AttentionShopVo> attentionShopVo = GsonProvider.getGson().fromJson(dataJsonString, new TypeToken<List<AttentionShopVo>>() {
                    }.getType());

                    callback.onLoaded(attentionShopVo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void loadHotShops(String cityId, double lat, double lng, final HotShopCallback callback) {
        // Coordinates go out through String.valueOf, so lat 31.2 and lng 121.5 become "31.2" and
        // "121.5". Magnitudes below 0.001 use exponent form, so 0.0001 becomes "1.0E-4".
        Map<String, String> params = new HashMap<>();
        // cityId is put unchanged, so a null id becomes a null map value.
        params.put("city_id", cityId);
        params.put("latitude", String.valueOf(lat));
        params.put("longitude", String.valueOf(lng));

        this.httpClient.get(PATH_HOT_SHOP_V1, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String dataJsonString = response.getDataString();
                    List<HotShopVo> hotShopVos = GsonProvider.getGson().fromJson(dataJsonString, new TypeToken<List<HotShopVo>>() {
                    }.getType());

                    // The list is handed on exactly as parsed, with no filtering or sorting.
                    callback.onLoaded(hotShopVos);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }

            }
        });
    }

    @Override
    public void loadFoodMap(String cityId, final FoodMapCallback callback) {
        Map<String, String> params = new HashMap<>();
        // Uses the same city_id key as loadHotShops, but sends no coordinates.
        params.put("city_id", cityId);

        this.httpClient.get(PATH_FOOD_MAP_V1, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String dataJsonString = response.getDataString();
                    List<FoodMapVo> foodMapVos = GsonProvider.getGson().fromJson(dataJsonString, new TypeToken<List<FoodMapVo>>() {
                    }.getType());

                    callback.onLoaded(foodMapVos);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void loadHomeBanners(final HomeBannerCallback callback) {
        HashMap<String, String> params = new HashMap<>();

        this.httpClient.get(PATH_HTML_IMG_URL, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String dataJsonString = response.getDataString();
                    // A null or empty data string yields null from Gson. As in every list method
                    // except loadKeywords, that null is passed to onLoaded unchanged.
                    List<HomeTopBannerVo> banners = GsonProvider.getGson().fromJson(dataJsonString,
                            new TypeToken<List<HomeTopBannerVo>>() {
                            }.getType());

                    callback.onLoaded(banners);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }

            }
        });
    }

    @Override
    public void loadCoupons(final CouponsCallback callback) {
        HashMap<String, String> params = new HashMap<String, String>();

        this.httpClient.get(PATH_HOTPOT_PRIVILEGE, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    String dataJsonString = response.getDataString();
                    // The coupon reply is a single object, read through the class literal like
                    // loadFireCardShops.
                    CouponsVo couponsVo = GsonProvider.getGson().fromJson(dataJsonString, CouponsVo.class);

                    callback.onLoaded(couponsVo);
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }
}
