/*
 * Robolectric tests of the ordered tab of a scanned table. Scanning a table that already has an
 * order first shows QrGuideFragment, and its order button swaps in ReceivedOrderFragment, which
 * polls the sponsor switch through its menuStore field. countPolls replaces menuStore with a
 * dynamic proxy that counts getActivitySwitch calls before delegating, so calls made before it is
 * swapped in are not counted. The pause and leave tests hold StubServer's lock while a poll falls
 * due, so its answer lands only after the fragment has been paused or removed.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;

import com.elnolin.card.R;
import com.elnolin.card.data.repository.SponsorDataSource;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(CardTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ReceivedOrderFragmentTest {

    @Test
    public void scanningAgainGuidesToTheOrderedTabWithTheOrderedDishes() {
        ShopTests.login();
        ShopTests.placeOrder("s1", "A02", "Tofu skin");
        final Activity ordered = ShopTests.openTable("s1", "A02");
        assertTrue(ordered.getFragmentManager().findFragmentById(R.id.container) instanceof QrGuideFragment);
        ShopTests.click(ordered, R.id.qr_guide_order);
        ShopTests.awaitText(ordered, "Tofu skin");
        assertTrue(ordered.getFragmentManager().findFragmentById(R.id.container) instanceof ReceivedOrderFragment);
    }

    @Test
    public void pullingToRefreshKeepsOneSponsorPoll() {
        Activity ordered = orderedTab();
        ReceivedOrderFragment fragment = (ReceivedOrderFragment) ordered.getFragmentManager().findFragmentById(R.id.container);
        final int[] polls = countPolls(fragment);
        // The refresh must send a poll straight away: the count reaches 1 only if onRefresh itself
        // polled.
        fragment.onRefresh();
        ShopTests.await(() -> polls[0] == 1);
        ShopTests.settle();
        // One poll each 30 s: the poll pending from before the refresh is not kept beside the new one.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        // The expected 2 is the refresh poll plus one poll 31 s later; a leftover timer from
        // before the refresh would have made it 3.
        assertEquals(2, polls[0]);
    }

    @Test
    public void sponsorAnswerAfterPauseStopsPollingUntilResume() {
        Activity ordered = orderedTab();
        int[] polls = countPolls((ReceivedOrderFragment) ordered.getFragmentManager().findFragmentById(R.id.container));
        // The stand-in answers one request at a time under its own lock: holding it keeps the answer back.
        synchronized (StubServer.start(0)) {
            // The 30 s of looper time make the pending poll fire; its request then waits on the
            // lock while performPause runs, so the answer reaches a paused fragment.
            ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
            ReflectionHelpers.callInstanceMethod(Activity.class, ordered, "performPause");
        }
        ShopTests.settle();
        // After the held answer arrives, 31 more seconds pass without a poll, so the count stays
        // at the one poll sent before the pause.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals(1, polls[0]);
        // Activity's internal performResume(boolean, String) is called by reflection; resuming
        // must poll at once, which takes the count from 1 to 2.
        ReflectionHelpers.callInstanceMethod(Activity.class, ordered, "performResume", ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "resume"));
        assertEquals(2, polls[0]);
    }

    @Test
    public void sponsorAnswerAfterLeavingTheTabIsDropped() {
        Activity ordered = orderedTab();
        synchronized (StubServer.start(0)) {
            ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
            ordered.onBackPressed();
            // The back press pops the ordered tab and executePendingTransactions removes the
            // fragment, both while the answer is still held by the lock.
            ordered.getFragmentManager().executePendingTransactions();
        }
        ShopTests.settle();
        // The late answer must be handled without throwing, and the back press must have returned
        // to the shop page.
        assertNotNull(ordered.getFragmentManager().findFragmentByTag("naviShopFragment"));
    }

    /** The ordered tab of a table with an order, loaded, with its sponsor poll answered. */
    private static Activity orderedTab() {
        ShopTests.login();
        ShopTests.placeOrder("s1", "A02", "Tofu skin");
        Activity ordered = ShopTests.openTable("s1", "A02");
        ShopTests.click(ordered, R.id.qr_guide_order);
        ShopTests.awaitText(ordered, "Tofu skin");
        ShopTests.settle();
        return ordered;
    }

    /** Counts the sponsor switch requests the fragment sends from now on. */
    private static int[] countPolls(ReceivedOrderFragment fragment) {
        // The original store is kept in a final local so the handler can delegate to it; every
        // method, counted or not, is passed through with the same arguments.
        final SponsorDataSource store = fragment.menuStore;
        final int[] polls = new int[1];
        fragment.menuStore = (SponsorDataSource) Proxy.newProxyInstance(SponsorDataSource.class.getClassLoader(), new Class<?>[]{SponsorDataSource.class}, (proxy, method, args) -> {
            if (method.getName().equals("getActivitySwitch")) polls[0]++;
            return method.invoke(store, args);
        });
        // A one-element array lets the lambda increment the count while the test reads its current
        // value.
        return polls;
    }
}
