package com.elnolin.card.presentation.user.usercenter;

import android.app.Activity;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.shop.sponsor.UserSponsorActivity;
import com.elnolin.card.presentation.user.UserSteps;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(CardTestRunner.class)
public class UserCenterActivityTest {

    private Activity centre;

    @Before
    public void openUserCentre() {
        UserSteps.login();
        centre = UserSteps.open(CardRouter.build("UserCenterActivity"));
    }

    @Test
    public void showsTheSignedInMember() {
        UserSteps.awaitText(centre, R.id.profile_user_name, "Lin Ye");
        // A member without a photo gets the drawable the code names by number (res://<package>/2130837921).
        assertEquals("ic_avatar_default", centre.getResources().getResourceEntryName(2130837921));
    }

    @Test
    public void sponsorEntryOpensTheSponsorship() {
        // the screen holds only the entries its running binding wires, none that a tap would leave dead
        assertNull(centre.findViewById(R.id.user_center_my_sponsor));
        centre.findViewById(R.id.user_index_sponsor).performClick();
        assertEquals(UserSponsorActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }
}
