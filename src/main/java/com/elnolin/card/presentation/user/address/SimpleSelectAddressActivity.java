/*
 * Lets the user pick a province, city or town from a list loaded one level at a time from a
 * CityRepository. onCreate chooses the starting level from the type extra (0 provinces, 1 cities
 * of provinceId, 2 towns of cityId) and loads that level into addresses and the adapter;
 * afterViews then attaches the adapter and an item click listener to the list. currentLevel
 * records which level the list shows.
 */
package com.elnolin.card.presentation.user.address;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.data.entity.BaseAreaBean;
import com.elnolin.card.data.CityRepository;
import com.elnolin.card.presentation.common.BaseActivity;
import com.elnolin.card.presentation.common.widget.SimpleListAdapter;
import com.elnolin.card.utils.ImageUtils;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 
 * 只支持三级联动，逐级加载数据
 * 
 */
@EActivity(R.layout.activity_select_address_detail)
public class SimpleSelectAddressActivity extends BaseActivity {

	/**
	 * 0, 1 and 2 select the starting level in onCreate; any other value loads nothing.
	 */
	@Extra
	int type;

	@Extra
	String provinceId;

	@Extra
	String cityId;

	@ViewById(R.id.simple_listview)
	ListView listView;

	@ViewById(R.id.select_address_current)
	TextView currentAddressView;

	/**
	 * Copy of the current level's entries; stays null if onCreate loaded nothing.
	 */
	private ArrayList<BaseAreaBean> addresses;

	AreaAdapter adapter;

	/**
	 * Parent ids passed to loadCities and loadTowns; onCreate seeds them from the provinceId and
	 * cityId extras.
	 */
	String selectedProvinceId;

	String selectedCityId;

	String selectedTownId;

	String selectedProvinceName;

	String selectedCityName;

	String selectedTownName;

	private CityRepository addressDataManager;

	private AddressBean selectedAddress;

	// 区域级别
	enum AreaLevel {
		Province, City, Town
	};

	// 当前选择的区域级别, 初始化为省份
	AreaLevel currentLevel = AreaLevel.Province;

	/** 选中的节点 */
	String selectedAddressText;

	/**
	 * Puts type, provinceId and cityId on the intent and starts for result, so the chosen address
	 * comes back to activity's onActivityResult under requestCode.
	 */
	public static void start(Activity activity, int requestCode, int type, String provinceId, String cityId) {
		SimpleSelectAddressActivity_.intent(activity).setType(type).setProvinceId(provinceId).setCityId(cityId)
				.startForResult(requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addressDataManager = ImageUtils.getCityRepository(this);
		// The adapter must exist before any load, since each load method hands its data to it.
		adapter = new AreaAdapter(this, android.R.layout.simple_list_item_1);
		// With type 1 and provinceId set, that id becomes selectedProvinceId and the province's
		// cities are shown; the starting level skips the levels above it.
		if (type == 0) {
			loadProvinces();
		} else if (type == 1) {
			selectedProvinceId = provinceId;
			loadCities();
		} else if (type == 2) {
			selectedCityId = cityId;
			loadTowns();
		}
	}

	@AfterViews
	void afterViews() {
		setupActionBar();
		// Attaches the data loaded in onCreate, which ran before the views were bound.
		listView.setAdapter(adapter);
		adapter.setData(addresses);
		adapter.notifyDataSetChanged();
		listView.setOnItemClickListener(new AddressItemClickListener(this));

	}

	private void loadProvinces() {
		// Wraps the result in a new list so later loads replace addresses without sharing the
		// repository's returned collection.
		addresses = new ArrayList<BaseAreaBean>(addressDataManager.getProvinces());
		currentLevel = AreaLevel.Province;
		adapter.setData(addresses);
		adapter.notifyDataSetChanged();
	}

	final void loadCities() {
		// Reads selectedProvinceId, so it must be set before this call.
		addresses = new ArrayList<BaseAreaBean>(addressDataManager.getCities(selectedProvinceId));
		currentLevel = AreaLevel.City;
		adapter.setData(addresses);
		adapter.notifyDataSetChanged();
	}

	final void loadTowns() {
		// Reads selectedCityId, so it must be set before this call.
		addresses = new ArrayList<BaseAreaBean>(addressDataManager.getTowns(selectedCityId));
		currentLevel = AreaLevel.Town;
		adapter.setData(addresses);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Simple adapter showing the area names.
	 */
	private class AreaAdapter extends SimpleListAdapter<BaseAreaBean> {

		public AreaAdapter(Context context, int resId) {
			super(context, resId);
		}

		@Override
		protected int[] getViewIds() {
			// Only the text1 view of simple_list_item_1 is bound; index 0 in bindView refers to
			// it.
			return new int[] { android.R.id.text1 };
		}

		@Override
		protected void bindView(int position, BaseAreaBean item) {

			getTextView(0).setText(item.getName());
		}
	}

	/**
	 * Init actionbar with custom view.
	 */
	private void setupActionBar() {
		ActionBar bar = getActionBar();
		if (bar != null) {
			bar.setCustomView(R.layout.actionbar_normal);
			bar.setDisplayHomeAsUpEnabled(false);
			bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
			setActionBarTitle(getString(R.string.title_activity_select_address_detail));
			setLeftButton(null, getResources().getDrawable(R.drawable.ic_common_top_back),
					new OnClickListener() {

						@Override
						public void onClick(View v) {
							onBackPressed();
						}
					});
		}

	}

	public AreaLevel getCurrentLevel() {
		return currentLevel;
	}

	public void setCurrentLevel(AreaLevel currentLevel) {
		this.currentLevel = currentLevel;
	}

}
