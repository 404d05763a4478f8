/*
 * Keeps the signed-in user's data in the private "USER_PREF" SharedPreferences, storing each kind
 * of object as a Gson JSON string under its own key. Save methods serialize and write with apply;
 * get methods read the string back and parse it only when it is not empty, also keeping the last
 * parsed value in a field. Clearing writes an empty string rather than removing the key, and the
 * getters treat an empty string as no data. logout runs the clear methods, resets the push alias
 * and deletes the WEIXIN authorization.
 */
package com.elnolin.card.data.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elnolin.card.AppGlobals;
import com.elnolin.card.data.entity.AbTag;
import com.elnolin.card.data.entity.LastChooseNum;
import com.elnolin.card.data.entity.card.CardAndKindCardVo;
import com.elnolin.card.data.entity.card.CompanyCardBean;
import com.elnolin.card.data.entity.order.QrResult;
import com.elnolin.card.module.base.data.entity.UserBean;

import java.util.Map;

/**
 * 本地缓存类
 */

public class LocalCache {

    private static volatile LocalCache instance;
    /**
     * Opened once in the constructor and used for every read and write.
     */
    private final SharedPreferences prefs;

    /**
     * Preference keys; each maps one kind of cached object to its JSON string.
     */
    private static final String feedSettingKey = "KEY_CACHED_FEEDSETTING";
    private static final String cardKey = "KEY_CACHED_CARD";
    private static final String fireCardKey = "KEY_CACHED_FIRE_CARD";
    private static final String numConfigKey = "KEY_CACHED_NUM_CONFIG";
    private static final String qrJsonKey = "KEY_CACHED_QR_JSON";
    private static final String abTagKey = "KEY_AB_TAG";
    private Gson gson;
    /**
     * Last values parsed by the getters; they stay set between calls until a clear method resets
     * them.
     */
    private CardAndKindCardVo card;
    private LastChooseNum numConfig;
    private QrResult qrResult;
    private AbTag abTag;

    public static LocalCache getInstance() {
        if (instance == null) {
            synchronized (LocalCache.class) {
                instance = new LocalCache(AppGlobals.getApplication());
            }
        }
        return instance;
    }

    private LocalCache(Context application) {
        // The application context is used, so the cached instance holds no reference to an
        // activity.
        prefs = application.getApplicationContext().getSharedPreferences("USER_PREF", Context.MODE_PRIVATE);
        gson = new GsonBuilder().create();
    }

    /**
     * 保存用户信息
     */
    public void saveUser(UserBean userBean) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("KEY_CACHED_USER", gson.toJson(userBean));
        editor.apply();
    }

    /**
     * 清理用户信息
     */
    public void clearUser() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("KEY_CACHED_USER", "");
        editor.apply();
    }

    /**
     * 保存企业卡数据
     */
    public void saveFireCard(CompanyCardBean companyCardBean) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(fireCardKey, gson.toJson(companyCardBean));
        editor.apply();
    }


    public CompanyCardBean getFireCard() {
        String json = prefs.getString(fireCardKey, "");
        if (!TextUtils.isEmpty(json)) {
            // Parses fresh on every call and keeps no field copy, so an empty string always yields
            // null.
            return gson.fromJson(json, CompanyCardBean.class);
        }
        return null;
    }

    /**
     * 保存会员卡
     */
    public void saveCard(CardAndKindCardVo card) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(cardKey, gson.toJson(card));
        editor.apply();
    }

    /**
     * 获取会员卡
     */
    public CardAndKindCardVo getCard() {
        String json = prefs.getString(cardKey, "");
        if (!TextUtils.isEmpty(json)) {
            // When the stored string is empty the field is left as it was, so a card parsed
            // earlier in this process is returned instead of null.
            this.card = gson.fromJson(json, CardAndKindCardVo.class);
        }
        return this.card;
    }

    /**
     * 清除最后一次选择人数和台位信息
     */
    public void clearNumConfig() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(numConfigKey, "");
        // The field is reset too; without it getNumConfig would keep returning the old value,
        // because an empty stored string leaves the field untouched.
        this.numConfig = null;
        editor.apply();
    }

    /**
     * 清除最后一次扫码获取的二维码数据
     */
    public void clearQrJson() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(qrJsonKey, "");
        this.qrResult = null;
        editor.apply();
    }

    /**
     * 清除 feed 设置数据
     */
    public void clearFeedSetting() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(feedSettingKey, "");
        editor.apply();
    }

    /**
     * 退出登录
     */
    public void logout(Activity activity) {
        clearUser();
        clearNumConfig();
        clearQrJson();
        clearFeedSetting();
        // An empty alias is set for the push service, with no callback.
        JPushInterface.setAlias(AppGlobals.getApplication(), "", null);

        // The outcome arrives on the listener: only onComplete with action 200 writes a log line,
        // and errors or cancellation are ignored.
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (action == 200)
                    Logger.d("deleteOauth", "onComplete");
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
    }

    /**
     * 保存最后一次选择的人数和台位信息
     */
    public void saveNumConfig(LastChooseNum num) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(numConfigKey, gson.toJson(num));
        editor.apply();
    }

    /**
     * 获取最后一次选择的人数和台位信息
     */
    public LastChooseNum getNumConfig() {
        String json = prefs.getString(numConfigKey, "");
        if (!TextUtils.isEmpty(json)) {
            this.numConfig = gson.fromJson(json, LastChooseNum.class);
        }
        return numConfig;
    }

    /**
     * 保存最后一次扫码的信息
     */
    public void saveQrResult(QrResult result) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(qrJsonKey, gson.toJson(result));
        editor.apply();
    }

    public QrResult getQrResult() {
        String json = prefs.getString(qrJsonKey, "");
        if (!TextUtils.isEmpty(json)) {
            this.qrResult = gson.fromJson(json, QrResult.class);
        }
        return qrResult;
    }

    /**
     * 保存ab测试的标签
     */
    public void saveAbTag(AbTag abTag) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(abTagKey, gson.toJson(abTag));
        editor.apply();
    }

    public AbTag getAbTag() {
        String json = prefs.getString(abTagKey, "");
        if (!TextUtils.isEmpty(json)) {
            this.abTag = gson.fromJson(json, AbTag.class);
        }

        // A stored tag whose key is empty counts as no tag, and the field is reset so that value
        // is not returned on later calls either.
        if (this.abTag != null && TextUtils.isEmpty(this.abTag.getKey())) {
            this.abTag = null;
        }
        return abTag;
    }
}
