/*
 * Typed views over keys of the "UserPrefs" preferences file, which DataManager and
 * LocationProvider also open. Each getter returns a Pref bound to one key and a default.
 * openCityDatabase returns an editor whose methods each return a PrefEditor for one key, typed to
 * the editor so edits chain. Several methods are plain aliases of others over the same key.
 */
package com.elnolin.card.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnolin.card.data.prefs.BasePrefEditor;
import com.elnolin.card.data.prefs.Pref;
import com.elnolin.card.data.prefs.PrefEditor;
import com.elnolin.card.data.prefs.PrefsBase;

/**
 * The user's location, selected city and a few client markers, in the "UserPrefs" preferences.
 */
public class UserPrefs extends PrefsBase {

    public UserPrefs(Context context) {
        super(context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE));
    }

    /**
     * A new editor on each call, over the preferences this instance reads.
     */
    public UserPrefsEditor openCityDatabase() {
        return new UserPrefsEditor(getPreferences());
    }

    public Pref<String> getGeoLat() {
        return field("geoLat", "");
    }

    public Pref<String> getGeoLng() {
        return field("geoLng", "");
    }

    /**
     * latitude and longitude are aliases of getGeoLat and getGeoLng; all four read geoLat and
     * geoLng.
     */
    public Pref<String> latitude() {
        return getGeoLat();
    }

    public Pref<String> longitude() {
        return getGeoLng();
    }

    public Pref<String> getLocCity() {
        return field("locCity", "");
    }

    public Pref<String> getLocCityCode() {
        // locCityCode sits beside locCity and, like it, reads as an empty string until written.
        return field("locCityCode", "");
    }

    public Pref<String> getLocAddress() {
        return field("locAddress", "");
    }

    public Pref<String> getPoiItem() {
        return field("poiItem", "");
    }

    /**
     * qrContentStr is written through the editor's getQrJson, which returns a PrefEditor for this
     * key.
     */
    public Pref<String> getQrContentStr() {
        return field("qrContentStr", "");
    }

    public Pref<Boolean> getShowAd() {
        // Defaults to false, so an absent key counts as not showing the ad.
        return field("showAd", false);
    }

    public Pref<String> getLastChooseNum() {
        return field("lastChooseNum", "");
    }

    public Pref<String> getLastCheckVersion() {
        return field("lastCheckVersion", "");
    }

    /**
     * Reader and writer must agree on the type: lastVersionCode is Integer on both sides, and
     * lastFmLevelTime is Long, with 0L as its default.
     */
    public Pref<Integer> getLastVersionCode() {
        return field("lastVersionCode", 0);
    }

    public Pref<String> getLastSlideMenu() {
        return field("lastSlideMenu", "");
    }

    public Pref<Long> getLastFmLevelTime() {
        return field("lastFmLevelTime", 0L);
    }

    public static final class UserPrefsEditor extends BasePrefEditor<UserPrefsEditor> {

        UserPrefsEditor(SharedPreferences preferences) {
            super(preferences);
        }

        /**
         * geoLat and geoLng are the same keys that DataManager's forNearby and and edit, so writes
         * from either editor land in the same place.
         */
        public PrefEditor<UserPrefsEditor, String> editGeoLat() {
            return field("geoLat");
        }

        public PrefEditor<UserPrefsEditor, String> editGeoLng() {
            return field("geoLng");
        }

        public PrefEditor<UserPrefsEditor, String> editLocCity() {
            return field("locCity");
        }

        public PrefEditor<UserPrefsEditor, String> editLocCityCode() {
            return field("locCityCode");
        }

        public PrefEditor<UserPrefsEditor, String> editLocAddress() {
            return field("locAddress");
        }

        public PrefEditor<UserPrefsEditor, String> editPoiItem() {
            return field("poiItem");
        }

        /**
         * The loc* methods each delegate to the matching edit* method, so both names edit the same
         * key.
         */
        public PrefEditor<UserPrefsEditor, String> locLatitude() {
            return editGeoLat();
        }

        public PrefEditor<UserPrefsEditor, String> locLongitude() {
            return editGeoLng();
        }

        public PrefEditor<UserPrefsEditor, String> locCity() {
            return editLocCity();
        }

        public PrefEditor<UserPrefsEditor, String> locCityCode() {
            return editLocCityCode();
        }

        public PrefEditor<UserPrefsEditor, String> locAddress() {
            return editLocAddress();
        }

        public PrefEditor<UserPrefsEditor, String> poiItem() {
            return editPoiItem();
        }

        /**
         * selectedCity is the key that DataManager.selectedCity reads.
         */
        public PrefEditor<UserPrefsEditor, String> editSelectedCity() {
            return field("selectedCity");
        }

        public PrefEditor<UserPrefsEditor, String> editSelectedLat() {
            return field("selectedLat");
        }

        public PrefEditor<UserPrefsEditor, String> editSelectedLng() {
            return field("selectedLng");
        }

        public PrefEditor<UserPrefsEditor, String> getQrJson() {
            return field("qrContentStr");
        }

        public PrefEditor<UserPrefsEditor, Long> editLastServerConf() {
            return field("lastServerConf");
        }

        public PrefEditor<UserPrefsEditor, String> editLastCheckVersion() {
            return field("lastCheckVersion");
        }

        public PrefEditor<UserPrefsEditor, Integer> editLastVersionCode() {
            return field("lastVersionCode");
        }

        public PrefEditor<UserPrefsEditor, String> editLastSlideMenu() {
            return field("lastSlideMenu");
        }

        public PrefEditor<UserPrefsEditor, Long> editLastFmLevelTime() {
            return field("lastFmLevelTime");
        }
    }
}
