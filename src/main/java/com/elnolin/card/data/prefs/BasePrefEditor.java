/*
 * Batches writes to one SharedPreferences file. The constructor opens a single editor, and field
 * and flagEditor return handles that write into it. Nothing is stored until apply() runs.
 */
package com.elnolin.card.data.prefs;

import android.content.SharedPreferences;

/**
 * Collects changes to one SharedPreferences file until apply().
 */
public abstract class BasePrefEditor<T extends BasePrefEditor<T>> {
    private final SharedPreferences.Editor editor;

    public BasePrefEditor(SharedPreferences preferences) {
        editor = preferences.edit();
    }

    SharedPreferences.Editor getEditor() {
        return editor;
    }

    public void apply() {
        editor.apply();
    }

    /**
     * The unchecked cast holds only if a subclass passes itself as T, as in class X extends
     * BasePrefEditor<X>.
     */
    @SuppressWarnings("unchecked")
    protected BoolPrefEditor<T> flagEditor(String key) {
        return new BoolPrefEditor<>((T) this, key);
    }

    @SuppressWarnings("unchecked")
    protected <V> PrefEditor<T, V> field(String key) {
        return new PrefEditor<>((T) this, key);
    }
}
