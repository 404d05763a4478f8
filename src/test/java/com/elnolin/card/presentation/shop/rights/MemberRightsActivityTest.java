package com.elnolin.card.presentation.shop.rights;

import android.app.Activity;
import android.webkit.WebView;

import com.elnolin.card.R;
import com.elnolin.card.presentation.shop.Shop2Tests;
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
        Shop2Tests.login();
        Activity host = Shop2Tests.host();
        MemberRightsActivity.start(host, "s1");
        final Activity rights = Shop2Tests.started(host);
        Shop2Tests.await(() -> Shop2Tests.text(rights, R.id.level_num_tv).startsWith("V"));
        assertEquals("Bronze", Shop2Tests.text(rights, R.id.grade_one_name));
        assertEquals("Gold", Shop2Tests.text(rights, R.id.grade_three_name));

        Shop2Tests.click(rights.findViewById(R.id.growth_value_detail));
        Activity web = Shop2Tests.started(rights);
        assertTrue(web instanceof RightsWebActivity);
        String url = shadowOf((WebView) web.findViewById(R.id.sponsor_webview)).getLastLoadedUrl();
        assertTrue(url, url.contains("?entity_id=s1&customer_id=u1001&source=App"));
    }

    @Test
    public void aLinkOnARightsPageOpensWithTheSourceInItsQuery() {
        Shop2Tests.login();
        Activity host = Shop2Tests.host();
        RightsWebActivity.launch(host, "s1", 1);
        Activity web = Shop2Tests.started(host);
        WebView page = (WebView) web.findViewById(R.id.sponsor_webview);
        String link = System.getProperty("card.server") + "/h5/shop/page/member-privilege.html";
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
        assertEquals(link + "?source=App", shadowOf(page).getLastLoadedUrl());
    }
}
