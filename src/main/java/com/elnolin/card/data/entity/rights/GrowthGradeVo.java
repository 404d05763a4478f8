package com.elnolin.card.data.entity.rights;

import java.io.Serializable;
import java.util.List;

/**
 * A member grade reached and the rights that come with it.
 */
public class GrowthGradeVo implements Serializable {
    private int grade;
    private String gradeName;
    private List<GrowthDialogRightsDetailVo> privilegeList;

    public int getGrade() { return grade; }
    public String getGradeName() { return gradeName; }
    public List<GrowthDialogRightsDetailVo> getPrivilegeList() { return privilegeList; }
}
