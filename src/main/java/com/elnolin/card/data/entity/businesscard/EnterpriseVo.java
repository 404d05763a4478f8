/*
 * Holds an enterprise's name and address as read-only strings; nothing here checks or formats
 * them.
 */
package com.elnolin.card.data.entity.businesscard;

import java.io.Serializable;

/**
 * An enterprise that issues business cards.
 */
public class EnterpriseVo implements Serializable {
    private String enterpriseName;
    private String enterpriseAddress;

    public String getEnterpriseName() { return enterpriseName; }
    public String getEnterpriseAddress() { return enterpriseAddress; }
}
