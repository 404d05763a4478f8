/*
 * Collects order status codes as int constants in three groups: statuses of the pre-order flow,
 * codes for queue pre-ordering, and negative codes for timeouts and failures. The codes are not in
 * declaration order: 15 is declared after 16, and 11 sits in the queue group, so numeric ranges do
 * not line up with the groups.
 */
package com.elnolin.card.data.entity.statecard;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention drops the annotation after compilation; its fields are implicitly public static
 * final constants, so their values are compiled into the code that uses them.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface StateCardOrderStatus {
    /**
     * ===============预点餐模时=====================
     */
    // 取消 3
    int STATUS_CANCEL = 3;

    // 已点餐
    int STATUS_CONFIRMED_FOR_ORDER = 4;

    // 外卖已下单 5
    int STATUS_TAKEOUT_ORDERED = 5;

    // 配送中 6
    int STATUS_TAKEOUT_DELIVERING = 6;
    // 已送达 7
    int STATUS_TAKEOUT_DELIVERIED = 7;
    // 订单终结 8
    int STATUS_FINISH = 8;

    // 少付款 9
    int STATUS_LESS_PAY = 9;
    // 多付款 10
    int STATUS_MORE_PAY = 10;

    // 已点餐(预付) 12
    int STATUS_CONFIRMED_FOR_ORDER_PREPAY = 12;

    // 已下单(外卖) 13
    int STATUS_CONFIRMED_FOR_ORDER_TAKEOUT = 13;

    // 外卖已下单(自取) 14
    int STATUS_TAKEOUT_SELFING = 14;


    // 终结成功(自取)16
    int STATUS_TAKEOUT_SELFED = 16;

    // 终结成功(后付款) 15
    int STATUS_FINISH_POST = 15;

    // 结账(预付款型) 17
    int STATUS_PAY_BEFORE_SHOUYIN = 17;
    // 结账(后付款型) 18
    int STATUS_PAY_AFTER_SHOUYIN = 18;

    // 自取单预点餐待确认 19
    int STATUS_WAIT_CONFIRM_FOR_ORDER_PREPAY_SELF = 19;

    /**
     * ===============排队预点餐===================
     */
    // 排队预点餐（待确认） 1
    int STATUS_WAIT_CONFIRM_FOR_ORDER_PRE = 1;
    // 排队预点餐（确认过号） 2
    int STATUS_WAIT_CONFIRM_FOR_ORDER = 2;
    // 已点餐（预先支付） 11
    int STATUS_WAIT_CONFIRM_FOR_ORDER_PREPAY = 11;
    /**
     * ===============订单状态异常===================
     */
    // 超时 -1
    int STATUS_TIME_OUT = -1;

    // 发单出错 -2
    int STATUS_FAILURE = -2;
    // 超时未支付 -3
    int STATUS_TIME_OUT_PAY = -3;


}
