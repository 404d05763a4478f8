/*
 * Mutable holder for changed profile fields, filled through setters; unset strings stay null.
 */
package com.elnolin.card.event;

/**
 * The profile fields a screen changed: avatar, nickname, sex.
 */
public class UserInfoChangedEvent {

    private String avatarUrl;
    private String nickname;
    /**
     * 0 until setSex is called; this class attaches no meaning to the number.
     */
    private int sex;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * getName and getUserName both return the nickname field that setNickname writes.
     */
    public String getName() {
        return nickname;
    }

    public String getUserName() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
