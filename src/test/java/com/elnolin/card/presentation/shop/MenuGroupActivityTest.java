/*
 * Orders a combo from shop s1's menu tab on a 1600dp-tall screen. It opens the combo's detail,
 * then opens each chosen dish's own screen, confirms it and hands that screen's result back to the
 * combo. It then adds the combo to the cart and checks the cart tab lists it.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;

import com.elnolin.card.R;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(CardTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MenuGroupActivityTest {

    @Test
    public void comboWithItsChosenDishesGoesIntoTheCart() {
        ShopTests.login();
        Activity shop = ShopTests.openTab("s1", "naviMenuFragment");
        ShopTests.awaitText(shop, "Set for two");
        ShopTests.clickRow(shop, "Set for two", R.id.item_menu_content_ly);
        // Tapping the combo's row starts MenuGroupActivity from the shop.
        Activity combo = ShopTests.started(shop);
        assertTrue(combo instanceof MenuGroupActivity);
        // One broth and two plates of meat, each chosen on the dish's own screen.
        for (String dish : new String[]{"Mushroom broth", "Lamb rolls"}) {
            ShopTests.awaitText(combo, dish);
            ShopTests.clickRow(combo, dish, R.id.item_menu_content_ly);
            Activity child = ShopTests.started(combo);
            ShopTests.awaitText(child, dish);
            // Only the lamb gets an extra tap of the add button; the broth is confirmed as it
            // opens.
            if (dish.equals("Lamb rolls")) ShopTests.click(child, R.id.menu_item_detail_add_btn);
            ShopTests.click(child, R.id.menu_detail_confirm_btn);
            assertTrue(child.isFinishing());
            // Under Robolectric a finished child's result is not delivered by itself, so it is
            // passed to the combo with receiveResult using the child's own intent, code and data.
            shadowOf(combo).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        }
        // The combo shows the dish name run together with its quantity, so "Lamb rolls2" means two
        // plates were chosen.
        ShopTests.awaitText(combo, "Lamb rolls2");
        ShopTests.click(combo, R.id.menu_group_add_to_cart);
        ShopTests.await(combo::isFinishing);
        // Opening the cart tab again after the combo closes shows whether the combo's dishes were
        // saved.
        ShopTests.awaitText(ShopTests.openTab("s1", "naviCartFragment"), "Lamb rolls");
    }
}
