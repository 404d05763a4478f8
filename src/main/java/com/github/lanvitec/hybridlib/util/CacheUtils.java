package com.github.lanvitec.hybridlib.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.elnolin.card.module.base.ContextHolder;

import java.io.File;
import java.util.ArrayList;

/**
 * Files of the hybrid cache (offline web pages and other cached downloads) and WebView cookies.
 */
public class CacheUtils {

    private static final String CACHE_DIR = "hybrid";
    private static final String WEB_DIR = "web";

    /**
     * The cache folder, created when missing.
     */
    public static String getCacheDir() {
        File dir = new File(ContextHolder.getContext().getCacheDir(), CACHE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Local file of a web resource: web/host/path, with the query kept in the name when withQuery
     * is true (a resource with another version query is another file).
     */
    public static String convertUriToFilePath(Uri uri, boolean withQuery) {
        String path = uri.getPath() == null ? "" : uri.getPath();
        if (path.isEmpty() || path.endsWith("/")) {
            path = path + "index.html";
        }
        String query = uri.getEncodedQuery();
        if (withQuery && !TextUtils.isEmpty(query)) {
            path = path + "_" + Integer.toHexString(query.hashCode());
        }
        return new File(new File(getCacheDir(), WEB_DIR), uri.getHost() + path).getAbsolutePath();
    }

    public static String convertUriToFilePath(Uri uri) {
        return convertUriToFilePath(uri, true);
    }

    public static void saveResource(Uri uri, String filePath, OnDownloadListener listener) {
        DownloadFileUtils.download(uri, filePath, listener);
    }

    /**
     * Sets each "name=value" cookie for the domain and writes them out.
     */
    @SuppressWarnings("deprecation")
    public static void synCookies(Context context, String domain, ArrayList<String> cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (cookies != null) {
            for (String cookie : cookies) {
                cookieManager.setCookie(domain, cookie);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.createInstance(context).sync();
        }
    }
}
