/*
 * The Builder collects an Activity, the country list and a listener; build turns every country
 * into a "name code" label once and puts the labels in a single-choice ListView shown inside a
 * focusable popup. The popup opens either at the bottom of the activity's window or below an
 * anchor view. A tap closes the popup first and then hands the tapped row view and its Country to
 * the listener. Several builder methods are plain aliases of one another.
 */
package com.elnolin.card.presentation.common.widget.countrypicker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup list of countries ("name code"); tapping one reports it to the listener and closes the
 * list. The selected country is shown checked.
 */
public class CountryPicker {

    private final Activity activity;
    private final List<Country> countries;
    private final CountryPickerListener listener;
    private final ListView listView;
    private final PopupWindow popupWindow;

    private CountryPicker(Builder builder) {
        activity = builder.activity;
        // The builder's list is kept as given, not copied, so positions in the ListView match
        // positions in this list; a null list gives an empty picker.
        countries = builder.countries == null ? new ArrayList<Country>() : builder.countries;
        listener = builder.listener;
        List<String> labels = new ArrayList<>();
        for (Country country : countries) {
            labels.add(country.getName() + " " + country.getCode());
        }
        listView = new ListView(activity);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_single_choice, labels));
        // The last argument makes the popup focusable, so it takes touches and the back key while
        // shown.
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissing before notifying means the popup is already closed when the listener
                // runs.
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onCountrySelected(view, countries.get(position));
                }
            }
        });
    }

    /**
     * with, newBuilder and newInstance all return a fresh Builder for the same activity.
     */
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static Builder newBuilder(Activity activity) {
        return new Builder(activity);
    }

    public static Builder newInstance(Activity activity) {
        return new Builder(activity);
    }

    public void setSelectedCountry(Country country) {
        // Country does not override equals, so only the very instance held in the list is found;
        // any other object, or null, clears the check.
        int index = countries.indexOf(country);
        if (index >= 0) {
            listView.setItemChecked(index, true);
        } else {
            listView.clearChoices();
        }
    }

    public void setSelected(Country country) {
        setSelectedCountry(country);
    }

    /**
     * Anchored to the activity's decor view at the bottom, full width and as tall as its rows.
     */
    public void show() {
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void showAsDropDown(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public interface CountryPickerListener {
        void onCountrySelected(View view, Country country);
    }

    public static class Builder {

        private final Activity activity;
        private List<Country> countries;
        private CountryPickerListener listener;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setCountries(List<Country> countries) {
            this.countries = countries;
            return this;
        }

        public Builder countries(List<Country> countries) {
            return setCountries(countries);
        }

        public Builder setListener(CountryPickerListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder listener(CountryPickerListener listener) {
            return setListener(listener);
        }

        public CountryPicker build() {
            return new CountryPicker(this);
        }
    }
}
