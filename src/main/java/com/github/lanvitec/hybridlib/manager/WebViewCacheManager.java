/*
 * Downloads offline web resources listed in a JSON manifest and keeps small string values in
 * private SharedPreferences. updateOfflineWebSources parses the manifest. If its version sorts
 * above the stored one and it lists HTML files, those files are fetched first through CacheUtils,
 * and each download callback counts a result; once every HTML file has reported, the js, css and
 * img lists are fetched. Otherwise those lists are fetched at once. The parsed manifest and the
 * counters are shared state read from the callbacks, and replaceHtmlDataTag fills marker comments
 * in HTML with stored values.
 */
package com.github.lanvitec.hybridlib.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.github.lanvitec.hybridlib.bean.WebSourcesJson;
import com.github.lanvitec.hybridlib.util.CacheUtils;
import com.github.lanvitec.hybridlib.util.OnDownloadListener;
import com.google.gson.Gson;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description : web离线下载管理类
 */

public class WebViewCacheManager {

    /**
     * Created lazily, with double-checked locking, so only the Context passed on the first call is
     * used.
     */
    private static WebViewCacheManager sWebViewCacheManager = null;

    private SharedPreferences mSp;
    /**
     * One editor is reused for every write; apply persists asynchronously.
     */
    private SharedPreferences.Editor mEditor;
    private static final String SP_CACHE_NAME = "tdfire_webview_cache";
    private static final String SP_KEY_HTML_VERSION = "SP_KEY_HTML_VERSION";

    private WebSourcesJson mWebSourcesJson;
    /**
     * Number of HTML files in the current manifest, compared with successes plus failures to tell
     * when every HTML download has reported.
     */
    private int mHtmlTotalCount;
    private int mHtmlDownloadSuccessCount;
    private int mHtmlDownloadFailedCount;


    private WebViewCacheManager(Context context) {
        mSp = context.getSharedPreferences(SP_CACHE_NAME, Context.MODE_PRIVATE);
        mEditor = mSp.edit();
    }


    public static WebViewCacheManager getInstance(Context context) {
        if (sWebViewCacheManager == null) {
            synchronized (WebViewCacheManager.class) {
                if (sWebViewCacheManager == null) {
                    sWebViewCacheManager = new WebViewCacheManager(context);
                }
            }
        }
        return sWebViewCacheManager;
    }


    public void setDiskCache(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            mEditor.putString(key, value);
            mEditor.apply();
        }
    }

    public String getDiskCache(String key) {
        // A null, empty or absent key yields an empty string, never null.
        return TextUtils.isEmpty(key) ? "" : mSp.getString(key, "");
    }

    public void updateOfflineWebSources(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) {
            return;
        }
        mWebSourcesJson = new Gson().fromJson(jsonData, WebSourcesJson.class);

        if (null == mWebSourcesJson) {
            return;
        }

        String htmlVersion = getDiskCache(SP_KEY_HTML_VERSION);
        List<String> htmlList = mWebSourcesJson.getHtml();
        String htmlNewVersion = mWebSourcesJson.getVersion();
        // Versions are compared as strings; with nothing stored the old version is an empty
        // string, so any non-empty new version, e.g. "2", sorts above it and starts the HTML
        // download.
        if (!TextUtils.isEmpty(htmlNewVersion) && htmlNewVersion.compareTo(htmlVersion) > 0
                && null != htmlList && htmlList.size() > 0) {
            mHtmlTotalCount = htmlList.size();
            saveWebSourceList(htmlList, true);
        } else {
            saveOtherWebSources();
        }
    }


    /**
     * needCallback is true only for the HTML list, so only those results reach the counters; js,
     * css and img downloads report nowhere.
     */
    private void saveWebSourceList(List<String> webSourceList, final boolean needCallback) {
        if (webSourceList == null || webSourceList.size() == 0) {
            return;
        }
        for (String src : webSourceList) {
            Uri srcUri = Uri.parse(src);
            String path = srcUri.getPath();
            boolean isHtml = !TextUtils.isEmpty(path) && (path.endsWith(".html") || path.endsWith(".htm"));
            // Paths ending in .html or .htm use the two-argument CacheUtils conversion with false;
            // every other resource uses the one-argument form.
            String webSourceFilePath = isHtml ? CacheUtils.convertUriToFilePath(srcUri, false) : CacheUtils.convertUriToFilePath(srcUri);

            CacheUtils.saveResource(srcUri, webSourceFilePath, new OnDownloadListener() {
                @Override
                public void onSuccess() {
                    if (needCallback) {
                        setHtmlDownloadCount(true);
                    }

                }

                @Override
                public void onFailed() {
                    if (needCallback) {
                        setHtmlDownloadCount(false);
                    }
                }
            });
        }
    }


    /**
     * Synchronized so that concurrent download callbacks do not lose counter updates.
     */
    private synchronized void setHtmlDownloadCount(boolean isSuccess) {
        if (isSuccess) {
            mHtmlDownloadSuccessCount++;
        } else {
            mHtmlDownloadFailedCount++;
        }
        // Once every HTML file has reported, e.g. 3 of 3 with 2 successes and 1 failure, the
        // remaining resource lists are downloaded.
        if (mHtmlDownloadSuccessCount + mHtmlDownloadFailedCount == mHtmlTotalCount) saveOtherWebSources();
        // Runs on each report, not only the last; the manifest version is saved whenever no
        // failure has been counted so far.
        if (mHtmlDownloadFailedCount == 0) setDiskCache(SP_KEY_HTML_VERSION, mWebSourcesJson.getVersion());
    }

    /**
     * Reads mWebSourcesJson, so a manifest must have been parsed first.
     */
    private void saveOtherWebSources() {
        // 保存js 文件
        List<String> jsList = mWebSourcesJson.getJs();
        if (null != jsList && jsList.size() > 0) {
            saveWebSourceList(jsList, false);
        }
        // 保存css 文件
        List<String> cssList = mWebSourcesJson.getCss();
        if (null != cssList && cssList.size() > 0) {
            saveWebSourceList(cssList, false);
        }
        // 保存img 文件
        List<String> imgList = mWebSourcesJson.getImg();
        if (null != imgList && imgList.size() > 0) {
            saveWebSourceList(imgList, false);
        }
    }


    public String replaceHtmlDataTag(String html) {
        if (TextUtils.isEmpty(html)) {
            return null;
        }
        // Matches markers like <!--{hybrid_data:token}-->; the captured key starts with a letter
        // and is 3 to 20 word characters long.
        Pattern p = Pattern.compile("<!--\\{hybrid_data:([A-Za-z]\\w{2,19})\\}-->");
        Matcher m = p.matcher(html);
        while (m.find()) {
            String tag = m.group(0);
            String value = m.group(1);
            // Replaces every occurrence of this marker with the value stored under its key, or an
            // empty string if none is stored.
            html = html.replace(tag, getDiskCache(value));
        }
        return html;
    }


}
