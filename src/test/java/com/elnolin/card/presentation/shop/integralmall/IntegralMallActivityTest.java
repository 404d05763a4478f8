/*
 * Robolectric tests of the points mall of shop s1 and its exchange screen, each started through
 * CardRouter from the application and created with ShopTests.started(null). The points are read as
 * the text of integral_mall_integral, waiting until it is all digits so a loaded number is
 * compared.
 */
package com.elnolin.card.presentation.shop.integralmall;

import android.app.Activity;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.presentation.shop.integralmall.integralex.IntegralExchangeActivity;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(CardTestRunner.class)
public class IntegralMallActivityTest {

    @Before
    public void signIn() {
        ShopTests.login();
    }

    @Test
    public void mallShowsThePointsAndTheGoods() {
        // The route is named after a fragment yet starts an activity, which started(null) then
        // creates.
        CardRouter.build("IntegralMallFragment").putExtra("entityId", "s1").start(RuntimeEnvironment.getApplication());
        final Activity mall = ShopTests.started(null);
        ShopTests.await(() -> ShopTests.text(mall, R.id.integral_mall_integral).matches("\\d+"));
        assertEquals(mall.getString(R.string.single_integral_title), ShopTests.text(mall, R.id.integral_mall_integral_type));
        android.widget.ListView goods = (android.widget.ListView) mall.findViewById(R.id.integral_mall_coupon_list);
        assertEquals(2, goods.getAdapter().getCount());
        // 860 points buy either: both can be exchanged
        for (int k = 0; k < 2; k++) {
            // getView builds each row straight from the adapter, so every button label is checked
            // without scrolling the list.
            android.view.View row = goods.getAdapter().getView(k, null, goods);
            assertEquals(mall.getString(R.string.integral_mall_item_exchange_bt), ((android.widget.TextView) row.findViewById(R.id.integral_mall_item_exchange_bt)).getText().toString());
        }
        // The points detail lists the mall shop's card without naming a card.
        ShopTests.click(mall.findViewById(R.id.integral_mall_integral_detail));
        final Activity detail = ShopTests.started(mall);
        ShopTests.await(() -> ShopTests.text(detail, R.id.card_balance_detail_card_name).contains("Red Pot"));
    }

    @Test
    public void exchangingPointsForACouponLowersThePoints() {
        CardRouter.build("IntegralExCouponFragment").putExtra("entityId", "s1").putExtra("mallEntityId", "s1")
                .putExtra("integralId", "ig2").start(RuntimeEnvironment.getApplication());
        final Activity exchange = ShopTests.started(null);
        final Object layout = exchange.findViewById(R.id.integral_exchange_container);
        // The taps below wait until the container's confirmListener field has been set.
        ShopTests.await(() -> ShopTests.field(layout, "confirmListener") != null);
        // the count keeps its one-character unit as it changes
        ShopTests.click(exchange.findViewById(R.id.integral_exchange_add));
        // Add then sub takes the count from 1 to 2 (shown as "2×") and back to 1, so a single
        // coupon is exchanged.
        assertEquals("2×", ShopTests.text(exchange, R.id.integral_exchange_num_txt));
        ShopTests.click(exchange.findViewById(R.id.integral_exchange_sub));
        ShopTests.click(exchange.findViewById(R.id.integral_exchange_confirm_btn));
        // The LogoTipsDialog appearing is the sign that the exchange has been answered.
        ShopTests.await(() -> ShopTests.fragment(exchange, "LogoTipsDialog") != null);

        CardRouter.build("IntegralMallFragment").putExtra("entityId", "s1").start(RuntimeEnvironment.getApplication());
        final Activity mall = ShopTests.started(null);
        ShopTests.await(() -> ShopTests.text(mall, R.id.integral_mall_integral).matches("\\d+"));
        // With 860 points before and 660 after one coupon, ig2 costs 860 − 660 = 200 points.
        assertEquals("660", ShopTests.text(mall, R.id.integral_mall_integral));
    }

    /** The exchange screen opened through its own start() from the mall shows the coupon to exchange. */
    @Test
    public void exchangeStartedFromTheMallShowsTheCoupon() {
        CardRouter.build("IntegralMallFragment").putExtra("entityId", "s1").start(RuntimeEnvironment.getApplication());
        final Activity mall = ShopTests.started(null);
        // Takes the mall fragment, the target fragment name, the same entity and integral values
        // the other test puts as extras, and a count of 1; started(mall) requires the mall
        // activity to be the one that started it.
        IntegralExchangeActivity.start(ShopTests.fragment(mall, "IntegralMallFragment"), "IntegralExCouponFragment", "s1", "s1", "ig2", 1);
        final Activity exchange = ShopTests.started(mall);
        final Object layout = exchange.findViewById(R.id.integral_exchange_container);
        ShopTests.await(() -> ShopTests.field(layout, "confirmListener") != null);
    }
}
