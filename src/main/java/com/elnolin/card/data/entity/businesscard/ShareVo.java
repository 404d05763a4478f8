/*
 * Holds the content of a share as four read-only strings: link, title, body text and image. None
 * of them is validated or processed here.
 */
package com.elnolin.card.data.entity.businesscard;

import java.io.Serializable;

/**
 * What a share shows.
 */
public class ShareVo implements Serializable {
    private String shareUrl;
    private String shareTitle;
    private String shareContent;
    private String shareImg;

    public String getShareUrl() { return shareUrl; }
    public String getShareTitle() { return shareTitle; }
    public String getShareContent() { return shareContent; }
    public String getShareImg() { return shareImg; }
}
