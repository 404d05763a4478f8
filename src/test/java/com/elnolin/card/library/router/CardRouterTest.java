/*
 * Checks that CardRouter, once initialised with a context, turns a route key into an explicit
 * activity intent. A key with a query string starts its mapped screen with each query pair as a
 * string extra, plus the bare key under ROUTER_EXTRA_PATH_KEY. A key missing from the route table
 * starts nothing. Robolectric's shadow records started intents, so each test reads the next one
 * instead of launching a screen.
 */
package com.elnolin.card.library.router;

import android.app.Activity;
import android.content.Intent;

import com.elnolin.card.presentation.home.login.LoginActivity;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Route keys resolve through the app's route table to the screen they name.
 */
@RunWith(CardTestRunner.class)
public class CardRouterTest {

    @Test
    public void routeKeyStartsItsScreenWithQueryAsExtras() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // init runs before build in both tests, so the route table is loaded before any key is
        // resolved.
        CardRouter.init(activity);
        // "LoginFragment?from=push" splits into the key LoginFragment and the pair from=push, and
        // the key maps to LoginActivity.
        CardRouter.build("LoginFragment?from=push").start(activity);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("push", intent.getStringExtra("from"));
        assertEquals("LoginFragment", intent.getStringExtra(CardRouter.ROUTER_EXTRA_PATH_KEY));
    }

    @Test
    public void unknownKeyStartsNothing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CardRouter.init(activity);
        CardRouter.build("NoSuchScreen").start(activity);
        // A null next intent means the unknown key produced no start call at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
