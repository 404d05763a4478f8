/*
 * Reads and writes one key of a SharedPreferences file. get returns the stored value or a default.
 * setValue writes at once through its own editor, while PrefEditor reuses write() to batch changes
 * into a BasePrefEditor.
 */
package com.elnolin.card.data.prefs;

import android.content.SharedPreferences;

/**
 * One typed value in a SharedPreferences file; the type follows the default value.
 */
public class Pref<V> {
    private final SharedPreferences preferences;
    private final String key;
    private final V defaultValue;

    public Pref(SharedPreferences preferences, String key, V defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public V get() {
        return get(defaultValue);
    }

    @SuppressWarnings("unchecked")
    public V get(V defValue) {
        // An absent key gives defValue. The unchecked cast defers any type mismatch to the caller,
        // where it shows up as a ClassCastException.
        Object value = preferences.getAll().get(key);
        return value == null ? defValue : (V) value;
    }

    public V getValue() {
        return get();
    }

    public void setValue(V value) {
        SharedPreferences.Editor editor = preferences.edit();
        write(editor, key, value);
        editor.apply();
    }

    /**
     * Checks Boolean, Integer and Long in turn. Anything else, Float or Double included, is stored
     * as toString() text, so 1.5 becomes "1.5". null falls through to putString(key, null).
     */
    static void write(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
    }
}
