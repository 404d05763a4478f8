/*
 * Lets the user pick a city from a sectioned list and records the choice. On create it builds the
 * index: cities from the local city database are grouped by the first letter of their spelling and
 * the groups are sorted. A single location entry built from saved coordinates is placed first, and
 * the start row of each section is computed for CityListAdapter. If the session has a default
 * city, hot cities are then fetched and spliced in as the second section. Tapping a city saves its
 * name and coordinates, posts a CityChangedEvent and closes the screen, while the letter bar
 * scrolls to a section.
 */
package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.CityDatabase;
import com.elnolin.card.data.UserPrefs;
import com.elnolin.card.data.api.ShopApi;
import com.elnolin.card.data.entity.City;
import com.elnolin.card.event.CityChangedEvent;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.common.widget.BladeView;
import com.elnolin.card.presentation.common.widget.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@LayoutId(layoutId = R.layout.activity_select_city)
@Deprecated
public class SelectCityActivity extends BaseActivity {
    /**
     * Filled by SelectCityActivity_ViewBinding from the views with these IDs.
     */
    @BindView(R.id.citys_list)
    PinnedHeaderListView mCityListView;

    @BindView(R.id.citys_bladeview)
    BladeView mLetter;

    private CityListAdapter cityAdapter;

    /**
     * Maps each section title to its first row, so the letter bar can jump to a section.
     */
    private Map<String, Integer> positionBySection;
    /**
     * sectionPositions, sectionTitles, citiesBySection and cities are handed to CityListAdapter as
     * the same objects. Editing them here and then notifying the adapter changes what it shows.
     */
    private List<Integer> sectionPositions;
    private List<String> sectionTitles;
    private Map<String, List<City>> citiesBySection;
    private List<City> cities;
    private CityDatabase cityStore;
    private TextView headerView;
    private UserPrefs locationStore;

    private final static String letterPattern = "^[a-z,A-Z].*$";

    public static void start(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, SelectCityActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both stores are read by buildCityIndex, so they must be set before initViews runs.
        cityStore = RepositoryFactory.createUserConfigStore().getCityDatabase(this);
        locationStore = new UserPrefs(this);
        initViews();
    }

    void initViews() {
        setupActionBar(getString(R.string.title_activity_select));
        // The index must exist before loadCities, since addHotCities inserts into its lists and
        // calls its adapter.
        buildCityIndex();
        loadCities();
    }

    private void loadCities() {
        // Hot cities are fetched only when the session has a default city. Otherwise the list
        // keeps just the location and lettered sections.
        if (null != RepositoryFactory.getUserSession().getDefaultCity()) {
            showBaseLoadingProgressDialog();

            RepositoryFactory.createCachedDataRepository().loadHotCities(new ShopApi.CityListCallback() {
                @Override
                public void onSuccess(List<City> hotCities) {
                    removePrevDialog();
                    if (null == hotCities || hotCities.size() <= 0) {
                        return;
                    }
                    // The reply can arrive after the screen has closed, so the index is changed
                    // only while isActive() holds.
                    if (isActive()) {
                        addHotCities(hotCities);
                    }
                }

                @Override
                public void onFailed(ErrorInfo errorInfo) {
                    removePrevDialog();
                    if (errorInfo != null) {
                        Logger.e(errorInfo.getMessage());
                    }
                    cities = new ArrayList<>();
                    if (isActive()) {
                        // On failure the index is rebuilt from the local database, which also
                        // builds a new adapter.
                        buildCityIndex();
                    }
                }
            });
        }
    }

    private void addHotCities(List<City> data) {
        // The flat list only supplies the adapter's count, so the insert index changes its order,
        // not what rows show. Section order comes from the title inserted right after the location
        // section.
        cities.addAll(1, data);
        String sectionName = getString(R.string.hot_city);
        sectionTitles.add(1, sectionName);
        citiesBySection.put(sectionName, data);

        int position = 0;
        sectionPositions.clear();

        // Start rows are recomputed from scratch. Example: location with 1 city, hot with 3, A
        // with 2 and B with 4 gives starts [0, 1, 4, 6].
        for (int i = 0; i < sectionTitles.size(); i++) {
            positionBySection.put(sectionTitles.get(i), position);
            sectionPositions.add(position);

            position += citiesBySection.get(sectionTitles.get(i)).size();
        }
        cityAdapter.notifyDataSetChanged();
    }

