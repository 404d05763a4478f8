/*
 * Runs the SMS-code flow of PasswordSettingActivity for both of its types through
 * passThroughSteps. That helper enters the mobile, taps next step to request a code, reads the
 * code StubServer recorded for that mobile, and enters it. Once the password field appears it sets
 * the password and taps the same button again. It then expects the warrant offer, and finally
 * signs in again on the login screen to show the new password works. The third test only inspects
 * the next-step button's label.
 */
package com.elnolin.card.presentation.home.register;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.presentation.home.warrant.WarrantFragment;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** Register and reset password by SMS code ("PasswordSettingActivity", BUNDLE_TYPE 1 and 2). */
@RunWith(CardTestRunner.class)
public class PasswordSettingActivityTest {

    @Test
    public void registersANewMobileByCode() {
        // A mobile the register path has to accept as new.
        passThroughSteps(PasswordSettingActivity.TYPE_REGISTER, "13900000009", "card4321");
    }

    @Test
    public void resetsThePasswordOfAnExistingMobile() {
        // An existing mobile, whose password is replaced by the find-password path.
        passThroughSteps(PasswordSettingActivity.TYPE_FIND_PASSWORD, "13800000002", "card9999");
    }

    /** The layout gives the next-step button no background of its own: it shows the red primary fill. */
    @Test
    public void nextStepButtonShowsTheRedFill() {
        Activity setting = HomeSteps.open(CardRouter.build("PasswordSettingActivity").putExtra("BUNDLE_TYPE", PasswordSettingActivity.TYPE_REGISTER));
        // Child 0 of the button's ViewGroup is the label; the cast to ColorDrawable throws if its
        // background is anything but a plain colour.
        View label = ((ViewGroup) setting.findViewById(R.id.btn_next_step)).getChildAt(0);
        assertEquals(ContextCompat.getColor(setting, R.color.red_primary), ((ColorDrawable) label.getBackground()).getColor());
    }

    private static void passThroughSteps(int type, final String mobile, String password) {
        final Activity setting = HomeSteps.open(CardRouter.build("PasswordSettingActivity").putExtra("BUNDLE_TYPE", type));
        ((EditText) setting.findViewById(R.id.login_mobile_edit)).setText(mobile);
        // The first tap on next step asks for a code; the same button submits later.
        HomeSteps.click(setting.findViewById(R.id.btn_next_step));
        // smsCode stays null until StubServer has received the code request for this mobile.
        HomeSteps.await(() -> StubServer.smsCode(mobile) != null);
        ((EditText) setting.findViewById(R.id.verification_code_edit)).setText(StubServer.smsCode(mobile));
        // No tap follows entering the code: the password container is expected to appear from the
        // code alone.
        HomeSteps.await(() -> setting.findViewById(R.id.password_container).getVisibility() == View.VISIBLE);
        ((EditText) setting.findViewById(R.id.password_edit)).setText(password);
        // The second tap on the same button now submits the password.
        HomeSteps.click(setting.findViewById(R.id.btn_next_step));
        // Signed up (or reset) and signed in: the missing third-party bindings are offered next.
        HomeSteps.await(() -> setting.getFragmentManager().findFragmentById(R.id.activity_password_setting) instanceof WarrantFragment);

        // The account now signs in on the login screen with that password.
        final Activity login = HomeSteps.open(CardRouter.build("LoginFragment"));
        ((EditText) login.findViewById(R.id.login_mobile_edit)).setText(mobile);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        // Login with the new password must reach the same warrant offer as a fresh login.
        HomeSteps.click(login.findViewById(R.id.phone_login_btn));
        HomeSteps.await(() -> login.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof WarrantFragment);
    }
}
