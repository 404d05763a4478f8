package com.elnolin.card.data.entity.home;

import java.io.Serializable;
import java.util.List;

/**
 * A member right of a shop; rightType tells which kind it is.
 */
public class MemberPrivilegeBean implements Serializable {
    private int rightType;
    private String name;
    private List<String> descList;

    public int getRightType() { return rightType; }
    public String getName() { return name; }
    public List<String> getDescList() { return descList; }
}
