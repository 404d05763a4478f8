package com.elnolin.card.presentation.shop.sponsor;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.presentation.shop.Shop2Tests;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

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
        assertEquals("3", Shop2Tests.text(sponsors, R.id.sp_header_icon_lolly_count).trim());
        assertEquals("2", Shop2Tests.text(sponsors, R.id.sp_header_icon_choco_count).trim());
        assertEquals("1", Shop2Tests.text(sponsors, R.id.sp_header_icon_rose_count).trim());
        LinearLayout top = (LinearLayout) sponsors.findViewById(R.id.sp_header_toplist_container);
        assertEquals(2, top.getChildCount());
        assertEquals("Mia Chen", ((TextView) top.getChildAt(0).findViewById(R.id.item_sponsor_name_tx)).getText().toString());
        assertEquals(2, gifts.getAdapter().getCount() - gifts.getHeaderViewsCount() - gifts.getFooterViewsCount());
    }
}
