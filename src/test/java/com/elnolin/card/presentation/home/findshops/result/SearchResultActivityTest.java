package com.elnolin.card.presentation.home.findshops.result;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.error.HttpManager;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.testing.CardTestRunner;

import java.lang.reflect.Field;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** "SearchResultActivity": the filter bar from /search/v3/condition and a page of shops from /search/v1/shop. */
@RunWith(CardTestRunner.class)
public class SearchResultActivityTest {

    @Test
    public void pagesTheShopsAndACuisineFilterNarrowsThem() {
        HomeSteps.login();
        final Activity result = HomeSteps.open(CardRouter.build("SearchResultActivity").putExtra(SearchResultActivity.SEARCH_CONTENT, ""));
        HomeSteps.await(() -> result.findViewById(R.id.search_result_search_condition_layout).getVisibility() == View.VISIBLE);
        final RecyclerView list = (RecyclerView) result.findViewById(R.id.search_result_recycler_view);
        // The Offers chip starts checked: the shops with an offer (chip + three shops + footer); tapped off, all shops.
        HomeSteps.await(() -> list.getAdapter().getItemCount() == 5 && list.getChildCount() > 0);
        HomeSteps.click(list.getChildAt(0));
        // The conditions reload the first page; a load-more sent before that reload is shown can be answered first
        // and then be wiped by it, so the list is scrolled only once the app has no request in flight.
        HomeSteps.await(SearchResultActivityTest::loadsDone);
        // activity chip + a page of ten shops + the load-more footer; scrolling to its end appends the eleventh
        HomeSteps.await(() -> list.getAdapter().getItemCount() >= 12);
        HomeSteps.await(() -> {
            list.scrollToPosition(11);
            return list.getAdapter().getItemCount() == 13;
        });

        // The cuisine tab opens the filter window; the user checks "Hotpot" and confirms.
        HomeSteps.click(((ViewGroup) result.findViewById(R.id.search_condition_top_container)).getChildAt(0));
        View window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        CheckBox hotpot = (CheckBox) ((RecyclerView) window.findViewById(R.id.condition_recycler_view)).getChildAt(0);
        assertEquals("Hotpot", hotpot.getText().toString());
        HomeSteps.click(hotpot);
        HomeSteps.click(window.findViewById(R.id.condition_confirm_text));
        HomeSteps.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(View.VISIBLE, result.findViewById(R.id.search_condition_bottom_container).getVisibility());
    }

    /** The app's HTTP client has no call running or queued, and the main looper has no answer left to show. */
    private static boolean loadsDone() throws ReflectiveOperationException {
        Field client = HttpManager.class.getDeclaredField("client");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(HttpManager.getInstance())).dispatcher();
        return calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
    }
}
