/*
 * Holds the user-center data: member info, a signed flag, an unread message count and meal
 * records. It is parsed from JSON by Gson through the same four kinds of static factory as
 * FireMemberInfoVo. Gson fills the nested FireMemberInfoVo and the MealRecordVo list from the
 * field types, so one parse yields the whole tree.
 */
package com.elnolin.card.data.entity.user;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCenterVo implements Serializable {

    private FireMemberInfoVo fireMemberInfo;
    private boolean hasSigned;
    private int unreadMessage;
    /**
     * The JSON key is mealRecord; without this annotation Gson would look for mealRecordList and
     * leave the field null.
     */
    @SerializedName("mealRecord")
    private List<MealRecordVo> mealRecordList;

    public static UserCenterVo objectFromData(String str) {

        return new Gson().fromJson(str, UserCenterVo.class);
    }

    public static UserCenterVo objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // A missing key or invalid outer JSON ends in the catch and a null return; Gson errors
            // on the inner text are not caught.
            return new Gson().fromJson(jsonObject.getString(key), UserCenterVo.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<UserCenterVo> arrayUserCenterVoFromData(String str) {

        Type listType = new TypeToken<ArrayList<UserCenterVo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<UserCenterVo> arrayUserCenterVoFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<UserCenterVo>>() {
            }.getType();

            // Here a missing key gives an empty list instead of null, so callers of the two keyed
            // forms must handle different failure values.
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public FireMemberInfoVo getFireMemberInfo() {
        return fireMemberInfo;
    }

    public void setFireMemberInfo(FireMemberInfoVo fireMemberInfo) {
        this.fireMemberInfo = fireMemberInfo;
    }

    public boolean isHasSigned() {
        return hasSigned;
    }

    public void setHasSigned(boolean hasSigned) {
        this.hasSigned = hasSigned;
    }

    public int getUnreadMessage() {
        return unreadMessage;
    }

    public void setUnreadMessage(int unreadMessage) {
        this.unreadMessage = unreadMessage;
    }

    public List<MealRecordVo> getMealRecordList() {
        return mealRecordList;
    }

    public void setMealRecordList(List<MealRecordVo> mealRecordList) {
        this.mealRecordList = mealRecordList;
    }
}
