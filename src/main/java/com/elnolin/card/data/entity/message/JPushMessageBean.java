/*
 * Holds a custom push message: an achievement, a URL, an id and content.
 */
package com.elnolin.card.data.entity.message;

import com.elnolin.card.data.entity.firemember.AchievementDTO;

import java.io.Serializable;

/**
 * A custom message pushed by JPush.
 */
public class JPushMessageBean implements Serializable {
    private AchievementDTO achievement;
    private String url;
    private String id;
    private String content;

    public AchievementDTO getAchievement() { return achievement; }
    public String getUrl() { return url; }
    public String getId() { return id; }
    /**
     * The content can be set but has no getter in this class.
     */
    public void setContent(String content) { this.content = content; }
}
