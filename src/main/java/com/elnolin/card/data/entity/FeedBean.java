/*
 * Serializable data holder for one feed notification. It stores shop and entity identifiers, send
 * date text, attachment and media location strings, a memo, a card kind id, an operation time and
 * an int notifyKind, each behind a plain getter and setter. KIND_COUPON is the one notifyKind
 * constant defined here.
 */
package com.elnolin.card.data.entity;

import java.io.Serializable;

/**
 * No explicit serialVersionUID is declared, so the JVM computes one from the class shape, and
 * changing fields can stop earlier serialized copies from being read back.
 */
public class FeedBean implements Serializable{
    public static final int KIND_COUPON = 1;//卡券类通知类型

    private String entityId;
    private String sendDate;
    private String attachmentId;
    /**
     * Typed as Object, so callers must cast it on read, and it must hold a Serializable value or
     * serializing the whole bean fails.
     */
    private Object name;
    private String memo;
    private String kindCardId;

    private String path;
    private String server;
    private String shopName;
    private long opTime;
    /**
     * 通知类型
     */
    private int notifyKind;

    public long getOpTime() {
        return opTime;
    }

    public void setOpTime( long opTime ) {
        this.opTime = opTime;
    }
    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getKindCardId() {
        return kindCardId;
    }

    public void setKindCardId(String kindCardId) {
        this.kindCardId = kindCardId;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(String attachmentId) {
        this.attachmentId = attachmentId;
    }

    public int getNotifyKind() {
        return notifyKind;
    }

    public void setNotifyKind(int notifyKind) {
        this.notifyKind = notifyKind;
    }
}
