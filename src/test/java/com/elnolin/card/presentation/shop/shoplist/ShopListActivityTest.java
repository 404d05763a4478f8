/*
 * Opens the shop-list route with a title and two shops built from JSON. It checks that both shop
 * names are listed and that tapping one opens the shop screen for that shop's id.
 */
package com.elnolin.card.presentation.shop.shoplist;

import android.app.Activity;
import android.view.View;

import com.elnolin.card.data.entity.findshops.FindShopVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.common.widget.shopitem.ShopItemView;
import com.elnolin.card.presentation.shop.CartRootActivity;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.testing.CardTestRunner;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(CardTestRunner.class)
public class ShopListActivityTest {

    /** The coupon detail passes the shops where the coupon can be used; the route lists them under the given title. */
    @Test
    public void shopListRouteListsThePassedShopsAndOpensOne() {
        // Gson builds the two shops from JSON. Only the second has a coordinate, so the list is
        // shown one shop with a coordinate and one without.
        FindShopVo[] shops = new Gson().fromJson("[{\"shopId\":\"s1\",\"name\":\"Red Pot Hotpot\"},{\"shopId\":\"s3\",\"name\":\"Lakeside Cafe\",\"coordinate\":\"30.25,120.16\"}]", FindShopVo[].class);
        // The list travels as a serializable ArrayList extra, beside the title extra.
        Activity list = ShopTests.open(CardRouter.build("ShopListActivity").putExtra("title", "Shops for this coupon")
                .putSerializable("shopList", new ArrayList<>(Arrays.asList(shops))));
        assertTrue(list instanceof ShopListActivity);
        ShopTests.awaitText(list, "Red Pot Hotpot");
        ShopTests.awaitText(list, "Lakeside Cafe");

        // The name text sits inside the row. The loop climbs parent by parent to the enclosing
        // ShopItemView, and the click is made on that view.
        View row = ShopTests.findText(list.getWindow().getDecorView(), "Lakeside Cafe");
        while (!(row instanceof ShopItemView)) row = (View) row.getParent();
        row.performClick();
        Activity shop = ShopTests.awaitStarted(list);
        assertTrue(shop instanceof CartRootActivity);
        // The id that reaches the shop screen is that of the tapped row, s3, not the first shop in
        // the list.
        assertEquals("s3", shop.getIntent().getStringExtra("entityId"));
    }
}
