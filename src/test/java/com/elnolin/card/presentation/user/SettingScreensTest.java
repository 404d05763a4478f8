/*
 * Tests of settings screens: agreements and logout, language choice with its pack prompt, skin,
 * feedback, about and the invoice helper. Each test signs in first and opens screens either from a
 * bare host or through CardRouter routes via UserSteps.open. Outcomes are read from Robolectric
 * shadows (recorded activity starts, loaded URLs, drawable resource ids), from stored config, and
 * for the agreements also from a real HTTP fetch of the loaded URL. Language, skin and invoice
 * checks depend on the app keeping the choice beyond the screen that made it.
 */
package com.elnolin.card.presentation.user;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.ConfigCache;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.home.GuideActivity;
import com.elnolin.card.presentation.home.home.HomeActivity;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.utils.InternationalUtils;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(CardTestRunner.class)
public class SettingScreensTest {

    @Before
    public void signIn() {
        UserSteps.login();
    }

    /** The agreement items open the stand-in's pages (card.pages); log out then goes back to the guide. */
    @Test
    public void agreementsLoadAndLogoutGoesBackToTheGuide() throws IOException {
        Activity host = UserSteps.host();
        SettingActivity.start(host);
        final Activity settings = UserSteps.started(host);
        // Both agreement items are checked in turn on the same settings activity before logging
        // out.
        agreementLoads(settings, R.id.item_setting_user_protocol, "/hercules/page/card-service.html", "User service agreement");
        agreementLoads(settings, R.id.item_setting_secret_protocol, "/hercules/page/card-privacy.html", "Privacy policy");
        // Logout first shows a confirm dialog under the tag "dialog"; only its ok button leads on.
        settings.findViewById(R.id.button_setting_logout).performClick();
        UserSteps.await(() -> settings.getFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment dialog = (DialogFragment) settings.getFragmentManager().findFragmentByTag("dialog");
        dialog.getDialog().findViewById(R.id.menu_logo_ok_btn).performClick();
        // peekNextStartedActivity is used for the wait because it leaves the intent in place, so
        // getNextStartedActivity can still read it for the assertion.
        UserSteps.await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(GuideActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Taps the item, runs the main looper, builds the activity it started, checks that its WebView
     * loaded the server base plus the path, then fetches that URL and expects status 200 and a
     * body containing the heading in an h1.
     */
    private static void agreementLoads(Activity settings, int item, String path, String heading) throws IOException {
        settings.findViewById(item).performClick();
        // ButterKnife takes clicks again once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        Activity page = UserSteps.started(settings);
        // a WebView trims the spaces around a URL, as the URL standard does (the service item's ends in one)
        String url = shadowOf((WebView) page.findViewById(R.id.card_webview)).getLastLoadedUrl().trim();
        // The base comes from the card.server system property; if it is unset the expected string
        // starts with "null" and the assertion fails.
        assertEquals(System.getProperty("card.server") + path, url);
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            // The "\\A" delimiter matches only at the start of input, so next() returns the whole
            // body as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h1>" + heading + "</h1>"));
        }
    }

    @Test
    public void chosenLanguageIsKeptAndHomeShown() {
        final Activity language = UserSteps.open(CardRouter.build("SelectLanguageActivity"));
        ((RadioButton) language.findViewById(R.id.language_zh_tw_rb)).setChecked(true);
        // The home screen is started from the application context, so the start is looked for on
        // the application shadow rather than the language activity.
        UserSteps.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Both the stored language value and the locale code must change.
        assertEquals(2, RepositoryFactory.createUserConfigStore().getLanguage());
        assertEquals("zh_TW", InternationalUtils.getLocaleCode());
    }

    /** Simplified Chinese downloads its language pack once the user agrees (no Wi-Fi here); its images land in the locale folder. */
    @Test
    public void chineseLanguagePackIsUnpackedWhereTheAppReadsIt() {
        // Confirming the prompt downloads the pack, so the unpacked image is expected once the
        // next screen starts.
        chooseChineseAndTapThePackPrompt(R.id.logo_tips_dialog_confirm_btn);
        UserSteps.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The image must be a regular file in the parent folder of the resource directory.
        assertTrue(new File(InternationalUtils.getResDir().getParentFile(), "home_banner.png").isFile());
    }

    /** Closing the language pack prompt instead of downloading still takes the user home. */
    @Test
    public void closedLanguagePackPromptStillGoesHome() {
        // Cancelling skips the download but still reaches the home screen.
        chooseChineseAndTapThePackPrompt(R.id.logo_tips_dialog_cancel);
        UserSteps.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappedSkinIsKept() {
        final Activity skin = UserSteps.open(CardRouter.build("ChangeSkinActivity"));
        final RecyclerView skins = (RecyclerView) skin.findViewById(R.id.skin_recycler_view);
        // More than one skin is needed so that the row at index 1 exists.
        UserSteps.await(() -> skins.getAdapter().getItemCount() > 1);
        skins.measure(0, 0);
        // A wide layout lets the horizontal list create several rows.
        skins.layout(0, 0, 4000, 400);
        skins.getChildAt(1).findViewById(R.id.item_skin_iv).performClick();
        // The skin id is checked right after the tap with no wait, so the tap must store it
        // synchronously.
        assertEquals(1, ConfigCache.getInstance().getSkinBgId());
        // Laying out again rebinds the rows so they show the new selection.
        skins.measure(0, 0);
        skins.layout(0, 0, 4000, 400);
        // Each skin's circle is a placeholder image that shows; the tapped one takes its selected form.
        Drawable picked = skins.getChildAt(1).findViewById(R.id.item_skin_iv).getBackground();
        assertTrue(picked instanceof BitmapDrawable && picked.getIntrinsicWidth() > 0);
        // The tapped row uses circle_bg_s1, while the first row keeps circle_bg_0.
        assertEquals(R.drawable.circle_bg_s1, shadowOf(picked).getCreatedFromResId());
        assertEquals(R.drawable.circle_bg_0, shadowOf(skins.getChildAt(0).findViewById(R.id.item_skin_iv).getBackground()).getCreatedFromResId());
        Activity about = UserSteps.open(CardRouter.build("AboutActivity"));
        // The skin goes on the window's content frame, which AppCompat wraps around its own.
        View frame = about.findViewById(android.R.id.content);
        while (frame.getBackground() == null) frame = (View) frame.getParent();
        assertTrue(frame.getBackground() instanceof BitmapDrawable);
        // The background resource matches the skin chosen above.
        assertEquals(R.drawable.app_bg_s1, shadowOf(frame.getBackground()).getCreatedFromResId());
    }

    @Test
    public void feedbackIsSent() {
        final Activity feedback = UserSteps.open(CardRouter.build("FeedbackActivity"));
        ((EditText) feedback.findViewById(R.id.edit_txt_feedback)).setText("The menu photos load slowly.");
        ((EditText) feedback.findViewById(R.id.feed_back_email_edit)).setText("lin@example.com");
        // The send action is the action bar's right view; on success the screen finishes.
        feedback.findViewById(R.id.action_bar_right_view).performClick();
        UserSteps.await(feedback::isFinishing);
    }

    @Test
    public void aboutShowsTheVersion() {
        Activity about = UserSteps.open(CardRouter.build("AboutActivity"));
        // Only checks that some version text is shown, not its value.
        assertTrue(((TextView) about.findViewById(R.id.about_app_version)).getText().length() > 0);
    }

    @Test
    public void invoiceTitleIsKeptWhenTheHelperIsLeft() {
        Activity helper = UserSteps.open(CardRouter.build("InvoiceHelperActivity"));
        ((EditText) helper.findViewById(R.id.invoice_helper_header)).setText("Example Tech Ltd");
        ((EditText) helper.findViewById(R.id.invoice_helper_duty)).setText("91310000TEST");
        // Leaving with back must keep the entered title, so reopening the helper shows it.
        helper.onBackPressed();
        Activity again = UserSteps.open(CardRouter.build("InvoiceHelperActivity"));
        UserSteps.awaitText(again, R.id.invoice_helper_header, "Example Tech Ltd");
    }

    /** A tax id without a title is refused: leaving the helper says why the edit was not saved. */
    @Test
    public void refusedInvoiceTitleIsToldOnLeaving() {
        final Activity helper = UserSteps.open(CardRouter.build("InvoiceHelperActivity"));
        // The wait on mInvoiceLoaded, read by reflection, makes the edit happen only after the
        // saved invoice has loaded.
        UserSteps.await(() -> (Boolean) ShopTests.field(helper, "mInvoiceLoaded"));
        ((EditText) helper.findViewById(R.id.invoice_helper_duty)).setText("91310000TEST");
        helper.onBackPressed();
        // The refusal is seen as a toast carrying the server's missing-parameter message, shown on
        // leaving.
        UserSteps.await(() -> "Missing parameter invoice_title".equals(ShopTests.toastText()));
    }

    /** Picks Simplified Chinese, whose pack the app then offers to download (no Wi-Fi here), and taps the prompt's button. */
    private static void chooseChineseAndTapThePackPrompt(int button) {
        // Shared by the two pack tests: checking the button triggers the prompt dialog tagged
        // "LogoTipsDialog", and the given button id is tapped inside its dialog.
        final Activity language = UserSteps.open(CardRouter.build("SelectLanguageActivity"));
        ((RadioButton) language.findViewById(R.id.language_zh_cn_rb)).setChecked(true);
        UserSteps.await(() -> language.getFragmentManager().findFragmentByTag("LogoTipsDialog") != null);
        ((DialogFragment) language.getFragmentManager().findFragmentByTag("LogoTipsDialog")).getDialog().findViewById(button).performClick();
    }
}
