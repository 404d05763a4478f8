/*
 * Serializable record of one signed day and the fire seed earned on it. Ordering and equality both
 * look only at the day number.
 */
package com.elnolin.card.data.entity.firemember;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class SignDayVo implements Serializable,Comparable<SignDayVo>{
    private  int day;// 签到日期
    private int  fireSeed;// 当天签到获得的火种

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getFireSeed() {
        return fireSeed;
    }

    public void setFireSeed(int fireSeed) {
        this.fireSeed = fireSeed;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        // Two instances with the same day are equal whatever their fireSeed values, and the
        // getClass check means a subclass instance is never equal to a plain SignDayVo.
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;
        return ((SignDayVo) object).getDay() == day;
    }

    @Override
    public int compareTo(@NonNull SignDayVo another) {
        // Ascending by day, so day 3 sorts before day 12 and equal days return 0. Explicit
        // comparisons are used instead of subtraction.
        return this.day < another.day ? -1 : this.day == another.day ? 0 : 1;
    }

}
