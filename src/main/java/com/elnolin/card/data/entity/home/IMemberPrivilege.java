/*
 * Read-only view of a member's grade standing, welcome text and privilege list, implemented in
 * this package by MemberPrivilegeVo.
 */
package com.elnolin.card.data.entity.home;

import java.util.List;

public interface IMemberPrivilege {

    List<MemberPrivilegeBean> getPrivilegeList();

    String getWelcomeInfo();

    String getGradeDetail();

    String getGradeStr();

    String getGradeName();

    int getGradeCount();
}
