/*
 * Checks two things on the member-rights screens of shop s1. First, the grades show and the
 * growth-value link opens the web page with the shop and customer in its query. Second, a link
 * clicked inside that web page is loaded with a source parameter added.
 */
package com.elnolin.card.presentation.shop.rights;

import android.app.Activity;
import android.webkit.WebView;

import com.elnolin.card.R;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(CardTestRunner.class)
public class MemberRightsActivityTest {

    @Test
    public void memberRightsShowTheGradesAndOpenTheGrowthPage() {
        ShopTests.login();
        Activity host = ShopTests.host();
        MemberRightsActivity.start(host, "s1");
        final Activity rights = ShopTests.started(host);
        // A level text starting with V shows that the member data has been bound. The grade names
        // are read only after that.
        ShopTests.await(() -> ShopTests.text(rights, R.id.level_num_tv).startsWith("V"));
        assertEquals("Bronze", ShopTests.text(rights, R.id.grade_one_name));
        assertEquals("Gold", ShopTests.text(rights, R.id.grade_three_name));

        ShopTests.click(rights.findViewById(R.id.growth_value_detail));
        // Clicking the growth-value detail starts RightsWebActivity, and the URL it loads last is
        // read from the WebView's shadow.
        Activity web = ShopTests.started(rights);
        assertTrue(web instanceof RightsWebActivity);
        String url = shadowOf((WebView) web.findViewById(R.id.sponsor_webview)).getLastLoadedUrl();
        // The URL must carry this exact query: shop s1, customer u1001, and source=App in that
        // order. The URL itself is the assertion message.
        assertTrue(url, url.contains("?entity_id=s1&customer_id=u1001&source=App"));
    }

    @Test
    public void aLinkOnARightsPageOpensWithTheSourceInItsQuery() {
        ShopTests.login();
        Activity host = ShopTests.host();
        // Opens the web screen directly for shop s1 with the argument 1, without going through the
        // rights screen.
        RightsWebActivity.launch(host, "s1", 1);
        Activity web = ShopTests.started(host);
        WebView page = (WebView) web.findViewById(R.id.sponsor_webview);
        String link = System.getProperty("card.server") + "/h5/shop/page/member-privilege.html";
        // The page's own WebViewClient is called as a loaded page would call it for a tapped link.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
        // The link had no query, so ?source=App starts a new one and nothing else is added.
        assertEquals(link + "?source=App", shadowOf(page).getLastLoadedUrl());
    }
}
