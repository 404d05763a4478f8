/*
 * Holds a member's grade, next grade, growth figures and the privilege list of every grade, and
 * turns them into display text. Grade numbers index the gradeStr label table, and
 * getGrowthValueContent picks one of three localized strings based on the grade.
 */
package com.elnolin.card.data.entity.rights;

import com.elnolin.card.R;
import com.elnolin.card.utils.CommonUtils;

import java.util.List;

public class MemberRightsDetailVo {
    /**
     * Labels indexed by grade: grade 0 gives "V0" and grade 7, the last index, gives "V7".
     */
    private String[] gradeStr = { "V0", "V1", "V2", "V3", "V4", "V5", "V6",
            "V7" };

    // 会员所在级别
    private int grade;
    // 会员所在级别文字描述
    private String gradeName;
    // 下一等级
    private int nextGrade;
    // 下一等级所须要的成长值
    private int needGrowthValue;
    // 会员的成长值
    private int growthValue;
    // 全部等级的权益信息
    private List<PerGradeDetailVo> allPrivilegeList;

    /**
     * Grade 7 shows only the growth value after a prefix string, and a negative grade shows a join
     * prompt. Any other grade fills a format string with growthValue, the next grade's label and
     * needGrowthValue; for example, grade 3 with nextGrade 4, growthValue 120 and needGrowthValue
     * 80 passes the arguments 120, "V4" and 80.
     */
    public String getGrowthValueContent() {
        String content = null;
        if (grade == 7) {
            content = CommonUtils.getString(R.string.my_shop_growthvalue) + growthValue;
        } else if (grade < 0) {
            content = CommonUtils.getString(R.string.use_app_join_vip);
        } else {
            content = String.format(CommonUtils.getString(R.string.member_right_detail_vo_01),
                    growthValue, getGradeStr(nextGrade), needGrowthValue);
        }
        return content;

    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getGradeStr() {
        return getGrade() < 0 || getGrade() >= gradeStr.length ? ""
                : gradeStr[getGrade()];
    }

    /**
     * A grade outside 0 to 7 yields an empty string instead of an index error; for example, -1 and
     * 8 both give "".
     */
    public String getGradeStr(int grade) {
        return grade < 0 || grade >= gradeStr.length ? "" : gradeStr[grade];
    }

    public int getNextGrade() {
        return nextGrade;
    }

    public void setNextGrade(int nextGrade) {
        this.nextGrade = nextGrade;
    }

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

    public int getNeedGrowthValue() {
        return needGrowthValue;
    }

    public void setNeedGrowthValue(int needGrowthValue) {
        this.needGrowthValue = needGrowthValue;
    }

    public List<PerGradeDetailVo> getAllPrivilegeList() {
        return allPrivilegeList;
    }

    public void setAllPrivilegeList(List<PerGradeDetailVo> allPrivilegeList) {
        this.allPrivilegeList = allPrivilegeList;
    }

}
