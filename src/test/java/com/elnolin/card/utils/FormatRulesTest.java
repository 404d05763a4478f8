package com.elnolin.card.utils;

import android.os.Looper;
import android.view.View;

import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Price, countdown and request-id rules the menu, cart and coupon screens rest on.
 */
@RunWith(CardTestRunner.class)
public class FormatRulesTest {

    @Test
    public void pricesInCentsShowDecimalsOnlyWhenNeeded() {
        assertEquals("3", NumberUtils.formatYuanFromFen(300));
        assertEquals("3.50", NumberUtils.formatYuanFromFen(350));
        assertEquals("12", NumberUtils.formatTrimmedDecimal(12.04));
        assertEquals("12.5", NumberUtils.formatTrimmedDecimal(12.5));
    }

    @Test
    public void countdownTextShowsDaysOnlyFromOneDay() {
        assertEquals("00:01:05", DateUtils2.formatDuration(65_999));
        assertEquals("23:59:59", DateUtils2.formatDuration(86_399_000));
        assertEquals("1d 00:00:01", DateUtils2.formatDuration(86_401_000));
    }

    @Test
    public void requestIdsAreAlways32Characters() {
        String shortId = SignatureUtils.buildRequestId("s1", "u1");
        assertEquals(32, shortId.length());
        assertTrue(shortId.startsWith("000") && shortId.endsWith("u1s1"));
        assertEquals(32, SignatureUtils.buildRequestId("shop-entity-0000000000000000", "u1001").length());
    }

    @Test
    public void couponCountdownTicksThenFinishesOnce() {
        final List<String> events = new ArrayList<>();
        View view = new View(RuntimeEnvironment.getApplication());
        CountDownManager.create().addCountDown(view, CountDownManager.now() + 2500, 1000L,
                new CountDownAnimator.CountDownListener() {
                    @Override
                    public void onTick(View target, long millisUntilFinish) {
                        events.add("tick");
                    }

                    @Override
                    public void onFinish(View target) {
                        events.add("finish");
                    }
                });

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals("finish", events.get(events.size() - 1));
        assertEquals(1, Collections.frequency(events, "finish"));
        assertTrue(events.size() >= 3);
    }
}
