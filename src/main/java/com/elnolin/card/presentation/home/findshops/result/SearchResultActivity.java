/*
 * Hosts the shop search results. It reads the query text and two optional JSON filter extras from
 * the launching intent, shows the text in a header that cannot be edited, and places a
 * SearchResultFragment built from those values in fragment_container. Tapping the header opens
 * SearchShopActivity with a shared-element transition for request 100. When that returns RESULT_OK
 * with new text, the header is updated and the fragment searches again. loadExtras has to run
 * before initView, because both the header text and the fragment arguments come from the fields it
 * fills.
 */
package com.elnolin.card.presentation.home.findshops.result;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.presentation.common.widget.easytransition.EasyTransitionOptions;
import com.elnolin.card.presentation.common.widget.easytransition.EasyTransitionUtils;
import com.elnolin.card.presentation.common.widget.findshops.SearchView;
import com.elnolin.card.presentation.home.findshops.search.SearchShopActivity;

@Route("SearchResultActivity")
@LayoutId(layoutId = R.layout.activity_search_result)
public class SearchResultActivity extends BaseActivity {
    /**
     * Extra key for the query text, read both from the launching intent and from the result of
     * SearchShopActivity.
     */
    public static final String SEARCH_CONTENT = "searchContent";

    /**
     * Extra key for a JSON list of addition keys that the fragment parses to preselect conditions.
     */
    public static final String ADDITION_KEY = "additionKey";

    /**
     * Extra key for a JSON business parameter that the fragment uses to preselect a business-type
     * condition.
     */
    public static final String BUSINESS_EXTEND = "businessExtend";

    @BindView(R.id.search_shop_back_view)
    ImageView mBackIV;

    @BindView(R.id.header_search_view)
    SearchView mSearchView;

    /**
     * Set by addResultFragment to a new or a restored instance; it stays null if the container
     * holds some other fragment type.
     */
    private SearchResultFragment fragment;

    private String searchContent;

    private String additionKey;

    private String businessExtend;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadExtras();
        initView();

    }

    /**
     * 加载内容
     */
    private void loadExtras() {
        // A missing key leaves its field null, and the null is passed on to the header and the
        // fragment.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(SEARCH_CONTENT)) {
                searchContent = extras.getString(SEARCH_CONTENT);
            }
            if(extras.containsKey(ADDITION_KEY)){
                additionKey = extras.getString(ADDITION_KEY);
            }
            if(extras.containsKey(BUSINESS_EXTEND)){
                businessExtend = extras.getString(BUSINESS_EXTEND);
            }
        }
    }

    private void initView() {
        bindListeners();
        addResultFragment();
    }

    private void bindListeners() {

        mBackIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // With editing off and the watcher removed, the header only shows searchContent and works
        // as a button that reopens the search page.
        mSearchView.setSearchEditEnable(false);
        mSearchView.removeTextWatcher();
        mSearchView.setSearchEditText(searchContent);
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EasyTransitionOptions options = EasyTransitionOptions.create(getActivity(), mSearchView);
                Intent intent = new Intent(getActivity(), SearchShopActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(SEARCH_CONTENT, searchContent);
                bundle.putBoolean("fromResult",true);
                intent.putExtras(bundle);
                // Request code 100 must match the check in onActivityResult.
                EasyTransitionUtils.startTransitionForResult(intent, 100,options);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other requests, and cancelled results, leave the text and the list
        // unchanged.
        if(requestCode == 100){
            if(resultCode == Activity.RESULT_OK){
                // getStringExtra returns null when SearchShopActivity sends no text, so
                // searchContent can become null here.
                searchContent = data.getStringExtra(SEARCH_CONTENT);
                mSearchView.setSearchEditText(searchContent);
                // If the fragment is missing or inactive, only the header text changes.
                if(fragment != null && fragment.isActive()){
                    fragment.searchShops(searchContent);
                }
            }
        }
    }

    private void addResultFragment() {
        // A restored fragment is kept, so a recreated activity does not add a second result list.
        // In that case the restored instance is held in this.fragment.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            this.fragment = SearchResultFragment.newInstance(searchContent,additionKey,businessExtend);
            getFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, this.fragment, SearchResultFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else if (fragment instanceof SearchResultFragment) {
            this.fragment = (SearchResultFragment) fragment;
        }
    }
}
