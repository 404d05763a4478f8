/*
 * Reads and writes location keys in the same "UserPrefs" preferences file that UserPrefs and
 * LocationProvider open, so a value written through one class is seen by the others. Its getters
 * return Pref views with empty-string defaults, and request() opens a chainable editor over the
 * same keys.
 */
package com.elnolin.card.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnolin.card.data.prefs.BasePrefEditor;
import com.elnolin.card.data.prefs.Pref;
import com.elnolin.card.data.prefs.PrefEditor;
import com.elnolin.card.data.prefs.PrefsBase;

/**
 * The older screens' @Pref holder; location and city share the keys of UserPrefs.
 */
public class DataManager extends PrefsBase {

    public DataManager(Context context) {
        super(context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE));
    }

    public Pref<String> latitude() {
        return field("geoLat", "");
    }

    public Pref<String> longitude() {
        return field("geoLng", "");
    }

    public Pref<String> cityName() {
        return field("locCity", "");
    }

    /**
     * Alias of cityName: both read locCity.
     */
    public Pref<String> locatedCity() {
        return cityName();
    }

    public Pref<String> selectedCity() {
        return field("selectedCity", "");
    }

    /** 0 shows the gfm category page on the splash; nothing sets it, so the splash goes on. */
    public Pref<Integer> gfmState() {
        return field("gfmState", 1);
    }

    public DataManagerEditor request() {
        // Each call gives a new editor over the same preferences.
        return new DataManagerEditor(getPreferences());
    }

    public static final class DataManagerEditor extends BasePrefEditor<DataManagerEditor> {

        DataManagerEditor(SharedPreferences preferences) {
            super(preferences);
        }

        /**
         * The editor methods read as a chain: forNearby edits geoLat, and edits geoLng, withCity
         * edits locCity, and execute ends by calling BasePrefEditor's apply.
         */
        public PrefEditor<DataManagerEditor, String> forNearby() {
            return field("geoLat");
        }

        public PrefEditor<DataManagerEditor, String> and() {
            return field("geoLng");
        }

        public PrefEditor<DataManagerEditor, String> withCity() {
            return field("locCity");
        }

        public void execute() {
            apply();
        }
    }
}
