package com.elnolin.card.presentation.shop;

import android.app.Activity;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.home.shopinfo.ShopInfoFragment;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;

@RunWith(CardTestRunner.class)
public class CartRootActivityTest {

    @Before
    public void signIn() {
        ShopTests.login();
    }

    @Test
    public void shopRouteOpensTheShopTabWithItsInfo() {
        Activity shop = ShopTests.open(CardRouter.build("CartRootActivity").putExtra("entityId", "s1"));
        ShopTests.awaitText(shop, "Red Pot Hotpot");
        assertTrue(shop.getFragmentManager().findFragmentById(R.id.container) instanceof ShopInfoFragment);
    }

    @Test
    public void menuTabListsTheKindsAndDishesOfTheShop() {
        Activity shop = ShopTests.openTab("s1", "naviMenuFragment");
        ShopTests.awaitText(shop, "Spicy broth");
        ShopTests.awaitText(shop, "Broth");
        assertTrue(shop.getFragmentManager().findFragmentById(R.id.container) instanceof MenuFragment);
    }
}
