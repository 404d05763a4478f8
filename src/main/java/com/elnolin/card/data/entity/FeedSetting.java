/*
 * Wraps one mutable list of strings; the getter hands back the same list the setter stored, not a
 * copy, and null until set.
 */
package com.elnolin.card.data.entity;

import java.util.ArrayList;

public class FeedSetting{

    private ArrayList<String> mSettingList;

    public ArrayList<String> getSettingList() {
        return mSettingList;
    }

    public void setSettingList(ArrayList<String> mSettingList) {
        this.mSettingList = mSettingList;
    }
}
