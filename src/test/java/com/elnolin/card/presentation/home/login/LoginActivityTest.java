/*
 * Drives the login screen through loginWith, which opens the "LoginFragment" route, enters
 * HomeSteps.MOBILE and the given password, taps login and returns without waiting. Each test then
 * checks its own outcome: a WarrantFragment in the container, a toast raised at once, or a toast
 * carrying the server's message.
 */
package com.elnolin.card.presentation.home.login;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.presentation.home.warrant.WarrantFragment;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

/** Login by mobile and password ("LoginFragment"): success leads on to the warrant offer, bad input is refused. */
@RunWith(CardTestRunner.class)
public class LoginActivityTest {

    @Test
    public void passwordLoginOffersTheMissingWarrant() {
        final Activity login = loginWith(HomeSteps.PASSWORD);
        // Login answers asynchronously, so the container is polled until the warrant fragment
        // replaces the login form.
        HomeSteps.await(() -> login.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof WarrantFragment);
        // The seeded user has WeChat bound already, so only Alipay is offered.
        assertEquals(View.GONE, login.findViewById(R.id.wechat_warrant).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.alipay_warrant).getVisibility());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        Activity login = loginWith("");
        // The toast is read straight after the click with no await, so it has to be raised during
        // the click itself.
        assertEquals(login.getString(R.string.error_password_required), HomeSteps.lastToast());
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() {
        loginWith("card0000");
        // This message comes back from the server, so the toast is awaited instead of read at
        // once.
        HomeSteps.await(() -> "Wrong mobile or password".equals(HomeSteps.lastToast()));
    }

    /**
     * Returns straight after the click; callers await whatever result they expect.
     */
    private static Activity loginWith(String password) {
        Activity login = HomeSteps.open(CardRouter.build("LoginFragment"));
        ((EditText) login.findViewById(R.id.login_mobile_edit)).setText(HomeSteps.MOBILE);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        HomeSteps.click(login.findViewById(R.id.phone_login_btn));
        return login;
    }
}
