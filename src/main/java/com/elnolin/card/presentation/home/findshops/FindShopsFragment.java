/*
 * Hosts the find-shops screen: a search bar, a location icon and a SearchResultFragment in
 * fragment_container, which is seeded with search keys from the arguments. Tapping the bar opens
 * SearchShopActivity through a transition from the search view. Tapping the icon opens
 * LocationActivity for a result, and a successful return refreshes the results. loadData scrolls
 * the results back to the top.
 */
package com.elnolin.card.presentation.home.findshops;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.SimpleFragment;
import com.elnolin.card.module.base.utils.EventUtils;
import com.elnolin.card.presentation.common.widget.easytransition.EasyTransitionOptions;
import com.elnolin.card.presentation.common.widget.easytransition.EasyTransitionUtils;
import com.elnolin.card.presentation.common.widget.findshops.SearchView;
import com.elnolin.card.presentation.home.findshops.result.SearchResultFragment;
import com.elnolin.card.presentation.home.findshops.search.SearchShopActivity;

@LayoutId(layoutId = R.layout.fragment_find_shops)
public class FindShopsFragment extends SimpleFragment {

    /**
     * Sent with the location request and checked in onActivityResult to recognise the reply.
     */
    public static final int REQUEST_CODE_LOCATION = 292;
    @BindView(R.id.header_search_view)
    SearchView mSearchView;
    @BindView(R.id.home_header_location)
    ImageView mLocationIV;
    /**
     * Argument values handed to the result fragment when it is created. They stay null when no
     * arguments were set.
     */
    private String searchContent;
    private String additionKey;
    private String businessExtend;
    /**
     * Either the fragment added here, or the one found by tag after recreation. It is null until
     * addSearchResultFragment runs.
     */
    private SearchResultFragment resultFragment;


    @Override
    protected void initData() {
        Bundle args = getArguments();
        // newInstance(Bundle) skips setArguments for a null bundle, so the arguments may be
        // missing here.
        if (null != args) {
            searchContent = args.getString("searchContent");
            additionKey = args.getString("additionKey");
            businessExtend = args.getString("businessExtend");
        }
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        initLocationView();
    }

    private void initLocationView() {
        mLocationIV.setVisibility(View.VISIBLE);
        addSearchResultFragment();
    }

    private void addSearchResultFragment() {
        FragmentManager fm = getFragmentManagerCompat();
        // Adds the result fragment only into an empty container, so a recreated fragment does not
        // stack a second copy. In that case resultFragment is taken from the existing fragment.
        if (fm.findFragmentById(R.id.fragment_container) == null) {
            resultFragment = SearchResultFragment.newInstance(searchContent, additionKey, businessExtend);
            fm.beginTransaction()
                    .add(R.id.fragment_container, resultFragment, SearchResultFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        } else {
            // Looking up the tag used in the add above restores the reference after recreation. If
            // nothing carries that tag, resultFragment becomes null and the later null checks skip
            // it.
            resultFragment = (SearchResultFragment) fm.findFragmentByTag(SearchResultFragment.class.getSimpleName());
        }
    }

    @OnClick(R.id.header_search_view)
    public void onSearchBarClick() {
        EventUtils.onEvent("SearchBar");
        EasyTransitionOptions options = EasyTransitionOptions.create(getActivity(), mSearchView);
        Intent searchIntent = new Intent(getActivity(), SearchShopActivity.class);
        EasyTransitionUtils.startTransition(searchIntent, options);
    }

    @OnClick(R.id.home_header_location)
    public void onLocationClick() {
        // The route name must match the @Route value on LocationActivity. The reply arrives in
        // onActivityResult under REQUEST_CODE_LOCATION.
        CardRouter.build("LocationActivity").startActivityForResult(this, REQUEST_CODE_LOCATION);
        EventUtils.onEvent("Location");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOCATION && resultCode == Activity.RESULT_OK) {
            // The result fragment searches again only when it exists and reports itself active. A
            // cancelled return changes nothing.
            if (resultFragment != null && resultFragment.isActive()) {
                resultFragment.searchShops("");
            }
        }
    }

    public static FindShopsFragment newInstance() {
        Bundle args = new Bundle();
        FindShopsFragment fragment = new FindShopsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null bundle leaves the fragment without arguments, so initData reads nothing and the
     * search keys stay null.
     */
    public static FindShopsFragment newInstance(Bundle bundle) {
        FindShopsFragment fragment = new FindShopsFragment();
        if (null != bundle) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    @Override
    public void loadData() {
        // resultFragment is null before the result fragment is attached, and then the call does
        // nothing.
        if (resultFragment != null) {
            resultFragment.scrollToTop();
        }
    }
}
