/*
 * Holds the server's update info: prompt title and text, download URL, the newest version number,
 * and whether the update is forced.
 */
package com.elnolin.card.data.entity;

import java.io.Serializable;

/**
 * The latest app version and where to download it.
 */
public class VersionVo implements Serializable {
    private String title;
    private String description;
    private String downloadUrl;
    /**
     * An int, so it can be compared numerically with an installed version code.
     */
    private int lastedVersion;
    private boolean forceUpdate;

    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getDownloadUrl() { return downloadUrl; }
    public int getLastedVersion() { return lastedVersion; }
    public boolean isForceUpdate() { return forceUpdate; }
}
