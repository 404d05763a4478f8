/*
 * Picks a city and a location for an address. The city comes from the extras, or from a default
 * pair when no name is given, and is shown in a label while a LocationCurrentFragment fills the
 * container. Tapping the label opens CityListActivity and updates the city on return. Tapping the
 * search view opens AddressSearchActivity with a shared-element transition, and an OK result from
 * that search is passed straight back to this activity's caller before it finishes.
 */
package com.elnolin.card.presentation.home.addresssetting;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.City;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.presentation.common.widget.findshops.SearchView;
import com.elnolin.card.presentation.home.findshops.location.LocationCurrentFragment;
import com.elnolin.card.presentation.home.findshops.location.OnLocationResultListener;
import com.elnolin.card.presentation.user.address.CityListActivity;

@LayoutId(layoutId = R.layout.activity_address_setting)
@Route("AddressSettingActivity")
public class AddressSettingActivity extends BaseActivity implements OnLocationResultListener {


    /**
     * Request codes for the two child screens, told apart in onActivityResult.
     */
    public static final int REQUEST_SEARCH = 1, REQUEST_CITY_LIST = 2;
    @BindView(R.id.address_setting_city)
    TextView mAddressSettingCity;
    @BindView(R.id.address_setting_search)
    SearchView mAddressSettingSearch;
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    private String cityName, cityCode;
    /**
     * Passed unchanged to LocationCurrentFragment.newInstance; it is false when the extra is
     * absent.
     */
    private boolean hideHistoryAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideHistoryAddress = this.getIntent().getBooleanExtra("hideHistoryAddress", false);
        cityName = this.getIntent().getStringExtra("cityName");
        cityCode = this.getIntent().getStringExtra("cityCode");
        // When no name is given, both name and code are replaced by the default pair, even if a
        // code was passed.
        if (TextUtils.isEmpty(cityName)) {
            cityName = getString(R.string.hangzhou);
            cityCode = "330100";
        }

        setupViews();
    }

    public static void start(Activity context, String cityName, String cityCode, int requestCode) {
        // Same as startWithHistoryFlag with the history flag set to false.
        startWithHistoryFlag(context, false, cityName, cityCode, requestCode);
    }

    public static void startWithHistoryFlag(Activity context, boolean hideHistoryAddress, String cityName, String cityCode, int requestCode) {
        CardRouter.build("AddressSettingActivity")
                .putExtra("cityName", cityName)
                .putExtra("cityCode", cityCode)
                .putExtra("hideHistoryAddress", hideHistoryAddress)
                .startActivityForResult(context, requestCode);
    }

    private void setupViews() {
        setupActionBar(getString(R.string.select_address));
        mAddressSettingCity.setText(cityName);
        showCurrentLocationFragment();
    }

    private void showCurrentLocationFragment() {
        // The container is checked instead of a tag, so after recreation the restored fragment
        // stays and no duplicate is added.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            getFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, LocationCurrentFragment.newInstance(hideHistoryAddress), LocationCurrentFragment.class.getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    @OnClick(R.id.address_setting_city)
    void onCityClick() {
        CityListActivity.start(this, cityName, cityCode, REQUEST_CITY_LIST);
    }

    @OnClick(R.id.address_setting_search)
    void onSearchClick() {
        ActivityOptions options = null;
        // Scene transitions need Lollipop, so below it options stay null and
        // AddressSearchActivity.start falls back to the router without animation. The names
        // "searchCity" and "searchView" must match the transition names on the corresponding views
        // of the search screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            options = ActivityOptions.makeSceneTransitionAnimation(this,
                    Pair.create(mAddressSettingCity, "searchCity"),
                    Pair.create(mAddressSettingSearch, "searchView")
            );
        }
        AddressSearchActivity.start(this, cityName, cityCode, options, REQUEST_SEARCH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_SEARCH:
                // The search result intent is forwarded unchanged as this screen's result, and
                // then the screen closes. A cancelled search keeps this screen open.
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
            case REQUEST_CITY_LIST:
                if (resultCode == RESULT_OK && data != null) {
                    City city = (City) data.getSerializableExtra("city");
                    // A missing City returns here without reaching the super call.
                    if (city == null) {
                        return;
                    }
                    this.cityName = city.getName();
                    this.cityCode = city.getId();
                    mAddressSettingCity.setText(city.getName());
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLocationSelected(String cityname, String citycode) {
        this.cityName = cityname;
        this.cityCode = citycode;
        mAddressSettingCity.setText(cityName);
    }
}
