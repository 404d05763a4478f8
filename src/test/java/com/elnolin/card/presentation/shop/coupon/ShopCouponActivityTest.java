package com.elnolin.card.presentation.shop.coupon;

import android.app.Activity;

import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

@RunWith(CardTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ShopCouponActivityTest {

    @Test
    public void shopCouponsRouteListsTheShopCoupons() {
        ShopTests.login();
        Activity coupons = ShopTests.open(CardRouter.build("ShopCouponActivity").putExtra("entityId", "s1"));
        assertTrue(coupons instanceof ShopCouponActivity);
        ShopTests.awaitText(coupons, "¥20 off ¥100");
    }
}
