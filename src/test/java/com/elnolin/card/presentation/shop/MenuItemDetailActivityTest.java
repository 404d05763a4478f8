/*
 * Covers the dish detail screen of shop s1's menu on a 1600dp-tall screen. It adds a dish and
 * finds it in the cart, checks that a sold-out row starts nothing, and deletes a dish already in
 * the cart through a confirm dialog. A dish with specs and makes refuses to confirm until both are
 * chosen, then reaches the cart with the chosen spec, make and price.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;

import com.elnolin.card.R;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
        // A null next started activity means the tap on the sold-out row opened no screen at all.
        assertNull(shadowOf(shop).getNextStartedActivity());
    }

    /** A dish already in the cart opens with a delete button; deleting it sends the cart and closes the detail. */
    @Test
    public void dishInTheCartIsDeletedFromItsDetail() {
        ShopTests.login();
        ShopTests.addDish(ShopTests.openTab("s1", "naviMenuFragment"), "Mushroom broth");
        Activity shop = ShopTests.openTab("s1", "naviMenuFragment");
        // The row's quantity text appears only once the menu reflects the cart, so the detail then
        // opens in its in-cart state.
        ShopTests.awaitText(shop, "1pot");
        ShopTests.clickRow(shop, "Mushroom broth", R.id.item_menu_content_ly);
        Activity detail = ShopTests.started(shop);
        ShopTests.awaitText(detail, "Mushroom broth");
        assertTrue(detail.findViewById(R.id.menu_item_detail_delete_btn).isShown());
        ShopTests.click(detail, R.id.menu_item_detail_delete_btn);
        // The delete asks for confirmation in a MenuLogoDialog tagged "deleteDialog", and its ok
        // button must be tapped.
        ShopTests.click(ShopTests.<MenuLogoDialog>fragment(detail, "deleteDialog").getView().findViewById(R.id.menu_logo_ok_btn));
        ShopTests.await(detail::isFinishing);
    }

    /** A dish with specs and makes asks for both, then goes into the cart with the chosen spec and make. */
    @Test
    public void dishWithSpecsIsAddedWithTheChosenSpec() {
        ShopTests.login();
        Activity shop = ShopTests.openTab("s1", "naviMenuFragment");
        ShopTests.awaitText(shop, "Beef slices");
        ShopTests.clickRow(shop, "Beef slices", R.id.item_menu_content_ly);
        Activity detail = ShopTests.started(shop);
        ShopTests.awaitText(detail, "Marinated");
        ShopTests.click(detail, R.id.menu_detail_confirm_btn);
        // Confirming before choosing a spec and a make leaves the detail open.
        assertFalse(detail.isFinishing());
        // The options are found by their text in the whole window and clicked directly.
        ShopTests.findText(detail.getWindow().getDecorView(), "Half").performClick();
        ShopTests.findText(detail.getWindow().getDecorView(), "Marinated").performClick();
        // Half is 60 % of ¥48, the make adds ¥5: the cart prices it as the detail shows
        ShopTests.awaitText(detail, "33.80");
        ShopTests.click(detail, R.id.menu_detail_confirm_btn);
        ShopTests.await(detail::isFinishing);
        // The cart tab must show the same spec, make and price that the detail showed.
        Activity cart = ShopTests.openTab("s1", "naviCartFragment");
        ShopTests.awaitText(cart, "Beef slices");
        ShopTests.awaitText(cart, "Half");
        ShopTests.awaitText(cart, "Marinated");
        ShopTests.awaitText(cart, "33.80");
    }
}
