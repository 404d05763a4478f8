/*
 * Opens the food record through its "/profile/track" route and checks that its list fills beyond
 * one item, and that tapping the love-shop text finishes the screen.
 */
package com.elnolin.card.presentation.home.foodrecord.view;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.presentation.home.foodrecord.LoveShopTextView;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;

/** The food record ("/profile/track") shows the fire-member header and the meal records. */
@RunWith(CardTestRunner.class)
public class FoodRecordActivityTest {

    @Test
    public void showsTheFoodRecord() {
        HomeSteps.login();
        final Activity record = HomeSteps.open(CardRouter.build("/profile/track"));
        HomeSteps.await(() -> {
            RecyclerView list = (RecyclerView) record.findViewById(R.id.recyclerview);
            // More than one item means the list holds meal records as well as the header row.
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
        });
    }

    @Test
    public void tappingTheLoveShopTextLeavesForTheSearch() {
        HomeSteps.login();
        Activity record = HomeSteps.open(CardRouter.build("/profile/track"));
        // The love-shop view is built here with the record activity as its context rather than
        // found in the layout, and a tap on its inner text must finish that activity.
        LoveShopTextView loveShop = new LoveShopTextView(record);
        HomeSteps.click(loveShop.findViewById(R.id.activity_food_record_text2));
        assertTrue(record.isFinishing());
    }
}
