/*
 * City picker. start() passes the current city's name and id and launches for a result. onCreate
 * shows that name and asks a new CityListPresenter for the cities. showCities lists their names
 * and returns the tapped City under "city" with RESULT_OK.
 */
package com.elnolin.card.presentation.user.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.City;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * City picker. Shows the caller's current city and the cities of the local city database; a tapped
 * city is returned under "city" with RESULT_OK.
 */
@Route("CityListActivity")
@LayoutId(layoutId = R.layout.activity_city_list)
public class CityListActivity extends BaseActivity implements CityContract.View2 {

    private ListView mCityListView;

    public static void start(Activity activity, String cityName, String cityId, int requestCode) {
        Intent intent = new Intent(activity, CityListActivity.class);
        intent.putExtra("cityName", cityName);
        intent.putExtra("cityId", cityId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getString(R.string.select_city));
        ((TextView) findViewById(R.id.city_list_current)).setText(getIntent().getStringExtra("cityName"));
        mCityListView = (ListView) findViewById(R.id.city_list_view);
        // The presenter is not kept in a field; its result arrives through showCities.
        new CityListPresenter(this).loadCities();
    }

    @Override
    public void showCities(final List<City> cities) {
        // Names are added in the same order as cities, so a list position indexes cities directly:
        // tapping row 2 returns cities.get(2).
        List<String> names = new ArrayList<>();
        for (City city : cities) {
            names.add(city.getName());
        }
        // Each call sets a new adapter and a new click listener, replacing any earlier ones.
        mCityListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        mCityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The City is put into the Intent as an extra, so it must be Serializable or
                // Parcelable for putExtra to accept it.
                setResult(RESULT_OK, new Intent().putExtra("city", cities.get(position)));
                finish();
            }
        });
    }
}
