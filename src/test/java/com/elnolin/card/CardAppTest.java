/*
 * Checks the Application object that the test runtime builds from the manifest, and two things it
 * wires up. The first test checks that one instance is reachable through every global accessor and
 * that a route key opens its mapped web activity. The second test stores a user with old
 * credentials, asks for the user center, and waits for the failure while pumping the main looper.
 * It then checks that the session was cleared and the login screen was started.
 */
package com.elnolin.card;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.data.entity.user.UserCenterVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.GlobalEnv;
import com.elnolin.card.module.base.data.UserCache;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.testing.CardTestRunner;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Application the manifest names, and what it sets up: globals, route tables, session expiry.
 */
@RunWith(CardTestRunner.class)
public class CardAppTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void manifestApplicationSetsUpGlobalsAndRoutes() {
        // The runtime instance is a CardApp_, and CardApp, GlobalEnv and AppGlobals must all hand
        // back that same object; assertSame checks identity, not equality.
        assertTrue(app instanceof CardApp_);
        assertSame(app, CardApp.getInstance());
        assertSame(app, GlobalEnv.getGlobalApp());
        assertSame(app, AppGlobals.getApplication());

        // The route key differs from the class it resolves to, so this checks the table lookup
        // rather than a class-name match.
        CardRouter.build("HybridWebActivity").start(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.elnolin.card.presentation.hybrid.FWWebActivity", intent.getComponent().getClassName());
    }

    @Test
    public void expiredSessionSignsOutAndOpensLogin() throws Exception {
        RepositoryFactory.getUserSession().saveUser(
                new Gson().fromJson("{\"id\":\"u1001\",\"token\":\"old\",\"sessionId\":\"old\"}", UserBean.class));
        // A one-element array lets the anonymous callback store a result the test can read, since
        // captured locals must be effectively final.
        final ErrorInfo[] failure = new ErrorInfo[1];
        RepositoryFactory.getUserSession().loadUserCenter(new MemberApi.UserCenterCallback() {
            @Override
            public void onSuccess(UserCenterVo userCenterVo) {
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                failure[0] = errorInfo;
            }
        });
        // The request completes asynchronously, so the loop sleeps and idles the main looper until
        // a failure arrives or 20 seconds pass.
        long end = System.currentTimeMillis() + 20000;
        while (failure[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // If the deadline passed with no callback, failure[0] is still null and this line throws a
        // NullPointerException instead of failing the assertion.
        assertEquals("4001", failure[0].getCodeText());
        assertNull(UserCache.getCachedUser());
        assertTrue(RepositoryFactory.getUserSession().isLoggedOut());
        // Expiry handling is expected to both drop the cached user and start LoginActivity from
        // the application context.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals("com.elnolin.card.presentation.home.login.LoginActivity", intent.getComponent().getClassName());
    }
}
