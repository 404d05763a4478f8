/*
 * Checks DiscountDogVo's mapping of its numeric type to a DiscountDogType, and its countdown
 * check.
 */
package com.elnolin.card.data.entity.privilege;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class DiscountDogVoTest {

    private static DiscountDogVo dog(String json) {
        return new Gson().fromJson(json, DiscountDogVo.class);
    }

    @Test
    public void intTypeGivesTheKindOfCoupon() {
        assertEquals(DiscountDogVo.DiscountDogType.exchange, dog("{\"type\":1}").getType());
        assertEquals(DiscountDogVo.DiscountDogType.single, dog("{\"type\":12}").getType());
        assertEquals(DiscountDogVo.DiscountDogType.all, dog("{\"type\":22}").getType());
        assertEquals(DiscountDogVo.DiscountDogType.promotion, dog("{\"type\":2}").getType());
        assertEquals(DiscountDogVo.DiscountDogType.card, dog("{\"type\":3}").getType());
        // A code with no kind, such as 99, maps to null, while getIntType returns the raw number,
        // for example 13.
        assertNull(dog("{\"type\":99}").getType());
        assertEquals(13, dog("{\"type\":13}").getIntType());
    }

    @Test
    public void canFetchOnlyOnceTheCountDownHasPassed() {
        // now is read once, so the targets below are one second before it and one minute after it.
        long now = System.currentTimeMillis();
        // With no countDownTargetTime, the coupon can be fetched at once.
        assertTrue(dog("{}").canFetchNow());
        assertTrue(dog("{\"countDownTargetTime\":" + (now - 1000) + "}").canFetchNow());
        assertFalse(dog("{\"countDownTargetTime\":" + (now + 60000) + "}").canFetchNow());
    }
}
