/*
 * Robolectric tests of the template menu detail screen, opened either directly or from a template
 * menu list. ShopTests helpers log in, start each screen from a bare host activity, wait on
 * conditions and tap views found by id or by shown text. One test goes through two dishes with
 * options in a single detail activity, then reads the cart back from the cart store and checks the
 * quantity recorded for one menu id.
 */
package com.elnolin.card.presentation.shop.template;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.carts.CartVo;
import com.elnolin.card.data.entity.carts.CloudCartVo;
import com.elnolin.card.data.entity.carts.KindUserCart;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ResponseListener;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(CardTestRunner.class)
public class TemplateMenuDetailActivityTest {

    /**
     * Only checks that the pager receives an adapter holding exactly one page; the page content
     * itself is not inspected.
     */
    @Test
    public void dishOfAMealPlanShowsItsDetail() {
        ShopTests.login();
        Activity host = ShopTests.host();
        TemplateMenuDetailActivity.start(host, null, true, "s1", "", "m101", "Beef slices");
        Activity detail = ShopTests.started(host);
        final ViewPager pages = (ViewPager) detail.findViewById(R.id.template_menu_detail_view_page);
        ShopTests.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1);
    }

    /** A plan for four: its dishes with options are chosen one by one and go into the cart with the plan's count. */
    @Test
    public void planDishWithOptionsGoesInWithThePlansCount() {
        ShopTests.login();
        Activity host = ShopTests.host();
        TemplateMenuListActivity.start(host, 4, "t1", "Hotpot for two", "", "s1", "A01");
        Activity plan = ShopTests.started(host);
        // Waiting for a dish name first means the add-to-cart tap acts on a loaded list rather
        // than an empty one.
        ShopTests.awaitText(plan, "Spicy broth");
        ShopTests.click(plan, R.id.template_menu_add_cart);
        // The list screen opens the detail screen itself, so the test picks up that started
        // activity instead of starting one.
        Activity detail = ShopTests.awaitStarted(plan);
        ShopTests.awaitText(detail, "Single");
        // The first dish needs a single option; choosing it and confirming moves the same detail
        // activity on to the next dish, which is why the next wait is again on this activity.
        ShopTests.click(ShopTests.findText(detail.getWindow().getDecorView(), "Single"));
        ShopTests.click(detail, R.id.template_menu_detail_confirm_btn);
        ShopTests.awaitText(detail, "Marinated");
        // This dish needs both a size and another option before confirm is accepted.
        ShopTests.click(ShopTests.findText(detail.getWindow().getDecorView(), "Half"));
        ShopTests.click(ShopTests.findText(detail.getWindow().getDecorView(), "Marinated"));
        ShopTests.click(detail, R.id.template_menu_detail_confirm_btn);
        // The detail activity finishes only after the last dish with options is confirmed.
        ShopTests.await(detail::isFinishing);
        // A one-element array lets the anonymous listener hand the parsed cart back to the test;
        // the await below polls until it is filled.
        final CloudCartVo[] cart = new CloudCartVo[1];
        RepositoryFactory.createCartStore().getCartList("s1", "A01", "", new ResponseListener() {
            @Override
            public void onResponse(ApiResponse response) {
                cart[0] = GsonProvider.getGson().fromJson(response.getDataString(), CloudCartVo.class);
            }
        });
        ShopTests.await(() -> cart[0] != null);
        // Quantities are summed over every line with menu id m101 in every kind, so the check
        // holds even when the dish is split across lines; the expected total is 2.
        int beef = 0;
        for (KindUserCart kind : cart[0].getKindUserCarts()) {
            for (CartVo line : kind.getCartVoList()) {
                if ("m101".equals(line.getMenuId())) beef += line.getNum();
            }
        }
        assertEquals(2, beef);
    }

    @Test
    public void aDishWithSizesIsNotAddedBeforeOneIsChosen() {
        ShopTests.login();
        Activity host = ShopTests.host();
        TemplateMenuDetailActivity.start(host, null, false, "s1", "A01", "m101", "");
        Activity detail = ShopTests.started(host);
        ShopTests.awaitText(detail, "Marinated");
        // Only the option is chosen and no size, so confirm must be refused.
        ShopTests.click(ShopTests.findText(detail.getWindow().getDecorView(), "Marinated"));
        ShopTests.click(detail, R.id.template_menu_detail_confirm_btn);
        // Refusal shows the no-specification toast and leaves the screen open rather than
        // finishing it.
        assertEquals(detail.getString(R.string.no_choose_specification_str), ShopTests.toastText());
        assertFalse(detail.isFinishing());
    }
}
