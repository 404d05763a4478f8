/*
 * A Pref fixed to Boolean, which PrefsBase.flag returns for true-or-false values with a default.
 */
package com.elnolin.card.data.prefs;

import android.content.SharedPreferences;

public class BoolPref extends Pref<Boolean> {
    public BoolPref(SharedPreferences preferences, String key, boolean defaultValue) {
        super(preferences, key, defaultValue);
    }
}
