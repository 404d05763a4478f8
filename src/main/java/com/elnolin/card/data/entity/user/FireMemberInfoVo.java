/*
 * Holds member data (register id, fire grade, fire seed, fire seed to next, friend rank, head
 * image, nickname and VIP flag) and builds itself from JSON with Gson, which fills the private
 * fields by name through reflection. Four static factories read a whole-text object, an object
 * under a key, a whole-text array and an array under a key. The keyed forms first parse the text
 * with org.json and pass the string value of that key to Gson. A missing key or malformed outer
 * JSON is caught and printed, and gives null for an object or an empty list for an array.
 */
package com.elnolin.card.data.entity.user;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FireMemberInfoVo {

    private String customerRegisterId;
    private int fireGrade;
    private int fireSeed;
    private int fireSeedToNext;
    private int friendRank;
    private String headImg;
    private String nickName;
    private boolean vip;

    public static FireMemberInfoVo objectFromData(String str) {

        // Gson errors such as malformed JSON are not caught here and propagate as unchecked
        // exceptions.
        return new Gson().fromJson(str, FireMemberInfoVo.class);
    }

    public static FireMemberInfoVo objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            // getString throws JSONException when key is absent, which sends control to the catch
            // and a null result.
            return new Gson().fromJson(jsonObject.getString(key), FireMemberInfoVo.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<FireMemberInfoVo> arrayFireMemberInfoVoFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds FireMemberInfoVo elements rather than maps.
        Type listType = new TypeToken<ArrayList<FireMemberInfoVo>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static List<FireMemberInfoVo> arrayFireMemberInfoVoFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<FireMemberInfoVo>>() {
            }.getType();

            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public String getCustomerRegisterId() {
        return customerRegisterId;
    }

    public void setCustomerRegisterId(String customerRegisterId) {
        this.customerRegisterId = customerRegisterId;
    }

    public int getFireGrade() {
        return fireGrade;
    }

    public void setFireGrade(int fireGrade) {
        this.fireGrade = fireGrade;
    }

    public int getFireSeed() {
        return fireSeed;
    }

    public void setFireSeed(int fireSeed) {
        this.fireSeed = fireSeed;
    }

    public int getFireSeedToNext() {
        return fireSeedToNext;
    }

    public void setFireSeedToNext(int fireSeedToNext) {
        this.fireSeedToNext = fireSeedToNext;
    }

    public int getFriendRank() {
        return friendRank;
    }

    public void setFriendRank(int friendRank) {
        this.friendRank = friendRank;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
