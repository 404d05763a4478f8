package com.elnolin.card.presentation.common.widget.countrypicker;

import java.io.Serializable;

/**
 * A phone country from the server config: dialling code, name, number pattern and whether it is
 * the default one.
 */
public class Country implements Serializable {

    private String code;
    private String name;
    private String regex;
    private boolean defaultcountry;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getRegex() {
        return regex;
    }

    public boolean isDefaultcountry() {
        return defaultcountry;
    }
}
