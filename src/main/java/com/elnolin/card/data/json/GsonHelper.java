package com.elnolin.card.data.json;

import com.google.gson.Gson;
import com.elnolin.card.data.repository.GsonProvider;

/**
 * The shared Gson under the name the search screen uses; see GsonProvider.
 */
public class GsonHelper {

    public static Gson getGson() {
        return GsonProvider.getGson();
    }
}
