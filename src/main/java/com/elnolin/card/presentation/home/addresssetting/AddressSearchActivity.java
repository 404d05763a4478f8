/*
 * Lets the user search for an address inside a chosen city. The city name and code arrive as
 * extras, a LocationSearchFragment in the container does the searching, and each text change in
 * the search view is forwarded to it. Changing the city through CityListActivity updates the
 * label, clears the search text and passes the new city to the fragment. A location picked in the
 * fragment updates only the label and the held city fields.
 */
package com.elnolin.card.presentation.home.addresssetting;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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
import com.elnolin.card.presentation.home.findshops.location.LocationSearchFragment;
import com.elnolin.card.presentation.home.findshops.location.OnLocationResultListener;
import com.elnolin.card.presentation.user.address.CityListActivity;

@LayoutId(layoutId = R.layout.activity_address_search)
@Route("AddressSearchActivity")
public class AddressSearchActivity extends BaseActivity implements OnLocationResultListener {
    @BindView(R.id.address_setting_city)
    TextView mAddressSettingCity;
    @BindView(R.id.address_setting_search)
    SearchView mSearchView;
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @BindView(R.id.calcel_text)
    TextView mCalcelText;
    /**
     * Either found by tag after recreation or created once in setupContent; it is null-checked
     * wherever it is used.
     */
    private LocationSearchFragment locationFragment;
    private String cityName,cityCode;
    /**
     * Request code for the city list, matched in onActivityResult.
     */
    public static final int REQUEST_CITY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read before setupContent, which passes them to the label and the
        // fragment.
        cityName = getIntent().getStringExtra("cityName");
        cityCode = getIntent().getStringExtra("cityCode");
        setupSearch();
        setupContent();
        // Focus is requested last, after the listener and the fragment exist.
        mSearchView.setEditFocus(true);
    }

    public static void start(Activity context,String cityName,String cityCode,ActivityOptions options,int requestCode){
        // On API levels above KITKAT_WATCH with non-null options, a plain intent carrying the
        // options bundle is started so the shared-element transition plays. Otherwise the router
        // starts the screen with the same extras and no options.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH&&options!=null){
            Intent intent=new Intent(context,AddressSearchActivity.class);
            intent.putExtra("cityName",cityName);
            intent.putExtra("cityCode",cityCode);
            context.startActivityForResult(intent,requestCode,options.toBundle());
        }else{
            CardRouter.build("AddressSearchActivity")
                    .putExtra("cityCode",cityCode)
                    .putExtra("cityName",cityName)
                    .startActivityForResult(context,requestCode);
        }
    }

    private void setupContent() {
        setupActionBar(getString(R.string.select_address));
        mAddressSettingCity.setText(cityName);
        // Looking the fragment up by tag first reuses one restored after recreation, so a second
        // copy is not added to the container.
        locationFragment=(LocationSearchFragment)getFragmentManager().findFragmentByTag(LocationSearchFragment.class.getSimpleName());
        if(locationFragment==null){
        locationFragment=LocationSearchFragment.newInstance("",cityName,cityCode);
        getFragmentManager().beginTransaction()
                .add(R.id.fragment_container,locationFragment,LocationSearchFragment.class.getSimpleName())
                .commitAllowingStateLoss();
        }
    }

    private void setupSearch() {
        mSearchView.setTextChangeListener(new SearchView.OnTextChangeListener() {
            @Override
            public void onTextChange(String text) {
                onSearchTextChanged(text);
            }
        });
    }

    private void onSearchTextChanged(String text) {
        // Forwarding is skipped while no fragment exists.
        if(locationFragment!=null)
        locationFragment.updateSearchText(text);
    }

    @OnClick(R.id.address_setting_city)
    void onCityClick() {
        CityListActivity.start(this,cityName,cityCode,REQUEST_CITY);
    }

    @OnClick(R.id.calcel_text)
    void cancelClick() {
        // Cancel behaves exactly like Back.
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CITY:
                // Only an OK result with a non-null City updates state; anything else keeps the
                // current city.
                if (resultCode == RESULT_OK && data != null) {
                    City city = (City) data.getSerializableExtra("city");
                    if (city != null) {
                        cityName = city.getName();
                        cityCode=city.getId();
                        mAddressSettingCity.setText(cityName);
                        // The old query is cleared because it was typed for the previous city.
                        mSearchView.setSearchEditText(null);
                        if(locationFragment!=null){
                        locationFragment.setCityInfo(cityName,cityCode);
                        }
                    }
                }
                break;
        }
        // super is called for every request code, including codes not handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLocationSelected(String cityname, String citycode) {
        this.cityName=cityname;
        this.cityCode=citycode;
        mAddressSettingCity.setText(cityName);
    }
}
