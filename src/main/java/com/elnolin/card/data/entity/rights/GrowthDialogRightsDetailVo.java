/*
 * Holds one right gained at a member grade: an int rightType code, its name and a list of
 * description lines.
 */
package com.elnolin.card.data.entity.rights;

import java.io.Serializable;
import java.util.List;

/**
 * A right gained at a member grade.
 */
public class GrowthDialogRightsDetailVo implements Serializable {
    private int rightType;
    private String name;
    private List<String> descList;

    public int getRightType() { return rightType; }
    public String getName() { return name; }
    public List<String> getDescList() { return descList; }
}
