package com.elnolin.card.presentation.home.businesscircle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.presentation.home.compments.HomeBottomNavigatorView;
import com.elnolin.card.presentation.home.home.HomeActivity;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The square tab lists the ads, the new shops and the coupons near the user; tapping a coupon's button receives it. */
@RunWith(CardTestRunner.class)
public class BusinessCircleFragmentTest {

    @After
    public void robolectricAnimations() {
        ShadowView.setUseRealViewAnimations(false);
    }

    @Test
    public void squareListsItsCouponsAndOneIsReceived() {
        HomeSteps.login();
        final HomeActivity home = HomeSteps.open(CardRouter.build("HomeActivity"));
        home.navigateTo(HomeBottomNavigatorView.TAB_HUOTONG, null);
        HomeSteps.idle();
        final RecyclerView list = (RecyclerView) home.findViewById(R.id.business_circle_recyclerView);
        // ads row + shops row + coupons (+ the load-more footer)
        HomeSteps.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        // the first coupon lies below the banner and the shops row until the list is scrolled to it
        list.scrollToPosition(2);
        HomeSteps.await(() -> list.findViewHolderForAdapterPosition(2) != null);
        View button = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.coupon_state_button);
        DiscountDogVo coupon = (DiscountDogVo) button.getTag();
        assertFalse(coupon.isHasFetched());
        // On a device the fly-away animation reports its end through the view's handler; Robolectric's own
        // animation runner calls back in place, where the screen's cancel() in onAnimationEnd would recurse.
        ShadowView.setUseRealViewAnimations(true);
        HomeSteps.click(button);
        HomeSteps.await(coupon::isHasFetched);
        assertEquals(home.getString(R.string.fetch_coupon_success), HomeSteps.lastToast());
        assertTrue(coupon.getPromotionCustomerId().length() > 0);
        // Scrolled to its end the list asks for the next page, which repeats none of them: ads + shops + the two left + footer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        HomeSteps.settle();
        assertEquals(5, list.getAdapter().getItemCount());
    }
}
