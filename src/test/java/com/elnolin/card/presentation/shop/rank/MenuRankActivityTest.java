/*
 * Places an order of one plate of Tofu skin at table A01 of shop s1 and has StubServer mark that
 * order paid. It then opens the rank screen and checks that this dish heads the best-seller list
 * with its count.
 */
package com.elnolin.card.presentation.shop.rank;

import android.app.Activity;
import android.app.Fragment;
import android.widget.BaseAdapter;

import com.elnolin.card.R;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

@RunWith(CardTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MenuRankActivityTest {

    @Test
    public void rankListsTheShopBestSellers() {
        ShopTests.login();
        ShopTests.placeOrder("s1", "A01", "Tofu skin");
        // The order id is found by scanning the same table, so the order placed just above is the
        // one marked paid.
        StubServer.setOrderPaid(ShopTests.scan("s1", "A01").getScanBeanVo().getOrderId());
        Activity host = ShopTests.host();
        // The arguments are passed as they stand. They include the table A01 and the shop s1.
        MenuRankActivity.start(host, "", false, "A01", false, "s1", null);
        Activity rank = ShopTests.started(host);
        final Fragment fragment = rank.getFragmentManager().findFragmentById(R.id.container);
        // The adapter field is null until data arrives, so both parts of the condition are needed
        // before its count can be read.
        ShopTests.await(() -> ShopTests.field(fragment, "adapter") != null
                && ((BaseAdapter) ShopTests.field(fragment, "adapter")).getCount() > 0);
        // the dish of the paid order leads, with its count
        ShopTests.awaitText(rank, "x1 plate");
        // Lookup by id returns the first title view, which is the top row of the list.
        assertEquals("Tofu skin", ShopTests.text(rank, R.id.item_menu_title));
    }
}
