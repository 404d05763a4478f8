/*
 * A PrefEditor fixed to Boolean values, returned by flagEditor.
 */
package com.elnolin.card.data.prefs;

public class BoolPrefEditor<T extends BasePrefEditor<T>> extends PrefEditor<T, Boolean> {
    public BoolPrefEditor(T editor, String key) {
        super(editor, key);
    }
}
