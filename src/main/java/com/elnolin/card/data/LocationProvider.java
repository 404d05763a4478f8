package com.elnolin.card.data;

import android.content.Context;

import com.elnolin.card.data.prefs.Pref;
import com.elnolin.card.data.prefs.PrefsBase;

/**
 * The address of the saved location (the one UserPrefs keeps).
 */
public class LocationProvider extends PrefsBase {

    public LocationProvider(Context context) {
        super(context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE));
    }

    public Pref<String> getLocation() {
        return field("locAddress", "");
    }
}
