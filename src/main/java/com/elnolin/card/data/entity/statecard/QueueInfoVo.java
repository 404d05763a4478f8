/*
 * Describes one queue ticket shown among in-progress items: the store, the queue id and seat type,
 * the ticket code, the take time and predicted wait, a status code with its name and description,
 * a type with its name, and server and expiry times. The status constants declared here list six
 * codes, but setQueueStatusCode stores any int without checking it against them. The predicted
 * wait and take time are kept as strings, ready for display.
 */
package com.elnolin.card.data.entity.statecard;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Description：微餐饮app首页，进行中订单排队的实体类
 *
 */
public class QueueInfoVo implements Serializable {
    /**
     * 公司 id
     */
    private String entityId;

    /**
     * 公司名称
     */
    private String entityName;

    /**
     * Expiry time as a long, like timeStamp; no unit conversion happens in this class.
     */
    private long expiredTime;

    /**
     * 服务器当前时间 长整型 毫秒
     */
    private long timeStamp;


    /**
     * 排队 编码
     */
    private String queueId;

    /**
     * 排队号类型名称，如小桌
     */
    private String queueSeatType;


    /**
     * Codes for queueStatusCode, from 1 for still queuing to 6 for finished dining; 4 and 5 both
     * mean cancelled, by the user and by the shop respectively.
     */
    public static final int QUEUING = 1; // 排队中

    public static final int DINNING = 2; // 进餐中

    public static final int OVER = 3; // 过号
    public static final int CANCEL_BY_USER = 4; // 取消

    public static final int CANCEL_BY_SHOP = 5; // 取消(商户)
    public static final int FINISHED = 6; // 进餐完成


    /** 排号状态相关 code*/
    @Retention(RetentionPolicy.SOURCE)
    public @interface QueueStatusCode {}

    /** 1排队中 2进餐中3过号 4取消 5取消(商户) */
    private int queueStatusCode;

    /**
     * Status text supplied with the code; the class does not derive it from queueStatusCode.
     */
    private String queueStatusDesc;

    private String queueStatusName;

    /**
     * 预计等待时间
     */
    private String predictWaitTime;

    /**
     * 取號时间 
     */
    private String takeTime;

    /**
     * 票号
     */
    private String ticketCode;


    /** 排队类型 */
    private int type;

    /** 排队类型名称 */
    private String typeName;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }


    public String getQueueId() {
        return queueId;
    }

    public void setQueueId(String queueId) {
        this.queueId = queueId;
    }

    public String getQueueSeatType() {
        return queueSeatType;
    }

    public void setQueueSeatType(String queueSeatType) {
        this.queueSeatType = queueSeatType;
    }

    /**
     * Returns the raw int, so comparing it against QUEUING through FINISHED is left to the caller.
     */
    public int getQueueStatusCode() {
        return queueStatusCode;
    }

    public void setQueueStatusCode(int queueStatusCode) {
        this.queueStatusCode = queueStatusCode;
    }

    public String getQueueStatusDesc() {
        return queueStatusDesc;
    }

    public void setQueueStatusDesc(String queueStatusDesc) {
        this.queueStatusDesc = queueStatusDesc;
    }

    public String getQueueStatusName() {
        return queueStatusName;
    }

    public void setQueueStatusName(String queueStatusName) {
        this.queueStatusName = queueStatusName;
    }

    /**
     * Returned exactly as stored, since the wait estimate is a String rather than a number.
     */
    public String getPredictWaitTime() {
        return predictWaitTime;
    }

    public void setPredictWaitTime(String predictWaitTime) {
        this.predictWaitTime = predictWaitTime;
    }

    /**
     * The take time is also a String, so no date parsing happens here.
     */
    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    /**
     * Queue type number; its display name is held separately in typeName.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

}
