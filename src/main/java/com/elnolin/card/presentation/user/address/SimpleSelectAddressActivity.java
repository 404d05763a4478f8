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
import com.elnolin.card.data.CityRepository;
import com.elnolin.card.data.entity.BaseAreaBean;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 只支持三级联动，逐级加载数据
 * Starts at the level given by type (0 province, 1 city of provinceId, 2 town of cityId) and goes
 * down level by level; the last pick (or a level without children) returns the chosen ids and names.
 */
@Route("SimpleSelectAddressActivity")
@LayoutId(layoutId = R.layout.activity_select_address_detail)
public class SimpleSelectAddressActivity extends BaseActivity {

    int type;
    String provinceId;
    String cityId;
    ListView listView;
    TextView currentAddressView;

    private CityRepository addressDataManager;
    private List<BaseAreaBean> areas = new ArrayList<>();
    private final Intent result = new Intent();
    private String selectedAddressText = "";

    public static void start(Activity activity, int requestCode, int type, String provinceId, String cityId) {
        Intent intent = new Intent(activity, SimpleSelectAddressActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("provinceId", provinceId);
        intent.putExtra("cityId", cityId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        provinceId = getIntent().getStringExtra("provinceId");
        cityId = getIntent().getStringExtra("cityId");
        setupActionBar(getString(R.string.title_activity_select_address_detail));
        listView = (ListView) findViewById(R.id.simple_listview);
        currentAddressView = (TextView) findViewById(R.id.select_address_current);
        addressDataManager = ImageUtils.getCityRepository(this);
        afterViews();
    }

    void afterViews() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onAreaSelected(areas.get(position));
            }
        });
        if (type == 0) {
            showAreas(addressDataManager.getProvinces());
        } else if (type == 1) {
            result.putExtra("provinceId", provinceId);
            showAreas(addressDataManager.getCities(provinceId));
        } else {
            result.putExtra("cityId", cityId);
            showAreas(addressDataManager.getTowns(cityId));
        }
    }

    private void showAreas(List<? extends BaseAreaBean> list) {
        areas = new ArrayList<>(list);
        List<String> names = new ArrayList<>();
        for (BaseAreaBean area : areas) {
            names.add(area.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private void onAreaSelected(BaseAreaBean area) {
        selectedAddressText += area.getName() + " ";
        currentAddressView.setText(selectedAddressText);
        List<? extends BaseAreaBean> next = null;
        if (type == 0) {
            result.putExtra("provinceId", area.getId()).putExtra("provinceName", area.getName());
            next = addressDataManager.getCities(area.getId());
        } else if (type == 1) {
            result.putExtra("cityId", area.getId()).putExtra("cityName", area.getName());
            next = addressDataManager.getTowns(area.getId());
        } else {
            result.putExtra("townId", area.getId()).putExtra("townName", area.getName());
        }
        type++;
        if (next == null || next.isEmpty()) {
            setResult(RESULT_OK, result);
            finish();
        } else {
            showAreas(next);
        }
    }
}
