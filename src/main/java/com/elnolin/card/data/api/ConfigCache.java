/*
 * Process-wide store for small pieces of app configuration and state. Most values go into the
 * private "CONFIG_PREF" SharedPreferences file, some into entries of the UserPrefs database
 * wrapper, and per-key flags into CompanyCardPrefs. Each setter opens an editor, writes one key
 * and applies asynchronously, while each getter returns a fixed default when the key is missing.
 * Object values are stored as JSON strings and parsed back on read. getInstance builds the single
 * instance from the application object using double-checked locking, and openDatabase separately
 * copies a bundled database file into the app's data folder before wrapping it.
 */
package com.elnolin.card.data.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.Logger;
import com.elnolin.card.AppGlobals;
import com.elnolin.card.data.CityDatabase;
import com.elnolin.card.data.UserPrefs;
import com.elnolin.card.data.entity.LangPackConfVo;
import com.elnolin.card.data.entity.PeopleMemoBean;
import com.elnolin.card.data.entity.ScanH5InfoVo;
import com.elnolin.card.data.entity.config.ServerConfInfo;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ConfigCache {

    /**
     * Each QR result is stored under this prefix plus the full URL, so each distinct URL has its
     * own preference key.
     */
    private static final String KEY_QR_RESULT_CACHE_PREFIX = "KEY_QR_RESULT_CACHE_";

    /**
     * volatile, so the double-checked getInstance never hands out a reference to a partially
     * constructed instance.
     */
    private static volatile ConfigCache instance;

    private final SharedPreferences prefs;
    private Context context;
    private UserPrefs database;
    private CompanyCardPrefs flagCache;
    private Gson gson;

    private static final String shopCacheKey = "KEY_SHOP_CACHE";
    private static final String slideMenuCacheKey = "KEY_SLIDE_MENU_CACHE";
    /**
     * debugUrlKey, buildTypeKey and proxyHostPortKey equal the literals written and read by
     * saveDebugUrl, saveBuildType, saveProxyHostPort and their getters, so changing a key means
     * changing both places.
     */
    private static final String debugUrlKey = "DEBUG_URL";
    private static final String buildTypeKey = "BUILD_TYPE";
    private static final String proxyHostPortKey = "PROXY_HOST_PORT";

    private ConfigCache(Context context) {
        // Preferences are opened on the application context; the passed context is still kept in
        // the context field for the asset read in getServerConfig.
        prefs = context.getApplicationContext().getSharedPreferences("CONFIG_PREF", Context.MODE_PRIVATE);
        database = new UserPrefs(context);
        flagCache = new CompanyCardPrefs(context);
        gson = new GsonBuilder().create();
        this.context = context;
    }

    public static ConfigCache getInstance() {
        if (instance == null) {
            synchronized (ConfigCache.class) {
                if (instance == null) {
                    // Always built from the application object, so callers need no context of
                    // their own.
                    instance = new ConfigCache(AppGlobals.getApplication());
                }
            }
        }
        return instance;
    }

    public void saveDeviation(long deviation) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("KEY_DEVIATION", deviation);
        editor.apply();
    }

    public String getShopCache() {
        // Reads the database's LastCheckVersion entry, the one removeCacheByKey writes.
        return database.getLastCheckVersion().getValue();
    }

    /**
     * The removeCacheBy methods delete nothing: each writes its argument as the new value of one
     * database entry and calls apply(), e.g. removeCacheByKey(s) makes getShopCache() return s.
     */
    public void removeCacheById(long shopVersion) {
        database.openCityDatabase().editLastServerConf().setValue(shopVersion).apply();
    }

    public void removeCacheByKey(String shopCacheKey) {
        database.openCityDatabase().editLastCheckVersion().setValue(shopCacheKey).apply();
    }

    public void saveQrResult(String url, String qrResult) {
        SharedPreferences.Editor editor = prefs.edit();
        // The key is the prefix plus the url, e.g. url "a" is stored under KEY_QR_RESULT_CACHE_a.
        editor.putString(KEY_QR_RESULT_CACHE_PREFIX + url, qrResult);
        editor.apply();
    }

    public void saveLanguageResource(List<LangPackConfVo> resources) {
        SharedPreferences.Editor editor = prefs.edit();
        // The whole list is serialized with GsonProvider's Gson into one JSON array string, under
        // the same key that languageResourceKey holds.
        editor.putString("KEY_LANGUAGE_RESOURCE", GsonProvider.getGson().toJson(resources));
        editor.apply();
    }

    public void saveLanguage(int language) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("KEY_LANGUAGE", language);
        editor.apply();
    }
    public String getSlideMenuCache() {
        // Returns an empty string when nothing is cached or after clearSlideMenuCache.
        return prefs.getString(slideMenuCacheKey, "");
    }

    public void clearSlideMenuCache() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(slideMenuCacheKey, "");
        editor.apply();
    }

    public int getShopVersion() {
        return database.getLastVersionCode().getValue();
    }

    public void removeCacheByIndex(int shopIndex) {
        database.openCityDatabase().editLastVersionCode().setValue(shopIndex).apply();
    }

    public String getStoreCache() {
        return database.getLastSlideMenu().getValue();
    }

    public void removeCacheByName(String storeName) {
        database.openCityDatabase().editLastSlideMenu().setValue(storeName).apply();
    }

    public void saveSlideMenuCache(String slideMenu) {
        // The clear and the following put are two separate editor commits; both apply in order, so
        // the final stored value is slideMenu.
        clearSlideMenuCache();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(slideMenuCacheKey, slideMenu);
        editor.apply();
    }

    public void saveDebugUrl(String url) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("DEBUG_URL", url);
        editor.apply();
    }

    public void saveBuildType(int buildType) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("BUILD_TYPE", buildType);
        editor.apply();
    }

    public void saveProxyHostPort(String hostPort) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("PROXY_HOST_PORT", hostPort);
        editor.apply();
    }

    public String getProxyHostPort() {
        return prefs.getString("PROXY_HOST_PORT", "");
    }

    public String getDebugUrl() {
        return prefs.getString("DEBUG_URL", "");
    }

    /**
     * 0 is returned when no build type has been saved.
     */
    public int getBuildType() {
        return prefs.getInt("BUILD_TYPE", 0);
    }

    public String getQrResult(String url) {
        return prefs.getString(KEY_QR_RESULT_CACHE_PREFIX + url, "");
    }

    public void clearQrResult(String url) {
        SharedPreferences.Editor editor = prefs.edit();
        // Clearing stores an empty string rather than removing the key; getQrResult returns "" in
        // both cases, so callers cannot tell them apart.
        editor.putString(KEY_QR_RESULT_CACHE_PREFIX + url, "");
        editor.apply();
    }

    private static final String smartPopKey = "key_smart_pop";

    public void saveSmartPop(boolean smartPop) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(smartPopKey, smartPop);
        editor.apply();
    }

    public boolean isSmartPop() {
        return prefs.getBoolean(smartPopKey, false);
    }

    /**
     * Each flag method uses the given string as the key in one of three CompanyCardPrefs families
     * (bindFlag, verifyingFlag, activeFlag). Each setter writes false, and each getter reads the
     * matching firstBindFlag, firstVerifyingFlag or firstActiveFlag entry for the same key.
     */
    public void enableFlag(String flag) {
        flagCache.edit().bindFlag(flag).setValue(false).apply();
    }

    public boolean isFlagEnabled(String flag) {
        return flagCache.firstBindFlag(flag).getValue();
    }

    public void disableFlag(String cardNo) {
        flagCache.edit().verifyingFlag(cardNo).setValue(false).apply();
    }

    public boolean isFlagDisabled(String cardNo) {
        return flagCache.firstVerifyingFlag(cardNo).getValue();
    }

    public void toggleFlag(String flag) {
        flagCache.edit().activeFlag(flag).setValue(false).apply();
    }

    public boolean isFlagToggled(String skipToPay) {
        return flagCache.firstActiveFlag(skipToPay).getValue();
    }

    private static final String peopleMemoKey = "KEY_PEOPLE_MEMO";
    public void savePeopleMemo(PeopleMemoBean peopleMemo) {
        SharedPreferences.Editor editor = prefs.edit();
        // Serialized with this class's own Gson, the same instance getPeopleMemo uses to parse it
        // back.
        editor.putString(peopleMemoKey, gson.toJson(peopleMemo));
        editor.apply();
    }

    public PeopleMemoBean getPeopleMemo() {
        String json = prefs.getString(peopleMemoKey, "");
        // A missing or empty entry returns null instead of asking Gson to parse an empty string.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return gson.fromJson(json, PeopleMemoBean.class);
    }

    private static final String serverUrlKey = "KEY_SERVER_URL";
    private static final String scanH5InfoKey = "KEY_SCAN_H5_INFO";
    private static final String languageResourceKey = "KEY_LANGUAGE_RESOURCE";
    public void saveServerConfig(ServerConfInfo serverConfig) {
        String json = "";
        // Passing null stores an empty string, which makes getServerConfig fall back to the asset
        // text.
        if (serverConfig != null) {
            json = gson.toJson(serverConfig);
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(serverUrlKey, json);
        editor.apply();
    }

    public ServerConfInfo getServerConfig() {
        String json = prefs.getString(serverUrlKey, "");
        if (TextUtils.isEmpty(json)) {
            // When nothing has been saved, falls back to the text that FileUtils.readAssetText
            // reads through the stored context.
            json = FileUtils.readAssetText(context);
        }
        // Returns null only when both the saved value and the fallback text are empty.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonProvider.getGson().fromJson(json, ServerConfInfo.class);
    }

    public void saveScanH5Info(ScanH5InfoVo scanH5InfoVo) {
        // A null argument leaves any previously saved info in place.
        if (scanH5InfoVo != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(scanH5InfoKey, gson.toJson(scanH5InfoVo));
            editor.apply();
        }
    }
    public ScanH5InfoVo getScanH5Info() {
        String json = prefs.getString(scanH5InfoKey, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonProvider.getGson().fromJson(json, ScanH5InfoVo.class);
    }


    private static final String skinBgNameKey = "KEY_SKIN_BG_NAME";
    private static final String skinBgIdKey = "KEY_SKIN_BG_ID";

    public void saveSkinBgName(String bgName) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(skinBgNameKey, bgName);
        editor.apply();
    }

    public void saveSkinBgId(int bgId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(skinBgIdKey, bgId);
        editor.apply();
    }

    public int getSkinBgId() {
        // -1 means no background id has been saved.
        return prefs.getInt(skinBgIdKey, -1);
    }



    public void removeCacheByUid(long uid) {
        // Writes uid into the database's LastFmLevelTime entry, which getTimeCache reads back.
        database.openCityDatabase().editLastFmLevelTime().setValue(uid).apply();
    }

    public long getTimeCache() {
        return  database.getLastFmLevelTime().getValue();
    }




    public CityDatabase openDatabase(Context context) {
        // The app's data folder (/data/data/com.elnolin.card on a device).
        String basePath = context.getApplicationInfo().dataDir + File.separator;
        String databaseFilename = basePath + "MobileCard.db"; // 数据库路径
        File dbFile = new File(databaseFilename);
        // The bundled copy is written only when the file is absent; an existing file is opened as
        // it is.
        if (!dbFile.exists()) {
            InputStream stream;
            try {
                stream = context.getAssets().open("MobileCard.db");
                FileOutputStream fos = new FileOutputStream(dbFile);
                // Copies in 1024-byte chunks; count is the number of bytes actually read, so the
                // last partial chunk is written without stale buffer bytes.
                byte[] buffer = new byte[1024];
                int count;
                while ((count = stream.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);
                    fos.flush();
                }
                fos.close();
                stream.close();
            } catch (IOException e) {
                // On a failed copy the partial file is deleted, so the next launch finds no file
                // and copies again, and the process exits.
                Logger.e(Log.getStackTraceString(e));
                dbFile.delete();
                System.exit(0);
            }
        }
        // A new CityDatabase wraps the file path on every call; no instance is kept here.
        return new CityDatabase(context, databaseFilename);
    }

}
