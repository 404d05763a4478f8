/*
 * Opens home, taps its search header, creates the activity that the tap started, submits a query
 * from the search box and checks that the results screen is the next one started.
 */
package com.elnolin.card.presentation.home.findshops.search;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.presentation.home.findshops.result.SearchResultActivity;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;

/** "SearchShopActivity": the focus search bar opens the search box, which grows from the bar and searches. */
@RunWith(CardTestRunner.class)
public class SearchShopActivityTest {

    @Test
    public void focusSearchBarOpensTheBoxAndASearchOpensTheResults() {
        HomeSteps.login();
        Activity home = HomeSteps.open(CardRouter.build("HomeActivity"));
        HomeSteps.click(home.findViewById(R.id.header_search_view));
        // HomeSteps.started builds the activity from the intent that home recorded and runs setup,
        // so its views exist before they are used.
        Activity search = HomeSteps.started(home);
        HomeSteps.idle();
        EditText box = (EditText) search.findViewById(R.id.search_bar_edit);
        box.setText("hotpot");
        // Sends the keyboard's search action directly, as the IME would when the user submits.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(SearchResultActivity.class.getName(), HomeSteps.startedClass(search));
    }
}
