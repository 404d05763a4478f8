/*
 * Logs in with a fixed mobile and password before each test and waits for WarrantFragment in the
 * login activity's container; each test then taps one control of that offer. The checks cover the
 * WeChat install dialog, an Alipay tap that leaves the offer in place, a skip that starts
 * HomeActivity and finishes login, and the company-card ad shown on that home.
 */
package com.elnolin.card.presentation.home.warrant;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.presentation.home.home.HomeActivity;
import com.elnolin.card.presentation.hybrid.FWWebActivity;
import com.elnolin.card.presentation.user.card.businesscard.apply.view.FireCardAdDialog;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The warrant offer after login: WeChat is not installed, the Alipay stand-in does not authorise, skip goes home. */
@RunWith(CardTestRunner.class)
public class WarrantFragmentTest {

    /**
     * The login activity hosts the warrant fragment, so the tests find its views and read what it
     * starts from here.
     */
    private Activity login;

    @Before
    public void loginUntilTheOffer() {
        login = HomeSteps.open(CardRouter.build("LoginFragment"));
        ((EditText) login.findViewById(R.id.login_mobile_edit)).setText("13800000002");
        ((EditText) login.findViewById(R.id.login_password)).setText("card5678");
        HomeSteps.click(login.findViewById(R.id.phone_login_btn));
        HomeSteps.await(() -> login.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof WarrantFragment);
    }

    @Test
    public void weChatWarrantOffersTheDownloadWhenWeChatIsMissing() {
        HomeSteps.click(login.findViewById(R.id.wechat_warrant));
        // The install prompt is a fragment tagged "weChatInstallDialog".
        HomeSteps.await(() -> login.getFragmentManager().findFragmentByTag("weChatInstallDialog") != null);
    }

    @Test
    public void alipayWarrantThatIsNotAuthorisedKeepsTheOffer() {
        HomeSteps.click(login.findViewById(R.id.alipay_warrant));
        // A settle rather than an await: whatever the Alipay answer leads to has run before the
        // checks.
        HomeSteps.settle();
        // The stand-in answers "cancelled": nothing is bound, the offer stays and login stays open.
        assertEquals(View.VISIBLE, login.findViewById(R.id.alipay_warrant).getVisibility());
        assertFalse(login.isFinishing());
    }

    @Test
    public void skipGoesHome() {
        HomeSteps.click(login.findViewById(R.id.skip));
        assertEquals(HomeActivity.class.getName(), HomeSteps.startedClass(login));
        // Skip both starts home and finishes the login activity.
        assertTrue(login.isFinishing());
    }

    @Test
    public void homeAfterSkipOpensTheCompanyCardAdsApplyPage() {
        HomeSteps.click(login.findViewById(R.id.skip));
        // The activity started by login is taken over as the HomeActivity to check.
        final HomeActivity home = HomeSteps.started(login);
        // This user has not applied for a company card, so home shows the ad.
        HomeSteps.await(() -> home.getFragmentManager().findFragmentByTag(FireCardAdDialog.class.getSimpleName()) != null);
        DialogFragment ad = (DialogFragment) home.getFragmentManager().findFragmentByTag(FireCardAdDialog.class.getSimpleName());
        // The image is looked up on the dialog's own window, since a DialogFragment's content sits
        // there.
        HomeSteps.click(ad.getDialog().findViewById(R.id.fire_card_ad_img));
        assertEquals(FWWebActivity.class.getName(), HomeSteps.startedClass(home));
    }
}
