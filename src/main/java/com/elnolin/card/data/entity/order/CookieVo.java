/*
 * Holds one cookie for a web page as a domain, key and value. The domain can only be given through
 * the three-argument constructor, while key and value can also be changed afterwards through their
 * setters.
 */
package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/**
 * A cookie to set for a web page.
 */
public class CookieVo implements Serializable {
    private String cookieDomain;
    private String cookieKey;
    private String cookieValue;

    /**
     * Leaves all three fields null.
     */
    public CookieVo() {
    }

    public CookieVo(String cookieDomain, String cookieKey, String cookieValue) {
        this.cookieDomain = cookieDomain;
        this.cookieKey = cookieKey;
        this.cookieValue = cookieValue;
    }

    public String getCookieDomain() { return cookieDomain; }
    public String getCookieKey() { return cookieKey; }
    public void setCookieKey(String cookieKey) { this.cookieKey = cookieKey; }
    public String getCookieValue() { return cookieValue; }
    public void setCookieValue(String cookieValue) { this.cookieValue = cookieValue; }
}
