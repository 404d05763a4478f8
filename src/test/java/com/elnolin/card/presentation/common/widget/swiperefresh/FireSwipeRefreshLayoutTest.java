/*
 * Drives FireSwipeRefreshLayout with synthetic touch gestures on a 480x800 layout that holds one
 * TextView. pull sends a down, two moves and an up at x 100, so the final y sets how far the
 * content is dragged. A 60-pixel pull ends without a refresh. A 600-pixel pull fires onRefresh
 * once and leaves the layout refreshing, and setRefreshing(false) followed by 600 ms of looper
 * time ends the refresh.
 */
package com.elnolin.card.presentation.common.widget.swiperefresh;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.elnolin.card.testing.CardTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Pulling the content down past the header starts a refresh and calls the listener; a short pull
 * springs back; setRefreshing(false) ends the refresh.
 */
@RunWith(CardTestRunner.class)
public class FireSwipeRefreshLayoutTest {

    private FireSwipeRefreshLayout layout;
    private int refreshes;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new FireSwipeRefreshLayout(activity);
        layout.addView(new TextView(activity));
        layout.setOnPullRefreshListener(new FireSwipeRefreshLayout.OnPullRefreshListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }
        });
        activity.setContentView(layout);
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
    }

    private void pull(float distance) {
        long t = SystemClock.uptimeMillis();
        // The first move goes 30 pixels down before the jump to the target, and the up repeats the
        // final y, so the gesture ends where it was pulled.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[] ys = {10, 40, 10 + distance, 10 + distance};
        for (int i = 0; i < actions.length; i++) {
            // The events share one down time t and are 10 ms apart, so they form a single gesture.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, actions[i], 100, ys[i], 0));
        }
    }

    @Test
    public void longPullRefreshesAndShortPullDoesNot() {
        pull(60);
        assertEquals(0, refreshes);
        // The short pull falls short and springs back without calling the listener.
        assertFalse(layout.isRefreshing());

        pull(600);
        assertEquals(1, refreshes);
        // isPullRefreshing is true once the long pull has started a refresh.
        assertTrue(layout.isPullRefreshing());

        layout.setRefreshing(false);
        // Lets delayed main-thread work of up to 600 ms run before refreshing is checked again.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(layout.isRefreshing());
    }
}
