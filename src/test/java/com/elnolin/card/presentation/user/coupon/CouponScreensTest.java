/*
 * Checks two coupon screens for a signed-in member against the stub server's seeded coupons. One
 * test takes coupon p11 from its detail screen and then expects the member's coupon list to hold
 * at least one item. The other expects the expired-coupon screen to show its empty notice as a
 * TextView.
 */
package com.elnolin.card.presentation.user.coupon;

import android.app.Activity;
import android.view.ViewGroup;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.user.UserSteps;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(CardTestRunner.class)
public class CouponScreensTest {

    @Before
    public void signIn() {
        UserSteps.login();
    }

    @Test
    public void couponTakenFromItsDetailIsListedAsMine() {
        final Activity detail = UserSteps.open(CardRouter.build("CouponDetailNewActivity")
                .putExtra("entityId", "s1").putExtra("couponId", "p11").putExtra("couponCustomerId", ""));
        UserSteps.awaitText(detail, R.id.coupon_title_tv, "¥20 off ¥100");
        final ViewGroup actions = (ViewGroup) detail.findViewById(R.id.coupon_code_container);
        UserSteps.await(() -> actions.getChildCount() > 0);
        // The last child of the code container is tapped as the take action, and the coupon list
        // is opened only after that tap.
        actions.getChildAt(actions.getChildCount() - 1).performClick();
        final Activity mine = UserSteps.open(CardRouter.build("MyCouponActivity"));
        UserSteps.await(() -> UserSteps.items(mine, R.id.fragment_container) > 0);
    }

    @Test
    public void invalidCouponsShowTheEmptyNotice() {
        final Activity invalid = UserSteps.open(CardRouter.build("InvalidateCouponActivity"));
        final ViewGroup shown = (ViewGroup) invalid.findViewById(R.id.fragment_content_view);
        // The notice must be the first child of fragment_content_view; its type is checked before
        // the cast, so the cast cannot throw.
        UserSteps.await(() -> shown.getChildCount() > 0 && shown.getChildAt(0) instanceof android.widget.TextView
                && ((android.widget.TextView) shown.getChildAt(0)).getText().toString().contains("No expired coupons"));
    }
}
