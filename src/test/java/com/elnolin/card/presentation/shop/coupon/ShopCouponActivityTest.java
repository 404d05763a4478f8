/*
 * Robolectric tests of ShopCouponActivity, opened through the router for shop s1. Taking a coupon
 * is checked twice: first by the success toast, then in a freshly opened list. stateButton climbs
 * from a coupon's title text to its CouponView row and returns that row's state button.
 */
package com.elnolin.card.presentation.shop.coupon;

import android.app.Activity;
import android.view.View;

import com.elnolin.card.R;

import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.common.widget.coupon.CouponView;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotEquals;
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

    /** Taking a free coupon: the stand-in keeps it, and the list (as opened again) shows it under the taken ones. */
    @Test
    public void takingACouponMovesItToTheTakenOnes() {
        ShopTests.login();
        Activity coupons = ShopTests.open(CardRouter.build("ShopCouponActivity").putExtra("entityId", "s1"));
        ShopTests.awaitText(coupons, "Beef slices half price");
        stateButton(coupons, "Beef slices half price").performClick();
        // toastText also reads toasts built with their own layout, so the success string can be
        // compared whatever view the toast uses.
        ShopTests.await(() -> coupons.getString(R.string.obtain_coupon_success).equals(ShopTests.toastText()));

        Activity again = ShopTests.open(CardRouter.build("ShopCouponActivity").putExtra("entityId", "s1"));
        // Waiting for the taken heading before the coupon title makes sure the second list has
        // loaded its taken section.
        ShopTests.awaitText(again, again.getString(R.string.has_get));
        ShopTests.awaitText(again, "Beef slices half price");
        // Only checks that the label is no longer the take label; no exact label for a taken
        // coupon is required.
        assertNotEquals(again.getString(R.string.take_coupon), stateButton(again, "Beef slices half price").getText().toString());
    }

    private static android.widget.TextView stateButton(Activity activity, String coupon) {
        // Each coupon's own button is returned, because the search climbs from the title to that
        // title's row before looking up coupon_state_button.
        View v = ShopTests.findText(activity.getWindow().getDecorView(), coupon);
        while (!(v instanceof CouponView)) v = (View) v.getParent();
        return (android.widget.TextView) v.findViewById(R.id.coupon_state_button);
    }
}
