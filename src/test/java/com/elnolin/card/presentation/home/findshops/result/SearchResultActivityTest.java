package com.elnolin.card.presentation.home.findshops.result;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** "SearchResultActivity": the filter bar from /search/v3/condition and a page of shops from /search/v1/shop. */
@RunWith(CardTestRunner.class)
public class SearchResultActivityTest {

    @Test
    public void listsShopsWithTheFilterBar() {
        HomeSteps.login();
        final Activity result = HomeSteps.open(CardRouter.build("SearchResultActivity").putExtra(SearchResultActivity.SEARCH_CONTENT, ""));
        HomeSteps.await(() -> result.findViewById(R.id.search_result_search_condition_layout).getVisibility() == View.VISIBLE);
        HomeSteps.await(() -> {
            RecyclerView list = (RecyclerView) result.findViewById(R.id.search_result_recycler_view);
            // activity chip + shops + the load-more footer
            return list.getAdapter().getItemCount() > 2;
        });
    }
}
