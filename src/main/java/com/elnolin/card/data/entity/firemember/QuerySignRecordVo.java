/*
 * Serializable monthly sign-in summary: a signed flag, the consecutive-day streak, today's fire
 * seed reward and the list of signed days. getSignDays returns the day list sorted in ascending
 * day order, because it sorts the list with SignDayVo's compareTo each time it is called.
 */
package com.elnolin.card.data.entity.firemember;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class QuerySignRecordVo implements Serializable {

    public static final int SOURCE_APP = 1;
    public static final int SOURCE_HYBRID = 2;

    private boolean hasSigned;// 当月某天是否已签到
    private int signContinueNumber;// 当月连续签到天数
    private long todayFireSeed;// 签到当天可得火种数
    private List<SignDayVo> signDays;// 当月已签到细节

    public boolean isHasSigned() {
        return hasSigned;
    }

    public void setHasSigned(boolean hasSigned) {
        this.hasSigned = hasSigned;
    }

    public long getTodayFireSeed() {
        return todayFireSeed;
    }

    public void setTodayFireSeed(long todayFireSeed) {
        this.todayFireSeed = todayFireSeed;
    }

    public List<SignDayVo> getSignDays() {
        // The sort happens in place, so the list that was handed to setSignDays is reordered as
        // well. A null or empty list is returned unchanged. Entries with equal days keep their
        // relative order because Collections.sort is stable.
        if (signDays != null && !signDays.isEmpty()) {
            Collections.sort(signDays);
        }
        return signDays;
    }

    public void setSignDays(List<SignDayVo> signDays) {
        this.signDays = signDays;
    }

    public int getSignContinueNumber() {
        return signContinueNumber;
    }

    public void setSignContinueNumber(int signContinueNumber) {
        this.signContinueNumber = signContinueNumber;
    }
}
