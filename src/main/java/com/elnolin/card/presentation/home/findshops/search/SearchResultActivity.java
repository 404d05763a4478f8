/*
 * Hosts one search result fragment below a custom action bar, and passes the three string extras
 * from the launching intent to that fragment as arguments. In the action bar, the left view goes
 * back and the right view opens the location screen; an OK result from that screen reloads the
 * list. The search view forwards each text change into the fragment, and on submit it hides the
 * keyboard and reloads. Every handler finds the fragment again by its simple class name, so they
 * depend on addSearchFragment adding it under that same tag.
 */
package com.elnolin.card.presentation.home.findshops.search;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.presentation.common.widget.findshops.SearchView;
import com.elnolin.card.utils.DisplayUtils;

@Route(SearchResultActivity.ACTIVITY_TAG)
@LayoutId(R.layout.activity_base)
public class SearchResultActivity extends BaseActivity {

    public static final String ACTIVITY_TAG = "SearchResultActivity";
    /**
     * These keys are shared with the fragment's argument bundle, so the extras read here are
     * stored under the same names there.
     */
    public static final String SEARCH_CONTENT_EXTRA = "searchContent";
    public static final String ADDITION_KEY_EXTRA = "additionKey";
    public static final String BUSINESS_EXTEND_EXTRA = "businessExtend";
    /**
     * Matched in onActivityResult to tell the location screen's result apart from others.
     */
    public static final int REQUEST_CODE_LOCATION = 16;
    private String mSearchContent;
    private String mAdditionKey;
    private String mBusinessExtend;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setupViews, because both the search view's initial text and the
        // fragment's arguments come from the fields filled here.
        readExtras();
        setupViews();
    }

    private void setupViews() {
        setupActionBar();
        addSearchFragment();
    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.a(R.layout.actionbar_search);
            actionBar.c(Boolean.FALSE.booleanValue());
            actionBar.g(16);
            // The action bar background uses the same color resource as the status bar.
            Drawable colorDrawable = new ColorDrawable(ContextCompat.getColor(this, R.color.module_base_status_bar_bg_color));
            actionBar.c(colorDrawable);
            View action_bar_left_view = findViewById(R.id.action_bar_left_view);
            View action_bar_right_view = findViewById(R.id.action_bar_right_view);

            final SearchView action_bar_search_view = (SearchView) findViewById(R.id.action_bar_search_view);
            if (action_bar_left_view != null) {
                action_bar_left_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            }
            if (action_bar_search_view != null) {
                // Prefills the box with the query from the intent, which is null if that extra was
                // absent.
                action_bar_search_view.setSearchEditText(mSearchContent);
                action_bar_search_view.setEditorActionListener(new SearchView.SearchEditorActionListener() {
                    @Override
                    public void onEditorAction(String searchContent) {
                        // Returns null until the fragment has been added, in which case submitting
                        // does nothing.
                        Fragment fragment = getFragmentManager().findFragmentByTag(SearchResultFragment.class.getSimpleName());
                        if (fragment != null && fragment instanceof SearchResultFragment) {
                            // Hides the keyboard and shows the loading state, then refreshData
                            // restarts from page 1 using the text already stored by the change
                            // listener below.
                            DisplayUtils.hideSoftInput(SearchResultActivity.this);
                            ((SearchResultFragment) fragment).showLoading();
                            ((SearchResultFragment) fragment).refreshData();
                        }
                    }
                });
                action_bar_search_view.setTextChangeListener(new SearchView.SearchTextChangeListener() {
                    @Override
                    public void onTextChanged(String searchContent) {
                        // Only stores the text in the fragment; no request is sent until the
                        // editor action fires.
                        Fragment fragment = getFragmentManager().findFragmentByTag(SearchResultFragment.class.getSimpleName());
                        if (fragment != null && fragment instanceof SearchResultFragment) {
                            ((SearchResultFragment) fragment).setSearchContent(searchContent);
                        }
                    }
                });
            }
            action_bar_right_view.setVisibility(View.VISIBLE);
            action_bar_right_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The result arrives in onActivityResult with REQUEST_CODE_LOCATION.
                    CardRouter.build("LocationActivity").startActivityForResult(getActivity(), REQUEST_CODE_LOCATION);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void addSearchFragment() {
        // After the activity is recreated, the fragment manager restores the earlier fragment into
        // the container, so this check keeps a second copy from being added.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            // commitAllowingStateLoss does not throw if the state has already been saved, but the
            // add may then be lost.
            getFragmentManager().beginTransaction().add(R.id.fragment_container,
                    SearchResultFragment.newInstanceWithExtras(mSearchContent, mAdditionKey, mBusinessExtend),
                    SearchResultFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed location results are ignored, and the list keeps its current data.
        if (requestCode == REQUEST_CODE_LOCATION && resultCode == RESULT_OK) {
            //重设location后更新页面
            Fragment fragment = getFragmentManager().findFragmentByTag(SearchResultFragment.class.getSimpleName());
            if (fragment != null && fragment instanceof SearchResultFragment) {
                ((SearchResultFragment) fragment).refreshData();
            }
        }
    }

    private void readExtras() {
        // With no extras, or with a key missing, the matching field stays null and null is passed
        // on to the fragment.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(SEARCH_CONTENT_EXTRA)) {
                mSearchContent = extras.getString(SEARCH_CONTENT_EXTRA);
            }
            if (extras.containsKey(ADDITION_KEY_EXTRA)) {
                mAdditionKey = extras.getString(ADDITION_KEY_EXTRA);
            }
            if (extras.containsKey(BUSINESS_EXTEND_EXTRA)) {
                mBusinessExtend = extras.getString(BUSINESS_EXTEND_EXTRA);
            }
        }
    }

}
