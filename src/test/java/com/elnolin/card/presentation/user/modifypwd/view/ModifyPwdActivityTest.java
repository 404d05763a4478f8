/*
 * Exercises the two change-password screens and the SMS verification step for a signed-in member.
 * Each change test types the current password, then a new one twice, submits, and waits for the
 * screen to finish. It then signs in with the new password, which shows the server accepted the
 * change. The verification test checks that opening the step leaves a code on the stub server for
 * the member's mobile, and that the notice names that mobile with the +86 prefix.
 */
package com.elnolin.card.presentation.user.modifypwd.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.user.ChangePswActivity_;
import com.elnolin.card.presentation.user.UserSteps;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

@RunWith(CardTestRunner.class)
public class ModifyPwdActivityTest {

    @Before
    public void signIn() {
        UserSteps.login();
    }

    @Test
    public void passwordIsChangedWithTheCurrentOne() {
        final Activity modify = UserSteps.open(CardRouter.build("ModifyPwdFragment"));
        ((EditText) modify.findViewById(R.id.modify_pwd_old)).setText("card1234");
        ((EditText) modify.findViewById(R.id.modify_pwd_new)).setText("card5678");
        ((EditText) modify.findViewById(R.id.modify_pwd_confirm)).setText("card5678");
        modify.findViewById(R.id.modify_pwd_submit).performClick();
        UserSteps.await(modify::isFinishing);
        // Signing in with card5678 succeeds only if the server stored it; a finishing screen alone
        // would not show that.
        UserSteps.login("card5678");
    }

    @Test
    public void verificationStepSendsACode() {
        final Activity verify = UserSteps.open(CardRouter.build("VerificationCodeFragment"));
        // A code must exist on the server for the mobile; then the notice must contain the number
        // before its exact wording is compared.
        UserSteps.await(() -> StubServer.smsCode(UserSteps.MOBILE) != null);
        UserSteps.awaitText(verify, R.id.verify_notice, UserSteps.MOBILE);
        assertEquals("A code was sent to +86 " + UserSteps.MOBILE, ((TextView) verify.findViewById(R.id.verify_notice)).getText().toString());
    }

    @Test
    public void olderChangePasswordScreenChangesIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePswActivity_.class);
        // ChangePswActivity_ is built straight through Robolectric, and setup takes it to resumed
        // before its action bar and fields are read.
        final Activity change = Robolectric.buildActivity(ChangePswActivity_.class, intent).setup().get();
        // its action bar shows the title and a back button
        assertEquals(change.getString(R.string.item_setting_change_psw), ((TextView) change.findViewById(R.id.actionbar_title)).getText().toString());
        assertEquals(View.VISIBLE, change.findViewById(R.id.action_bar_left_view).getVisibility());
        ((EditText) change.findViewById(R.id.edit_txt_origin_psw)).setText("card1234");
        ((EditText) change.findViewById(R.id.edit_txt_new_psw)).setText("card9012");
        ((EditText) change.findViewById(R.id.edit_txt_new_psw_confirm)).setText("card9012");
        change.findViewById(R.id.button_setting_change_psw).performClick();
        UserSteps.await(change::isFinishing);
        // Both change tests start from card1234, because the stub server returns to its seed after
        // each test.
        UserSteps.login("card9012");
    }
}
