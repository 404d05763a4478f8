/*
 * Serves ShopApi calls for the shop screens. Most calls go unchanged to the remote api. For member
 * privileges and the shop home page, the caller first gets whatever the privilege cache holds; the
 * remote result is passed on only after the cache accepts it. The single instance keeps the remote
 * api from the first getInstance call and takes its cache from PrivilegeCacheImpl using the
 * application object. When remote is null, every pass-through method except getShopCurrency does
 * nothing, so its callback never fires. The currency unit map is read from and written to the
 * cache directly, with no remote request.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.AppGlobals;
import com.elnolin.card.data.api.PrivilegeCache;
import com.elnolin.card.data.api.PrivilegeCacheImpl;
import com.elnolin.card.data.api.ShopApi;
import com.elnolin.card.data.api.ShopApiImpl;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.home.CartOrderCountVo;
import com.elnolin.card.data.entity.home.HomeShopPrivilegeVo;
import com.elnolin.card.data.entity.home.MemberPrivilegeVo;
import com.elnolin.card.data.entity.home.ShopCommentVo;
import com.elnolin.card.data.entity.shop.VideoInfoVo;
import com.elnolin.card.module.error.ErrorInfo;

import java.util.List;
import java.util.Map;

/**
 * 带有本地缓存功能的ShopApi仓储类
 *
 */
public class CachedDataRepository implements ShopApi {
    /**
     * volatile so that a thread reading the field outside the lock in getInstance sees a fully
     * built object once the field is non-null.
     */
    private static volatile CachedDataRepository instance = null;   // 单例模式；唯一实例
    /**
     * Holds the ShopApiImpl from the first getInstance call; a different remote passed on a later
     * call does not replace it.
     */
    private ShopApi remote; // 远端数据获取
    /**
     * Holds cached privileges, recommended menus and currency units; it is set once in the
     * constructor and read by the caching methods and the currency map methods.
     */
    private PrivilegeCache local;// 本地数据获取

    /**
     * 私有的构造函数，对远端数据和本地数据获取接口类根据实现类做初始化
     *
     * @param remote ShopApi的实现类
     */
    private CachedDataRepository(ShopApiImpl remote) {
        this.remote = remote;

        // The cache comes from the application object held by AppGlobals, not from a constructor
        // argument, so callers of getInstance cannot supply their own.
        this.local = PrivilegeCacheImpl.getInstance(AppGlobals.getApplication());
    }

    /**
     * 双重校验锁单例模式取得唯一实例
     *
     * @param remote  根据ShopApi的实现类
     * @return 返回唯一实例
     */
    public static CachedDataRepository getInstance(ShopApiImpl remote) {

        // The outer check skips the lock once the instance exists. The inner check, under the
        // lock, stops two threads that both saw null from each building an instance. The remote
        // passed on any later call is ignored.
        if (instance == null) {
            synchronized (CachedDataRepository.class) {
                if (instance == null) {
                    instance = new CachedDataRepository(remote);
                }
            }
        }
        return instance;
    }

    @Override
    public void getShopDetail(String entityId, ShopCallback callback) {
        // Pure pass-through: nothing is cached. When remote is null the call does nothing and the
        // callback is never invoked; the other pass-throughs below behave the same way.
        if (remote != null) remote.getShopDetail(entityId, callback);
    }

    @Override
    public void getFollowedShops(int page, int pageSize, FollowShopCallback callback) {
        if (remote != null) remote.getFollowedShops(page, pageSize, callback);
    }

    @Override
    public void getMenuDetail(String menuId, String entityId, String isInclude,
            boolean isNeedAbTag, int discountType, String source, MenuDetailCallback callback) {
        if (remote != null) remote.getMenuDetail(menuId, entityId, isInclude, isNeedAbTag, discountType,
                source, callback);
    }

    @Override
    public void getSuitMenus(String menuId, String entityId, String isInclude, int discountType,
            String source, SuitMenuCallback callback) {
        if (remote != null) remote.getSuitMenus(menuId, entityId, isInclude, discountType, source,
                callback);
    }

    @Override
    public void getHotCities(CityListCallback callback) {
        if (remote != null) remote.getHotCities(callback);
    }

    @Override
    public void getKindMenus(String entityId, KindMenusCallback callback) {
        if (remote != null) remote.getKindMenus(entityId, callback);
    }

    @Override
    public void getCategorizedMenus(String entityId, KindMenusCallback callback) {
        if (remote != null) remote.getCategorizedMenus(entityId, callback);
    }

    @Override
    public void getBrandShops(String entityId, String longitude, String latitude, long page,
            ResponseCallback callback) {
        if (remote != null) remote.getBrandShops(entityId, longitude, latitude, page, callback);
    }

    @Override
    public void cancelPayAttention(String entityId, CompleteCallback callback) {
        if (remote != null) remote.cancelPayAttention(entityId, callback);
    }

    @Override
    public void payAttention(String entityId, ActionCallback callback) {
        if (remote != null) remote.payAttention(entityId, callback);
    }

