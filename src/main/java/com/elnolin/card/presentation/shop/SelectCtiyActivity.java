/*
 * Shows a city picker: a list grouped into sections with a pinned header and a BladeView beside
 * it. Once the views are bound, refresh sets up the action bar and, when the session holds a
 * current city, fetches that city through the city service. populateList builds the sections from
 * the repository's cities plus a located-city entry read from saved preferences, computes each
 * section's starting row, and wires the adapter and click listeners.
 */
package com.elnolin.card.presentation.shop;

import android.app.ActionBar;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elnolin.card.AppServices;
import com.elnolin.card.CardApp;
import com.elnolin.card.R;
import com.elnolin.card.data.CityRepository;
import com.elnolin.card.data.DataManager;
import com.elnolin.card.data.entity.City;
import com.elnolin.card.event.LocationEvent;
import com.elnolin.card.presentation.common.BaseActivity;
import com.elnolin.card.presentation.common.widget.BladeView;
import com.elnolin.card.presentation.common.widget.PinnedHeaderListView;
import com.elnolin.card.utils.ImageUtils;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.App;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.activity_select_city)
public class SelectCtiyActivity extends BaseActivity {
    /**
     * A city gets a letter section only when the first letter of its spelling matches this
     * pattern; all other cities go into the "热门城市" section.
     */
    private static final String INITIAL_PATTERN = "^[a-z,A-Z].*$";
    @ViewById(R.id.citys_list)
    PinnedHeaderListView cityList;
    @ViewById(R.id.citys_bladeview)
    BladeView bladeView;
    @Pref
    DataManager locator;
    @App
    CardApp app;
    List<City> cities;
    /**
     * Maps each section key to the row where that section starts in the flattened list.
     */
    Map<String, Integer> sectionPositions;
    CityListAdapter adapter;
    private CityRepository cityRepository;
    private List<String> sectionKeys;
    private Map<String, List<City>> citiesBySection;
    /**
     * The same start rows as sectionPositions, in display order, handed to the adapter.
     */
    private List<Integer> sectionOffsets;
    private TextView locationText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cityRepository = ImageUtils.getCityRepository(this);
    }

    @AfterViews
    void refresh() {
        // 设置ActionBar
        setupActionBar();
        loadCurrentCity();
    }

    private void loadCurrentCity() {
        // Nothing is requested when the session holds no current city.
        if (AppServices.getSession().getCurrentCity() != null) {
            AppServices.getCityService().fetch(AppServices.getSession().getCurrentCity().getId(), new CityFetchCallback(this));
        }
    }


    @Subscribe
    public void onLocationSucessEvent(LocationEvent event) {
        // Without a location label, the event is dropped.
        if (locationText != null) {
            locationText.setText(event.getCityName());
        }
    }

    /**
     * 填充城市列表
     */
    final boolean populateList() {

        // 对所有城市按首字母排序
        sectionKeys = new ArrayList<String>();
        citiesBySection = new HashMap<String, List<City>>();
        sectionOffsets = new ArrayList<Integer>();
        sectionPositions = new HashMap<String, Integer>();
        // 加载城市数据
        List<City> localCities = cityRepository.getCities();
        cities = new ArrayList<City>(localCities);
        // 分组排序
        for (City cityNode : cities) {
            // A city with an empty spelling keeps the blank key, which fails INITIAL_PATTERN and
            // lands in "热门城市". A city whose status is 2 lands there too.
            String key = " ";
            if (!TextUtils.isEmpty(cityNode.getSpell())) {
                key = cityNode.getSpell().substring(0, 1).toUpperCase();
            }
            if (key.matches(INITIAL_PATTERN) && cityNode.getStatus() != 2) {
                if (sectionKeys.contains(key)) {
                    citiesBySection.get(key).add(cityNode);
                } else {
                    sectionKeys.add(key);
                    List<City> cityList = new ArrayList<City>();
                    cityList.add(cityNode);
                    citiesBySection.put(key, cityList);
                }
            } else {

                if (sectionKeys.contains("热门城市")) {
                    citiesBySection.get("热门城市").add(cityNode);
                } else {
                    sectionKeys.add("热门城市");
                    List<City> cityList = new ArrayList<City>();
                    cityList.add(cityNode);
                    citiesBySection.put("热门城市", cityList);
                }
            }
        }
        // The Latin letter keys sort before the Chinese "热门城市" key by code point, so "热门城市" ends
        // up last. The next two lines move the last key to index 0. Example: [B, 热门城市, A] sorts to
        // [A, B, 热门城市] and becomes [热门城市, A, B].
        Collections.sort(sectionKeys);
        // 将排在最后的分组移到最前
        sectionKeys.add(0, sectionKeys.get(sectionKeys.size() - 1));
        sectionKeys.remove(sectionKeys.size() - 1);

        // 获取经纬度、地址信息
        List<City> temp = new ArrayList<City>();
        // The located city is built from the saved latitude, longitude and city name. It is
        // appended to the end of cities and gets its own "定位城市" section, placed ahead of all other
        // sections.
        City elem = new City();
        String latitude = locator.latitude().e();
        String longitude = locator.longitude().e();
        elem.setLatitude(latitude);
        elem.setLongitude(longitude);
        elem.setName(locator.cityName().e());
        temp.add(elem);
        cities.add(elem);

        sectionKeys.add(0, "定位城市");
        citiesBySection.put("定位城市", temp);

        // A running row count gives each section's start. Example: 定位城市 with 1 city, 热门城市 with 3
        // and A with 2 give starts 0, 1 and 4.
        int count = 0;
        for (int i = 0; i < sectionKeys.size(); i++) {
            sectionPositions.put(sectionKeys.get(i), count);
            sectionOffsets.add(count);
            count = count + citiesBySection.get(sectionKeys.get(i)).size();
        }

        // 设置城市列表
        this.adapter = new CityListAdapter(this, cities, citiesBySection,
                sectionKeys, sectionOffsets);
        cityList.setAdapter(adapter);
        cityList.setOnScrollListener(adapter);
        // The adapter doubles as the scroll listener, and the inflated group item layout is the
        // header the list pins.
        cityList.setPinnedHeaderView(LayoutInflater.from(this).inflate(
                R.layout.biz_plugin_weather_list_group_item, cityList, false));
        cityList.setOnItemClickListener(new CityItemClickListener(this));

        bladeView.setVisibility(View.VISIBLE);
        bladeView.setOnItemClickListener(new BladeViewClickListener(this));

        return true;
    }

    /**
     * 设置ActionBar
     */
    private void setupActionBar() {
        // getActionBar can return null, for example under a theme without an action bar, and then
        // the setup is skipped.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {

            actionBar.setCustomView(R.layout.actionbar_normal);
            actionBar.setDisplayHomeAsUpEnabled(false);
            // Passing only DISPLAY_SHOW_CUSTOM clears the other display flags, so only the custom
            // actionbar_normal view shows.
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

            setActionBarTitle(getString(R.string.title_activity_select));
            setLeftAction(null, getResources().getDrawable(R.drawable.ic_common_top_back),
                    new BackClickListener(this));
        }
    }

}
