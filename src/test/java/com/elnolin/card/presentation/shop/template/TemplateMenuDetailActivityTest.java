package com.elnolin.card.presentation.shop.template;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.elnolin.card.R;
import com.elnolin.card.presentation.shop.Shop2Tests;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(CardTestRunner.class)
public class TemplateMenuDetailActivityTest {

    @Test
    public void dishOfAMealPlanShowsItsDetail() {
        Shop2Tests.login();
        Activity host = Shop2Tests.host();
        TemplateMenuDetailActivity.start(host, null, true, "s1", "", "m101", "Beef slices");
        Activity detail = Shop2Tests.started(host);
        final ViewPager pages = (ViewPager) detail.findViewById(R.id.template_menu_detail_view_page);
        Shop2Tests.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 1);
    }

    @Test
    public void aDishWithSizesIsNotAddedBeforeOneIsChosen() {
        Shop2Tests.login();
        Activity host = Shop2Tests.host();
        TemplateMenuDetailActivity.start(host, null, false, "s1", "A01", "m101", "");
        Activity detail = Shop2Tests.started(host);
        ShopTests.awaitText(detail, "Marinated");
        Shop2Tests.click(ShopTests.findText(detail.getWindow().getDecorView(), "Marinated"));
        ShopTests.click(detail, R.id.template_menu_detail_confirm_btn);
        assertEquals(detail.getString(R.string.no_choose_specification_str), Shop2Tests.toastText());
        assertFalse(detail.isFinishing());
    }
}
