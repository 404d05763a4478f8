/*
 * Presents cities as one scrolling list split into titled sections, for a PinnedHeaderListView.
 * The caller passes a flat city list, a map from section title to that section's cities, the
 * ordered titles and the start row of each section. The adapter keeps these same objects, so the
 * owner can change them in place and call notifyDataSetChanged. A row's section comes from a
 * binary search over the start rows, and its city is read from the map at its offset within that
 * section. Scroll events move the list's pinned header, which asks getPinnedHeaderState and
 * setHeaderAlpha what to draw.
 */
package com.elnolin.card.presentation.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.City;
import com.elnolin.card.presentation.common.widget.PinnedHeaderListView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CityListAdapter extends BaseAdapter implements AbsListView.OnScrollListener, SectionIndexer, PinnedHeaderListView.PinnedHeaderAdapter {
    private LayoutInflater inflater;
    private List<String> sectionTitles;
    private Map<String, List<City>> citiesBySection;
    private List<Integer> sectionPositions;
    private List<City> cities;

    public CityListAdapter(Context context, List<City> allCities, Map<String, List<City>> sortedCities, List<String> sortedLetters,
                           List<Integer> letterPositions) {
        inflater = LayoutInflater.from(context);
        this.cities = allCities;
        this.citiesBySection = sortedCities;
        this.sectionTitles = sortedLetters;
        this.sectionPositions = letterPositions;
    }

    @Override
    public int getCount() {
        // The count comes from the flat list, but rows are read from the section map, so the flat
        // list must hold as many cities as all sections together.
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return getCityAt(position);
    }

    public City getCityAt(int position) {
        int section = getSectionForPosition(position);

        // Example with section starts [0, 1, 5]: row 3 falls in section 1, so this returns item 3
        // - 1 = 2 of that section's list.
        return citiesBySection.get(sectionTitles.get(section)).get(position - getPositionForSection(section));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        View v = convertView != null ? convertView : inflater.inflate(R.layout.select_city_item, null);
        TextView groupTitle = (TextView) v.findViewById(R.id.group_title);
        TextView cityNameTextView = (TextView) v.findViewById(R.id.city_name);
        TextView provinceNameTextView = (TextView) v.findViewById(R.id.province_name);

        // Only the first row of a section shows its title. Visibility is set again on every call
        // because a reused row may come from another position.
        if (getPositionForSection(section) == position) {
            groupTitle.setVisibility(View.VISIBLE);
            groupTitle.setText(sectionTitles.get(section));
        } else {
            groupTitle.setVisibility(View.GONE);
        }
        City cityInfo = citiesBySection.get(sectionTitles.get(section)).get(position - getPositionForSection(section));

        cityNameTextView.setText(cityInfo.getName());
        provinceNameTextView.setText(cityInfo.getProvince());

        return v;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Only a PinnedHeaderListView has a header to move, so other list views are ignored.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).updatePinnedHeader(firstVisibleItem);
        }

    }

    // header state: 0 hidden, 1 visible, 2 pushed up by the next section
    @Override
    public int getPinnedHeaderState(int position) {

        if (position < 0 || position >= getCount()) {
            return 0;
        }

        int section = getSectionForPosition(position);

        int nextSectionPosition = getPositionForSection(section + 1);

        // The last row of a section returns 2. For the last section the next start is -1, so it
        // stays 1. Example with starts [0, 1, 5]: row 4 gives 2, row 3 gives 1.
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public void setHeaderAlpha(View header, int position, int alpha) {
        int section = getSectionForPosition(position);
        // The header shows the title of the section that holds the given row.
        final String title = (String) getSections()[section];
        TextView lSectionHeader = (TextView) header.findViewById(R.id.group_title);

        lSectionHeader.setText(title);
    }

    @Override
    public Object[] getSections() {

        return sectionTitles.toArray();
    }

    @Override
    public int getPositionForSection(int section) {

        if (section < 0 || section >= sectionPositions.size()) {
            return -1;
        }

        return sectionPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {

        if (position < 0 || position >= getCount()) {
            return -1;
        }

        // binarySearch needs the start rows in ascending order. A miss returns -(insertion point)
        // - 1, so -index - 2 is the section that starts just before the row. Example with starts
        // [0, 1, 5]: row 3 misses with -3 and maps to section 1, while row 5 hits index 2.
        int index = Arrays.binarySearch(sectionPositions.toArray(), position);

        return index >= 0 ? index : -index - 2;
    }
}
