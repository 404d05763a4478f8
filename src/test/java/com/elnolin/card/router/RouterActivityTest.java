package com.elnolin.card.router;

import android.content.Intent;
import android.net.Uri;

import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.presentation.user.order.detail.OrderDetailActivity;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** External links: matched against the server's router config (stand-in seed), then opened through the route table. */
@RunWith(CardTestRunner.class)
public class RouterActivityTest {

    @Before
    public void routerConfig() {
        HomeSteps.loadConfig();
    }

    @Test
    public void configuredLinkOpensItsScreenWithTheQuery() {
        RouterActivity router = open("cardapp://card/order?orderId=o42&from=sms");
        Intent started = shadowOf(router).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("o42", started.getStringExtra("orderId"));
        assertEquals("sms", started.getStringExtra("from"));
        assertTrue(started.getBooleanExtra("___FROM_OUTSIDE___", false));
        assertTrue(router.isFinishing());
    }

    @Test
    public void missingMandatoryParamOpensTheUpdatePage() {
        RouterActivity router = open("cardapp://card/order?from=sms");
        assertEquals(RouterUpdateActivity.class.getName(), HomeSteps.startedClass(router));
    }

    @Test
    public void unknownOrLocalLinkIsRefused() {
        // Both links must start nothing. The link is passed as the assertion message, so a failure
        // names which one it was.
        for (String link : new String[]{"cardapp://card/nothing", "cardapp://card/shop?entity_id=s1"}) {
            RouterActivity router = open(link);
            assertNull(link, shadowOf(router).getNextStartedActivity());
            assertTrue(router.isFinishing());
        }
    }

    private static RouterActivity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // Only create() runs; the routing result is then read from the shadow's started intents
        // and from isFinishing.
        return Robolectric.buildActivity(RouterActivity.class, intent).create().get();
    }
}
