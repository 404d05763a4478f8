/*
 * Opens shop s3 in takeout mode and puts a dish into its takeout cart. It then opens the takeout
 * bill and checks that the bill lists what was added. The first test checks a plain dish together
 * with the shop's name. The second checks a dish whose chosen option shows under its name.
 */
package com.elnolin.card.presentation.shop.takeout;

import android.app.Activity;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

@RunWith(CardTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BillTakeActivityTest {

    @Test
    public void takeoutBillShowsTheTakeoutCartAndTheShopDelivery() {
        ShopTests.login();
        // The isTakeout extra opens the shop in takeout mode, so the dish goes into the takeout
        // cart that the bill reads.
        Activity shop = ShopTests.open(CardRouter.build("CartRootActivity").putExtra("entityId", "s3").putExtra("isTakeout", true));
        ShopTests.addDish(shop, "Cheesecake");
        Activity host = ShopTests.host();
        // Starts the bill for shop s3 with the arguments 1, "" and "" as they stand.
        BillTakeActivity.start(host, "s3", 1, "", "");
        Activity bill = ShopTests.started(host);
        ShopTests.awaitText(bill, "Cheesecake");
        ShopTests.awaitText(bill, "Lakeside Cafe");
    }

    /** A plain dish (no combo) with a make shows the make under its name on the bill. */
    @Test
    public void takeoutBillShowsTheMakeOfADish() {
        ShopTests.login();
        Activity shop = ShopTests.open(CardRouter.build("CartRootActivity").putExtra("entityId", "s3").putExtra("isTakeout", true));
        // Waits for the menu to list Latte. The click then goes to the content area of the row
        // that holds that text.
        ShopTests.awaitText(shop, "Latte");
        ShopTests.clickRow(shop, "Latte", R.id.item_menu_content_ly);
        Activity detail = ShopTests.started(shop);
        ShopTests.awaitText(detail, "Oat milk");
        // Picks the Oat milk option on the dish detail before confirming.
        ShopTests.findText(detail.getWindow().getDecorView(), "Oat milk").performClick();
        ShopTests.click(detail, R.id.menu_detail_confirm_btn);
        // Waits for the detail screen to finish, so the dish is in the cart before the bill is
        // opened.
        ShopTests.await(detail::isFinishing);
        Activity host = ShopTests.host();
        BillTakeActivity.start(host, "s3", 1, "", "");
        Activity bill = ShopTests.started(host);
        ShopTests.awaitText(bill, "Latte");
        ShopTests.awaitText(bill, "Oat milk");
    }
}
