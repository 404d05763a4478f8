/*
 * Drives the queue flow for shop s3 from end to end. The join screen loads its desks, and the
 * take-now button opens the party-size dialog. A size of twelve is refused with the shop's
 * message, and a size of two then opens the ticket screen. The Choreographer stays paused while
 * the dialog's timed retry runs, and it is resumed before the shop page is opened, where the
 * issued number must show.
 */
package com.elnolin.card.presentation.shop.lineup;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.LinearLayout;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.lineUp.QueueVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.presentation.user.lineup.HistoryLineUpActivity;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(CardTestRunner.class)
public class JoinLineUpActivityTest {

    @Test
    public void joiningTheQueueShowsTheTicketAndTheShopShowsTheNumber() {
        ShopTests.login();
        // The shop id and name travel as router extras, and started(null) then picks up the
        // activity the router launched.
        CardRouter.build("JoinLineUpActivity").putExtra("entityId", "s3").putExtra("entityName", "Lakeside Cafe")
                .start(RuntimeEnvironment.getApplication());
        final Activity join = ShopTests.started(null);
        final LinearLayout desks = (LinearLayout) join.findViewById(R.id.lineup_desk_container);
        // Waits until exactly one desk row is bound before the take-now button is pressed.
        ShopTests.await(() -> desks.getChildCount() == 1);

        ShopTests.click(join.findViewById(R.id.lineup_take_now_btn));
        ChooseCountDialog dialog = ShopTests.fragment(join, "ChooseCountDialog");
        // Take shows a progress card with an endless animation; unpaused, each idle runs its frames, seconds of app time
        // in a few real milliseconds, and the dialog's 2 s retry would go out before the stand-in has answered.
        ShadowChoreographer.setPaused(true);
        // No table seats twelve: the shop's own message is shown and the choice stays open.
        ShopTests.click(dialog.getView().findViewById(R.id.lineup_customer_more));
        // The twelve-person button is reached only after the more button has been clicked.
        ShopTests.click(dialog.getView().findViewById(R.id.lineup_customer_twelve));
        ShopTests.click(dialog.getView().findViewById(R.id.lineup_take_button));
        // The refusal arrives as a toast, so the test polls the last toast text instead of a view
        // in the dialog.
        ShopTests.await(() -> "No table for 12 people".equals(ShopTests.toastText()));
        ShopTests.click(dialog.getView().findViewById(R.id.lineup_customer_two));
        ShopTests.click(dialog.getView().findViewById(R.id.lineup_take_button));
        // countdownHandler is private and is read by reflection. The test waits until it holds no
        // queued message with what 1, then idles three seconds of main-looper time, longer than
        // the 2 s retry. This way every delayed post up to then has run before the started intent
        // is read.
        final Handler retries = (Handler) ShopTests.field(dialog, "countdownHandler");
        ShopTests.await(() -> !retries.hasMessages(1));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        Intent ticket = shadowOf(join).getNextStartedActivity();
        assertEquals(HistoryLineUpActivity.class.getName(), ticket.getComponent().getClassName());
        // The first queue entry carries the size that was finally taken, 2, not the refused 12.
        assertEquals(2, ticket.getExtras().<QueueVo>getParcelableArrayList("list").get(0).getCustomerNum());
        // Resumed here so that the shop page opened next lays out and animates without the pause.
        ShadowChoreographer.setPaused(false);

        final Activity shop = ShopTests.open(CardRouter.build("CartRootActivity").putExtra("entityId", "s3"));
        // The shop page fills its queue-number view only once its data has loaded, so the test
        // polls for A001 before checking that the view is shown.
        ShopTests.await(() -> "A001".equals(ShopTests.text(shop, R.id.shop_detail_lineup_get_no)));
        assertTrue(shop.findViewById(R.id.shop_detail_lineup_get_no).isShown());
    }
}
