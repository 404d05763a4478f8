/*
 * Robolectric tests of the pay-method screen, reached either from a shop's cart or from a table's
 * ordered tab. Every step goes through ShopTests helpers, which tap views and pump the main looper
 * until a text or a started activity appears. payWithWeChat leaves a WeChat request open, and
 * weChatAnswers then plays the WeChat app's reply, so each WeChat test must call them in that
 * order. The member-card test instead marks the order paid in StubServer, using the trade number
 * the pay screen holds, and then waits for the result screen.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.order.CardPayVo;
import com.elnolin.card.presentation.shop.order.OrderCompleteActivity;
import com.elnolin.card.testing.CardTestRunner;
import com.elnolin.card.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A 1600dp-tall screen lets more rows be laid out at once; findText only matches shown views, so
 * lower rows can be found without scrolling.
 */
@RunWith(CardTestRunner.class)
@Config(qualifiers = "h1600dp")
public class PaySubActivityTest {

    /** A prepay shop: cart, bill, pay choices; WeChat returns and the stand-in answers unpaid, so the result page shows the failure. */
    @Test
    public void weChatPayAnsweredUnpaidEndsOnTheFailedResult() {
        final Activity paySub = payWithWeChat();
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        // The result page is not started at once. Each round idles the main looper for a whole
        // second so delayed posts can fire, and the loop stops once the pay screen has started
        // something.
        ShopTests.await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return shadowOf(paySub).peekNextStartedActivity() != null;
        });
        // started(paySub) creates the activity the pay screen started last, so the check below is
        // on the screen that came straight after paying.
        Activity result = ShopTests.started(paySub);
        assertTrue(result instanceof OrderCompleteActivity);
        ShopTests.awaitText(result, "Payment failed");
    }

    /** The user cancels in WeChat: the pay screen closes with the failure toast and opens no result. */
    @Test
    public void weChatPayCancelledClosesThePayScreenUnpaid() {
        Activity paySub = payWithWeChat();
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        // No await is needed here: by the time the answer has been delivered, the pay screen is
        // already finishing.
        assertTrue(paySub.isFinishing());
        assertEquals(paySub.getString(R.string.pay_fail), ShopTests.toastText());
        // peek leaves the started-activity queue as it is; null means no result page was queued.
        assertNull(shadowOf(paySub).peekNextStartedActivity());
    }

    /** Cart, bill and pay choices (both wallets offered) at a prepay shop; WeChat is confirmed. */
    private static Activity payWithWeChat() {
        ShopTests.login();
        // openTab picks two diners when the shop asks, so both the menu tab and the cart tab open
        // ready to order at shop s2.
        ShopTests.addDish(ShopTests.openTab("s2", "naviMenuFragment"), "Scallion oil noodles");
        Activity cart = ShopTests.openTab("s2", "naviCartFragment");
        ShopTests.awaitText(cart, "Scallion oil noodles");
        ShopTests.click(cart, R.id.cart_confirm_btn);
        // At this shop, confirming the cart goes straight to PayActivity, without the
        // ConfirmCartsActivity step that placeOrder handles.
        Activity pay = ShopTests.awaitStarted(cart);
        assertTrue(pay instanceof PayActivity);
        ShopTests.awaitText(pay, "Scallion oil noodles");
        ShopTests.click(pay, R.id.pay_button);
        final Activity paySub = ShopTests.awaitStarted(pay);
        // Both wallet names must be shown before confirm is tapped, so the tap acts on a loaded
        // method list.
        ShopTests.awaitText(paySub, "WeChat Pay");
        ShopTests.awaitText(paySub, "Alipay");
        ShopTests.click(paySub, R.id.paysub_confirm_btn);
        return paySub;
    }

    /** The WeChat app's part: its pay answer goes to the app's pay entry screen through the SDK's own channel. */
    private static void weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle answer = new Bundle();
        // The PayResp fields are written into a Bundle; together with the token entry, the bundle
        // is what the SDK channel carries to the target activity.
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The target is this app's own package and WXPayEntryActivity, so send starts that
        // activity from the application context.
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = answer;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Intent delivered = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // Robolectric only records the start. resolveActivity shows that the recorded intent
        // matches an activity declared for this app, not merely that some intent was sent.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(delivered, 0));
        // started(null) creates the entry activity from the application's queue; it must already
        // be finishing once it has handled the answer.
        Activity entry = ShopTests.started(null);
        assertTrue(entry.isFinishing());
    }

    /** A table order paid with the member card from the ordered tab; once the card payment is settled the result lists it. */
    @Test
    public void memberCardPaysTheOrderedTable() {
        ShopTests.login();
        // placeOrder leaves an order at table A02 of s1; openTable then scans the same table
        // again, so the shop opens on that order.
        ShopTests.placeOrder("s1", "A02", "Tofu skin");
        final Activity shop = ShopTests.openTable("s1", "A02");
        ShopTests.click(shop, R.id.qr_guide_order);
        // The pay button is tapped only once it is both present and shown.
        ShopTests.await(() -> shop.findViewById(R.id.ready_pay_seat_pay_btn) != null && shop.findViewById(R.id.ready_pay_seat_pay_btn).isShown());
        ShopTests.awaitText(shop, "To pay: ¥12.00");
        ShopTests.click(shop, R.id.ready_pay_seat_pay_btn);
        Activity pay = ShopTests.awaitStarted(shop);
        ShopTests.awaitText(pay, "Tofu skin");
        ShopTests.click(pay, R.id.pay_button);
        final Activity paySub = ShopTests.awaitStarted(pay);
        ShopTests.awaitText(paySub, "Balance: ¥250.00");
        // The balance row is found by its shown text and tapped to choose the member card before
        // confirming.
        ShopTests.findText(paySub.getWindow().getDecorView(), "Balance: ¥250.00").performClick();
        ShopTests.click(paySub, R.id.paysub_confirm_btn);
        // payVo is read by reflection. Its out-trade number tells StubServer which payment to
        // report as paid.
        ShopTests.await(() -> ShopTests.field(paySub, "payVo") != null);
        StubServer.setOrderPaid(((CardPayVo) ShopTests.field(paySub, "payVo")).getOutTradeNo());
        // The same looper-driven wait as for WeChat: one second of looper time per round until the
        // result page is queued.
        ShopTests.await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return shadowOf(paySub).peekNextStartedActivity() != null;
        });
        Activity result = ShopTests.started(paySub);
        ShopTests.awaitText(result, "Payment successful");
        // The method name and amount appear as one text; the amount matches the ¥12.00 bill
        // awaited above.
        ShopTests.awaitText(result, "Member card¥12.00");
        // 12 more growth keeps the user's grade: the growth pop-up shows, not the level-up one.
        ShopTests.await(() -> ShopTests.fragment(result, "GrowthPopDialog") != null);
        // fragment() idles the looper first, so a pending transaction adding the level-up dialog
        // would be applied before this check.
        org.junit.Assert.assertNull(ShopTests.fragment(result, "LevelUpPopDialog"));
    }
}
