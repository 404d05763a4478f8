/*
 * Starts CustomerCountActivity from a host activity for shop "s1", taps a diner count and a memo,
 * confirms, and reads customerCount and memo from the result intent through the shadow. The third
 * test instead changes diners and memo from the cart header at table A01 and reopens the table to
 * see them kept.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(CardTestRunner.class)
public class CustomerCountActivityTest {

    @Test
    public void chosenDinersAndMemoAreSavedAndReturned() {
        ShopTests.login();
        Activity host = ShopTests.host();
        // Both start tests use the same arguments and differ only in the taps that follow.
        CustomerCountActivity.start(host, 0, "", false, "s1", "", null, true, 1, false, 100);
        Activity count = ShopTests.started(host);
        ShopTests.click(count, R.id.select_customer_two);
        ((TextView) count.findViewById(R.id.confirm_memo)).setText("Less spicy");
        ShopTests.click(count, R.id.confirmCustomer_button);
        ShopTests.await(count::isFinishing);
        // The default 0 passed to getIntExtra makes a missing extra fail the check instead of
        // passing by chance.
        assertEquals(2, shadowOf(count).getResultIntent().getIntExtra("customerCount", 0));
        assertEquals("Less spicy", shadowOf(count).getResultIntent().getStringExtra("memo"));
    }

    /** Opened with no count, two diners show as chosen; confirming them at once returns two. */
    @Test
    public void shownTwoDinersAreReturnedWithoutATap() {
        ShopTests.login();
        Activity host = ShopTests.host();
        CustomerCountActivity.start(host, 0, "", false, "s1", "", null, true, 1, false, 100);
        Activity count = ShopTests.started(host);
        ShopTests.click(count, R.id.confirmCustomer_button);
        ShopTests.await(count::isFinishing);
        // No count button was tapped, yet the result must still be two.
        assertEquals(2, shadowOf(count).getResultIntent().getIntExtra("customerCount", 0));
    }

    /** At a table the cart header changes the diners and the memo; the table keeps them when the shop is opened again. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void dinersAndMemoChangedInTheCartStayWithTheTable() {
        ShopTests.login();
        // openTable opens shop s1 at table A01; a dish is added first so the cart has something to
        // show.
        Activity shop = ShopTests.openTable("s1", "A01");
        ShopTests.addDish(shop, "Tofu skin");
        ShopTests.click(shop, R.id.menu_all_carts);
        // Before any change the cart header shows two diners.
        ShopTests.awaitText(shop, "2 diners");
        ShopTests.click(shop, R.id.edit_people_memo);
        // The count screen is started by the shop, so the test waits for it to appear.
        Activity count = ShopTests.awaitStarted(shop);
        ShopTests.click(count, R.id.select_customer_three);
        ((TextView) count.findViewById(R.id.confirm_memo)).setText("Less spicy");
        ShopTests.click(count, R.id.confirmCustomer_button);
        ShopTests.await(count::isFinishing);

        Activity again = ShopTests.openTable("s1", "A01");
        // On the reopened table the cart is opened with the qr_guide_cart control instead of
        // menu_all_carts.
        ShopTests.click(again, R.id.qr_guide_cart);
        ShopTests.awaitText(again, "3 diners");
        ShopTests.awaitText(again, "Less spicy");
    }
}
