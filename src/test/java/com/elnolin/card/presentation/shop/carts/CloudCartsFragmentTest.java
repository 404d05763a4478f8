/*
 * Robolectric tests of the cart list. Confirming a dine-in cart at table A01 of shop s1 ends on
 * OrderCompleteActivity. An empty takeout cart at shop s3 leaves its confirm button unclickable
 * once the cart has loaded.
 */
package com.elnolin.card.presentation.shop.carts;

import android.app.Activity;
import android.app.Fragment;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.presentation.shop.order.OrderCompleteActivity;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(CardTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CloudCartsFragmentTest {

    @Test
    public void confirmingTheCartMakesAnOrder() {
        ShopTests.login();
        // placeOrder returns the screen started last, after any ConfirmCartsActivity step, so the
        // order page is checked here.
        Activity done = ShopTests.placeOrder("s1", "A01", "Lamb rolls");
        assertTrue(done instanceof OrderCompleteActivity);
        ShopTests.awaitText(done, "Order sent");
    }

    /** A takeout cart with nothing in it: once it has loaded, its confirm button cannot be tapped. */
    @Test
    public void emptyTakeoutCartCannotBeConfirmed() {
        ShopTests.login();
        final Activity shop = ShopTests.open(CardRouter.build("CartRootActivity").putExtra("entityId", "s3").putExtra("isTakeout", true));
        ShopTests.awaitText(shop, "Cheesecake");
        ShopTests.click(shop, R.id.menu_all_carts);
        // The button is checked only after the list fragment holds its cartVo, so the check sees
        // the state set after loading rather than before.
        ShopTests.await(() -> {
            Fragment list = shop.getFragmentManager().findFragmentByTag("cloudCartsListFragment");
            return list != null && ShopTests.field(list, "cartVo") != null;
        });
        assertFalse(shop.findViewById(R.id.cart_confirm_btn).isClickable());
    }
}
