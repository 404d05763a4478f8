/*
 * Checks the app's start and the router's activity table against the manifest. The first test
 * finds the launcher activity, runs the splash without a saved user and expects it to open the
 * login screen. The second loads the route table through Loaderapp and looks up each activity
 * route in the package manager, failing on the first one the manifest lacks. The third starts
 * several route keys that callers use and checks which activity each opens.
 */
package com.elnolin.card.library.onlyfor.route;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.elnolin.card.CardApp_;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.library.router.annotation.RouteInfo;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.presentation.home.SplashActivity_;
import com.elnolin.card.presentation.home.login.LoginActivity;
import com.elnolin.card.presentation.hybrid.FWWebActivity;
import com.elnolin.card.presentation.user.card.activate.ActivateCardSuccessActivity;
import com.elnolin.card.presentation.user.card.businesscard.apply.ApplyFireCardActivity;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The start as the manifest declares it, and the route table against the manifest. */
@RunWith(CardTestRunner.class)
public class RouteTableTest {

    @Test
    public void launcherIsTheSplashLeadingToLoginWithoutUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CardApp_);
        String launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName();
        assertEquals(SplashActivity_.class.getName(), launcher);
        // The splash is built directly from its class once the launcher name has been confirmed to
        // match it.
        SplashActivity_ splash = Robolectric.buildActivity(SplashActivity_.class).setup().get();
        // Three seconds of looper time let the splash's delayed step run; with no user saved it is
        // expected to start LoginActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), HomeSteps.startedClass(splash));
    }

    @Test
    public void everyRoutedActivityIsInTheManifest() {
        Map<String, RouteInfo> table = new HashMap<>();
        new Loaderapp().loadActivityTable(table);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (Map.Entry<String, RouteInfo> e : table.entrySet()) {
            // Only entries whose class type is 1 are looked up in the manifest; the rest are
            // skipped.
            if (e.getValue().getClassType() != 1) continue;
            try {
                // getActivityInfo throws NameNotFoundException for an undeclared component, which
                // is turned into a failure naming the route key and the class.
                pm.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), e.getValue().getActivityClass()), 0);
            } catch (PackageManager.NameNotFoundException x) {
                fail("route " + e.getKey() + ": " + e.getValue().getActivityClass().getName() + " is not in the manifest");
            }
        }
    }

    @Test
    public void keysCallersUseResolveToTheAppScreens() {
        Map<String, Class<?>> expected = new HashMap<>();
        expected.put("HybridWebActivity", FWWebActivity.class);
        expected.put("ActivateCardSuccessActivity", ActivateCardSuccessActivity.class);
        expected.put("ApplyFireCardActivity", ApplyFireCardActivity.class);
        for (Map.Entry<String, Class<?>> e : expected.entrySet()) {
            // Each key is started from the application context, and the key is used as the
            // assertion message so a failure names the route.
            CardRouter.build(e.getKey()).start(RuntimeEnvironment.getApplication());
            assertEquals(e.getKey(), e.getValue().getName(), HomeSteps.startedClass(RuntimeEnvironment.getApplication()));
        }
    }
}
