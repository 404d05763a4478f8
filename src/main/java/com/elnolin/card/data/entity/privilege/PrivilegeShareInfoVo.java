/*
 * Holds the title, text, image and link that a privilege share shows. All four are strings with
 * getters only, so this class offers no way to change them once the object is filled.
 */
package com.elnolin.card.data.entity.privilege;

import java.io.Serializable;

/**
 * What a privilege share shows.
 */
public class PrivilegeShareInfoVo implements Serializable {
    private String shareTitle;
    private String shareContent;
    private String shareImg;
    private String shareUrl;

    public String getShareTitle() { return shareTitle; }
    public String getShareContent() { return shareContent; }
    public String getShareImg() { return shareImg; }
    public String getShareUrl() { return shareUrl; }
}
