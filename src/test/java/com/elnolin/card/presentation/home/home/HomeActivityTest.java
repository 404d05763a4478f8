/*
 * Runs the home screen under CardTestRunner, each test starting from a logged-in user whose
 * HomeActivity is opened through the router in openHome. Tab checks go through visible, which
 * idles, looks the fragment up by its navigator tag and asserts it is attached and visible, so a
 * test stops at the first tab that does not show. The scan test reads the started activity's class
 * instead of a fragment. The clock test drives HomePresenter directly against the open activity.
 */
package com.elnolin.card.presentation.home.home;

import android.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.data.TimeProvider;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.presentation.home.businesscircle.BusinessCircleFragment;
import com.elnolin.card.presentation.home.compments.HomeBottomNavigatorView;
import com.elnolin.card.presentation.home.findshops.FindShopsFragment;
import com.elnolin.card.presentation.home.focus.FocusFragment;
import com.elnolin.card.presentation.user.usercenter.UserCenterFragment;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import zxing.ScanActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** "HomeActivity": the bottom navigator switches the tab fragments, SCAN opens the scanner. */
@RunWith(CardTestRunner.class)
public class HomeActivityTest {

    /**
     * A fresh HomeActivity is opened before each test; the tests and visible all read it.
     */
    private HomeActivity home;

    @Before
    public void openHome() {
        // Login comes before the route is opened, so the activity is created for the signed-in
        // user.
        HomeSteps.login();
        home = HomeSteps.open(CardRouter.build("HomeActivity"));
    }

    @Test
    public void opensOnFocusAndSwitchesTabs() {
        // No click has been made yet, so this checks the tab the screen opens on.
        assertTrue(visible(HomeBottomNavigatorView.TAB_FOCUS) instanceof FocusFragment);
        HomeSteps.click(home.findViewById(R.id.navigator_search_view));
        assertTrue(visible(HomeBottomNavigatorView.TAB_SEARCH) instanceof FindShopsFragment);
        // Find shops: the nearest, Red Pot Hotpot, about 550 m from the device at People's Square (below the Offers chip)
        final RecyclerView shops = (RecyclerView) home.findViewById(R.id.search_result_recycler_view);
        // The condition checks the child count and a non-null distance view before the cast and
        // getText, so polling never throws while rows are still loading; only the row at index 1
        // is compared.
        HomeSteps.await(() -> shops.getChildCount() > 1 && shops.getChildAt(1).findViewById(R.id.shop_distance) != null
                && "548m".equals(((TextView) shops.getChildAt(1).findViewById(R.id.shop_distance)).getText().toString()));
        HomeSteps.click(home.findViewById(R.id.navigator_cbd_view));
        assertTrue(visible(HomeBottomNavigatorView.TAB_CBD) instanceof UserCenterFragment);
        // Switching tabs leaves the previous fragment attached but hidden: it is still found by
        // its tag, and isHidden is true.
        assertTrue(home.getFragmentManager().findFragmentByTag(HomeBottomNavigatorView.TAB_SEARCH).isHidden());
    }

    @Test
    public void widgetsNavigateToATab() {
        // navigateTo with a null second argument switches the tab with no click on the navigator.
        home.navigateTo(HomeBottomNavigatorView.TAB_HUOTONG, null);
        assertTrue(visible(HomeBottomNavigatorView.TAB_HUOTONG) instanceof BusinessCircleFragment);
    }

    @Test
    public void scanOpensTheScannerAndKeepsTheTab() {
        HomeSteps.click(home.findViewById(R.id.navigator_scan_view));
        // Scan starts another activity instead of switching fragments, so the Focus tab is
        // expected to stay visible afterwards.
        assertEquals(ScanActivity.class.getName(), HomeSteps.startedClass(home));
        assertTrue(visible(HomeBottomNavigatorView.TAB_FOCUS) instanceof FocusFragment);
    }

    @Test
    public void loadingTheServerConfigKeepsTheServerClock() {
        // The first settle lets startup work finish before the presenter is created, and the
        // second lets the config response be applied before the clock is read.
        HomeSteps.settle();
        new HomePresenter(home).loadServerConfig();
        HomeSteps.settle();
        // The server-based clock must agree with the device clock to within 60000 ms, one minute.
        assertTrue(Math.abs(TimeProvider.getCurrentTime() - System.currentTimeMillis()) < 60000);
    }

    /**
     * Idles first so pending fragment transactions are applied, then fails unless the tagged
     * fragment exists and is visible.
     */
    private Fragment visible(String tag) {
        HomeSteps.idle();
        Fragment fragment = home.getFragmentManager().findFragmentByTag(tag);
        assertTrue(fragment != null && fragment.isVisible());
        return fragment;
    }
}
