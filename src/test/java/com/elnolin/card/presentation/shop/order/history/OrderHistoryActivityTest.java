/*
 * Places an order at table L1 of shop s3 and opens that shop's menu tab. It then taps the
 * order-history entry and checks that the history screen lists the dish that was ordered.
 */
package com.elnolin.card.presentation.shop.order.history;

import android.app.Activity;
import android.view.View;

import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertTrue;

/**
 * The h1600dp qualifier makes the screen 1600dp tall, which leaves room for more rows to lay out
 * without scrolling.
 */
@RunWith(CardTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OrderHistoryActivityTest {

    @Test
    public void menuKindsOpenMyOrderHistoryAtTheShop() {
        ShopTests.login();
        // The earlier order gives the history screen an entry to show, Cheesecake.
        ShopTests.placeOrder("s3", "L1", "Cheesecake");
        Activity menu = ShopTests.openTab("s3", "naviMenuFragment");
        ShopTests.awaitText(menu, "My order history");
        // Runs pending main-looper work so the entry is laid out before the click. The click goes
        // to the label's parent view, not to the text itself.
        ShadowLooper.idleMainLooper();
        ((View) ShopTests.findText(menu.getWindow().getDecorView(), "My order history").getParent()).performClick();
        Activity history = ShopTests.started(menu);
        assertTrue(history instanceof OrderHistoryActivity);
        ShopTests.awaitText(history, "Cheesecake");
    }
}
