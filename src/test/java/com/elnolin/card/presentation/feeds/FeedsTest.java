package com.elnolin.card.presentation.feeds;

import com.elnolin.card.R;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The feeds screens: the feeds and the feed settings of the signed-in user. */
@RunWith(CardTestRunner.class)
public class FeedsTest {

    @Test
    public void feedsScreenShowsTheFeeds() {
        FeedsActivity_ feeds = Robolectric.buildActivity(FeedsActivity_.class,
                FeedsActivity_.intentBuilder(RuntimeEnvironment.getApplication()).getIntent()).setup().get();
        HomeSteps.idle();
        assertTrue(feeds.getFragmentManager().findFragmentByTag("feedsFragment") instanceof FeedsFragment);
    }

    @Test
    public void settingsAreThoseOfTheSignedInUser() {
        UserBean user = HomeSteps.login();
        FeedsSettingActivity_ settings = Robolectric.buildActivity(FeedsSettingActivity_.class,
                FeedsSettingActivity_.intentBuilder(RuntimeEnvironment.getApplication()).getIntent()).setup().get();
        HomeSteps.idle();
        FeedSettingFragment fragment = (FeedSettingFragment) settings.getFragmentManager().findFragmentById(R.id.container);
        assertEquals(user.getId(), fragment.getArguments().getString("userId"));
    }
}
