/*
 * Pairs one member grade number and name with the rights it grants, held as PerRightsDetailVo
 * entries, whereas GrowthGradeVo holds GrowthDialogRightsDetailVo entries.
 */
package com.elnolin.card.data.entity.rights;

import java.io.Serializable;
import java.util.List;

/**
 * The rights of one member grade.
 */
public class PerGradeDetailVo implements Serializable {
    private int grade;
    private String gradeName;
    private List<PerRightsDetailVo> privilegeList;

    public int getGrade() { return grade; }
    public String getGradeName() { return gradeName; }
    public List<PerRightsDetailVo> getPrivilegeList() { return privilegeList; }
}
