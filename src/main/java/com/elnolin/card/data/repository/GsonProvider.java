/*
 * Hands out one shared Gson instance, built the first time getGson causes the nested holder class
 * to load.
 */
package com.elnolin.card.data.repository;

import com.google.gson.Gson;

/**
 * Description：提供单例的Gson<br>
 */

public class GsonProvider {

    public static Gson getGson() {
        return GsonHolder.GSON;
    }

    private static class GsonHolder {
        private static final Gson GSON = new Gson();
    }
}
