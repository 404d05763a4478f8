/*
 * Central store for app settings and per-user state. Remote ApiService calls, such as updates,
 * server time, store config, QR scans, slide menu, patches, downloads, language pack and
 * authorization, are forwarded to ApiServiceImpl, while local values go through ConfigCache.
 * Per-user values (the QR result and three flags) are keyed by the id of the user cached in
 * UserCache, so they follow whoever is signed in and do nothing when nobody is. Web URLs, hybrid
 * config, countries, scan prompt and routers are read from the ServerConfInfo stored by
 * saveServerConfig, and QR results and slide menus are stored as Gson JSON strings.
 */
package com.elnolin.card.data.repository;

import android.content.Context;
import android.text.TextUtils;

import com.elnolin.card.data.CityDatabase;
import com.elnolin.card.data.api.ApiService;
import com.elnolin.card.data.api.ApiServiceImpl;
import com.elnolin.card.data.api.ConfigCache;
import com.elnolin.card.data.entity.LangPackConfVo;
import com.elnolin.card.data.entity.PeopleMemoBean;
import com.elnolin.card.data.entity.ScanH5InfoVo;
import com.elnolin.card.data.entity.ShopBean;
import com.elnolin.card.data.entity.config.HybridConfigInfo;
import com.elnolin.card.data.entity.config.RouterConfig;
import com.elnolin.card.data.entity.config.ScanPromptInfo;
import com.elnolin.card.data.entity.config.ServerConfInfo;
import com.elnolin.card.data.entity.config.SlideMenuInfo;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.source.UrlConfig;
import com.elnolin.card.module.base.GlobalEnv;
import com.elnolin.card.module.base.data.AppConfig;
import com.elnolin.card.module.base.data.UserCache;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.countrypicker.Country;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;

public class UserConfigStore implements ApiService, UrlConfig {

    /**
     * Lazily created by getInstance and shared by all callers.
     */
    private static UserConfigStore INSTANCE = null;

    private ConfigCache userConfigPrefs;

    /**
     * Typed as the interface, so forwarded calls can only use ApiService methods.
     */
    private ApiService delegate;

    private UserConfigStore(ApiServiceImpl apiServiceImpl, ConfigCache userConfigPrefs) {
        delegate = apiServiceImpl;
        this.userConfigPrefs = userConfigPrefs;
    }

    /**
     * Arguments are used only on the first call. Later calls return the existing store unchanged.
     */
    public static UserConfigStore getInstance(ApiServiceImpl apiServiceImpl, ConfigCache userConfigPrefs) {
        if (INSTANCE == null) {
            INSTANCE = new UserConfigStore(apiServiceImpl, userConfigPrefs);
        }

        return INSTANCE;
    }

    /**
     * Same effect as clearQrResult. It removes only the signed-in user's saved QR result; the
     * flags and shared settings stay, and with no cached user it does nothing.
     */
    public void clearUser() {
        UserBean currentUser = UserCache.getCachedUser();

        if (currentUser != null) {
            userConfigPrefs.clearQrResult(currentUser.getId());
        }
    }

    /**
     * Serializes the result to JSON and saves it under the user's id. Nothing is stored when
     * result is null, no user is cached, or the id is empty, so no entry is ever written under an
     * empty key.
     */
    public void saveQrResult(QrResult result) {
        String userId = "";
        UserBean currentUser = UserCache.getCachedUser();

        if (currentUser != null) {
            userId = currentUser.getId();
        }

        if (result != null && !TextUtils.isEmpty(userId)) {
            userConfigPrefs.saveQrResult(userId, GsonProvider.getGson().toJson(result));
        }
    }

    /**
     * Parses the JSON saved by saveQrResult for the current user. Returns null when no user is
     * cached or nothing is stored for them.
     */
    public QrResult getQrResult() {
        String json = "";
        UserBean currentUser = UserCache.getCachedUser();

        if (currentUser != null) {
            json = userConfigPrefs.getQrResult(currentUser.getId());
        }

        if (!TextUtils.isEmpty(json)) {
            return GsonProvider.getGson().fromJson(json, QrResult.class);
        }

        return null;
    }

    public void clearQrResult() {
        UserBean currentUser = UserCache.getCachedUser();

        if (currentUser != null) {
            userConfigPrefs.clearQrResult(currentUser.getId());
        }
    }

    /**
     * Each flag query returns false when no user is cached, so the signed-out state reads as not
     * set.
     */
    public boolean isFlagEnabled() {
        boolean hadAdded = false;

        UserBean currentUser = UserCache.getCachedUser();

        if (currentUser != null) {
            hadAdded = userConfigPrefs.isFlagEnabled(currentUser.getId());
        }

        return hadAdded;
    }

