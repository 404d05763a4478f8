/*
 * Keeps shop privileges, member privileges and recommended menus as Gson JSON strings in one
 * private SharedPreferences file, with one entry per shop, and keeps the currency-unit map under a
 * single shared entry. Each per-shop save serializes its value, compares that JSON with the stored
 * entry through isChanged, writes only when they differ, and reports whether it wrote. Each get
 * reads the string back and parses it, and returns null when nothing is stored. getInstance must
 * receive a Context before any read or write, because the constructor opens the preferences.
 */
package com.elnolin.card.data.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elnolin.card.data.entity.carts.Menu;
import com.elnolin.card.data.entity.home.HomeShopPrivilegeVo;
import com.elnolin.card.data.entity.home.MemberPrivilegeVo;
import com.elnolin.card.data.repository.GsonProvider;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PrivilegeCacheImpl implements PrivilegeCache {

    private final static String SHOP_PREF = "SHOP_PREF";

    /**
     * This name is both the preferences file name and the key prefix for shop privileges, so shop
     * "42" is stored under PRIVILEGE_PREF_42.
     */
    private final static String PRIVILEGE_PREF = "PRIVILEGE_PREF";

    private final static String MEMBER_RIGHT_PREF = "MEMBER_RIGHT_PREF";

    private final static String RECOMMEND_MENUS_PREF = "RECOMMEND_MENUS_PREF";

    private final static String SHOP_CURRENCY_UNIT = "SHOP_CURRENCY_UNIT";

    /**
     * The first getInstance call creates this instance; later calls return it and ignore the
     * Context they pass.
     */
    private static PrivilegeCacheImpl instance;

    private SharedPreferences preferences;

    private Gson gson;

    private PrivilegeCacheImpl(Context context) {
        // The application context is used so the singleton does not keep the caller's Activity or
        // any other short-lived context alive.
        preferences = context.getApplicationContext().getSharedPreferences(PRIVILEGE_PREF, Context
                .MODE_PRIVATE);
        gson = GsonProvider.getGson();
    }

    public static PrivilegeCacheImpl getInstance(Context context) {
        if (instance == null) {
            instance = new PrivilegeCacheImpl(context);
        }

        return instance;
    }

    private String readString(String key) {
        // A missing key reads as the empty string, and every getter treats that as "nothing
        // cached".
        return preferences.getString(key, "");
    }

    private boolean isChanged(String key, String value) {
        // TextUtils.equals treats two nulls as equal. A missing entry reads as "", and Gson output
        // for a non-null object is never empty, so the first save for a shop always counts as a
        // change.
        return !TextUtils.equals(value, readString(key));
    }

    @Override
    public HomeShopPrivilegeVo getShopPrivilege(String shopId) {
        String json = readString(PRIVILEGE_PREF + "_" + shopId);

        HomeShopPrivilegeVo privilege = null;
        // An empty stored string makes this return null rather than an empty privilege object.
        if (!TextUtils.isEmpty(json)) {
            privilege = gson.fromJson(json, HomeShopPrivilegeVo.class);
        }

        return privilege;
    }

    @Override
    public boolean saveShopPrivilege(HomeShopPrivilegeVo privilege, String shopId) {
        boolean isChanged = false;
        if (privilege != null) {
            String json = gson.toJson(privilege);
            // Saving the same JSON again writes nothing and returns false. A null privilege also
            // returns false and leaves any stored entry as it was.
            isChanged = isChanged(PRIVILEGE_PREF + "_" + shopId, json);
            if (isChanged) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(PRIVILEGE_PREF + "_" + shopId, json);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a following getShopPrivilege already sees the new value.
                editor.apply();
            }
        }

        return isChanged;
    }

    @Override
    public MemberPrivilegeVo getMemberPrivilege(String shopId) {
        String json = readString(MEMBER_RIGHT_PREF + "_" + shopId);

        MemberPrivilegeVo privilege = null;
        if (!TextUtils.isEmpty(json)) {
            privilege = gson.fromJson(json, MemberPrivilegeVo.class);
        }

        return privilege;
    }

    @Override
    public boolean saveMemberPrivilege(MemberPrivilegeVo memberPrivilege, String shopId) {
        boolean isChanged = false;
        if (memberPrivilege != null) {
            String json = gson.toJson(memberPrivilege);
            isChanged = isChanged(MEMBER_RIGHT_PREF + "_" + shopId, json);
            if (isChanged) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(MEMBER_RIGHT_PREF + "_" + shopId, json);
                editor.apply();
            }
        }

        return isChanged;
    }

    @Override
    public List<Menu> getRecommendMenus(String shopId) {
        String json = readString(RECOMMEND_MENUS_PREF + "_" + shopId);

        // Returns null, not an empty list, when no menus are stored for the shop.
        List<Menu> menus = null;
        if (!TextUtils.isEmpty(json)) {
            // The TypeToken keeps the generic element type, so the list comes back as a LinkedList
            // of Menu rather than a list of Gson's generic maps.
            menus = gson.fromJson(json, new TypeToken<LinkedList<Menu>>() {
            }.getType());
        }

        return menus;
    }

    @Override
    public boolean saveRecommendMenus(List<Menu> recommendMenus, String shopId) {
        boolean isChanged = false;
        if (recommendMenus != null) {
            String json = gson.toJson(recommendMenus);
            isChanged = isChanged(RECOMMEND_MENUS_PREF + "_" + shopId, json);
            if (isChanged) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString(RECOMMEND_MENUS_PREF + "_" + shopId, json);
                editor.apply();
            }
        }

        return isChanged;
    }

    @Override
    public Map<String, String> getShopCurrencyUnits() {
        String json = preferences.getString(SHOP_CURRENCY_UNIT, "");
        Map<String, String> currencyUnits;
        if (TextUtils.isEmpty(json)) {
            currencyUnits = new HashMap<>();
        } else {
            currencyUnits = GsonProvider.getGson().fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
            // Gson returns null when the stored text is the JSON literal null, so this branch
            // keeps the result non-null.
            if (null == currencyUnits) {
                currencyUnits = new HashMap<>();
            }
        }
        return currencyUnits;
    }

    @Override
    public void saveShopCurrencyUnits(final Map<String, String> units) {
        if (null != units) {
            // There is no change check here: every non-null map replaces the whole stored map, and
            // a null map is ignored.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(SHOP_CURRENCY_UNIT, GsonProvider.getGson().toJson(units));
            editor.apply();
        }
    }
}
