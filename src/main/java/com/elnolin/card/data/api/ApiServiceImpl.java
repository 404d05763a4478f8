/*
 * Implements ApiService on top of an HttpManager. Each method builds a string-to-string parameter
 * map and issues a GET (POST only for the QR scan) or a file download, and an anonymous listener
 * turns the response into calls on the caller's callback. JSON is parsed from
 * ApiResponse.getDataString(), mostly with GsonProvider's shared Gson. In most methods, a
 * successful response whose body parses to null is reported through onFailed with an ErrorInfo
 * built from the response. One instance is kept in a static field, and the first getInstance call
 * fixes its HttpManager.
 */
package com.elnolin.card.data.api;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.github.lanvitec.hybridlib.util.CacheUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.presentation.common.widget.countrypicker.Country;
import com.elnolin.card.data.entity.HotFixVo;
import com.elnolin.card.data.entity.LangPackConfVo;
import com.elnolin.card.data.entity.StoreConfig;
import com.elnolin.card.data.entity.VersionVo;
import com.elnolin.card.data.entity.config.HybridConfigInfo;
import com.elnolin.card.data.entity.config.RouterConfig;
import com.elnolin.card.data.entity.config.ServerConfInfo;
import com.elnolin.card.data.entity.config.ServerConfigJson;
import com.elnolin.card.data.entity.config.ServerConfigWebUrl;
import com.elnolin.card.data.entity.config.SlideMenuInfo;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.entity.scan.ScanRecord;
import com.elnolin.card.data.entity.system.EmbedUrlObject;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.base.GlobalEnv;
import com.elnolin.card.module.base.constants.AppConfig;
import com.elnolin.card.module.base.utils.Md5Utils;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.module.error.LoadListener;
import com.elnolin.card.module.error.ResponseListener;
import com.elnolin.card.utils.InternationalUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiServiceImpl implements ApiService {

    /**
     * Set by the first getInstance call and returned by every later one.
     */
    private static ApiServiceImpl instance = null;
    private HttpManager apiClient;

    private ApiServiceImpl(HttpManager httpManager) {
        apiClient = httpManager;
    }

    /**
     * The httpManager argument is used only when the instance is first created; on later calls it
     * is ignored and the original client stays in use.
     */
    public static ApiServiceImpl getInstance(HttpManager httpManager) {
        if (instance == null) {
            instance = new ApiServiceImpl(httpManager);
        }
        return instance;
    }

    @Override
    public void checkUpdate(final UpdateCallback callback) {
        // app_code is a fixed constant sent with every update check.
        Map<String, String> params = new HashMap<String, String>();
        params.put("app_code", "APP_D_DINING");
        apiClient.get("/system/v1/check_is_need_update", params, new ResponseListener() {

            @Override
            public void onResponse(ApiResponse response) {
                // Only a successful response reaches the callback; a failed one is dropped, since
                // UpdateCallback has no failure method. Parsing here uses a fresh Gson rather than
                // GsonProvider's.
                if (response.isSuccess()) {
                    VersionVo data = new Gson().fromJson(response.getDataString(), VersionVo.class);
                    callback.onVersionLoaded(data);
                }
            }
        });
    }

    @Override
    public void fetchServerTime(final ServerTimeCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        apiClient.get("/system/v1/get_current_time", params, new ResponseListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // The data string must be a plain decimal number, e.g. "12345" becomes 12345L;
                    // a non-numeric body makes Long.parseLong throw NumberFormatException inside
                    // the listener.
                    callback.onTimeLoaded(Long.parseLong(response.getDataString()));
                }
            }
        });
    }

    @Override
    public void fetchStoreConfig(String entityId, final StoreConfigCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("entity_id", entityId);
        apiClient.get(storeConfigPath, params, new ResponseListener() {

            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // Success with a body that parses to null, for example an empty data string,
                    // is reported as a failure, so onStoreConfigLoaded never receives null.
                    StoreConfig data = GsonProvider.getGson().fromJson(response.getDataString(), StoreConfig.class);
                    if (data != null) {
                        callback.onStoreConfigLoaded(data);
                    } else {
                        callback.onFailed(new ErrorInfo(response));
                    }
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void scanQrCode(String qrUrl, final QrCodeCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("qr_url", qrUrl);
        // The only request in this class sent with POST; the scanned URL travels as the qr_url
        // parameter.
        apiClient.post(scanBeanPath, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    QrResult entity = GsonProvider.getGson().fromJson(response.getDataString(), QrResult.class);
                    if (entity != null) {
                        callback.onQrResultLoaded(entity);
                    } else {
                        callback.onFailed(new ErrorInfo(response));
                    }
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void fetchServerConfig(final ServerConfigCallback callback) {

        // config_keys names the four sections requested; each comes back as a JSON string nested
        // inside ServerConfigJson and is parsed separately below.
        Map<String, String> params = new HashMap<>();
        params.put("os", "android");
        params.put("config_keys", "webUrls,routers,hybrid,countries");
        params.put("version", String.valueOf(GlobalEnv.getVersionCode()));
        params.put("app_id", AppConfig.getMapKey());
        // config_sign is the MD5 of AppConfig.getMapKey() followed directly by
        // AppConfig.getAppSecret(), with no separator, so it changes whenever either value
        // changes.
        params.put("config_sign", Md5Utils.md5(AppConfig.getMapKey() + AppConfig.getAppSecret()));
        apiClient.get(appConfigPath, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {

                // Created before the success check but filled and delivered only on the success
                // path.
                ServerConfInfo serverConfigInfo = new ServerConfInfo();

                if (response.isSuccess()) {
                    // Any exception from the nested parsing is logged and reported as
                    // onFailed(null), so an onFailed implementation here must accept a null
                    // ErrorInfo. If the outer data parses to null, neither callback method is
                    // invoked.
                    try{
                        ServerConfigJson configJson = GsonProvider.getGson().fromJson(response.getDataString(), ServerConfigJson.class);
                        if(configJson!=null){
                            // routers and countries are JSON arrays held as strings; the TypeToken
                            // gives Gson the generic element type, which a plain class literal
                            // cannot carry.
                            List<RouterConfig> routers = GsonProvider.getGson().fromJson(configJson.getRouters(), new TypeToken<ArrayList<RouterConfig>>(){}.getType());
                            List<Country> countries = GsonProvider.getGson().fromJson(configJson.getCountries(), new TypeToken<ArrayList<Country>>(){}.getType());
                            serverConfigInfo.setWebUrls(GsonProvider.getGson().fromJson(configJson.getWebUrls(), ServerConfigWebUrl.class));
                            serverConfigInfo.setHybrid(GsonProvider.getGson().fromJson(configJson.getHybrid(), HybridConfigInfo.class));
                            serverConfigInfo.setRouters(routers);
                            serverConfigInfo.setCountries(countries);
                            // Reached only after all four sections parse; an exception in any one
                            // skips this call and goes to the catch block.
                            callback.onServerConfigLoaded(serverConfigInfo);
                        }

                    }catch (Exception e){
                        Logger.e(e.getMessage());
                        callback.onFailed(null);
                    }
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void fetchSlideMenu(String uid, final SlideMenuCallback callback) {
        Map<String, String> params = new HashMap<>();
        // A null or empty uid is normalized to an empty string, so the parameter is always present
        // in the request.
        params.put("uid", TextUtils.isEmpty(uid) ? "" : uid);
        apiClient.get("/system/v1/get_menu_conf", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    SlideMenuInfo slideMenuInfo = GsonProvider.getGson().fromJson(response.getDataString(), SlideMenuInfo.class);
                    if (slideMenuInfo != null) {
                        // The menu is saved to the user config store before the callback runs, so
                        // code reacting to onSlideMenuLoaded can already read it from there.
                        RepositoryFactory.createUserConfigStore().saveSlideMenu(slideMenuInfo);
                        callback.onSlideMenuLoaded(slideMenuInfo);
                    } else {
                        callback.onFailed(new ErrorInfo(response));
                    }
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void queryRecentScan(String entityId, String seatCode, int scanType, final RecentScanCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        params.put("seat_code", seatCode);
        params.put("scan_type", String.valueOf(scanType));
        apiClient.get(recentRecordPath, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    ScanRecord scanRecord = GsonProvider.getGson().fromJson(response.getDataString(), ScanRecord.class);
                    if (scanRecord != null) {
                        callback.onScanRecordLoaded(scanRecord);
                    } else {
                        callback.onFailed(new ErrorInfo(response));
                    }
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void queryBuildBug(String appKey, String buildId, final HotFixCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("app_key", appKey);
        params.put("build_id", buildId);
        // token is sent as the fixed string "api" with every build-bug query.
        params.put("token", "api");
        apiClient.get(buildBugPath, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                // As in checkUpdate, only success reaches the callback; unlike the other parsing
                // methods, a null parse result is passed on as is.
                if (response.isSuccess()) {
                    HotFixVo version = GsonProvider.getGson().fromJson(response.getDataString(), HotFixVo.class);
                    callback.onHotFixLoaded(version);
                }
            }
        });
    }

    @Override
    public void downloadPatch(String url, final DownloadCallback callback) {

        // The patch always goes to the same file under the hybrid library's cache directory, whose
        // folder is created with any missing parents on first use.
        File dir = new File(CacheUtils.getCacheDir(), ".2dFile");
        if (!dir.exists()) { // 判断文件夹是否存在，不存在就新建一个
            dir.mkdirs();
        }
        File target = new File(dir, "hotfix.apatch");
        if (target.exists()) {
            try {
                target.createNewFile();
            } catch (IOException e) {
                Logger.e(Log.getStackTraceString(e));
            }
        }
        // onError serves as the completion hook: a null exception means success and the file is
        // handed on, while a non-null exception produces no callback here.
        apiClient.download(url, target, new LoadListener<File>() {
            @Override
            public void onProgress(int percent) {

            }

            @Override
            public void onError(Exception e, File data) {
                if (e == null) {
                    callback.onFileLoaded(data);
                }
            }

        });
    }

    @Override
    public void downloadFile(String url, final DownloadCallback callback) {
        // The target passed to the client is the directory from InternationalUtils.getResDir();
        // the resulting File arrives in onError.
        apiClient.download(url, InternationalUtils.getResDir(), new LoadListener<File>() {

            @Override
            public void onProgress(int percent) {
                callback.onProgress(percent);
            }

            @Override
            public void onError(Exception e, File data) {
                // Three cases: no error with a file delivers it, an error becomes an ErrorInfo
                // with code 0 and the exception message, and no error with a null file produces no
                // callback.
                if (e == null && data != null) {
                    callback.onFileLoaded(data);
                } else if (e != null) {
                    ErrorInfo errorInfo = new ErrorInfo(0, e.getMessage());
                    callback.onFailed(errorInfo);
                }
            }
        });

    }

    @Override
    public void downloadApk(String url, final DownloadCallback callback) {
        // The apk directory is created on first use and made writable; an existing directory is
        // left as it is.
        File target = new File(CacheUtils.getCacheDir(), "apk");
        if (!target.exists()) {
            target.mkdirs();
            target.setWritable(true);
        }
        // The file name is fixed, so every APK download targets this same path.
        File file = new File(target, "examplecard.apk");
        apiClient.download(url, file, new LoadListener<File>() {

            @Override
            public void onProgress(int percent) {
                callback.onProgress(percent);
            }

            @Override
            public void onError(Exception e, File data) {
                if (e == null && data != null) {
                    callback.onFileLoaded(data);
                } else if (e != null) {
                    ErrorInfo errorInfo = new ErrorInfo(0, e.getMessage());
                    callback.onFailed(errorInfo);
                }
            }
        });

    }

    @Override
    public void fetchLanguagePack(final LangPackCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        apiClient.get("/system/v1/get_lang_pack", params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    // The TypeToken supplies the List element type for Gson. An empty list is
                    // treated like a missing body, so onLangPackLoaded always receives at least
                    // one entry.
                    List<LangPackConfVo> data = GsonProvider.getGson().fromJson(response.getDataString(), new TypeToken<List<LangPackConfVo>>() {}.getType());
                    if (data != null && data.size() > 0) {
                        callback.onLangPackLoaded(data);
                    } else {
                        callback.onFailed(new ErrorInfo(response));
                    }
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void queryEmbeddedUrl(int scanType, String entityId, String seatCode, String globalCode, final EmbeddedUrlCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("entity_id", entityId);
        params.put("seat_code", seatCode);
        params.put("scan_type", String.valueOf(scanType));
        params.put("global_code", globalCode);
        apiClient.get(embeddedUrlPath, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    EmbedUrlObject embedUrlObject = GsonProvider.getGson().fromJson(response.getDataString(), EmbedUrlObject.class);
                    if (embedUrlObject != null) {
                        callback.onEmbedUrlLoaded(embedUrlObject);
                    } else {
                        callback.onFailed(new ErrorInfo(response));
                    }
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

    @Override
    public void authorize(String authType, String paramJsonStr, final AuthCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("auth_type", authType);
        // paramJsonStr is sent verbatim as a request parameter, under a camelCase key unlike the
        // other snake_case keys.
        params.put("paramJsonStr", paramJsonStr);
        apiClient.get(authPath, params, new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                if (response.isSuccess()) {
                    EmbedUrlObject embedUrlObject = GsonProvider.getGson().fromJson(response.getDataString(), EmbedUrlObject.class);
                    if (embedUrlObject != null) {
                        callback.onAuthLoaded(embedUrlObject);
                    } else {
                        callback.onFailed(new ErrorInfo(response));
                    }
                } else {
                    callback.onFailed(new ErrorInfo(response));
                }
            }
        });
    }

}