    /**
     * Flag writes are skipped when no user is cached, leaving every stored flag as it was.
     */
    public void disableFlag() {
        UserBean currentUser = UserCache.getCachedUser();

        if (currentUser != null) {
            userConfigPrefs.disableFlag(currentUser.getId());
        }
    }

    public boolean isFlagDisabled() {
        boolean hadAdded = false;

        UserBean currentUser = UserCache.getCachedUser();

        if (currentUser != null) {
            hadAdded = userConfigPrefs.isFlagDisabled(currentUser.getId());
        }

        return hadAdded;
    }

    public void toggleFlag() {
        UserBean currentUser = UserCache.getCachedUser();

        if (currentUser != null) {
            userConfigPrefs.toggleFlag(currentUser.getId());
        }
    }

    public boolean isFlagToggled() {
        boolean hadAdded = false;

        UserBean currentUser = UserCache.getCachedUser();

        if (currentUser != null) {
            hadAdded = userConfigPrefs.isFlagToggled(currentUser.getId());
        }

        return hadAdded;
    }

    public void saveLanguage(int languageType) {
        userConfigPrefs.saveLanguage(languageType);
    }

    public int getLanguage() {
        return AppConfig.getLanguage();
    }

    public String getShopCache() {
        return userConfigPrefs.getShopCache();
    }

    public void removeCacheByKey(String key) {
        userConfigPrefs.removeCacheByKey(key);
    }

    /**
     * The smart-pop setting has no user key, so it applies to whoever uses the device.
     */
    public void saveSmartPop(boolean smartPop) {
        userConfigPrefs.saveSmartPop(smartPop);
    }

    public boolean isSmartPop() {
        return userConfigPrefs.isSmartPop();
    }

    /**
     * Stored without a user key, so the memo survives a change of signed-in user.
     */
    public void savePeopleMemo(PeopleMemoBean peopleMemos) {
        userConfigPrefs.savePeopleMemo(peopleMemos);
    }

    public PeopleMemoBean getPeopleMemo() {
        return userConfigPrefs.getPeopleMemo();
    }

    public String getDebugUrl() {
        return userConfigPrefs.getDebugUrl();
    }

    public int getBuildType() {
        return userConfigPrefs.getBuildType();
    }

    public void saveDebugUrl(String debugUrl) {
        userConfigPrefs.saveDebugUrl(debugUrl);
    }

    /**
     * Also updates GlobalEnv, so the value it holds matches the stored one straight away.
     */
    public void saveBuildType(int buildType) {
        userConfigPrefs.saveBuildType(buildType);
        GlobalEnv.setBuildType(buildType);
    }

    public String getProxyHostPort() {
        return userConfigPrefs.getProxyHostPort();
    }

    public void saveProxyHostPort(String hostPort) {
        userConfigPrefs.saveProxyHostPort(hostPort);
    }

    @Override
    public void checkUpdate(UpdateCallback callback) {
        delegate.checkUpdate(callback);
    }

    @Override
    public void fetchServerTime(ServerTimeCallback callback) {
        delegate.fetchServerTime(callback);
    }

    @Override
    public void fetchStoreConfig(String entityId, StoreConfigCallback callback) {
        delegate.fetchStoreConfig(entityId, callback);
    }

    @Override
    public void scanQrCode(String qrCode, QrCodeCallback callback) {
        delegate.scanQrCode(qrCode, callback);
    }

    @Override
    public void fetchServerConfig(ServerConfigCallback callback) {
        delegate.fetchServerConfig(callback);
    }

    /**
     * Parses the cached JSON with Gson. Returns null when nothing is cached.
     */
    public SlideMenuInfo getSlideMenuInfo() {
        String menu = userConfigPrefs.getSlideMenuCache();
        SlideMenuInfo menuInfo = null;
        if (!TextUtils.isEmpty(menu)) {
            menuInfo = GsonProvider.getGson().fromJson(menu, SlideMenuInfo.class);
        }
        return menuInfo;
    }

    public void removeCacheById(long id) {
        userConfigPrefs.removeCacheById(id);
    }

    public String getStoreCache() {
        return userConfigPrefs.getStoreCache();
    }

    public void removeCacheByName(String key) {
        userConfigPrefs.removeCacheByName(key);
    }

    public int getShopVersion() {
        return userConfigPrefs.getShopVersion();
    }

    public void removeCacheByIndex(int key) {
        userConfigPrefs.removeCacheByIndex(key);
    }

    public void clearSlideMenuCache() {
        userConfigPrefs.clearSlideMenuCache();
    }

