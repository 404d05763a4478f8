/*
 * Pins down the formatting rules of the card app's utility classes by asserting exact outputs
 * under Robolectric: prices in fen, rounded fees, image address rewriting, barcode creation, image
 * loading, countdown text, request ids and a looper-driven coupon countdown. Each test stands
 * alone. The two asynchronous tests advance Robolectric's main looper, and the image test also
 * sleeps between idles so the load has real time to finish.
 */
package com.elnolin.card.utils;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.elnolin.card.module.base.constants.AppConfig;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Price, countdown and request-id rules the menu, cart and coupon screens rest on.
 */
@RunWith(CardTestRunner.class)
public class FormatRulesTest {

    @Test
    public void pricesInCentsShowDecimalsOnlyWhenNeeded() {
        // 300 fen gives a bare "3", while 350 keeps both decimals as "3.50" rather than "3.5".
        assertEquals("3", NumberUtils.formatYuanFromFen(300));
        assertEquals("3.50", NumberUtils.formatYuanFromFen(350));
        // formatTrimmedDecimal drops a small fraction such as .04 entirely, giving "12", but keeps
        // a meaningful one, as "12.5" shows, without padding it to two places.
        assertEquals("12", NumberUtils.formatTrimmedDecimal(12.04));
        assertEquals("12.5", NumberUtils.formatTrimmedDecimal(12.5));
    }

    @Test
    public void feesRoundUpToTheCentOnlyPastIt() {
        // In double arithmetic 7 * 0.05 is 0.35000000000000003, yet 0.35 is expected, so ceil2
        // must not push a value that only exceeds the cent by floating error up to 0.36. A real
        // excess, as in 0.121, still rounds up to 0.13. A delta of 0 demands exact equality.
        assertEquals(1.1, NumberUtils.ceil2(22 * 0.05), 0);
        assertEquals(0.35, NumberUtils.ceil2(7 * 0.05), 0);
        assertEquals(0.13, NumberUtils.ceil2(0.121), 0);
    }

    @Test
    public void uploadAddressLosesOnlyTheThumbnailSuffix() {
        // The expected value shows the upload_files address mapped onto the
        // AppConfig.getIfileUrl() base, with the _s before the extension dropped and the 320 by
        // 240 size handed on to buildOssUrl.
        assertEquals(ImageUtils.buildOssUrl(320, 240, AppConfig.getIfileUrl() + "menu/fish_soup.jpg"),
                ImageUtils.resizeImageUrl(320, 240, "http://img.example.com/upload_files/menu/fish_soup_s.jpg"));
    }

    @Test
    public void barcodeOfTextTheLinearFormatCannotHoldIsNull() {
        // The text mixes Chinese characters with ASCII, and the method is expected to return null
        // for it rather than throw.
        assertNull(BarcodeUtils.createBarcodeWithLabel(RuntimeEnvironment.getApplication(), "取餐号A12", 300, 100, false, ""));
    }

    @Test
    public void imageWithALongAddressIsShown() throws InterruptedException {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoader.load(ImageUtils.buildOssUrl(640, 480, AppConfig.getIfileUrl()
                + "upload/2018/shop/8a9e3f7d6c5b4a3928171605f4e3d2c1b0a99887/menu/7f6e5d4c3b2a19080706f5e4d3c2b1a098765432.png")).into(view);
        // Polls at most 100 times, sleeping 100 ms each time, so the wait is capped at about 10 s.
        // Each pass idles the main looper so a result posted there can reach the view, and the
        // loop stops early once a BitmapDrawable is set.
        for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void countdownTextShowsDaysOnlyFromOneDay() {
        // 65 999 ms shows as 00:01:05, so the leftover 999 ms are cut, not rounded. 86 399 000 ms,
        // one second short of a day, still has no day part, while 86 401 000 ms is one day plus
        // one second and gains the "1d " prefix.
        assertEquals("00:01:05", DateUtils.formatDuration(65_999));
        assertEquals("23:59:59", DateUtils.formatDuration(86_399_000));
        assertEquals("1d 00:00:01", DateUtils.formatDuration(86_401_000));
    }

    @Test
    public void requestIdsAreAlways32Characters() {
        // With inputs "s1" and "u1" the id is left-padded with zeros to 32 characters and ends
        // with the user part followed by the shop part.
        String shortId = SignatureUtils.buildRequestId("s1", "u1");
        assertEquals(32, shortId.length());
        assertTrue(shortId.startsWith("000") && shortId.endsWith("u1s1"));
        // The two inputs here total 33 characters (28 + 5), and the id must still come out at
        // exactly 32.
        assertEquals(32, SignatureUtils.buildRequestId("shop-entity-0000000000000000", "u1001").length());
    }

    @Test
    public void couponCountdownTicksThenFinishesOnce() {
        final List<String> events = new ArrayList<>();
        View view = new View(RuntimeEnvironment.getApplication());
        // The countdown ends 2500 ms from now and ticks every 1000 ms. The listener only records
        // the order of the events.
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

        // Advances Robolectric's main looper clock by 5 s, well past the 2.5 s end. The assertions
        // then require finish to come last and exactly once, and at least two ticks before it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertEquals("finish", events.get(events.size() - 1));
        assertEquals(1, Collections.frequency(events, "finish"));
        assertTrue(events.size() >= 3);
    }
}
