/*
 * Serializable member card privilege state: current grade and grade name, growth points, next
 * grade and the points still needed, nickname, activation code and privilege list. The text
 * methods fill app string resources obtained through AppGlobals, so they need the application to
 * be initialized. getWelcomeInfo inserts the nickname, getGradeDetail adds a next-grade line only
 * when a next grade exists, and getGradeStr prefixes the grade number with "V".
 */
package com.elnolin.card.data.entity.home;

import com.elnolin.card.AppGlobals;
import com.elnolin.card.R;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * description:会员卡特权
 */
public class MemberPrivilegeVo implements IMemberPrivilege, Serializable {

    /**
     * 等级
     */
    private int grade;

    /**
     * 等级数
     */
    private int gradeCount;

    /**
     * 等级名称
     */
    private String gradeName;

    /**
     * 积分
     */
    private int growthValue;

    /**
     * 首页头像
     */
    private String imageUrl;

    /**
     * 是否开卡或激活
     */
    private int isActivate;

    /**
     * 下一等级需要的积分(跟用户相关)
     */
    private int needGrowthValue;

    /**
     * 下一等级
     */
    private int nextGrade;

    /**
     * 下一等级名称
     */
    private String nextGradeName;

    /**
     * 昵称
     */
    private String nickname;

    /**
     * 特权列表
     */
    private List<MemberPrivilegeBean> privilegeList = new LinkedList<>();

    /**
     * privilegeList starts as an empty LinkedList, so this returns a non-null list unless null is
     * set explicitly.
     */
    @Override
    public List<MemberPrivilegeBean> getPrivilegeList() {
        return privilegeList;
    }

    public void setPrivilegeList(List<MemberPrivilegeBean> privilegeList) {
        this.privilegeList = privilegeList;
    }

    @Override
    public String getWelcomeInfo() {
        // getNickname is the only format argument passed to the welcome resource string.
        return String.format(AppGlobals.getApplication().getResources().getString(R.string.home_shop_welcome), getNickname());
    }

    @Override
    public String getGradeDetail() {
        // growthValue is the only argument for the first template. Calling toString on the String
        // returned by getString returns that same string.
        String gradeValue = String.format(AppGlobals.getApplication().getResources().getString(R.string.member_privilege_grade_value).toString(), growthValue);
        // A nextGrade of 0 or less means there is no next grade, and only the current points text
        // is returned. For example, growthValue 120, nextGrade 3 and needGrowthValue 80 append the
        // second template filled with 3 and 80.
        if (nextGrade > 0) {
            gradeValue += String.format(AppGlobals.getApplication().getResources().getString(R.string.member_privilege_next_grade_value).toString(), nextGrade, needGrowthValue);
        }
        return gradeValue;
    }

    @Override
    public String getGradeStr() {
        // Built from the int grade without any bounds check, so grade 2 gives "V2" and an unset
        // grade gives "V0".
        return "V" + getGrade();
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    @Override
    public int getGradeCount() {
        return gradeCount;
    }

    public void setGradeCount(int gradeCount) {
        this.gradeCount = gradeCount;
    }

    @Override
    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getGrowthValue() {
        return growthValue;
    }

    public void setGrowthValue(int growthValue) {
        this.growthValue = growthValue;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * An int code rather than a boolean; no code in this class reads or interprets its values.
     */
    public int getIsActivate() {
        return isActivate;
    }

    public void setIsActivate(int isActivate) {
        this.isActivate = isActivate;
    }

    public int getNeedGrowthValue() {
        return needGrowthValue;
    }

    public void setNeedGrowthValue(int needGrowthValue) {
        this.needGrowthValue = needGrowthValue;
    }

    public int getNextGrade() {
        return nextGrade;
    }

    public void setNextGrade(int nextGrade) {
        this.nextGrade = nextGrade;
    }

    public String getNextGradeName() {
        return nextGradeName;
    }

    public void setNextGradeName(String nextGradeName) {
        this.nextGradeName = nextGradeName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
