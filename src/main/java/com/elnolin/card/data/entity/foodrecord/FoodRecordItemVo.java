/*
 * Serializable meal record row that holds three figures as strings plus an int type. Each string
 * getter returns "0" when the stored value is null or empty, so callers get text they can display
 * without checking for null.
 */
package com.elnolin.card.data.entity.foodrecord;

import android.text.TextUtils;

import java.io.Serializable;

public class FoodRecordItemVo  implements Serializable {
    private String highestOfWholeNet;//最高的一单消费
    private String personTotalNum;
    private String wholeNetAverage;
    private int type;

    /**
     * Explicit no-argument constructor, the only one, so an instance can be created empty and
     * filled through its setters.
     */
    public FoodRecordItemVo(){}

    public String getHighestOfWholeNet() {
        // TextUtils.isEmpty treats both null and "" as empty, so either one yields "0". A
        // whitespace-only string is not empty and is returned as stored.
        if(TextUtils.isEmpty(highestOfWholeNet)){
            return "0";
        }
        return highestOfWholeNet;
    }

    public void setHighestOfWholeNet(String highestOfWholeNet) {
        this.highestOfWholeNet = highestOfWholeNet;
    }

    public String getPersonTotalNum() {
        if(TextUtils.isEmpty(personTotalNum)){
            return "0";
        }
        return personTotalNum;
    }

    public void setPersonTotalNum(String personTotalNum) {
        this.personTotalNum = personTotalNum;
    }

    public String getWholeNetAverage() {
        if (TextUtils.isEmpty(wholeNetAverage)) {
            return "0";
        }
        return wholeNetAverage;
    }

    public void setWholeNetAverage(String wholeNetAverage) {
        this.wholeNetAverage = wholeNetAverage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
