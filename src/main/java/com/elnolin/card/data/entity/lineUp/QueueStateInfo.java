/*
 * Holds a queue ticket's live state as strings: people ahead, ticket number, ticket status and the
 * restaurant's queue service status. The string constants give the values for the two status
 * fields. Because the values are strings, compare them with equals, not ==. It implements
 * Serializable and has no checks.
 */
package com.elnolin.card.data.entity.lineUp;

import java.io.Serializable;

public class QueueStateInfo implements Serializable {

    /** 前面排队号 */
    private String queueLen;

    /** 排队号码 */
    private String queueNo;

    /** 排队状态 1:等待中 2:就餐中 3:已过号 4:顾客取消 5:商家取消 */
    private String queueStatus;

    /** 餐馆状态 1:正常 2:排队暂停 3:排队结束 */
    private String serviceStatus;

    /**
     * 等待中
     */
    public static final String IN_QUEUE = "1";

    /**
     * 就餐中
     */
    public static final String IN_EATING = "2";

    /**
     * 已过号
     */
    public static final String HAD_PASS = "3";

    /**
     * 顾客取消
     */
    public static final String CUSTOMER_CANCEL = "4";

    /**
     * 商家取消
     */
    public static final String BUSINESS_CANCEL = "5";

    /**
     * 餐馆排队结束
     */
    public static final String QUEUE_OVER = "6";

    /**
     * 排队正常
     */
    public static final String SERVICE_OPEN = "1";

    /**
     * 排队暂停
     */
    public static final String SERVICE_PAUSE = "2";

    /**
     * 排队关闭
     */
    public static final String SERVICE_CLOSE = "3";

    /**
     * Kept as text, so parse it before doing arithmetic, and expect null if it was never set.
     */
    public String getQueueLen() {
        return queueLen;
    }

    public void setQueueLen(String queueLen) {
        this.queueLen = queueLen;
    }

    public String getQueueNo() {
        return queueNo;
    }

    public void setQueueNo(String queueNo) {
        this.queueNo = queueNo;
    }

    /**
     * Compare with the IN_QUEUE to QUEUE_OVER constants using equals; QUEUE_OVER is "6", which the
     * field doc's list of statuses does not mention.
     */
    public String getQueueStatus() {
        return queueStatus;
    }

    public void setQueueStatus(String queueStatus) {
        this.queueStatus = queueStatus;
    }

    /**
     * Compare with the SERVICE_* constants; these reuse the literals "1" to "3" that the
     * ticket-status constants also use, so always match a constant against its own field.
     */
    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }
}
