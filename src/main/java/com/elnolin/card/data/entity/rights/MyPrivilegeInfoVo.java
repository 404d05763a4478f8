package com.elnolin.card.data.entity.rights;

import java.io.Serializable;

/**
 * The diner's member grade in a shop.
 */
public class MyPrivilegeInfoVo implements Serializable {
    private int grade;

    public int getGrade() { return grade; }
}
