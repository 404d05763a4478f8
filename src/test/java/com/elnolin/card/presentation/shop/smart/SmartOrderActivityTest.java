package com.elnolin.card.presentation.shop.smart;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.elnolin.card.R;
import com.elnolin.card.presentation.shop.Shop2Tests;
import com.elnolin.card.presentation.shop.template.TemplateMenuListActivity;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertTrue;

@RunWith(CardTestRunner.class)
public class SmartOrderActivityTest {

    @Test
    public void smartOrderListsTheTemplatesAndOpensTheMealPlan() {
        Shop2Tests.login();
        Activity host = Shop2Tests.host();
        SmartOrderActivity.start(host, "s1", "", "A01");
        final Activity smart = Shop2Tests.started(host);
        final RecyclerView templates = (RecyclerView) smart.findViewById(R.id.smart_order_recycle_list);
        // the taste header, then one row per template of the shop
        Shop2Tests.await(() -> templates.getAdapter() != null && templates.getAdapter().getItemCount() == 2);
        Shop2Tests.await(() -> templates.findViewHolderForAdapterPosition(1) != null);
        Shop2Tests.click(templates.findViewHolderForAdapterPosition(1).itemView);

        final Activity plan = Shop2Tests.started(smart);
        assertTrue(plan instanceof TemplateMenuListActivity);
        Shop2Tests.await(() -> "Hotpot for two".equals(Shop2Tests.text(plan, R.id.template_name)));
    }
}