    /**
     * A null menu is ignored, so the cache is never overwritten with Gson's "null" text.
     * clearSlideMenuCache is the way to remove it.
     */
    public void saveSlideMenuInfo(SlideMenuInfo cache) {
        if (cache != null) {
            userConfigPrefs.saveSlideMenuCache(GsonProvider.getGson().toJson(cache));
        }
    }

    @Override
    public void fetchSlideMenu(String uid, SlideMenuCallback callback) {
        delegate.fetchSlideMenu(uid, callback);
    }

    @Override
    public void queryRecentScan(String entityId, String seatCode, int scanType, RecentScanCallback callback) {
        delegate.queryRecentScan(entityId, seatCode, scanType, callback);
    }

    @Override
    public void queryBuildBug(String appKey, String buildId, HotFixCallback callback) {
        delegate.queryBuildBug(appKey, buildId, callback);
    }

    @Override
    public void downloadPatch(String patchUrl, DownloadCallback callback) {
        delegate.downloadPatch(patchUrl, callback);
    }

    @Override
    public void downloadFile(String fileUrl, DownloadCallback callback) {
        delegate.downloadFile(fileUrl, callback);
    }

    @Override
    public void downloadApk(String url, DownloadCallback callback) {
        delegate.downloadApk(url, callback);
    }

    /**
     * Wraps the caller's callback. On success the pack is saved to ConfigCache before the caller
     * is told, so code run from onLangPackLoaded already finds it cached. A failure is passed on
     * without touching the cache, so the previously saved pack stays.
     */
    @Override
    public void fetchLanguagePack(final LangPackCallback callback) {
        delegate.fetchLanguagePack(new LangPackCallback() {
            @Override
            public void onFailed(ErrorInfo errorInfo) {
                callback.onFailed(errorInfo);
            }

            @Override
            public void onLangPackLoaded(List<LangPackConfVo> conf) {
                userConfigPrefs.saveLanguageResource(conf);
                callback.onLangPackLoaded(conf);
            }
        });
    }

    @Override
    public void queryEmbeddedUrl(int scanType, String entityId, String seatCode, String globalCode, EmbeddedUrlCallback callback) {
        delegate.queryEmbeddedUrl(scanType, entityId, seatCode, globalCode, callback);
    }

    @Override
    public void authorize(String authType, String paramJsonStr, AuthCallback callback) {
        this.delegate.authorize(authType, paramJsonStr, callback);
    }

    /**
     * Every ServerConfInfo-based getter below reads what this stores. Until it runs they return
     * their empty defaults.
     */
    public void saveServerConfig(ServerConfInfo serverConf) {
        userConfigPrefs.saveServerConfig(serverConf);
    }

    /**
     * This getter and the web-URL getters after it return "" while no server config is stored.
     * Otherwise each returns its field from the config's web URLs section.
     */
    @Override
    public String getSponsorUrl() {
        String result = "";
        ServerConfInfo info = userConfigPrefs.getServerConfig();
        if (info != null) {
            result = info.getWebUrls().getSponsorUrl();
        }
        return result;
    }

    @Override
    public String getSponsorRuleUrl() {
        String result = "";
        ServerConfInfo info = userConfigPrefs.getServerConfig();
        if (info != null) {
            result = info.getWebUrls().getSponsorRuleUrl();
        }
        return result;
    }

    public String getMemberDescUrl() {
        String result = "";
        ServerConfInfo info = userConfigPrefs.getServerConfig();
        if (info != null) {
            result = info.getWebUrls().getMemberDescUrl();
        }
        return result;
    }

    public String getMemberMyDetailUrl() {
        String result = "";
        ServerConfInfo info = userConfigPrefs.getServerConfig();
        if (info != null) {
            result = info.getWebUrls().getMemberMyDetailUrl();
        }
        return result;
    }

    public String getMemberShopPrivilegeUrl() {
        String result = "";
        ServerConfInfo info = userConfigPrefs.getServerConfig();
        if (info != null) {
            result = info.getWebUrls().getMemberShopPrivilegeUrl();
        }
        return result;
    }

    public String getDownloadUrlAndroid() {
        String result = "";
        ServerConfInfo info = userConfigPrefs.getServerConfig();
        if (info != null) {
            result = info.getWebUrls().getDownloadUrlAndroid();
        }
        return result;
    }

    public HybridConfigInfo getHybridConfig() {
        HybridConfigInfo result = null;
        ServerConfInfo info = userConfigPrefs.getServerConfig();
        if (info != null) {
            result = info.getHybrid();
        }
        return result;
    }

    /**
     * Returns an empty list rather than null when no config is stored, so callers can iterate
     * directly. When a config exists, its own list is returned.
     */
    public List<Country> getCountries() {
        List<Country> result = Collections.emptyList();
        ServerConfInfo info = userConfigPrefs.getServerConfig();
        if (info != null) {
            result = info.getCountries();
        }
        return result;
    }

