/*
 * Base class for a group of typed preferences: a subclass declares its values through flag and
 * field, each of which builds a new Pref over the same file.
 */
package com.elnolin.card.data.prefs;

import android.content.SharedPreferences;

/**
 * Typed access to the values of one SharedPreferences file.
 */
public abstract class PrefsBase {
    private final SharedPreferences preferences;

    public PrefsBase(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    protected BoolPref flag(String key, boolean defaultValue) {
        return new BoolPref(preferences, key, defaultValue);
    }

    /**
     * Pref caches nothing and reads the file on each get, so two Pref objects for one key always
     * see the same stored value.
     */
    protected <V> Pref<V> field(String key, V defaultValue) {
        return new Pref<>(preferences, key, defaultValue);
    }
}
