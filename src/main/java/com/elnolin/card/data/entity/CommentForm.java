/*
 * Builds the body of an order comment. The caller fills the ids and the two nested parts through
 * setters only, since nothing here reads them back. ShopComment rates environment, speed and taste
 * as ints, and WaiterComment rates service quality.
 */
package com.elnolin.card.data.entity;

import java.io.Serializable;

/**
 * A diner's comment on an order: on the shop and on the waiter.
 */
public class CommentForm implements Serializable {
    private String orderId;
    private String customerId;
    private String entityId;
    private ShopComment shopComment;
    private WaiterComment waiterComment;

    public void setOrderId(String orderId) { this.orderId = orderId; }
    public void setCustomerId(String customerId) { this.customerId = customerId; }
    public void setEntityId(String entityId) { this.entityId = entityId; }
    public void setShopComment(ShopComment shopComment) { this.shopComment = shopComment; }
    public void setWaiterComment(WaiterComment waiterComment) { this.waiterComment = waiterComment; }
    public static class ShopComment implements Serializable {
        /**
         * A boxed Boolean, so it can stay null, while the primitive ratings below default to 0
         * when unset.
         */
        private Boolean commentStatus;
        private int environment;
        private int speed;
        private int taste;
        private String comment;
        /**
         * One String holds the image URLs; how several are combined into it is left to the caller.
         */
        private String imageUrls;
        public void setCommentStatus(Boolean commentStatus) { this.commentStatus = commentStatus; }
        public void setEnvironment(int environment) { this.environment = environment; }
        public void setSpeed(int speed) { this.speed = speed; }
        public void setTaste(int taste) { this.taste = taste; }
        public void setComment(String comment) { this.comment = comment; }
        public void setImageUrls(String imageUrls) { this.imageUrls = imageUrls; }
    }
    public static class WaiterComment implements Serializable {
        private Boolean commentStatus;
        /**
         * An Integer rather than an int, so a waiter rating can remain null, whereas the shop
         * ratings always carry a number.
         */
        private Integer serviceQuality;
        private String comment;
        public void setCommentStatus(Boolean commentStatus) { this.commentStatus = commentStatus; }
        public void setServiceQuality(Integer serviceQuality) { this.serviceQuality = serviceQuality; }
        public void setComment(String comment) { this.comment = comment; }
    }
}
