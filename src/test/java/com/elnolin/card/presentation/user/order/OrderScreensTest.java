package com.elnolin.card.presentation.user.order;

import android.app.Activity;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.user.UserSteps;
import com.elnolin.card.presentation.user.order.detail.OrderDetailActivity;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;

@RunWith(CardTestRunner.class)
public class OrderScreensTest {

    @Before
    public void signIn() {
        UserSteps.login();
    }

    @Test
    public void myOrdersAnswerWithTheEmptyList() {
        Activity orders = UserSteps.open(CardRouter.build("OrderActivity"));
        UserSteps.awaitText(orders, R.id.empty_text, "No orders yet");
    }

    @Test
    public void orderDetailOpensForAnOrderId() {
        Activity host = UserSteps.host();
        OrderDetailActivity.launch(host, "o-none", 0);
        assertTrue(UserSteps.started(host) instanceof OrderDetailActivity);
    }

    @Test
    public void wipeListAnswersWithNoOrdersToClaim() {
        Activity wipe = UserSteps.open(CardRouter.build("OrderWipeFragment"));
        UserSteps.awaitText(wipe, R.id.empty_text, "No orders to claim");
    }

    @Test
    public void paybackListAndDetailOpen() {
        final Activity payback = UserSteps.open(CardRouter.build("MyPaybackFragment"));
        UserSteps.await(() -> payback.findViewById(R.id.empty_text) != null || UserSteps.items(payback, R.id.container) > 0);
        assertTrue(UserSteps.open(CardRouter.build("PaybackDetailActivity").putExtra("expenseId", "x1")) != null);
    }
}
