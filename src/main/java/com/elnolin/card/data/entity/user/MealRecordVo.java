/*
 * Holds one meal record with an int type and three statistics (highest of whole net, person total
 * number, whole net average) kept as Strings, so any numeric parsing or formatting happens in the
 * caller. UserCenterVo carries a list of these that Gson fills.
 */
package com.elnolin.card.data.entity.user;

public class MealRecordVo {
    private String highestOfWholeNet;
    private String personTotalNum;
    private int type;
    private String wholeNetAverage;

    public String getHighestOfWholeNet() {
        return highestOfWholeNet;
    }

    public void setHighestOfWholeNet(String highestOfWholeNet) {
        this.highestOfWholeNet = highestOfWholeNet;
    }

    public String getPersonTotalNum() {
        return personTotalNum;
    }

    public void setPersonTotalNum(String personTotalNum) {
        this.personTotalNum = personTotalNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWholeNetAverage() {
        return wholeNetAverage;
    }

    public void setWholeNetAverage(String wholeNetAverage) {
        this.wholeNetAverage = wholeNetAverage;
    }
}
