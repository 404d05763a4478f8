/*
 * Declares the asynchronous backend calls the app makes, each taking request parameters plus a
 * callback instead of returning a value. Results arrive through the nested callback interfaces,
 * each with one success method. The callbacks that extend FailureCallback also receive onFailed,
 * while the update, server-time and build-bug callbacks have no failure path. The String fields
 * are request paths that ApiServiceImpl passes to its HTTP client; several other endpoints are
 * written inline there instead.
 */
package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.HotFixVo;
import com.elnolin.card.data.entity.LangPackConfVo;
import com.elnolin.card.data.entity.StoreConfig;
import com.elnolin.card.data.entity.VersionVo;
import com.elnolin.card.data.entity.config.ServerConfInfo;
import com.elnolin.card.data.entity.config.SlideMenuInfo;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.data.entity.scan.ScanRecord;
import com.elnolin.card.data.entity.system.EmbedUrlObject;

import java.io.File;
import java.util.List;

public interface ApiService {

    /**
     * Interface fields are implicitly public static final, so these paths are shared constants.
     * ApiServiceImpl sends scanBeanPath as a POST and each of the others as a GET.
     */
    String scanBeanPath = "/qrcode/v1/scan_bean";

    String storeConfigPath = "/shop/v1/get_store_config";

    String recentRecordPath = "/qrcode/v1/query_recent_record";

    String buildBugPath = "/system/v1/build_bug";

    String embeddedUrlPath = "/system/v1/get_embedded_url";

    String authPath = "/auth/v1/auth";

    String appConfigPath = "/system/v1/get_app_config";

    void checkUpdate(UpdateCallback callback);

    void fetchServerTime(ServerTimeCallback callback);

    void fetchStoreConfig(String entityId, StoreConfigCallback callback);

    void scanQrCode(String qrCodeUrl, QrCodeCallback callback);

    void fetchServerConfig(ServerConfigCallback callback);

    void fetchSlideMenu(String uid, SlideMenuCallback callback);

    /**
     * scanType is sent to the server as its decimal string form.
     */
    void queryRecentScan(String entityId, String seatCode, int scanType, RecentScanCallback callback);

    void queryBuildBug(String appKey, String buildId, HotFixCallback callback);

    void downloadPatch(String url, DownloadCallback callback);

    void downloadFile(String url, DownloadCallback callback);

    void downloadApk(String url, DownloadCallback callback);

    void fetchLanguagePack(LangPackCallback callback);

    void queryEmbeddedUrl(int scanType, String entityId, String seatCode, String globalCode, EmbeddedUrlCallback callback);

    void authorize(String authType, String paramJsonStr, AuthCallback callback);

    interface UpdateCallback {
        void onVersionLoaded(VersionVo version);
    }

    interface ServerTimeCallback {
        void onTimeLoaded(long time);
    }

    interface StoreConfigCallback extends FailureCallback {
        void onStoreConfigLoaded(StoreConfig storeConfig);
    }

    interface QrCodeCallback extends FailureCallback {
        void onQrResultLoaded(QrResult qrResult);
    }

    interface HotFixCallback {
        void onHotFixLoaded(HotFixVo hotfix);
    }

    interface ServerConfigCallback extends FailureCallback{
        void onServerConfigLoaded(ServerConfInfo serverConfigInfo);
    }

    interface SlideMenuCallback extends FailureCallback {
        void onSlideMenuLoaded(SlideMenuInfo slideMenuInfo);
    }

    interface RecentScanCallback extends FailureCallback {
        void onScanRecordLoaded(ScanRecord record);
    }

    /**
     * ApiServiceImpl forwards percent unchanged from the HTTP client's download listener; its
     * downloadPatch leaves onProgress uncalled.
     */
    interface DownloadCallback extends FailureCallback {

        void onProgress(int percent);

        void onFileLoaded(File file);
    }

    interface LangPackCallback extends FailureCallback {
        void onLangPackLoaded(List<LangPackConfVo> resources);
    }

    interface EmbeddedUrlCallback extends FailureCallback {
        void onEmbedUrlLoaded(EmbedUrlObject embedUrlObject);
    }

    /**
     * Authorization reuses EmbedUrlObject as its result type, parsed the same way as the
     * queryEmbeddedUrl response.
     */
    interface AuthCallback extends FailureCallback {
        void onAuthLoaded(EmbedUrlObject embedUrlObject);
    }
}
