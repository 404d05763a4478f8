package com.elnolin.card.data.prefs;

/**
 * Writes one value into the editor T and hands T back for the next field.
 */
public class PrefEditor<T extends BasePrefEditor<T>, V> {
    private final T editor;
    private final String key;

    public PrefEditor(T editor, String key) {
        this.editor = editor;
        this.key = key;
    }

    public T put(V value) {
        Pref.write(editor.getEditor(), key, value);
        return editor;
    }

    public T setValue(V value) {
        return put(value);
    }
}
