/*
 * Holds one promotion line of a shop as an int type and its text.
 */
package com.elnolin.card.data.entity.shop;

import java.io.Serializable;

/**
 * A promotion line of a shop; type is a PromotionType value.
 */
public class ExtendsVo implements Serializable {
    private int type;
    private String content;

    public int getType() { return type; }
    public String getContent() { return content; }

    /**
     * Compare type with getValue(), not with ordinal(): COUPON has value 1 but ordinal 0.
     */
    public enum PromotionType {
        COUPON(1), ACTIVITY(2), SINGLECOUPON(3), EXCHANGECOUPON(4);

        private final int value;

        PromotionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
