package com.elnolin.card.data.entity.businesscard;

import java.io.Serializable;

/**
 * An application for an enterprise card; applyStatus tells how far it is.
 */
public class ApplyBusinessCardVo implements Serializable {
    private String enterpriseId;
    private int applyStatus;
    private String enterpriseName;
    private int enterpriseCardLevel;

    public String getEnterpriseId() { return enterpriseId; }
    public int getApplyStatus() { return applyStatus; }
    public String getEnterpriseName() { return enterpriseName; }
    public int getEnterpriseCardLevel() { return enterpriseCardLevel; }
}
