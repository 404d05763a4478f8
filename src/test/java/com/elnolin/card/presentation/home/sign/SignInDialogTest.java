/*
 * Signs in, opens home on the user-centre tab and taps the sign button, then waits for
 * SignInDialog under its simple class name. It checks that the user centre shows the signed state
 * and the dialog's seed count is not empty. It finishes by querying the sign record through the
 * repository until that record reports today as signed.
 */
package com.elnolin.card.presentation.home.sign;

import android.view.View;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.FireMemberApi;
import com.elnolin.card.data.entity.firemember.QuerySignRecordVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.presentation.home.compments.HomeBottomNavigatorView;
import com.elnolin.card.presentation.home.home.HomeActivity;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

/** Daily sign-in from the user centre: the sign-in dialog checks in (/fm/sign/v1/check_in) for today. */
@RunWith(CardTestRunner.class)
public class SignInDialogTest {

    @Test
    public void signDialogChecksInForToday() {
        HomeSteps.login();
        final HomeActivity home = HomeSteps.open(CardRouter.build("HomeActivity"));
        // The tab is switched and the loop idled before the click, so the tv_sign view is already
        // laid out.
        home.navigateTo(HomeBottomNavigatorView.TAB_CBD, null);
        HomeSteps.idle();
        HomeSteps.click(home.findViewById(R.id.tv_sign));
        HomeSteps.await(() -> home.getFragmentManager().findFragmentByTag(SignInDialog.class.getSimpleName()) != null);
        // The dialog shows the check-in's answer and the user centre turns to "signed"
        final SignInDialog dialog = (SignInDialog) home.getFragmentManager().findFragmentByTag(SignInDialog.class.getSimpleName());
        HomeSteps.await(() -> home.findViewById(R.id.tv_has_signed).getVisibility() == View.VISIBLE);
        // Only checks that the count is filled in; the number itself is not compared.
        assertFalse(((TextView) dialog.getView().findViewById(R.id.fire_seed_num_tv)).getText().toString().isEmpty());
        // A one-element array lets the anonymous callback write a result that the lambda, which
        // can only capture effectively final locals, then reads.
        final boolean[] signed = new boolean[1];
        // Every poll sends a new query with a new callback and settles so that callback runs
        // before the flag is read; a failed query fails the test at once.
        HomeSteps.await(() -> {
            RepositoryFactory.createFireMemberForwarder().querySignRecord(new FireMemberApi.SignRecordCallback() {
                @Override
                public void onLoaded(QuerySignRecordVo record) {
                    signed[0] = record.isHasSigned();
                }

                @Override
                public void onFailed(ErrorInfo error) {
                    fail(error.getMessage());
                }
            });
            HomeSteps.settle();
            return signed[0];
        });
    }
}
