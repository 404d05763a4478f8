package com.elnolin.card.presentation.shop.rank;

import android.app.Activity;
import android.app.Fragment;
import android.widget.BaseAdapter;

import com.elnolin.card.R;
import com.elnolin.card.presentation.shop.Shop2Tests;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(CardTestRunner.class)
public class MenuRankActivityTest {

    @Test
    public void rankListsTheShopBestSellers() {
        Shop2Tests.login();
        Activity host = Shop2Tests.host();
        MenuRankActivity.start(host, "", false, "A01", false, "s1", null);
        Activity rank = Shop2Tests.started(host);
        final Fragment fragment = rank.getFragmentManager().findFragmentById(R.id.container);
        Shop2Tests.await(() -> Shop2Tests.field(fragment, "adapter") != null
                && ((BaseAdapter) Shop2Tests.field(fragment, "adapter")).getCount() > 0);
    }
}