    @Override
    public void getMemberPrivilege(final String shopId, final MemberPrivilegeCallback callback) {
        // The cached value is delivered first so the screen can show something at once. A null
        // result means nothing is cached, and the caller waits for the remote answer.
        MemberPrivilegeVo memberPrivilege = local.getMemberPrivilege(shopId);
        if (memberPrivilege != null) callback.onMemberPrivilegeLoaded(memberPrivilege);
        // The remote result is wrapped so it can be written to the cache before the caller sees
        // it. As a result, a caller can get onMemberPrivilegeLoaded twice: first with the cached
        // value, then with the fresh one.
        if (remote != null) remote.getMemberPrivilege(shopId, new MemberPrivilegeCallback() {
            @Override
            public void onMemberPrivilegeLoaded(MemberPrivilegeVo result) {
                // Fresh data reaches the caller only when saveMemberPrivilege returns true. On
                // false, the caller keeps the cached value it already received, or gets nothing if
                // none was cached.
                if (local.saveMemberPrivilege(result, shopId)) callback.onMemberPrivilegeLoaded(result);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // Reported even after a cached value was delivered, so a caller may see
                // onMemberPrivilegeLoaded followed by onFailed.
                callback.onFailed(error);
            }
        });
    }

    @Override
    public void getShopInfo(final String shopId, String seatCode,
            final HomeDataCallback callback) {
        // Same cache-then-remote order as getMemberPrivilege, but with two cached pieces, the
        // privilege block and the recommended menus, each delivered on its own when present.
        HomeShopPrivilegeVo homeShopPrivilege = local.getShopPrivilege(shopId);
        if (homeShopPrivilege != null) callback.onHomePrivilegeLoaded(homeShopPrivilege);

        List<Menu> result = local.getRecommendMenus(shopId);
        // An empty cached list counts as nothing cached, so the caller is not handed an empty menu
        // before the remote answer arrives.
        if (result != null && !result.isEmpty()) callback.onMenusLoaded(result);

        if (remote != null) remote.getShopInfo(shopId, seatCode, new HomeDataCallback() {
            @Override
            public void onCartOrderCountLoaded(CartOrderCountVo result) {
                // Cart counts, shop comments and video info are not cached; they go straight to
                // the caller as they arrive.
                callback.onCartOrderCountLoaded(result);
            }

            @Override
            public void onShopCommentLoaded(ShopCommentVo result) {
                callback.onShopCommentLoaded(result);
            }

            @Override
            public void onHomePrivilegeLoaded(HomeShopPrivilegeVo result) {
                // Only the privilege block and the menus are written to the cache. Each reaches
                // the caller only if its save returns true, so after a failed save the caller
                // keeps whatever cached value it was already given.
                if (local.saveShopPrivilege(result, shopId)) callback.onHomePrivilegeLoaded(result);
            }

            @Override
            public void onMenusLoaded(List<Menu> result) {
                // Example: a cached list of 3 menus is delivered first; the remote list of 5
                // reaches the caller only if saveRecommendMenus returns true for it.
                if (local.saveRecommendMenus(result, shopId)) callback.onMenusLoaded(result);
            }

            @Override
            public void onVideoLoaded(VideoInfoVo result) {
                callback.onVideoLoaded(result);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // Passed on even after cached privilege or menu data was delivered, so a caller
                // may see loaded callbacks followed by onFailed.
                callback.onFailed(error);
            }
        });
    }

    @Override
    public void getAdvertising(String id, AdvertisingCallback callback) {
        if (remote != null) remote.getAdvertising(id, callback);
    }

    @Override
    public void getNewUserGift(String entityId, NewUserGiftCallback callback) {
        if (remote != null) remote.getNewUserGift(entityId, callback);
    }

    @Override
    public void getEntityInfo(String entityId, EntityCallback callback) {
        if (remote != null) remote.getEntityInfo(entityId, callback);
    }

    @Override
    public void getShopComments(String entityId, int page, int pageSize,
            CommentListCallback callback) {
        if (remote != null) remote.getShopComments(entityId, page, pageSize, callback);
    }

    @Override
    public void getShopCurrency(String shopId, CurrencyCallback callback) {
        remote.getShopCurrency(shopId, callback);
    }

    /**
     * Reads the currency unit map from the cache only; no remote request is made.
     */
    public Map<String, String> getLocalCache() {
        return local.getShopCurrencyUnits();
    }

    /**
     * Writes the map to the cache; later calls to getLocalCache return what the cache then holds.
     */
    public void setLocalCache(Map<String, String> map) {
        local.saveShopCurrencyUnits(map);
    }

    @Override
    public void getGoodsHeaderFooterImgs(String entityId, GoodsHeaderFooterImgsCallback callback) {
        if (remote != null) remote.getGoodsHeaderFooterImgs(entityId, callback);
    }

    @Override
    public void getAdvertisingConf(String entityId, AdvertisingConfCallback callback) {
        if (remote != null) remote.getAdvertisingConf(entityId, callback);
    }

    @Override
    public void getLastEntityInfo(String shopId, String seatCode, LastEntityCallback callback) {
        if (remote != null) remote.getLastEntityInfo(shopId, seatCode, callback);
    }

    // Names the currency helper uses for the members above.

    public void loadHotCities(CityListCallback callback) {
        // Routes to getHotCities, so with a null remote it also does nothing.
        getHotCities(callback);
    }

    public void getSuitMenuDetail(String menuId, String entityId, String isInclude, int discountType, String source,
            SuitMenuCallback callback) {
        // Routes to getSuitMenus with the same argument order.
        getSuitMenus(menuId, entityId, isInclude, discountType, source, callback);
    }

    public Map<String, String> getCurrencySymbols() {
        // Alias of getLocalCache; saveCurrencySymbols below is its write side, routed through
        // setLocalCache.
        return getLocalCache();
    }

    public void saveCurrencySymbols(Map<String, String> symbols) {
        setLocalCache(symbols);
    }
}
