/*
 * Covers the mobile-binding screen in the two modes set by its "type" extra: 1 after a third-party
 * login whose user has no mobile, and 2 for a signed-in user changing the number. Each test loads
 * the server config, fills the mobile field and taps send. It then waits until the stub server
 * holds an SMS code for that number, types the code and confirms. Finally it waits for the screen
 * to finish and reads the stored user back from the session.
 */
package com.elnolin.card.presentation.home.binding;

import android.app.Activity;
import android.widget.EditText;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.data.repository.UserSessionManager;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/** A WeChat login without a mobile goes to "BindMobileActivity", which binds one by SMS code. */
@RunWith(CardTestRunner.class)
public class BindMobileActivityTest {

    @Test
    public void bindsAMobileToAThirdPartyAccount() {
        // loadConfig blocks until the server config is saved, so the screen opens with it already
        // stored.
        HomeSteps.loadConfig();
        final UserBean[] user = new UserBean[1];
        final UserSessionManager repository = RepositoryFactory.getUserSession();
        // A third-party login with a fresh code returns a user carrying the unbound biz code. The
        // test saves that user by hand, so the session holds it when the binding screen opens.
        repository.thirdLogin("1", "wx-code-new", new MemberApi.ThirdLoginCallback() {
            @Override
            public void onSuccess(UserBean bean) {
                user[0] = bean;
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                fail(errorInfo.getMessage());
            }
        });
        // await runs the main looper in 20 ms steps until the callback fills the array slot, and
        // fails after 20 seconds.
        HomeSteps.await(() -> user[0] != null);
        assertEquals(UserBean.BIZ_CODE_UNBIND, user[0].getBizCode());
        repository.saveUser(user[0]);

        final String mobile = "13900000111";
        final Activity bind = HomeSteps.open(CardRouter.build("BindMobileActivity")
                .putExtra("unionId", "").putExtra("needQuery", false).putExtra("type", 1));
        ((EditText) bind.findViewById(R.id.binding_mobile_edit)).setText(mobile);
        HomeSteps.click(bind.findViewById(R.id.send_confirm_code_btn));
        // The code is taken from the stub server. Waiting for it first keeps the next line from
        // reading null before the send request has been handled.
        HomeSteps.await(() -> StubServer.smsCode(mobile) != null);
        ((EditText) bind.findViewById(R.id.binding_code_edit)).setText(StubServer.smsCode(mobile));
        HomeSteps.click(bind.findViewById(R.id.binding_confirm_btn));
        HomeSteps.await(bind::isFinishing);
        assertEquals(mobile, repository.getUser().getMobile());
    }

    /** The profile's change of mobile keeps the user signed in: the user it stores carries a token. */
    @Test
    public void changedMobileKeepsTheSession() {
        // Here the user comes from a password login, so the session already holds a full user
        // before the number changes.
        HomeSteps.loadConfig();
        HomeSteps.login();
        final String mobile = "13900000222";
        final Activity change = HomeSteps.open(CardRouter.build("BindMobileActivity")
                .putExtra("unionId", "").putExtra("needQuery", true).putExtra("type", 2));
        ((EditText) change.findViewById(R.id.binding_mobile_edit)).setText(mobile);
        HomeSteps.click(change.findViewById(R.id.send_confirm_code_btn));
        HomeSteps.await(() -> StubServer.smsCode(mobile) != null);
        ((EditText) change.findViewById(R.id.binding_code_edit)).setText(StubServer.smsCode(mobile));
        HomeSteps.click(change.findViewById(R.id.binding_confirm_btn));
        HomeSteps.await(change::isFinishing);
        UserBean user = RepositoryFactory.getUserSession().getUser();
        assertEquals(mobile, user.getMobile());
        // Besides the new mobile, the user stored after the change must still carry a token.
        assertNotNull(user.getTokenString());
    }
}
