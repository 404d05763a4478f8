/*
 * Handles taps in SimpleSelectAddressActivity's area list, stepping from province to city to town.
 * Each tap appends the area name to the shown path, stores that level's id and name, and asks the
 * activity to load the next level. A town tap, or a next level with no items, ends the screen with
 * RESULT_OK and all six values.
 */
package com.elnolin.card.presentation.user.address;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.elnolin.card.data.entity.BaseAreaBean;

/**
 * Picks one area of the current level and loads the next; the town, or a level without children,
 * returns the chosen ids and names.
 */
class AddressItemClickListener implements AdapterView.OnItemClickListener {

	private final SimpleSelectAddressActivity activity;

	AddressItemClickListener(SimpleSelectAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BaseAreaBean area = (BaseAreaBean) parent.getItemAtPosition(position);
		// The null check avoids a leading space on the first pick; picking "A" and then "B" gives
		// "A B".
		activity.selectedAddressText = activity.selectedAddressText == null ? area.getName()
				: activity.selectedAddressText + " " + area.getName();
		activity.currentAddressView.setText(activity.selectedAddressText);
		// The default branch covers the town level and any level other than Province or City.
		switch (activity.getCurrentLevel()) {
		case Province:
			activity.selectedProvinceId = area.getId();
			activity.selectedProvinceName = area.getName();
			activity.loadCities();
			break;
		case City:
			activity.selectedCityId = area.getId();
			activity.selectedCityName = area.getName();
			activity.loadTowns();
			break;
		default:
			activity.selectedTownId = area.getId();
			activity.selectedTownName = area.getName();
			finish();
			return;
		}
		// The count is read right after loadCities or loadTowns returns; an empty list at that
		// moment means no next level, so the picks so far are returned.
		if (parent.getAdapter().getCount() == 0) {
			finish();
		}
	}

	/**
	 * Levels that were never reached keep whatever the activity fields already held, such as the
	 * town fields when a city has no towns.
	 */
	private void finish() {
		Intent result = new Intent().putExtra("provinceId", activity.selectedProvinceId)
				.putExtra("provinceName", activity.selectedProvinceName)
				.putExtra("cityId", activity.selectedCityId).putExtra("cityName", activity.selectedCityName)
				.putExtra("townId", activity.selectedTownId).putExtra("townName", activity.selectedTownName);
		activity.setResult(Activity.RESULT_OK, result);
		activity.finish();
	}
}
