/*
 * Declares the shop-facing network calls and the relative request paths they use. Every method
 * returns void and hands its outcome to a callback interface nested here. Each of those callbacks
 * extends FailureCallback, so the caller supplies one object that receives either the decoded
 * entity or the failure. Most callbacks expose a single onSuccess with one typed payload, while
 * HomeDataCallback splits its result over several load methods. The path strings are shared
 * constants, so implementing classes can address the same endpoints without repeating literals.
 */
package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.City;
import com.elnolin.card.data.entity.CurrencyBean;
import com.elnolin.card.data.entity.FollowShopVo;
import com.elnolin.card.data.entity.GoodsHeaderFooterImgVo;
import com.elnolin.card.data.entity.ShopBean;
import com.elnolin.card.data.entity.carts.KindMenusAndTitleVo;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.carts.MenuDetailVoAndDiscountVo;
import com.elnolin.card.data.entity.carts.SuitMenuAndDiscountVo;
import com.elnolin.card.data.entity.home.CartOrderCountVo;
import com.elnolin.card.data.entity.home.Comment;
import com.elnolin.card.data.entity.home.EntityVo;
import com.elnolin.card.data.entity.home.HomeShopPrivilegeVo;
import com.elnolin.card.data.entity.home.LastEntityVo;
import com.elnolin.card.data.entity.home.MemberPrivilegeVo;
import com.elnolin.card.data.entity.home.ShopCommentVo;
import com.elnolin.card.data.entity.shop.AdvertisingConf;
import com.elnolin.card.data.entity.shop.AdvertisingVo;
import com.elnolin.card.data.entity.shop.NewUserGiftVo;
import com.elnolin.card.data.entity.shop.VideoInfoVo;
import com.elnolin.card.module.error.ApiResponse;

import java.util.List;

public interface ShopApi {
    /**
     * Flag values are one-character strings rather than booleans or ints, so comparisons against
     * them must use equals rather than ==.
     */
    String STATUS_ON = "1";
    String STATUS_OFF = "0";

    /**
     * Paths here are relative, each starting with a slash and carrying no host or query string;
     * request parameters travel separately as a map.
     */
    String ALL_MENUS_PATH = "/menu/v2/get_all_menus";
    String TAKEOUT_MENUS_PATH = "/takeout/menus/v1/list";
    String MENU_DETAIL_PATH = "/menu/v4/get_menu_detail";

    /**
     * Coordinates are passed as strings and page as a long, so numeric formatting is up to the
     * caller. ResponseCallback receives the raw ApiResponse, which leaves decoding of the shop
     * list to the caller.
     */
    void getBrandShops(String entityId, String longitude,
                       String latitude, long page, ResponseCallback callback);

    /**
     * isInclude is a string rather than a boolean and discountType is an int. The result arrives
     * as one object that combines menu detail with discount data.
     */
    void getMenuDetail(String menuId, String entityId, String isInclude, boolean isNeedAbTag,
                       int discountType, String source, MenuDetailCallback callback );

    void getShopDetail(String entityId, ShopCallback callback);

    /**
     * getCategorizedMenus and getKindMenus deliver the same KindMenusAndTitleVo through the same
     * callback type, although one is keyed by a shop id and the other by an entity id.
     */
    void getCategorizedMenus(String shopId, KindMenusCallback callback);

    String PAY_ATTENTION_PATH = "/shop/attention/v1/pay_attention";

    void getKindMenus(String entityId, KindMenusCallback kindMenusCallback);

    /**
     * Takes the same menuId, entityId, isInclude, discountType and source arguments as
     * getMenuDetail, minus the boolean tag flag, and yields a combined suit-menu and discount
     * object.
     */
    void getSuitMenus(String menuId, String entityId, String isInclude,
                      int discountType, String source, SuitMenuCallback suitMenuCallback);

    /**
     * Cancelling and following report success through different callback types, CompleteCallback
     * and ActionCallback, although both declare only a no-argument onSuccess. One cannot be passed
     * where the other is expected.
     */
    void cancelPayAttention(String shopId, CompleteCallback completeCallback);

    void payAttention(String shopId, ActionCallback actionCallback);

    void getShopCurrency(String storeId, CurrencyCallback currencyCallback);

    /**
     * Delivers the ApiResponse itself rather than a decoded entity, the same shape as
     * ResponseCallback below.
     */
    interface RawResponseCallback extends FailureCallback {
        void onSuccess(ApiResponse responseBody);
    }

    interface CurrencyCallback extends FailureCallback {
        void onSuccess(CurrencyBean currencyBean);
    }

    interface ActionCallback extends FailureCallback {
        void onSuccess();
    }

    interface CompleteCallback extends FailureCallback {
        void onSuccess();
    }

    interface StringCallback extends FailureCallback {
        void onSuccess(String string);
    }

    /**
     * Unlike the other callbacks this one has no single success method. Each of its five load
     * methods carries one part of the shop home result, so an implementer must override all of
     * them even if it needs only some.
     */
    interface HomeDataCallback extends FailureCallback {
        void onShopCommentLoaded(ShopCommentVo shopCommentVo);

        void onHomePrivilegeLoaded(HomeShopPrivilegeVo homeShopPrivilegeVo);

        void onVideoLoaded(VideoInfoVo videoInfoVo);

        void onCartOrderCountLoaded(CartOrderCountVo cartOrderCountVo);

        void onMenusLoaded(List<Menu> menusVo);
    }

