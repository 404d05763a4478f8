/*
 * Holds one enterprise card of the user, read-only. The balance is a String, not a number, and
 * applyStatus and enterpriseCardLevel are plain int codes.
 */
package com.elnolin.card.data.entity.card;

import java.io.Serializable;

/**
 * An enterprise (company) card of the user.
 */
public class CompanyCardBean implements Serializable {
    private int applyStatus;
    private String accountName;
    private String balance;
    private int enterpriseCardLevel;
    private String id;

    public int getApplyStatus() { return applyStatus; }
    public String getAccountName() { return accountName; }
    public String getBalance() { return balance; }
    public int getEnterpriseCardLevel() { return enterpriseCardLevel; }
    public String getId() { return id; }
}
