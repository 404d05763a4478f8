/*
 * Carries what an achievement share shows: a title, content text, an image and a link, read
 * through getters.
 */
package com.elnolin.card.data.entity.firemember;

import java.io.Serializable;

/**
 * What an achievement share shows.
 */
public class FmShareInfoVo implements Serializable {
    private String shareTitle;
    private String shareContent;
    private String shareImg;
    private String shareUrl;

    public String getShareTitle() { return shareTitle; }
    public String getShareContent() { return shareContent; }
    public String getShareImg() { return shareImg; }
    public String getShareUrl() { return shareUrl; }
}
