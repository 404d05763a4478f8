/*
 * Serializable snapshot of a user's fire seed standing: grade, seeds needed for the next grade,
 * seeds gained on upgrade and this week, an achievement name and a vip flag. All values are plain
 * fields with no derived logic. The ints default to 0, the flag to false and the name to null
 * until they are set.
 */
package com.elnolin.card.data.entity.foodrecord;

import java.io.Serializable;

public class FoodRecordFireVo  implements Serializable {
    private String achievingName;
    private int fireAchievingNum;// 升级火种将获得
    private int fireGrade;// 火种等级
    private int fireSeedToNext;// 晋级下一等级所需要的火种
    private boolean vip;
    private int  weekFireSeed;//周获得火种

    public String getAchievingName() {
        return achievingName;
    }

    public void setAchievingName(String achievingName) {
        this.achievingName = achievingName;
    }

    public int getFireAchievingNum() {
        return fireAchievingNum;
    }

    public void setFireAchievingNum(int fireAchievingNum) {
        this.fireAchievingNum = fireAchievingNum;
    }

    public int getFireGrade() {
        return fireGrade;
    }

    public void setFireGrade(int fireGrade) {
        this.fireGrade = fireGrade;
    }

    public int getFireSeedToNext() {
        return fireSeedToNext;
    }

    public void setFireSeedToNext(int fireSeedToNext) {
        this.fireSeedToNext = fireSeedToNext;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public int getWeekFireSeed() {
        return weekFireSeed;
    }

    public void setWeekFireSeed(int weekFireSeed) {
        this.weekFireSeed = weekFireSeed;
    }
}
