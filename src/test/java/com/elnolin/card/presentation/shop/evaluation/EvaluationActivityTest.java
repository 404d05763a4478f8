/*
 * Robolectric test showing that a paid table order can be reviewed. After ordering at B01 of shop
 * s1, the test marks that order paid in StubServer and opens the review from the ordered tab. It
 * then rates and writes the review, publishes it, and waits for the published text to show.
 */
package com.elnolin.card.presentation.shop.evaluation;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

@RunWith(CardTestRunner.class)
@Config(qualifiers = "h1600dp")
public class EvaluationActivityTest {

    @Test
    public void paidOrderIsReviewedFromTheOrderedTab() {
        ShopTests.login();
        ShopTests.placeOrder("s1", "B01", "Mushroom platter");
        final Activity shop = ShopTests.openTable("s1", "B01");
        // A second scan of B01 gives the order id of the table's order. It is marked paid before
        // the ordered tab is opened, which then has to show the review button.
        StubServer.setOrderPaid(ShopTests.scan("s1", "B01").getScanBeanVo().getOrderId());
        ShopTests.click(shop, R.id.qr_guide_order);
        ShopTests.await(() -> shop.findViewById(R.id.item_prepay_eva) != null && shop.findViewById(R.id.item_prepay_eva).isShown());
        ShopTests.click(shop, R.id.item_prepay_eva);
        final Activity review = ShopTests.awaitStarted(shop);
        assertTrue(review instanceof EvaluationActivity);
        ShopTests.awaitText(review, "Publish");
        // Clicks the fifth child (index 4) of each of the three rating groups.
        for (int bar : new int[]{R.id.evaluation_taste_ratingbar, R.id.comment_dish_speed_ratingbar, R.id.comment_dish_env_ratingbar}) {
            ((ViewGroup) review.findViewById(bar)).getChildAt(4).performClick();
        }
        ((TextView) review.findViewById(R.id.evaluation_shop_feedback)).setText("Great broth");
        ShopTests.findText(review.getWindow().getDecorView(), "Publish").performClick();
        final TextView published = (TextView) review.findViewById(R.id.evaluation_content);
        // Waits until evaluation_content is shown and holds exactly the text typed into the
        // feedback field.
        ShopTests.await(() -> published.isShown() && "Great broth".equals(published.getText().toString()));
    }
}