    interface ResponseCallback extends FailureCallback {
        void onSuccess(ApiResponse response);
    }

    interface MenuDetailCallback extends FailureCallback {
        void onSuccess(MenuDetailVoAndDiscountVo menuDetailVoAndDiscountVo);
    }

    interface KindMenusCallback extends FailureCallback {
        void onSuccess(KindMenusAndTitleVo kindMenusAndTitleVo);
    }

    interface SuitMenuCallback extends FailureCallback {
        void onSuccess(SuitMenuAndDiscountVo suitMenuAndDiscountVo);
    }

    interface ShopCallback extends FailureCallback {
        void onSuccess(ShopBean shopBean);
    }

    // 关注
    String CANCEL_PAY_ATTENTION_PATH = "/shop/attention/v1/cancel_pay_attention";
    /**
     * Two paths exist for querying followed shops, differing only in one path segment.
     */
    String QUERY_ATTENTION_SHOPS_PATH = "/shop/attention/v1/query_attention_shops";
    String QUERY_ATTENTION_SHOPS_V2_PATH ="/shop/attention/v2/query_attention_shops";

    /**
     * Paging is by index and size, both ints, and the result comes back as a single FollowShopVo
     * rather than a list.
     */
    void getFollowedShops(int pageIndex, int pageSize, FollowShopCallback followShopCallback);

    interface FollowShopCallback extends FailureCallback {
        void onSuccess(FollowShopVo followShopVo);
    }

    /**
     * Interface fields are implicitly public, static and final, so these modifiers mean the same
     * as their absence in the constants above.
     */
    public static final String SHOP_DETAIL_PATH = "/shop/v1/get_shop_detail";
    public static final String HOT_CITIES_PATH = "/address/v1/hot_citys";
    public static final String BRAND_SHOPS_PATH = "/shop/v1/get_brand_shops";
    public static final String CUSTOMER_RIGHT_PATH = "/shop/info/v1/customer_right";
    public static final String RECOMMEND_AND_COMMENT_PATH = "/shop/v1/recommend_and_comment";
    public static final String ENTITY_OTHER_INFO_PATH = "/shop/info/v3/entity_other_info";
    public static final String POPUP_CONTENT_PATH = "/privilege/v2/popup_content";
    public static final String NEW_PERSON_PRIZE_PATH = "/newgift/v1/new_person_prize";
    public static final String ENTITY_INFO_PATH = "/shop/info/v1/entity_info";
    public static final String CUSTOMER_COMMENT_PATH = "/shop/info/v1/customer_comment";
    public static final String SHOP_CURRENCY_PATH = "/shop/v1/get_shop_currency";
    public static final String QUERY_ITEMS_PATH = "/item/v1/query_items";
    public static final String QUERY_CONF_PATH = "/shop/v1/query_conf";
    public static final String LAST_ENTITY_INFO_PATH = "/shop/info/v1/last_entity_info";

    /**
     * Comments are paged by page number and page size and delivered as a plain list of Comment.
     */
    void getShopComments(String shopId, int page, int pageSize, CommentListCallback commentListCallback);

    interface CommentListCallback extends FailureCallback {
        void onSuccess(List<Comment> comments);
    }

    // 获取热门城市
    void getHotCities(CityListCallback cityListCallback);

    interface CityListCallback extends FailureCallback {
        void onSuccess(List<City> cities);
    }

    // 获取广告
    void getAdvertising(String entityId, AdvertisingCallback advertisingCallback);

    /**
     * This and the other onXLoaded callbacks name their success method after what was loaded
     * rather than onSuccess, so an anonymous implementation must override that name.
     */
    interface AdvertisingCallback extends FailureCallback {
        void onAdvertisingLoaded(AdvertisingVo advertisingVo);
    }

    void getMemberPrivilege(String entityId, MemberPrivilegeCallback memberPrivilegeCallback);

    interface MemberPrivilegeCallback extends FailureCallback {
        void onMemberPrivilegeLoaded(MemberPrivilegeVo memberPrivilegeVo);
    }

    void getNewUserGift(String entityId, NewUserGiftCallback newUserGiftCallback);

    interface NewUserGiftCallback extends FailureCallback {
        void onNewUserGiftLoaded(NewUserGiftVo newUserGiftVo);
    }

    void getEntityInfo(String entityId, EntityCallback entityCallback);

    interface EntityCallback extends FailureCallback {
        void onEntityLoaded(EntityVo entityVo);
    }

    void getGoodsHeaderFooterImgs(String shopId, GoodsHeaderFooterImgsCallback goodsHeaderFooterImgsCallBack);

    interface GoodsHeaderFooterImgsCallback extends FailureCallback {
        void onSuccess(List<GoodsHeaderFooterImgVo> list);
    }

    /**
     * The shop info result arrives through HomeDataCallback, which has one onSuccess per part of
     * the result.
     */
    void getShopInfo(String entityId, String seatCode, HomeDataCallback homeDataCallback);

    /**
     * Takes the same shop id and seat code pair as getShopInfo but answers through a plain
     * single-result callback.
     */
    void getLastEntityInfo(String shopId, String seatCode, LastEntityCallback lastEntityCallback);

    interface LastEntityCallback extends FailureCallback {
        void onSuccess(LastEntityVo lastEntityVo);
    }

    void getAdvertisingConf(String shopId, AdvertisingConfCallback advertisingConfCallback);

    interface AdvertisingConfCallback extends FailureCallback {
        void onAdvertisingConfLoaded(AdvertisingConf advertisingConf);
    }
}
