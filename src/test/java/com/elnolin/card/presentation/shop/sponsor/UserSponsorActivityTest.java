/*
 * Checks the logged-in user's supporter screen in two tests. The first checks the gift counts in
 * the header, the top list and the gift rows. The second moves to the full ranking through the
 * event bus, shrinks the page size by reflection and checks that a full first page leaves
 * load-more on.
 */
package com.elnolin.card.presentation.shop.sponsor;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.event.SponsorNaviEvent;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(CardTestRunner.class)
public class UserSponsorActivityTest {

    @Test
    public void mySupportersShowTheReceivedGifts() {
        ShopTests.login();
        Activity host = ShopTests.host();
        UserSponsorActivity.start(host);
        Activity sponsors = ShopTests.started(host);
        final ListView gifts = (ListView) sponsors.findViewById(R.id.sp_sponsor_detail_list);
        // The single header view is added once the data arrives, so the header is checked only
        // after it.
        ShopTests.await(() -> gifts.getHeaderViewsCount() == 1);
        // The count texts are trimmed, so padding spaces in the layout do not affect the match.
        assertEquals("3", ShopTests.text(sponsors, R.id.sp_header_icon_lolly_count).trim());
        assertEquals("2", ShopTests.text(sponsors, R.id.sp_header_icon_choco_count).trim());
        assertEquals("1", ShopTests.text(sponsors, R.id.sp_header_icon_rose_count).trim());
        LinearLayout top = (LinearLayout) sponsors.findViewById(R.id.sp_header_toplist_container);
        assertEquals(2, top.getChildCount());
        // The top list's first child shows the top supporter's name.
        assertEquals("Mia Chen", ((TextView) top.getChildAt(0).findViewById(R.id.item_sponsor_name_tx)).getText().toString());
        // The adapter count includes header and footer rows, so both are taken away to leave the
        // two gift rows.
        assertEquals(2, gifts.getAdapter().getCount() - gifts.getHeaderViewsCount() - gifts.getFooterViewsCount());
    }

    @Test
    public void aFullFirstPageOfTheRankingLeavesLoadMoreOn() throws Exception {
        ShopTests.login();
        Activity host = ShopTests.host();
        UserSponsorActivity.start(host);
        Activity sponsors = ShopTests.started(host);
        // As the header's link to the whole ranking does.
        BusProvider.getBus().post(new SponsorNaviEvent());
        // The ranking fragment is found by its tag after the event has switched to it.
        final SponsorRankFragment rank = ShopTests.fragment(sponsors, "sponsorRankFragment");
        // Waits for the first load, made with the presenter's own page size, before the size is
        // changed.
        ShopTests.await(() -> rank.adapter.getCount() == 2);
        // The seeded user has two supporters: with pages of two, the first page is full.
        java.lang.reflect.Field pageSize = SponsorPresenterImpl.class.getDeclaredField("pageSize");
        pageSize.setAccessible(true);
        pageSize.setInt(rank.presenter, 2);
        // Marked as refreshing before onRefresh. Without this, the await below could pass at once,
        // before the reload has finished.
        rank.mRefreshLayout.setRefreshing(true);
        rank.onRefresh();
        ShopTests.await(() -> !rank.mRefreshLayout.isRefreshing());
        // pullLoadEnable is read from the list view by reflection. Two results with a page size of
        // two mean a full page, so loading more stays enabled.
        assertTrue((Boolean) ShopTests.field(rank.mRankListView, "pullLoadEnable"));
    }
}
