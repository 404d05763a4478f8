/*
 * Covers the order list, order detail, claim (wipe) list and payback screens for a signed-in
 * member against the stub server. Orders are placed at shop s1 through ShopTests. One test marks
 * an order paid on the server so it can be claimed. The tests that tap list rows run on a
 * 1600dp-tall screen and measure and lay out the RecyclerView by hand so its first child exists.
 * One test holds the stub server's lock while the detail screen is created and destroyed, so the
 * server answers only after the screen is gone.
 */
package com.elnolin.card.presentation.user.order;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.presentation.user.UserSteps;
import com.elnolin.card.presentation.user.order.detail.OrderDetailActivity;
import com.elnolin.card.presentation.user.order.payback.MyPaybackActivity;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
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
    @Config(qualifiers = "h1600dp")
    public void placedOrderIsListedAndOpensItsDetail() {
        ShopTests.placeOrder("s1", "A02", "Tofu skin");
        final Activity orders = UserSteps.open(CardRouter.build("OrderActivity"));
        final RecyclerView list = (RecyclerView) orders.findViewById(R.id.recycler_view_container);
        UserSteps.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The test host does not lay out the RecyclerView, so measuring it and laying it out in a
        // 1080x4000 box creates its child views; without this, getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.getChildAt(0).findViewById(R.id.order_item_container).performClick();
        Activity detail = UserSteps.started(orders);
        ShopTests.awaitText(detail, "Tofu skin");
    }

    @Test
    public void orderDetailOpensForAnOrderId() {
        Activity host = UserSteps.host();
        // Only the class of the started activity is checked, not what the screen loads for this
        // id.
        OrderDetailActivity.launch(host, "o-none", 0);
        assertTrue(UserSteps.started(host) instanceof OrderDetailActivity);
    }

    /** The order detail answers after its screen was left (a slow network): the answer is dropped, nothing crashes. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void orderDetailAnsweredAfterTheScreenIsLeft() throws Exception {
        ShopTests.placeOrder("s1", "A02", "Tofu skin");
        // Scanning the same shop and code returns the order just placed, which gives its id for
        // the detail intent.
        String orderId = ShopTests.scan("s1", "A02").getScanBeanVo().getOrderId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", orderId);
        // The stand-in answers one request at a time under its own lock: holding it keeps the answer back.
        StubServer stand = StubServer.start(0);
        synchronized (stand) {
            ActivityController<OrderDetailActivity> detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
            // The screen goes through pause, stop and destroy while the lock is still held, so its
            // request cannot be answered before it is destroyed.
            detail.pause().stop().destroy();
        }
        // A later request is answered after the held one, which is then posted to the main thread.
        ((HttpURLConnection) new URL(stand.url() + "/none").openConnection()).getResponseCode();
        // The sleep gives the held answer time to be posted. Idling the main looper then runs it
        // against the destroyed screen, and the test passes as long as nothing throws.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void wipeListAnswersWithNoOrdersToClaim() {
        Activity wipe = UserSteps.open(CardRouter.build("OrderWipeFragment"));
        UserSteps.awaitText(wipe, R.id.empty_text, "No orders to claim");
    }

    @Test
    public void noClaimsShowTheEmptyPaybackNotice() {
        Activity payback = UserSteps.open(CardRouter.build("MyPaybackFragment"));
        UserSteps.awaitText(payback, R.id.empty_text, payback.getString(R.string.empty_wipe_order_list));
    }

    /** Turning the device recreates the claims screen, which keeps its restored list. */
    @Test
    public void paybackListSurvivesARotation() {
        // recreate() tears the activity down and rebuilds it from its saved state, as a rotation
        // does; the empty notice must still show afterwards.
        Activity payback = Robolectric.buildActivity(MyPaybackActivity.class).setup().recreate().get();
        UserSteps.awaitText(payback, R.id.empty_text, payback.getString(R.string.empty_wipe_order_list));
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void paidOrderIsClaimedAndTheClaimListedWithItsDetail() {
        ShopTests.placeOrder("s1", "B01", "Mushroom platter");
        // Marking this order paid on the server makes it the single entry the claim list is
        // expected to hold.
        StubServer.setOrderPaid(ShopTests.scan("s1", "B01").getScanBeanVo().getOrderId());
        final Activity wipe = UserSteps.open(CardRouter.build("OrderWipeFragment"));
        final RecyclerView orders = (RecyclerView) wipe.findViewById(R.id.order_wipe_recycler_view);
        UserSteps.await(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() == 1);
        // Idling the main looper first runs the work posted while the list loaded, before the
        // all-check button is tapped.
        ShadowLooper.idleMainLooper();
        wipe.findViewById(R.id.bottom_all_check_next_bt).performClick();
        UserSteps.await(() -> wipe.getFragmentManager().findFragmentByTag("LogoKnowDialog") != null);
        ((DialogFragment) wipe.getFragmentManager().findFragmentByTag("LogoKnowDialog")).getDialog().findViewById(R.id.logo_know_dialog_single_bt).performClick();
        UserSteps.await(wipe::isFinishing);
        final Activity payback = UserSteps.open(CardRouter.build("MyPaybackFragment"));
        final RecyclerView claims = (RecyclerView) payback.findViewById(R.id.payback_recycler_view);
        UserSteps.await(() -> claims.getAdapter() != null && claims.getAdapter().getItemCount() > 0);
        claims.measure(0, 0);
        claims.layout(0, 0, 1080, 4000);
        assertEquals("Pending", ((TextView) claims.getChildAt(0).findViewById(R.id.payback_order_state)).getText().toString());
        claims.getChildAt(0).findViewById(R.id.item_payback_container).performClick();
        // The payback detail is looked for among activities started from the application context,
        // not from the payback activity.
        Activity detail = UserSteps.started(RuntimeEnvironment.getApplication());
        // The detail counts as loaded once its apply-count text is non-empty.
        UserSteps.await(() -> ((TextView) detail.findViewById(R.id.payback_apply_count)).getText().length() > 0);
    }
}
