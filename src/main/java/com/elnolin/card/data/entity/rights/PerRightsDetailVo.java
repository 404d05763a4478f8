/*
 * Holds one member right for display: its int rightType, name and description, a card name and
 * background path, a shop name, an int mode and a discount string. All eight fields are read-only,
 * and this class does not interpret the mode or rightType codes.
 */
package com.elnolin.card.data.entity.rights;

import java.io.Serializable;

/**
 * A member right shown in the rights grid or list; rightType tells its kind.
 */
public class PerRightsDetailVo implements Serializable {
    private int rightType;
    private String name;
    private String descString;
    private String cardName;
    private String cardBgPath;
    private String entityName;
    private int mode;
    private String discountStr;

    public int getRightType() { return rightType; }
    public String getName() { return name; }
    public String getDescString() { return descString; }
    public String getCardName() { return cardName; }
    public String getCardBgPath() { return cardBgPath; }
    public String getEntityName() { return entityName; }
    public int getMode() { return mode; }
    public String getDiscountStr() { return discountStr; }
}
