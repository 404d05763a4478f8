package com.elnolin.card.presentation.shop.sponsor;

import android.app.Activity;
import android.widget.ListView;

import com.elnolin.card.R;
import com.elnolin.card.presentation.shop.Shop2Tests;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(CardTestRunner.class)
public class UserSponsorActivityTest {

    @Test
    public void mySupportersShowTheReceivedGifts() {
        Shop2Tests.login();
        Activity host = Shop2Tests.host();
        UserSponsorActivity.start(host);
        Activity sponsors = Shop2Tests.started(host);
        final ListView gifts = (ListView) sponsors.findViewById(R.id.sp_sponsor_detail_list);
        Shop2Tests.await(() -> gifts.getHeaderViewsCount() == 1);
    }
}
