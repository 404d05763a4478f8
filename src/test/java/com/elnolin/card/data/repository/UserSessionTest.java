/*
 * Signs in through RepositoryFactory's session manager over HTTP to the server the runner
 * configures, and checks what the stored session then permits. login resets the shared result slot
 * and starts the call, and await polls until a callback fills the slot. A successful user is saved
 * and then used for a user-center call. A wrong password must come back as error 1003 and leave
 * the session signed out.
 */
package com.elnolin.card.data.repository;

import android.os.Looper;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.data.entity.user.UserCenterVo;
import com.elnolin.card.module.base.data.UserCache;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in through RepositoryFactory -> UserSessionManager -> MemberApiImpl -> HttpManager against
 * the server stand-in, and what the stored session then allows.
 */
@RunWith(CardTestRunner.class)
public class UserSessionTest {

    /**
     * One slot serves every callback and holds a UserBean, UserCenterVo or ErrorInfo; it must be
     * reset to null before each call, or await returns the previous answer at once.
     */
    private final Object[] result = new Object[1];

    private Object await() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        // Sleeping lets the asynchronous request progress, and idling the main looper runs
        // callbacks posted to it; the loop gives up after 20 seconds and the assertion then fails.
        while (result[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer", result[0]);
        return result[0];
    }

    private Object login(String mobile, String password) throws InterruptedException {
        result[0] = null;
        RepositoryFactory.getUserSession().login("+86", mobile, password, new MemberApi.LoginCallback() {
            @Override
            public void onSuccess(UserBean userBean) {
                result[0] = userBean;
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                result[0] = errorInfo;
            }
        });
        return await();
    }

    @Test
    public void loginStoresTheSessionThatSignedCallsUse() throws Exception {
        UserSessionManager session = RepositoryFactory.getUserSession();
        assertTrue(session.isLoggedOut());

        UserBean user = (UserBean) login("13800000001", "card1234");
        // The user is stored by saveUser here, and the id, token and session id are read only
        // after it.
        session.saveUser(user);

        assertEquals("u1001", session.getCustomerId());
        assertFalse(session.getToken().isEmpty());
        assertEquals(user.getSessionId(), UserCache.getSessionId());

        // Resetting the slot makes await wait for the user-center answer instead of returning the
        // user.
        result[0] = null;
        RepositoryFactory.getUserSession().loadUserCenter(new MemberApi.UserCenterCallback() {
            @Override
            public void onSuccess(UserCenterVo userCenterVo) {
                result[0] = userCenterVo;
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                result[0] = errorInfo;
            }
        });
        // A UserCenterVo rather than an ErrorInfo shows that the saved session was accepted.
        assertTrue(await() instanceof UserCenterVo);
    }

    @Test
    public void wrongPasswordFailsAndKeepsTheUserSignedOut() throws Exception {
        ErrorInfo error = (ErrorInfo) login("13800000001", "wrong-pass");

        assertEquals("1003", error.getCodeText());
        assertTrue(RepositoryFactory.getUserSession().isLoggedOut());
    }
}
