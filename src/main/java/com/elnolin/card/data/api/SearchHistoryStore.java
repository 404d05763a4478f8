/*
 * Keeps the current user's recent search keywords as a JSON array string in a private
 * SharedPreferences file, with one key per user id. addHistory reads that list, moves or inserts
 * the keyword at the front, and writes it back through saveHistory. loadHistory reads the list and
 * answers synchronously through the callback, never through onFailed.
 */
package com.elnolin.card.data.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.elnolin.card.AppGlobals;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.repository.GsonProvider;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryStore implements SearchHistoryStorage {

    private static SearchHistoryStore instance = null;

    private static final String PREFS_NAME = "SEARCH_HISTORY_PREF";
    /**
     * Combined with the user id on every call, so id 42 gives KEY_HISTORY_SEARCH_42, and switching
     * user switches lists.
     */
    private static final String KEY_PREFIX = "KEY_HISTORY_SEARCH_";
    private SharedPreferences prefs;

    private SearchHistoryStore() {
        this.prefs = AppGlobals.getApplication().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SearchHistoryStore getInstance() {
        if (instance == null) {
            synchronized (SearchHistoryStore.class) {
                if (instance == null) {
                    instance = new SearchHistoryStore();
                }
            }
        }

        return instance;
    }

    @Override
    public void loadHistory(HistoryCallback callback) {
        String keyName = KEY_PREFIX + RepositoryFactory.getUserSession().getUserId();
        // A missing key yields the empty default, which is answered with a new empty list instead
        // of being parsed.
        String jsonString = this.prefs.getString(keyName, "");

        if (!TextUtils.isEmpty(jsonString)) {
            List<String> historyKeywords = GsonProvider.getGson().fromJson(jsonString, new TypeToken<List<String>>() {
            }.getType());

            callback.onLoaded(historyKeywords);
        } else {
            callback.onLoaded(new ArrayList<String>());
        }
    }

    @Override
    public void saveHistory(List<String> history) {
        String jsonString = GsonProvider.getGson().toJson(history);

        String keyName = KEY_PREFIX + RepositoryFactory.getUserSession().getUserId();
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following loadHistory already sees the new list.
        this.prefs.edit().putString(keyName, jsonString).apply();
    }

    @Override
    public void addHistory(String item) {
        String keyName = KEY_PREFIX + RepositoryFactory.getUserSession().getUserId();
        String jsonString = this.prefs.getString(keyName, "");
        if (!TextUtils.isEmpty(jsonString)) {
            List<String> history = GsonProvider.getGson().fromJson(jsonString, new TypeToken<List<String>>() {
            }.getType());

            // remove item if exists
            if (history.contains(item)) {
                history.remove(item);
            }

            // Move-to-front with no length limit. From ["a","b","c"], adding "b" gives
            // ["b","a","c"], and then adding "d" gives ["d","b","a","c"].
            history.add(0, item);

            this.saveHistory(history);
        } else {
            List<String> history = new ArrayList<>();
            history.add(0, item);

            this.saveHistory(history);
        }
    }

}
