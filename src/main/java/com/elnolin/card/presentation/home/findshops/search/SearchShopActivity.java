/*
 * Pre-fills the search field with any SEARCH_CONTENT extra and focuses it. On the keyboard's
 * search action it either opens the result list or returns the text to the caller, depending on
 * the fromResult extra. In both cases the screen then finishes itself.
 */
package com.elnolin.card.presentation.home.findshops.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.presentation.common.widget.easytransition.EasyTransitionUtils;
import com.elnolin.card.presentation.common.widget.findshops.SearchView;
import com.elnolin.card.presentation.home.findshops.result.SearchResultActivity;

/**
 * Shop search box, entered from the home search bars with the bar as shared view. A search opens
 * the result list; opened from the result list ("fromResult") it hands the new text back instead.
 */
@Route("SearchShopActivity")
@LayoutId(layoutId = R.layout.activity_search_shop)
public class SearchShopActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra means the screen was opened from home rather than from the result list.
        final boolean fromResult = getIntent().getBooleanExtra("fromResult", false);
        SearchView searchView = (SearchView) findViewById(R.id.header_search_view);
        searchView.setSearchEditText(getIntent().getStringExtra(SearchResultActivity.SEARCH_CONTENT));
        searchView.setEditFocus(true);
        searchView.setEditorActionListener(new SearchView.OnEditorActionListener() {
            @Override
            public void onEditorAction(String text) {
                if (fromResult) {
                    // The caller gets the text back under the same SEARCH_CONTENT key it used to
                    // pre-fill this screen.
                    setResult(Activity.RESULT_OK, new Intent().putExtra(SearchResultActivity.SEARCH_CONTENT, text));
                } else {
                    CardRouter.build("SearchResultActivity").putExtra(SearchResultActivity.SEARCH_CONTENT, text).start(SearchShopActivity.this);
                }
                // Finishing in both branches keeps this screen out of the back stack behind the
                // result list.
                finish();
            }
        });
        findViewById(R.id.search_shop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel behaves exactly like the back key.
                onBackPressed();
            }
        });
        EasyTransitionUtils.enterTransitionDefault(this);
    }
}
