/*
 * Stores per-card boolean flags in the private "CompanyCardPreferences" file, with one key per
 * flag kind and card id. The readers and the Editor build keys from the same three prefixes, so
 * both sides address the same entry for a given id.
 */
package com.elnolin.card.data.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnolin.card.data.prefs.BasePrefEditor;
import com.elnolin.card.data.prefs.BoolPref;
import com.elnolin.card.data.prefs.BoolPrefEditor;
import com.elnolin.card.data.prefs.PrefsBase;

/**
 * 企业卡相关的首次提示标记存储
 */
public final class CompanyCardPrefs extends PrefsBase {

    private static final String BIND_PREFIX = "FIRST_BIND_COMPANY_CARD_";
    private static final String VERIFYING_PREFIX = "FIRST_VERIFYING_COMPANY_CARD_";
    private static final String ACTIVE_PREFIX = "FIRST_ACTIVE_COMPANY_CARD_";


    public CompanyCardPrefs(Context context) {
        super(context.getSharedPreferences("CompanyCardPreferences", Context.MODE_PRIVATE));

    }

    /**
     * 创建数据编辑器
     *
     * @return 数据编辑器
     */
    public Editor edit() {
        return new Editor(getPreferences());
    }

    /**
     * The key is the prefix followed by id, so id "42" gives "FIRST_BIND_COMPANY_CARD_42"; all
     * three readers pass true together with the key to flag.
     */
    public BoolPref firstBindFlag(String id) {
        return flag(BIND_PREFIX + id, true);
    }

    public BoolPref firstVerifyingFlag(String id) {
        return flag(VERIFYING_PREFIX + id, true);
    }

    public BoolPref firstActiveFlag(String id) {
        return flag(ACTIVE_PREFIX + id, true);
    }

    /**
     * Writes the same three key families the readers use; each edit() call returns a new Editor on
     * the current preferences.
     */
    public static final class Editor extends BasePrefEditor<Editor> {

        Editor(SharedPreferences preferences) {
            super(preferences);
        }

        public BoolPrefEditor<Editor> bindFlag(String id) {
            return flagEditor(BIND_PREFIX + id);
        }

        public BoolPrefEditor<Editor> verifyingFlag(String id){
            return flagEditor(VERIFYING_PREFIX + id);
        }

        public BoolPrefEditor<Editor> activeFlag(String id) {
            return flagEditor(ACTIVE_PREFIX + id);
        }

    }
}
