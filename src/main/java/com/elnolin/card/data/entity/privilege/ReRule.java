package com.elnolin.card.data.entity.privilege;

import java.io.Serializable;

/**
 * A rule of a promotion: its type key, its text and whom it is for (an Owner ordinal).
 */
public class ReRule implements Serializable {
    private String type;
    private String content;
    private int owner;

    public String getType() { return type; }
    public String getContent() { return content; }
    public int getOwner() { return owner; }

    public enum Owner {
        PUBLIC
    }
}
