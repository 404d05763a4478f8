/*
 * Checks that raw orderType and orderStatus codes match the enum values, and that no two statuses
 * share a code.
 */
package com.elnolin.card.data.entity.takeout;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class OrderDetailResultTest {

    @Test
    public void serverCodesMapToTheOrderTypesAndStatuses() {
        // orderType 0 is TAKEOUT and status 7 is DELIVERED; below, type 1 is UN_TAKEOUT and status
        // -1 is UNPAY_TIMEOUT.
        OrderDetailResult takeout = new Gson().fromJson("{\"orderType\":0,\"orderStatus\":7}", OrderDetailResult.class);
        assertEquals(OrderDetailResult.OrderType.TAKEOUT.getValue(), takeout.getOrderType());
        assertEquals(OrderDetailResult.OrderStatus.DELIVERED.getValue(), takeout.getOrderStatus());

        OrderDetailResult bill = new Gson().fromJson("{\"orderType\":1,\"orderStatus\":-1}", OrderDetailResult.class);
        assertEquals(OrderDetailResult.OrderType.UN_TAKEOUT.getValue(), bill.getOrderType());
        assertEquals(OrderDetailResult.OrderStatus.UNPAY_TIMEOUT.getValue(), bill.getOrderStatus());
    }

    @Test
    public void everyStatusHasItsOwnCode() {
        // The set keeps a repeated code only once, so a size smaller than values().length means
        // two statuses share a code.
        Set<Integer> codes = new HashSet<>();
        for (OrderDetailResult.OrderStatus status : OrderDetailResult.OrderStatus.values()) {
            codes.add(status.getValue());
        }
        assertEquals(OrderDetailResult.OrderStatus.values().length, codes.size());
        assertEquals(8, OrderDetailResult.OrderStatus.ORDER_COMPLETE.getValue());
        assertEquals(-3, OrderDetailResult.OrderStatus.CANCEL.getValue());
    }
}
