package com.elnolin.card.presentation.shop.carts;

import android.app.Activity;

import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.presentation.shop.order.OrderCompleteActivity;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

@RunWith(CardTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CloudCartsFragmentTest {

    @Test
    public void confirmingTheCartMakesAnOrder() {
        ShopTests.login();
        Activity done = ShopTests.placeOrder("s1", "A01", "Lamb rolls");
        assertTrue(done instanceof OrderCompleteActivity);
        ShopTests.awaitText(done, "Order sent");
    }
}
