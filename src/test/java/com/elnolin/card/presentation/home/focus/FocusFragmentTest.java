/*
 * Checks the home screen's focus feed against the stub server, and how its state cards follow the
 * user's queue number. The first test waits for the nearby, hot and food-map lists and the square
 * header. It then takes a queue number through the line-queue repository while home is open and
 * pulls to refresh, expecting the queue card with its number. The second test takes a number
 * before home opens, waits for the socket to connect, cancels the number and expects the card to
 * disappear without any reload. count treats a missing adapter as zero, so the waits can poll
 * before the lists are bound.
 */
package com.elnolin.card.presentation.home.focus;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.TinkerAppLike;
import com.elnolin.card.data.api.LineQueueApi;
import com.elnolin.card.data.entity.lineUp.QueueVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.swiperefresh.FireSwipeRefreshLayout;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.presentation.user.UserSteps;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The focus feed of the home screen: dining-state cards, recommended and hot shops, the food map and the company card. */
@RunWith(CardTestRunner.class)
public class FocusFragmentTest {

    @Test
    public void focusFeedShowsShopsFoodMapCompanyCardAndAPullRefreshesTheQueueCard() {
        HomeSteps.login();
        // One start: the location fix loads the nearby and hot shops and the food map of the stored place.
        final Activity home = HomeSteps.open(CardRouter.build("HomeActivity"));
        // All three lists load from one location fix, so the test waits for them together.
        HomeSteps.await(() -> count(home, R.id.recommend_shop_list) > 0 && count(home, R.id.horizontal_shops_list) > 0
                && count(home, R.id.dish_map_list) > 0);
        HomeSteps.await(() -> ((ViewGroup) home.findViewById(R.id.huotong_container)).getChildCount() > 0);
        // the square's banner and bulletin (/fire/square/get/banner)
        HomeSteps.await(() -> ((com.facebook.drawee.view.SimpleDraweeView) home.findViewById(R.id.banner_iv)).getController() != null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.huotong_square_view).getVisibility());
        View queueCard = home.findViewById(R.id.state_card_line_up);
        // With no number taken yet, the queue card starts hidden.
        assertEquals(View.GONE, queueCard.getVisibility());
        final boolean[] queued = new boolean[1];
        // The number is taken outside the screen, so only a reload of the state cards can bring
        // its card in.
        RepositoryFactory.createLineQueueRepository().obtainQueueNo("2", "s1", new LineQueueApi.ObtainQueueCallback() {
            @Override
            public void onSuccess(QueueVo data) {
                queued[0] = true;
            }

            @Override
            public void onFailed(ErrorInfo error) {
                fail(error.getMessage());
            }
        });
        HomeSteps.await(() -> queued[0]);
        // A pull reloads the state cards and the spinner stops.
        final FireSwipeRefreshLayout refresh = (FireSwipeRefreshLayout) home.findViewById(R.id.huo_tong_shops_swipe_refresh_layout);
        // Builds a synthetic drag 10 ms per step from one start time: down at y 10, move to 40,
        // move to 700, up at 700. That is a 690-pixel pull that the layout must read as a refresh.
        long t = SystemClock.uptimeMillis();
        float[] ys = {10, 40, 700, 700};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 100, ys[i], 0));
        }
        // The spinner is checked straight after the up event, before the looper has run the
        // reload.
        assertTrue(refresh.isRefreshing());
        HomeSteps.await(() -> queueCard.getVisibility() == View.VISIBLE && !refresh.isRefreshing());
        // The card shows the queue number from the server, and the dine-in card stays hidden.
        assertEquals("A001", ((TextView) queueCard.findViewById(R.id.line_up_num)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.state_card_dine_in_shop).getVisibility());
    }

    /** The queue number is cancelled while home is open: the stand-in's socket.io push takes its card away, with no reload. */
    @Test
    public void cancelledQueueNumberLeavesTheOpenHome() {
        HomeSteps.login();
        final QueueVo taken = UserSteps.takeQueueNumber();
        Activity home = HomeSteps.open(CardRouter.build("HomeActivity"));
        final View queueCard = home.findViewById(R.id.state_card_line_up);
        // The cancellation reaches home only as a socket push, so the wait also requires a
        // connected socket before the cancel is sent.
        HomeSteps.await(() -> queueCard.getVisibility() == View.VISIBLE && TinkerAppLike.getSocket().connected());
        // settle gives background work one more second on top of the connection, before the cancel
        // goes out.
        HomeSteps.settle();
        final boolean[] cancelled = new boolean[1];
        RepositoryFactory.createLineQueueRepository().cancelQueue("s1", taken.getQueueId(), new LineQueueApi.CancelQueueCallback() {
            @Override
            public void onSuccess() {
                cancelled[0] = true;
            }

            @Override
            public void onFailed(ErrorInfo error) {
                fail(error.getMessage());
            }
        });
        // The server must confirm the cancel, and the card must hide with no pull or reopen of the
        // screen.
        HomeSteps.await(() -> cancelled[0] && queueCard.getVisibility() == View.GONE);
    }

    /**
     * Returns zero while a list has no adapter, so the await conditions can be polled before the
     * lists are bound.
     */
    private static int count(Activity home, int listId) {
        RecyclerView list = (RecyclerView) home.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
