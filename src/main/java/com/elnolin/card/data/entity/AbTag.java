package com.elnolin.card.data.entity;

import java.io.Serializable;

/**
 * The A/B test tag of the user, sent with cart and shop requests as key=value.
 */
public class AbTag implements Serializable {
    private String key;
    private String value;

    public String getKey() { return key; }
    public String getValue() { return value; }
}
