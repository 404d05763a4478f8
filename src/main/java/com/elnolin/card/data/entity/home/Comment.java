/*
 * Holds one diner's comment on a shop: the commenter's name and avatar, grade, good-comment flag,
 * text, time and image URLs.
 */
package com.elnolin.card.data.entity.home;

import java.io.Serializable;
import java.util.List;

/**
 * A diner's comment on a shop; commentTime is in milliseconds.
 */
public class Comment implements Serializable {
    private String nickName;
    private String headImgUrl;
    /**
     * An int grade with no range check here.
     */
    private int grade;
    private boolean goodComment;
    private String content;
    /**
     * A long in milliseconds, which fits java.util.Date or System.currentTimeMillis without
     * conversion.
     */
    private long commentTime;
    private List<String> imgUrlList;

    public String getNickName() { return nickName; }
    public String getHeadImgUrl() { return headImgUrl; }
    public int getGrade() { return grade; }
    public boolean isGoodComment() { return goodComment; }
    public String getContent() { return content; }
    public long getCommentTime() { return commentTime; }
    public List<String> getImgUrlList() { return imgUrlList; }
}
