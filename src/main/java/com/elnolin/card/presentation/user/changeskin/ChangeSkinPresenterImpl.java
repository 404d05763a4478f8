/*
 * Builds the skin catalogue in memory: SKIN_COUNT entries, each a map from the four BG keys to
 * drawable names numbered by the entry's index. It has no lifecycle work, so start and stop are
 * empty.
 */
package com.elnolin.card.presentation.user.changeskin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChangeSkinPresenterImpl implements ChangeSkinContract.ChangeSkinPresenter {
    private List<HashMap<String, String>> skinList;
    private ChangeSkinContract.ChangeSkinView view;

    public final static String KEY_BG_LIGHT = "BG_LIGHT";
    public final static String KEY_BG_DARK = "BG_DARK";
    public final static String KEY_BG_CIRCLE = "BG_CIRCLE";
    public final static String KEY_BG_CIRCLES = "BG_CIRCLES";
    public final static int SKIN_COUNT = 11;

    public ChangeSkinPresenterImpl(ChangeSkinContract.ChangeSkinView view) {
        this.view = view;
        skinList = new ArrayList<>();
    }

    @Override
    public void stop() {

    }

    @Override
    public List<HashMap<String, String>> loadSkins() {
        // For i = 3 the entry maps BG_LIGHT to app_bg_3, BG_DARK to app_bg_s3, BG_CIRCLE to
        // circle_bg_3 and BG_CIRCLES to circle_bg_s3.
        for (int i = 0; i < SKIN_COUNT; i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put(KEY_BG_LIGHT, "app_bg_" + i);
            map.put(KEY_BG_DARK, "app_bg_s" + i);
            map.put(KEY_BG_CIRCLE, "circle_bg_" + i);
            map.put(KEY_BG_CIRCLES, "circle_bg_s" + i);
            skinList.add(map);
        }
        return skinList;
    }

    @Override
    public void start() {

    }
}
