/*
 * Keeps the logged-in user as a JSON string under "KEY_CACHED_USER" in the private "USER_PREF"
 * preferences and exposes its fields through static getters. Every getter re-reads and re-parses
 * that JSON through getCachedUser. When nothing is cached, the getters return an empty string
 * instead of null, and isLoggedOut reports true.
 */
package com.elnolin.card.module.base.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.Logger;
import com.elnolin.card.module.base.GlobalEnv;
import com.elnolin.card.module.base.data.entity.UserBean;

import java.io.UnsupportedEncodingException;

/**
 * 用户缓存数据
 */

public class UserCache {

    /**
     * 获取缓存的用户信息
     *
     * @return 当前登录用户
     */
    public static UserBean getCachedUser() {
        // Reads storage on every call; no parsed copy is kept between calls.
        SharedPreferences preferences = GlobalEnv.getGlobalApp().getSharedPreferences("USER_PREF", Context.MODE_PRIVATE);
        String json = preferences.getString("KEY_CACHED_USER", "");
        Gson gson = new GsonBuilder().create();
        // A missing key and an empty stored string both give null, not an empty UserBean.
        if (!TextUtils.isEmpty(json)) {
            return gson.fromJson(json, UserBean.class);
        } else {
            return null;
        }
    }

    /**
     * 获取缓存的sessionId
     *
     * @return sessionId
     */
    public static String getSessionId() {
        UserBean cachedUser = getCachedUser();
        // Returns an empty string when no user is cached.
        return null != cachedUser ? cachedUser.getSessionId() : "";
    }

    public static String getUserId() {
        UserBean cachedUser = getCachedUser();
        // Returns an empty string when no user is cached.
        return null != cachedUser ? cachedUser.getId() : "";
    }

    /**
     * 判断是否是登出状态
     *
     * @return true 表示登出状态
     */
    public static boolean isLoggedOut() {
        // True when no JSON is stored or the parsed user has an empty or null id. The cache is
        // parsed a second time for the id check.
        return null == getCachedUser() || TextUtils.isEmpty(getCachedUser().getId());
    }

    /**
     * 获取当前用户绑定的手机号码
     *
     * @return 手机号码
     */
    public static String getMobile() {
        UserBean cachedUser = getCachedUser();
        // Returns an empty string when no user is cached.
        return null != cachedUser ? cachedUser.getMobile() : "";
    }

    /**
     * 获取Token
     *
     * @return Token
     */
    public static String getToken() {
        UserBean cachedUser = getCachedUser();
        String token = "";
        try {
            // UserBean.getToken declares UnsupportedEncodingException, so the call must sit inside
            // this try block.
            token = null != cachedUser ? cachedUser.getToken() : "";
        } catch (UnsupportedEncodingException e) {
            // On that exception the error is logged and the method still returns the empty string
            // set above.
            Logger.e(Log.getStackTraceString(e));
        }

        return token;
    }
}
