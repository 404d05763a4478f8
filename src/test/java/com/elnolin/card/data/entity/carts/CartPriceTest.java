/*
 * Checks CartHelper.updateFee, which sets a Cart's fee and account count from its price, number,
 * spec and make fields, and checks Menu's shown price.
 */
package com.elnolin.card.data.entity.carts;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class CartPriceTest {

    private static Cart cart(String json) {
        Cart cart = new Gson().fromJson(json, Cart.class);
        // Fee and account count are only filled in by updateFee, so each cart is parsed and then
        // updated before any assertion.
        CartHelper.updateFee(cart);
        return cart;
    }

    @Test
    public void feeAddsTheSpecAndTheMakePerPortion() {
        // spec add mode: (10 + 2) * 3, plus make 1.5 per portion * 3
        Cart c = cart("{\"price\":10,\"originalPrice\":10,\"num\":3,\"specDetailId\":\"s\",\"specPriceMode\":2,"
                + "\"specDetailPrice\":2,\"makeId\":\"m\",\"makePriceMode\":2,\"makePrice\":1.5}");
        // 36 + 4.5 gives 40.5; with no unit fields, the account count equals num, 3.
        assertEquals(40.5, c.getFee(), 0.001);
        assertEquals(3, c.getAccountNum(), 0.001);
    }

    @Test
    public void specPercentAndTwoUnitItems() {
        // spec 20 percent on 10 gives 12 for each of 2
        assertEquals(24, cart("{\"price\":10,\"num\":2,\"specDetailId\":\"s\",\"specPriceMode\":1,\"specDetailPrice\":20,"
                + "\"makePriceMode\":-1}").getFee(), 0.001);
        // a two-unit item charges by num and counts one account unit
        Cart twoUnits = cart("{\"price\":10,\"num\":2,\"unit\":\"kg\",\"accountUnit\":\"portion\",\"specDetailId\":\"s\","
                + "\"specPriceMode\":2,\"specDetailPrice\":0,\"makePriceMode\":-1}");
        // The units here are kg and portion; with a zero spec addition the fee is 10 * 2 = 20.
        assertEquals(20, twoUnits.getFee(), 0.001);
        assertEquals(1, twoUnits.getAccountNum(), 0.001);
        // a free item stays at 0
        assertEquals(0, cart("{\"price\":0,\"originalPrice\":8,\"num\":2}").getFee(), 0.001);
    }

    @Test
    public void menuShowsTheSpecialPriceOnlyWhenSpecial() {
        Gson gson = new Gson();
        // isSpecial 1 shows specialPrice 8, while isSpecial 0 falls back to price 10.
        assertEquals(8, gson.fromJson("{\"price\":10,\"specialPrice\":8,\"isSpecial\":1}", Menu.class).getShowPrice(), 0.001);
        assertEquals(10, gson.fromJson("{\"price\":10,\"specialPrice\":8,\"isSpecial\":0}", Menu.class).getShowPrice(), 0.001);
    }
}
