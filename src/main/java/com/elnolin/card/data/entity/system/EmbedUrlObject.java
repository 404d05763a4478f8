/*
 * Carries an embedded page address, an int type tag and a list of CookieVo entries through plain
 * getters and setters with no checks; type stays 0 until set.
 */
package com.elnolin.card.data.entity.system;

import com.elnolin.card.data.entity.order.CookieVo;

import java.util.ArrayList;

public class EmbedUrlObject {
    /**
     * Named value for the type field; nothing in this class enforces or checks it.
     */
    public static final int TYPE_H5=1;
    private String         embeddedUrl;
    private int            type;
    private ArrayList<CookieVo> cookie;

    public String getEmbeddedUrl() {
        return embeddedUrl;
    }

    public void setEmbeddedUrl(String embeddedUrl) {
        this.embeddedUrl = embeddedUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<CookieVo> getCookie() {
        return cookie;
    }

    public void setCookie(ArrayList<CookieVo> cookie) {
        this.cookie = cookie;
    }
}
