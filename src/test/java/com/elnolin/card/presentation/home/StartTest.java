/*
 * Drives the launcher splash and the guide under Robolectric and checks which activity each one
 * starts next. The splash cases build SplashActivity_ through setup, move the main looper's clock
 * on by two seconds so its timed work runs, then read the intent recorded on the splash itself
 * through HomeSteps.startedClass. Whether a user signed in before the splash was built decides
 * between login and home.
 */
package com.elnolin.card.presentation.home;

import android.app.Activity;
import android.os.Looper;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.home.home.HomeActivity;
import com.elnolin.card.presentation.home.login.LoginActivity;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher and the guide: splash leads to login or home, the guide's start button to login. */
@RunWith(CardTestRunner.class)
public class StartTest {

    @Test
    public void splashWithoutUserOpensLogin() {
        // Nothing in this test signs in before the splash runs, and login is the expected target.
        assertEquals(LoginActivity.class.getName(), afterSplash());
    }

    @Test
    public void splashWithCachedUserOpensHome() {
        // Signing in before the splash is built is what turns its target from login into home.
        HomeSteps.login();
        assertEquals(HomeActivity.class.getName(), afterSplash());
    }

    @Test
    public void splashTurnedDuringItsWaitStillOpensLogin() {
        ActivityController<SplashActivity_> controller = Robolectric.buildActivity(SplashActivity_.class).setup();
        // Recreating mimics a rotation while the splash's timed wait is still pending; after the
        // two-second advance, the recreated instance must still finish and route to login.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(controller.get().isFinishing());
        assertEquals(LoginActivity.class.getName(), HomeSteps.startedClass(controller.get()));
    }

    @Test
    public void guideStartOpensLogin() {
        Activity guide = HomeSteps.open(CardRouter.build("GuideActivity"));
        // HomeSteps.click re-arms ButterKnife's debouncing first, so this tap counts even if an
        // earlier test left it disabled.
        HomeSteps.click(guide.findViewById(R.id.guide_start_btn));
        assertEquals(LoginActivity.class.getName(), HomeSteps.startedClass(guide));
        assertTrue(guide.isFinishing());
    }

    private static String afterSplash() {
        SplashActivity_ splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return HomeSteps.startedClass(splash);
    }
}
