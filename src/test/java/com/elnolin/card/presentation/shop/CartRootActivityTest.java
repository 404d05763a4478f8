/*
 * Tests the shop screen, CartRootActivity, for shop "s1" through the ShopTests helpers after the
 * login in the @Before method. Most tests open the route, wait for text, fragments or views to
 * appear, then tap and wait again. The follow test opens the shop three times to read the follow
 * state back from the server.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.common.widget.SimpleCheckBox;
import com.elnolin.card.presentation.home.shopinfo.ShopInfoFragment;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(CardTestRunner.class)
public class CartRootActivityTest {

    @Before
    public void signIn() {
        // Every test here needs a signed-in member.
        ShopTests.login();
    }

    /** The shop tab: its info, the member's grade and privileges there, and the shop's pop-up ad. */
    @Test
    public void shopRouteOpensTheShopTabWithItsInfo() {
        final Activity shop = ShopTests.open(CardRouter.build("CartRootActivity").putExtra("entityId", "s1"));
        ShopTests.awaitText(shop, "Red Pot Hotpot");
        // With no tab named, the shop opens on ShopInfoFragment in the container.
        assertTrue(shop.getFragmentManager().findFragmentById(R.id.container) instanceof ShopInfoFragment);
        ShopTests.awaitText(shop, "Growth value 320");
        ShopTests.awaitText(shop, "Silver");
        // The new member's gift comes first; once it is read, the ad held behind it shows.
        final Fragment info = shop.getFragmentManager().findFragmentById(R.id.container);
        // Waits both for the gift dialog and for the info fragment's advertisingDialog field, read
        // through ShopTests.field, to be set before the gift is confirmed.
        ShopTests.await(() -> shop.getFragmentManager().findFragmentByTag("LogoTipsDialog") != null
                && ShopTests.field(info, "advertisingDialog") != null);
        ShopTests.click(shop.getFragmentManager().findFragmentByTag("LogoTipsDialog").getView().findViewById(R.id.logo_tips_dialog_confirm_btn));
        // Confirming the gift is what brings up the fragment tagged "advertising".
        ShopTests.await(() -> shop.getFragmentManager().findFragmentByTag("advertising") != null);
    }

    /** A tap on the shop's phone number opens the dialer with that number. */
    @Test
    public void phoneTapOpensTheDialer() {
        final Activity shop = ShopTests.open(CardRouter.build("CartRootActivity").putExtra("entityId", "s1"));
        ShopTests.awaitText(shop, "021-5550101");
        ShopTests.click(shop, R.id.shop_detail_phone_call);
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in; it does not
        // place the call.
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-5550101", dial.getDataString());
    }

    @Test
    public void menuTabListsTheKindsAndDishesOfTheShop() {
        // openTab opens the shop straight on the named navigation tab.
        Activity shop = ShopTests.openTab("s1", "naviMenuFragment");
        ShopTests.awaitText(shop, "Spicy broth");
        ShopTests.awaitText(shop, "Broth");
        assertTrue(shop.getFragmentManager().findFragmentById(R.id.container) instanceof MenuFragment);
    }

    /** The takeout button of a shop with its own takeout menu opens that menu, not an H5 page. */
    @Test
    public void takeoutButtonOpensTheShopsOwnMenu() {
        final Activity shop = ShopTests.open(CardRouter.build("CartRootActivity").putExtra("entityId", "s1"));
        // The click waits until the takeout button is actually shown on screen.
        ShopTests.await(() -> shop.findViewById(R.id.takeout_btn).isShown());
        ShopTests.click(shop, R.id.takeout_btn);
        ShopTests.await(() -> shop.getFragmentManager().findFragmentById(R.id.container) instanceof MenuFragment);
    }

    /** Follow and unfollow go to the stand-in: the shop opened again shows the new state; the home also shows the shop's coupons. */
    @Test
    public void followAndUnfollowReadBackWhenTheShopOpensAgain() {
        Activity shop = ShopTests.open(CardRouter.build("CartRootActivity").putExtra("entityId", "s1"));
        // The coupon text is awaited before reading the checkbox, and the shop starts out
        // unfollowed.
        ShopTests.awaitText(shop, "¥20 off ¥100");
        final SimpleCheckBox follow = (SimpleCheckBox) shop.findViewById(R.id.shop_info_pay_attention_check);
        assertFalse(follow.isChecked());
        ShopTests.click(shop, R.id.shop_info_pay_attention_container);
        // The checkbox turns on only after the tap has been handled, so it is awaited.
        ShopTests.await(follow::isChecked);

        // A second instance of the same shop must load the follow state from the server.
        final Activity again = ShopTests.open(CardRouter.build("CartRootActivity").putExtra("entityId", "s1"));
        ShopTests.awaitText(again, "Red Pot Hotpot");
        final SimpleCheckBox followAgain = (SimpleCheckBox) again.findViewById(R.id.shop_info_pay_attention_check);
        ShopTests.await(followAgain::isChecked);
        // The unfollow tap is made only after more than 2100 ms have passed since this point.
        final long past = System.currentTimeMillis() + 2100;
        ShopTests.await(() -> System.currentTimeMillis() > past);
        ShopTests.click(again, R.id.shop_info_pay_attention_container);
        ShopTests.await(() -> !followAgain.isChecked());

        Activity third = ShopTests.open(CardRouter.build("CartRootActivity").putExtra("entityId", "s1"));
        ShopTests.awaitText(third, "Red Pot Hotpot");
        // Settles before asserting, so the unchecked state is read after pending answers have been
        // applied.
        ShopTests.settle();
        assertFalse(((SimpleCheckBox) third.findViewById(R.id.shop_info_pay_attention_check)).isChecked());
    }
}
