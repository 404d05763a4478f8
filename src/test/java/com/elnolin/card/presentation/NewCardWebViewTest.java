/*
 * Starts NewCardWebView through its static start helper from a plain host activity and reads the
 * started screen through HomeSteps.started. The first test checks that the WebView loaded the
 * given URL. The second calls the WebView client's shouldOverrideUrlLoading for a link and checks
 * that the page loaded that link with source=App appended as a query parameter.
 */
package com.elnolin.card.presentation;

import android.app.Activity;
import android.webkit.WebView;

import com.elnolin.card.R;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The plain web page screen (agreements): loads the page it is started with. */
@RunWith(CardTestRunner.class)
public class NewCardWebViewTest {

    @Test
    public void loadsThePage() {
        // The URL is built from card.server so the page points at the configured host.
        String url = System.getProperty("card.server") + "/h5/shop/page/member-desc.html";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewCardWebView.start(host, url, "Member rights");
        NewCardWebView page = HomeSteps.started(host);
        WebView view = (WebView) page.findViewById(R.id.card_webview);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }

    /** A link tapped in the page is opened here, tagged with the app source as a query parameter. */
    @Test
    public void aTappedLinkOpensWithTheSourceParameter() {
        String url = System.getProperty("card.server") + "/h5/shop/page/member-desc.html";
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NewCardWebView.start(host, url, "Member rights");
        NewCardWebView page = HomeSteps.started(host);
        WebView view = (WebView) page.findViewById(R.id.card_webview);
        String link = System.getProperty("card.server") + "/h5/shop/page/invoice.html";
        // The call goes straight to the client Robolectric keeps, as the WebView would call it
        // when a link is tapped.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link);
        // Example: .../invoice.html has no query, so it becomes .../invoice.html?source=App.
        assertEquals(link + "?source=App", shadowOf(view).getLastLoadedUrl());
    }
}
