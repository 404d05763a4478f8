/*
 * Lets the user pick a city and search for locations in it. On creation it sets the action bar
 * title and places LocationCurrentFragment in fragment_container. Typing hides that fragment
 * behind a LocationSearchFragment and shows the cancel button; cancel or back reverses this and
 * clears the text. The chosen city, from onLocationSelected or from CityListActivity's result, is
 * shown in cityTv and passed on to the search fragment. Both fragments are found by their
 * class-name tags, so they must be added under those same tags.
 */
package com.elnolin.card.presentation.home.findshops.location;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.City;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.presentation.common.widget.findshops.SearchView;
import com.elnolin.card.presentation.user.address.CityListActivity;

/**
 * Function:定位界面
 */
@LayoutId(layoutId = R.layout.activity_location)
@Route("LocationActivity")
public class LocationActivity extends BaseActivity implements OnLocationResultListener {

    @BindView(R.id.location_search_view)
    SearchView mSearchView;

    @BindView(R.id.location_cancel)
    TextView mCancelTV;

    /**
     * Request code for CityListActivity, checked in onActivityResult.
     */
    public static final int REQUEST_CODE_CITY = 291;

    @BindView(R.id.address_setting_city)
    TextView cityTv;
    /**
     * Re-read from the fragment manager in each handler, so it points at the live fragment even
     * after recreation.
     */
    private LocationSearchFragment searchFragment;
    /**
     * Both are null until onLocationSelected runs, so a search fragment created earlier receives
     * null city values.
     */
    private String cityName, cityId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        setupSearchListener();
    }


    private void setupSearchListener() {

        mSearchView.setTextChangeListener(new SearchView.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                // If the current-location fragment is visible, the search fragment is hidden or
                // absent, and this keystroke switches views. Otherwise the search fragment is
                // already showing and only its text is updated.
                Fragment fragment = getFragmentManager().findFragmentByTag(LocationCurrentFragment.class.getSimpleName());
                searchFragment = (LocationSearchFragment) getFragmentManager().findFragmentByTag(LocationSearchFragment.class.getSimpleName());
                if (fragment != null && fragment.isVisible()) {
                    if (searchFragment == null) {
                        // The first text goes in through newInstance, so no separate
                        // updateSearchText call is needed here.
                        searchFragment = LocationSearchFragment.newInstance(text, cityName, cityId);
                        getFragmentManager().beginTransaction()
                                .add(R.id.fragment_container, searchFragment, LocationSearchFragment.class.getSimpleName())
                                .hide(fragment)
                                .commitAllowingStateLoss();
                    } else {
                        // A reused fragment may hold an older city, so its city is refreshed
                        // before the new text is searched.
                        searchFragment.setCityInfo(cityName, cityId);
                        getFragmentManager().beginTransaction()
                                .show(searchFragment)
                                .hide(fragment)
                                .commitAllowingStateLoss();
                        searchInFragment(searchFragment, text);
                    }
                    mCancelTV.setVisibility(View.VISIBLE);
                } else {
                    searchInFragment(searchFragment, text);
                }
            }
        });

    }

    private void searchInFragment(Fragment fragment, String searchText) {
        // Ignores a null fragment, which happens when text changes before any search fragment
        // exists.
        if (fragment != null && fragment instanceof LocationSearchFragment) {
            ((LocationSearchFragment) fragment).updateSearchText(searchText);
        }
    }

    @OnClick(R.id.location_cancel)
    public void onCancelClick() {
        Fragment fragment = getFragmentManager().findFragmentByTag(LocationCurrentFragment.class.getSimpleName());
        searchFragment = (LocationSearchFragment) getFragmentManager().findFragmentByTag(LocationSearchFragment.class.getSimpleName());
        getFragmentManager().beginTransaction()
                .show(fragment)
                .hide(searchFragment)
                .commitAllowingStateLoss();
        mSearchView.setSearchEditText("");
        mCancelTV.setVisibility(View.GONE);
    }

    @OnClick(R.id.address_setting_city)
    void selectCityClick() {
        // The chosen city comes back through onActivityResult under REQUEST_CODE_CITY.
        CityListActivity.start(this, cityName, cityId, REQUEST_CODE_CITY);
    }



    private void initActionBar() {
        setupActionBar(getString(R.string.on_location_find_shop));
        showCurrentLocationFragment();
    }

    private void showCurrentLocationFragment() {
        // Adds the current-location fragment only into an empty container, so recreation keeps the
        // existing one.
        if (getFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, LocationCurrentFragment.newInstance(false),
                            LocationCurrentFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        // A visible cancel button marks search mode, so back leaves search mode instead of closing
        // the screen.
        if (mCancelTV.getVisibility() == View.VISIBLE) {
            Fragment fragment = getFragmentManager().findFragmentByTag(LocationCurrentFragment.class.getSimpleName());
            searchFragment = (LocationSearchFragment) getFragmentManager().findFragmentByTag(LocationSearchFragment.class.getSimpleName());
            // The view switch is skipped if either fragment is missing, but the text and the
            // cancel button are still reset.
            if (fragment != null && searchFragment != null) {
                getFragmentManager().beginTransaction()
                        .show(fragment)
                        .hide(searchFragment)
                        .commitAllowingStateLoss();
            }
            mSearchView.setSearchEditText("");
            mCancelTV.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    @Override
    public void onLocationSelected(String cityName, String cityId) {
        this.cityName = cityName;
        this.cityId = cityId;
        // The chosen name becomes the city label, and an existing search fragment receives the
        // same name and id.
        cityTv.setText(cityName);
        if (searchFragment != null) {
            searchFragment.setCityInfo(cityName, cityId);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CITY && resultCode == Activity.RESULT_OK) {
            // Only an OK result that carries a "city" extra changes the city. A null City returns
            // early.
            if (data != null && data.hasExtra("city")) {
                City city = (City) data.getSerializableExtra("city");
                if (city == null) {
                    return;
                }
                this.onLocationSelected(city.getName(), city.getId());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
