/*
 * Declares per-user storage of recent search keywords: a callback-based read, a whole-list write
 * and a single-item add.
 */
package com.elnolin.card.data.api;

import java.util.List;

public interface SearchHistoryStorage {

    public interface HistoryCallback extends FailureCallback {
        void onLoaded(List<String> history);
    }

    void loadHistory(HistoryCallback callback);

    void saveHistory(List<String> history);

    void addHistory(String item);

}
