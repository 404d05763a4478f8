package com.elnolin.card.presentation.home.focus;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The focus feed of the home screen loads from the server stand-in: recommended shops and the company card. */
@RunWith(CardTestRunner.class)
public class FocusFragmentTest {

    @Test
    public void focusFeedShowsShopsAndTheCompanyCard() {
        HomeSteps.login();
        final Activity home = HomeSteps.open(CardRouter.build("HomeActivity"));
        HomeSteps.await(() -> {
            RecyclerView shops = (RecyclerView) home.findViewById(R.id.recommend_shop_list);
            return shops.getAdapter() != null && shops.getAdapter().getItemCount() > 0;
        });
        HomeSteps.await(() -> ((ViewGroup) home.findViewById(R.id.huotong_container)).getChildCount() > 0);
    }
}
