/*
 * Covers smart ordering at table A01 of shop s1. The first test opens the only template and adds
 * its plan to the table cart, picking options page by page. It then checks that dishes from the
 * first and last kinds appear in the cart. The second test checks that a cached party size of five
 * goes with the chosen plan.
 */
package com.elnolin.card.presentation.shop.smart;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.PeopleMemoBean;
import com.elnolin.card.presentation.common.recyclerview.superlistview.SuperListview;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.presentation.shop.template.TemplateMenuListActivity;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(CardTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SmartOrderActivityTest {

    @Test
    public void mealPlanOfASmartOrderGoesIntoTheTableCart() {
        ShopTests.login();
        Activity host = ShopTests.host();
        // The empty third argument is passed as it stands, beside the shop s1 and the table A01.
        SmartOrderActivity.start(host, "s1", "", "A01");
        final Activity smart = ShopTests.started(host);
        final RecyclerView templates = (RecyclerView) smart.findViewById(R.id.smart_order_recycle_list);
        // the taste header, then one row per template of the shop
        ShopTests.await(() -> templates.getAdapter() != null && templates.getAdapter().getItemCount() == 2);
        // Position 1 is the template row below the header. The test waits until its view holder is
        // bound before clicking it.
        ShopTests.await(() -> templates.findViewHolderForAdapterPosition(1) != null);
        ShopTests.click(templates.findViewHolderForAdapterPosition(1).itemView);

        final Activity plan = ShopTests.started(smart);
        assertTrue(plan instanceof TemplateMenuListActivity);
        ShopTests.await(() -> "Hotpot for two".equals(ShopTests.text(plan, R.id.template_name)));

        // the plan's dishes with options are chosen page by page, then all go into the cart
        ShopTests.click(plan, R.id.template_menu_add_cart);
        // The add-to-cart click opens an options screen for the dishes that need a choice.
        final Activity options = ShopTests.awaitStarted(plan);
        // Each inner array is one page of tags. Waiting for the first tag of a page shows that the
        // page is on screen before its tags are clicked and confirmed.
        for (String[] page : new String[][]{{"Single"}, {"Half", "Marinated"}}) {
            ShopTests.awaitText(options, page[0]);
            for (String tag : page) ShopTests.click(ShopTests.findText(options.getWindow().getDecorView(), tag));
            ShopTests.click(options, R.id.template_menu_detail_confirm_btn);
        }
        // The options screen finishing marks the last page as confirmed, so the cart is opened
        // only after that.
        ShopTests.await(options::isFinishing);
        Activity shop = ShopTests.openTable("s1", "A01");
        ShopTests.click(shop, R.id.menu_all_carts);
        ShopTests.awaitText(shop, "Marinated");
        // the third kind's dishes lie below the screen until the cart is scrolled to its end
        ListView cart = ((SuperListview) shop.findViewById(R.id.listview)).getList();
        // Selecting the last row makes the ListView bind the bottom rows, which are not created
        // while they are off screen.
        cart.setSelection(cart.getCount() - 1);
        ShopTests.awaitText(shop, "Mushroom platter");
    }

    @Test
    public void theCachedPartySizeGoesWithTheChosenPlan() {
        ShopTests.login();
        // Caches a party size of 5 before the screen opens, so the smart screen can read it.
        RepositoryFactory.createUserConfigStore().savePeopleMemo(new PeopleMemoBean(5, "", null));
        Activity host = ShopTests.host();
        SmartOrderActivity.start(host, "s1", "", "A01");
        final Activity smart = ShopTests.started(host);
        final RecyclerView templates = (RecyclerView) smart.findViewById(R.id.smart_order_recycle_list);
        ShopTests.await(() -> templates.findViewHolderForAdapterPosition(1) != null);
        ShopTests.click(templates.findViewHolderForAdapterPosition(1).itemView);
        // getIntExtra defaults to 0, so a missing dinerCount extra fails the assertion just as a
        // wrong value would.
        assertEquals(5, shadowOf(smart).getNextStartedActivity().getIntExtra("dinerCount", 0));
    }
}
