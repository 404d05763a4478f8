package com.elnolin.card.presentation.home.businesscircle;

import android.support.v7.widget.RecyclerView;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.presentation.home.compments.HomeBottomNavigatorView;
import com.elnolin.card.presentation.home.home.HomeActivity;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The square tab lists the ads, the new shops and the enterprise-card coupons near the user. */
@RunWith(CardTestRunner.class)
public class BusinessCircleFragmentTest {

    @Test
    public void squareListsItsCoupons() {
        HomeSteps.login();
        final HomeActivity home = HomeSteps.open(CardRouter.build("HomeActivity"));
        home.navigateTo(HomeBottomNavigatorView.TAB_HUOTONG, null);
        HomeSteps.await(() -> {
            RecyclerView list = (RecyclerView) home.findViewById(R.id.business_circle_recyclerView);
            // ads row + shops row + coupons (+ the load-more footer)
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 3;
        });
    }
}
