/*
 * Checks how a Coupon parsed by Gson turns into rows for a chooser, and when it counts as empty.
 */
package com.elnolin.card.data.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elnolin.card.data.entity.sponsor.NullPrivilege;
import com.google.gson.Gson;

import java.util.List;

import org.junit.Test;

public class CouponTest {

    @Test
    public void chooserRowsAreNoneThenCardsActivitiesAndCoupons() {
        Coupon coupon = new Gson().fromJson("{\"cards\":[{\"id\":\"c1\"},{\"id\":\"c2\"}],"
                + "\"mcCoupons\":[{\"promotionId\":\"p9\"}],\"mcActivities\":[{\"promotionId\":\"a1\"}]}", Coupon.class);
        // Expected order: a NullPrivilege row for choosing nothing, then the cards, then
        // activities, then coupons, so a1 comes before p9 even though the JSON lists coupons
        // first.
        List<Object> rows = coupon.processToList();
        assertEquals(5, rows.size());
        assertTrue(rows.get(0) instanceof NullPrivilege);
        // card i sits at row i + 1, the index PayActivity.indexOfCard gives
        assertEquals("c2", ((CardBean) rows.get(2)).getId());
        assertEquals("a1", ((ActivityShortVo) rows.get(3)).getPromotionId());
        assertEquals("p9", ((CouponShortVo) rows.get(4)).getPromotionId());
        assertFalse(coupon.isEmpty());
    }

    @Test
    public void emptyWhenNothingCanBeChosen() {
        // An empty card list plus an exchange entry still counts as empty, while a single activity
        // is enough to make a coupon non-empty.
        assertTrue(new Gson().fromJson("{\"cards\":[],\"mcExchange\":[{}]}", Coupon.class).isEmpty());
        assertFalse(new Gson().fromJson("{\"mcActivities\":[{}]}", Coupon.class).isEmpty());
        // With no fields at all, processToList still yields the one no-choice row.
        assertEquals(1, new Gson().fromJson("{}", Coupon.class).processToList().size());
    }
}
