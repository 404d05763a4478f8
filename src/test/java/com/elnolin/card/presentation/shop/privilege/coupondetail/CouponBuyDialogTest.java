/*
 * Shows the coupon-buying dialog of promotion p13 on a bare host before each test. The first test
 * checks that the count stays between one and the stock and that the total follows the count. The
 * second checks that paying starts the pay screen.
 */
package com.elnolin.card.presentation.shop.privilege.coupondetail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.presentation.shop.PaySubActivity;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(CardTestRunner.class)
public class CouponBuyDialogTest {

    private Activity host;
    private CouponBuyDialog dialog;

    @Before
    public void openDialog() {
        ShopTests.login();
        host = ShopTests.host();
        // Stock here is 2, the last argument. Starting from a count of one, two add clicks reach
        // the cap of two instead of three.
        dialog = CouponBuyDialog.newInstance("s1", "p13", "¥50 voucher", 4000, 5000, 2);
        dialog.showAllowingStateLoss(host.getFragmentManager(), "CouponBuyDialog");
        // Looked up by tag only to wait until the dialog is attached and its view exists.
        ShopTests.fragment(host, "CouponBuyDialog");
    }

    /**
     * Reads the count text from the view the dialog currently shows.
     */
    private String count() {
        return ((TextView) dialog.getView().findViewById(R.id.buy_count)).getText().toString();
    }

    @Test
    public void countStaysBetweenOneAndTheStock() {
        View add = dialog.getView().findViewById(R.id.add_btn), reduce = dialog.getView().findViewById(R.id.reduce_btn);
        ShopTests.click(add);
        ShopTests.click(add);
        assertEquals("2", count());
        // At a count of 2 the total reads 80.00, twice 40.00. This matches the price 4000 taken as
        // hundredths.
        assertEquals("80.00", ((TextView) dialog.getView().findViewById(R.id.total_pay)).getText().toString());
        // From a count of 2, two reduce clicks stop at 1: the first goes 2 to 1, and the second is
        // held at the floor of one.
        ShopTests.click(reduce);
        ShopTests.click(reduce);
        assertEquals("1", count());
    }

    @Test
    public void payingOrdersTheCouponAndOpensThePayScreen() {
        ShopTests.click(dialog.getView().findViewById(R.id.pay_button));
        final Intent[] started = new Intent[1];
        // Polls because the pay screen starts only after the order call returns. The assignment
        // inside the lambda keeps the intent for the assertions.
        ShopTests.await(() -> (started[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(PaySubActivity.class.getName(), started[0].getComponent().getClassName());
    }
}