    public ScanPromptInfo getScanPrompt() {
        ScanPromptInfo result = null;
        ServerConfInfo info = userConfigPrefs.getServerConfig();
        if (info != null) {
            result = info.getScanPrompt();
        }
        return result;
    }

    /**
     * A null value is ignored, so the last saved info stays.
     */
    public void saveScanH5Info(ScanH5InfoVo scanH5) {
        if (scanH5 != null) {
            userConfigPrefs.saveScanH5Info(scanH5);
        }
    }

    public ScanH5InfoVo getScanH5Info() {
        return userConfigPrefs.getScanH5Info();
    }

    /**
     * Unlike getCountries, this returns null when no config is stored.
     */
    public List<RouterConfig> getRouters() {
        List<RouterConfig> result = null;
        ServerConfInfo info = userConfigPrefs.getServerConfig();
        if (info != null) {
            result = info.getRouters();
        }
        return result;
    }

    public long getTimeCache() {
        return userConfigPrefs.getTimeCache();
    }

    public void removeCacheByUid(long uid) {
        userConfigPrefs.removeCacheByUid(uid);
    }

    public CityDatabase openDatabase(Context context) {
        return userConfigPrefs.openDatabase(context);
    }

    // Names the screens use for the members above.

    public PeopleMemoBean getMemoAndPeople() {
        return getPeopleMemo();
    }

    public PeopleMemoBean getDinerInfo() {
        return getPeopleMemo();
    }

    public void setPeopleMemo(PeopleMemoBean peopleMemo) {
        savePeopleMemo(peopleMemo);
    }

    public void setQrResult(QrResult result) {
        saveQrResult(result);
    }

    /**
     * Writes the same setting that isSmartPop reads back.
     */
    public void setTipShown(boolean shown) {
        saveSmartPop(shown);
    }

    public void getStoreConfig(String entityId, StoreConfigCallback callback) {
        fetchStoreConfig(entityId, callback);
    }

    public void saveSlideMenu(SlideMenuInfo slideMenuInfo) {
        saveSlideMenuInfo(slideMenuInfo);
    }

    public String getLastSlideMenuTime() {
        return getStoreCache();
    }

    public void setLastSlideMenuTime(String time) {
        removeCacheByName(time);
    }

    public String getLastUpdateTime() {
        return getShopCache();
    }

    public void saveLastUpdateTime(String time) {
        removeCacheByKey(time);
    }

    public int getLastVersionCode() {
        return getShopVersion();
    }

    public void setLastVersionCode(int versionCode) {
        removeCacheByIndex(versionCode);
    }

    public void setSelectedLat(long value) {
        removeCacheById(value);
    }

    public void saveDeviation(long deviation) {
        userConfigPrefs.saveDeviation(deviation);
    }

    public void saveServerTime(long time) {
        removeCacheById(time);
    }

    /**
     * Goes through saveBuildType, so GlobalEnv is updated as well.
     */
    public void saveUrlType(int urlType) {
        saveBuildType(urlType);
    }

    /**
     * getState and setState read and write the stored proxy host and port string.
     */
    public String getState() {
        return getProxyHostPort();
    }

    public void setState(String state) {
        saveProxyHostPort(state);
    }

    /** The shop of the last scanned table code, or null when none was scanned. */
    public ShopBean getCurrentShop() {
        QrResult qrResult = getQrResult();
        if (qrResult == null || qrResult.getScanBeanVo() == null) {
            return null;
        }
        // Only entityId and name are set, and Gson fills the ShopBean fields matching those names
        // while leaving the rest at their defaults. For example, a scan with entity id "e1" and
        // shop name "Noodle Bar" gives a ShopBean carrying just those two values.
        JsonObject shop = new JsonObject();
        shop.addProperty("entityId", qrResult.getScanBeanVo().getEntityId());
        shop.addProperty("name", qrResult.getScanBeanVo().getShopName());
        return GsonProvider.getGson().fromJson(shop, ShopBean.class);
    }

    /** The signed-in user's id ("" when nobody is signed in). */
    public String getId() {
        UserBean user = UserCache.getCachedUser();
        return user != null ? user.getId() : "";
    }

    public String getAppDownloadUrl() {
        return getDownloadUrlAndroid();
    }

    public List<RouterConfig> getRouterConfigs() {
        return getRouters();
    }

    public HybridConfigInfo getHybridConfigInfo() {
        return getHybridConfig();
    }

    public ScanPromptInfo getScanPromptInfo() {
        return getScanPrompt();
    }

    public CityDatabase getCityDatabase(Context context) {
        return openDatabase(context);
    }
}
