package com.elnolin.card.presentation.shop;

import android.app.Activity;

import com.elnolin.card.R;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(CardTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MenuItemDetailActivityTest {

    @Test
    public void dishDetailAddsTheDishToTheCart() {
        ShopTests.login();
        ShopTests.addDish(ShopTests.openTab("s1", "naviMenuFragment"), "Mushroom broth");
        Activity cart = ShopTests.openTab("s1", "naviCartFragment");
        ShopTests.awaitText(cart, "Mushroom broth");
    }

    @Test
    public void soldOutDishOpensNoDetail() {
        ShopTests.login();
        Activity shop = ShopTests.openTab("s1", "naviMenuFragment");
        ShopTests.awaitText(shop, "Wagyu platter");
        ShopTests.clickRow(shop, "Wagyu platter", R.id.item_menu_content_ly);
        assertNull(shadowOf(shop).getNextStartedActivity());
    }
}
