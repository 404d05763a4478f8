/*
 * Names the enterprise for a card activation: its id and name as strings and its staff count as an
 * int, all read-only.
 */
package com.elnolin.card.data.entity.businesscard;

import java.io.Serializable;

/**
 * The enterprise of a fire card being activated.
 */
public class ActivateFireCardVo implements Serializable {
    private String enterpriseId;
    private String enterpriseName;
    private int staffCount;

    public String getEnterpriseId() { return enterpriseId; }
    public String getEnterpriseName() { return enterpriseName; }
    public int getStaffCount() { return staffCount; }
}
