/*
 * Puts login cookies into the WebView cookie store for the configured cookie domain. The cookies
 * are either the strings the caller passes or, if none are passed, name, phone and token cookies
 * built from the current session user. Every existing cookie is removed first, and then the list
 * and domain are handed to CacheUtils.synCookies. On newer platforms the removal is asynchronous,
 * so the sync is done from the removal callback.
 */
package com.elnolin.card.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import com.github.lanvitec.hybridlib.util.CacheUtils;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.order.CookieVo;
import com.elnolin.card.module.base.constants.AppConfig;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.utils.LogUtils;

import java.util.ArrayList;

/**
 * Cookie 同步工具
 */
public class CookieSyncUtils {

    /**
     * Builds "key=value" strings, with one "domain=..." entry first that is taken only from the
     * first cookie. For example, two cookies give ["domain=d", "a=1", "b=2"]. Null input returns
     * null, and an empty list returns an empty list.
     */
    public static ArrayList<String> toCookieStrings(ArrayList<CookieVo> cookies) {
        ArrayList<String> cookieStrings = null;
        if (cookies != null) {
            cookieStrings = new ArrayList<>();
            for (int i = 0; i < cookies.size(); i++) {
                if (i == 0) {
                    cookieStrings.add("domain=" + cookies.get(i).getCookieDomain());
                }
                cookieStrings.add(cookies.get(i).getCookieKey() + "=" + cookies.get(i).getCookieValue());
            }
        }
        return cookieStrings;
    }

    /**
     * 同步cookie
     *
     * @param context context
     */
    public static void syncCookies(Context context) {
        syncCookies(context, null);
    }

    public static void syncCookies(final Context context, final ArrayList<String> setCookies) {
        final String domain = AppConfig.getCookieDomain();
        final ArrayList<String> cookies = new ArrayList<>();
        // A null or empty list falls back to the session user. If there is no user, the list stays
        // empty, but all old cookies are still removed below.
        if (setCookies != null && !setCookies.isEmpty()) {
            cookies.addAll(setCookies);
        } else {
            UserBean user = RepositoryFactory.getUserSession().getUser();
            if (user != null) {
                ArrayList<CookieVo> cookieVos = new ArrayList<>();
                CookieVo nameCookie = new CookieVo(domain, "name", user.getName());
                CookieVo phoneCookie = new CookieVo(domain, "phone", user.getMobile());
                // Only the token is URI-encoded before it is stored; name and phone go in as they
                // are.
                CookieVo tokenCookie = new CookieVo(domain, "token", Uri.encode(user.getTokenString()));
                cookieVos.add(nameCookie);
                cookieVos.add(phoneCookie);
                cookieVos.add(tokenCookie);
                cookies.addAll(toCookieStrings(cookieVos));
            }
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        LogUtils.debug("remove before , " + System.currentTimeMillis());
        // Below API 21 the synchronous removal call is used and the sync runs straight after it.
        // From API 21 the sync waits for the removal callback, so the new cookies are not written
        // while the removal is still running.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookie();// 移除旧的cookie
            CacheUtils.synCookies(context, domain, cookies);
        } else {
            cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                    // The sync runs whether the removal reported success or failure.
                    LogUtils.debug("remove after , " + System.currentTimeMillis());
                    //value 为true，移除成功
                    //value 为false，移除失败
                    CacheUtils.synCookies(context, domain, cookies);
                }
            });
        }
    }
}