    private boolean buildCityIndex() {
        sectionTitles = new ArrayList<String>();
        citiesBySection = new HashMap<String, List<City>>();
        sectionPositions = new ArrayList<Integer>();
        positionBySection = new HashMap<String, Integer>();
        cities = new ArrayList<City>();
        List<City> otherCities = cityStore.getCities();
        cities.addAll(otherCities);
        final String locationSectionName = getString(R.string.location_city);

        for (City city : cities) {
            String sectionTitle;

            // The section is the first letter of the spelling, upper-cased. An empty spelling gets
            // a blank, which letterPattern rejects, so such a city joins no section.
            if (!TextUtils.isEmpty(city.getSpell())) {
                sectionTitle = city.getSpell().substring(0, 1).toUpperCase();
            } else {
                sectionTitle = " ";
            }
            if (!sectionTitle.matches(letterPattern)) {
                continue;
            }

            if (city.getStatus() == 2) {
                continue;
            }

            boolean matched = false;

            // A linear scan over the existing titles decides whether the city joins a section or
            // opens a new one.
            for (String section : sectionTitles) {
                if (section.trim().equals(sectionTitle)) {
                    matched = true;
                }
            }

            if (matched) {
                citiesBySection.get(sectionTitle).add(city);
            } else {
                sectionTitles.add(sectionTitle);
                List<City> sectionCities = new ArrayList<City>();
                sectionCities.add(city);
                citiesBySection.put(sectionTitle, sectionCities);
            }
        }

        // Titles are sorted before the location section is inserted at index 0, so it stays first.
        Collections.sort(sectionTitles);

        List<City> locationCities = new ArrayList<City>();
        // The location entry is built from the saved latitude, longitude and city name, not from
        // the database.
        City locationCity = new City();
        String lat = locationStore.getGeoLat().get();
        String lng = locationStore.getGeoLng().get();
        locationCity.setLatitude(lat);
        locationCity.setLongitude(lng);
        locationCity.setName(locationStore.getLocCity().get());

        locationCities.add(locationCity);
        cities.add(locationCity);
        sectionTitles.add(0, locationSectionName);
        citiesBySection.put(locationSectionName, locationCities);

        int position = 0;

        for (int i = 0; i < sectionTitles.size(); i++) {

            if (sectionTitles.get(i) == null) {
                continue;
            }

            positionBySection.put(sectionTitles.get(i), position);
            sectionPositions.add(position);

            if (citiesBySection.get(sectionTitles.get(i)) != null) {
                position += citiesBySection.get(sectionTitles.get(i)).size();
            }
        }

        cityAdapter = new CityListAdapter(this, cities, citiesBySection, sectionTitles, sectionPositions);
        mCityListView.setAdapter(cityAdapter);
        mCityListView.setOnScrollListener(cityAdapter);
        mCityListView.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.biz_plugin_weather_list_group_item, mCityListView, false));
        mCityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                // Rows map to cities through the section map, so this also covers the location and
                // hot sections.
                City city = cityAdapter.getCityAt(position);

                if (city != null) {
                    // The choice is saved as the name plus coordinates turned into strings, then
                    // posted on the bus. The event takes the longitude before the latitude.
                    locationStore.openCityDatabase()
                            .editSelectedCity().put(city.getName())
                            .editSelectedLat().put(String.valueOf(city.getLatitude()))
                            .editSelectedLng().put(String.valueOf(city.getLongitude())).apply();

                    BusProvider.getBus().post(new CityChangedEvent(city.getName(), String.valueOf(city.getLongitude()), String.valueOf(city.getLatitude())));
                }

                // The screen closes after any tap, whether or not a city was found.
                finish();
            }
        });
        mLetter.setVisibility(View.VISIBLE);
        mLetter.setOnItemClickListener(new BladeView.OnLetterSelectedListener() {

            @Override
            public void onLetterSelected(String s) {
                String key = null;
                // "!" and "*" both jump to the location section
                if (s.equals("!")) {
                    key = locationSectionName;
                } else if (s.equals("*")) {
                    key = locationSectionName;
                } else {
                    key = s;
                }
                // A letter with no section leaves the list where it is.
                if (positionBySection.get(key) != null) {
                    int position = positionBySection.get(key);
                    mCityListView.setSelection(position);
                }
            }
        });

        return true;
    }
}
