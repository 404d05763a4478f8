package com.elnolin.card.data.entity.businesscard;

import java.io.Serializable;

/**
 * A line of the square bulletin; type is an ExtendsVo.PromotionType value.
 */
public class HuoTongShortSquareItem implements Serializable {
    private int type;
    private String content;

    public int getType() { return type; }
    public String getContent() { return content; }
}
