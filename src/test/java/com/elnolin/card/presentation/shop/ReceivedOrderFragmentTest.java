package com.elnolin.card.presentation.shop;

import android.app.Activity;

import com.elnolin.card.R;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

@RunWith(CardTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ReceivedOrderFragmentTest {

    @Test
    public void scanningAgainGuidesToTheOrderedTabWithTheOrderedDishes() {
        ShopTests.login();
        ShopTests.placeOrder("s1", "A02", "Tofu skin");
        final Activity ordered = ShopTests.openTable("s1", "A02");
        assertTrue(ordered.getFragmentManager().findFragmentById(R.id.container) instanceof QrGuideFragment);
        ShopTests.click(ordered, R.id.qr_guide_order);
        ShopTests.awaitText(ordered, "Tofu skin");
        assertTrue(ordered.getFragmentManager().findFragmentById(R.id.container) instanceof ReceivedOrderFragment);
    }
}
