/*
 * Opens home as a signed-in user and waits for the update offer, a MenuLogoDialog found by its
 * simple class name, then requires it to be cancelable so the user can dismiss it.
 */
package com.elnolin.card.presentation.home.update;

import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.presentation.home.home.HomeActivity;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;

/** Home checks for an update (/system/v1/check_is_need_update) and offers the newer version, which the user may decline. */
@RunWith(CardTestRunner.class)
public class UpdatePresenterTest {

    @Test
    public void homeOffersTheNewerVersion() {
        HomeSteps.login();
        final HomeActivity home = HomeSteps.open(CardRouter.build("HomeActivity"));
        HomeSteps.await(() -> home.getFragmentManager().findFragmentByTag(MenuLogoDialog.class.getSimpleName()) != null);
        // isCancelable being true is what lets the user decline the update.
        assertTrue(((MenuLogoDialog) home.getFragmentManager().findFragmentByTag(MenuLogoDialog.class.getSimpleName())).isCancelable());
    }
}
