package com.elnolin.card.data.entity.home;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * A banner of the home page: an image opening a web page.
 */
public class HomeTopBannerVo implements Serializable {
    private String imgUrl;
    private String htmlUrl;

    public String getImgUrl() { return imgUrl; }
    public String getHtmlUrl() { return htmlUrl; }

    /**
     * A banner without an image is not shown.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(imgUrl);
    }
}
