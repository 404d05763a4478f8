/*
 * Declares the shop-search and square requests: hot keywords, filter conditions, shops in a
 * region, hot shops, food map, home banners and coupons. There is one callback type per reply
 * shape. Each callback adds an onLoaded for its parsed list or object to the failure method from
 * FailureCallback. The path constants are the endpoint paths SearchApiImpl sends to.
 */
package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.FoodMapVo;
import com.elnolin.card.data.entity.HotShopVo;
import com.elnolin.card.data.entity.findshops.AttentionShopVo;
import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.data.entity.findshops.FireCardFindShopVo;
import com.elnolin.card.data.entity.findshops.SearchConditionVo;
import com.elnolin.card.data.entity.home.HomeTopBannerVo;
import com.elnolin.card.data.entity.shop.CouponsVo;

import java.util.List;

public interface SearchApi {

    public interface KeywordsCallback extends FailureCallback {
        void onLoaded(List<String> keywords);
    }

    public interface SearchConditionCallback extends FailureCallback {
        void onLoaded(List<SearchConditionVo> conditions);
    }

    public interface FindShopCallback extends FailureCallback {
        void onLoaded(List<FindShopVo> shops);
    }

    public interface FireCardFindShopCallback extends FailureCallback {
        void onLoaded(FireCardFindShopVo fireCardFindShopVo);
    }

    public interface AttentionShopCallback extends FailureCallback {
        void onLoaded(List<AttentionShopVo> attentionShopVos);
    }

    public interface HotShopCallback extends FailureCallback {
        void onLoaded(List<HotShopVo> hotShopVos);
    }

    public interface FoodMapCallback extends FailureCallback {
        void onLoaded(List<FoodMapVo> foodMapVos);
    }

    public interface HomeBannerCallback extends FailureCallback {
        void onLoaded(List<HomeTopBannerVo> banners);
    }

    public interface CouponsCallback extends FailureCallback {
        void onLoaded(CouponsVo couponsVo);
    }

    String PATH_NEARBY_SHOP_V1 = "/search/v1/shop";
    String PATH_SEARCH_SHOP_V2 = "/search/v2/shop";
    /**
     * Holds the same string as PATH_NEARBY_SHOP_V1. Attention-shop and nearby-shop lookups
     * therefore hit one endpoint and differ only in the type the reply is parsed into.
     */
    String PATH_NEARBY_SHOP_V1_ALT = "/search/v1/shop";
    String PATH_KEYWORDS = "/popular/search/conf/keywords";
    String PATH_SEARCH_CONDITION_V3 = "/search/v3/condition";
    String PATH_HOT_SHOP_V1 = "/fire/square/v1/hot/shop";
    String PATH_FOOD_MAP_V1 = "/fire/square/v1/food/map";
    String PATH_HTML_IMG_URL = "/fire/square/get/html_img_url";
    String PATH_HOTPOT_PRIVILEGE = "/fire/square/get/v2/hotpot_privilege";

    /**
     * The coordinates are passed as strings and sent unchanged together with cityName.
     */
    void loadKeywords(String latitude, String longitude, String cityName, KeywordsCallback callback);

    void loadSearchConditions(SearchConditionCallback callback);

    /**
     * shopsInRegion is sent as the nearby_shop value by this method and by the two declared below
     * it; its format is whatever the caller builds.
     */
    void loadNearbyShops(String shopsInRegion, FindShopCallback callback);

    void loadFireCardShops(String shopsInRegion, FireCardFindShopCallback callback);

    void loadAttentionShops(String shopsInRegion, AttentionShopCallback callback);

    /**
     * lat and lng are doubles here, and the implementation converts them to text, unlike the
     * string coordinates of loadKeywords.
     */
    void loadHotShops(String cityId, double lat, double lng, HotShopCallback callback);

    void loadFoodMap(String cityId, FoodMapCallback callback);

    void loadHomeBanners(HomeBannerCallback callback);

    void loadCoupons(CouponsCallback callback);
}
