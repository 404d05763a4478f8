/*
 * Wraps one MessageBean with a local row type and a date string, so one list can hold both message
 * rows and date-interval rows.
 */
package com.elnolin.card.data.entity.message;

/**
 * 我的消息bean
 *
 */
public class MessageCenterBean {
    /**
     * localType takes one of these two values; TYPE_MSG is the default, so a new instance is a
     * message row until it is set to TYPE_TIME.
     */
    public static final int TYPE_MSG = 0;           // 普通消息类型（该类型即有带头像和没带头像的消息）
    public static final int TYPE_TIME = 1;            // 日期间隔消息类型

    private MessageBean message;            // 获取每一条消息内容
    private int localType = TYPE_MSG;           // 本地消息的类型
    private String localDate;                   // 获取消息的时间

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public int getLocalType() {
        return localType;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }

    public String getLocalDate() {
        return localDate;
    }

    public void setLocalDate(String localDate) {
        this.localDate = localDate;
    }
}
