/*
 * Shows AMap search tips for a keyword in a list and hands a tapped tip's POI id to the presenter.
 * initData creates the presenter and reads the search text and city from the arguments. initViews
 * builds the list and runs a first search if text was given, and updateSearchText runs later
 * searches; results come back through showTips.
 */
package com.elnolin.card.presentation.home.findshops.location;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.amap.api.services.help.Tip;
import com.elnolin.card.R;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseFragment;

import java.util.List;

@LayoutId(layoutId = R.layout.fragment_location_search)
public class LocationSearchFragment extends BaseFragment implements LocationSearchContract.View2 {
    @BindView(R.id.search_recycler_view)
    RecyclerView mSearchRecyclerView;

    private LocationSearchAdapter adapter;
    private LinearLayoutManager layoutManager;
    private LocationSearchContract.Presenter presenter;

    private String searchText;
    private String cityName;
    private String cityCode;

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        initRecyclerView();

        // Empty or missing search text skips the first search, so the list shows only its footer
        // row.
        if (!TextUtils.isEmpty(searchText)) {
            // The city code, not the name, is passed as the city filter.
            presenter.searchTips(searchText, cityCode);
        }
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new LocationSearchAdapter(getActivity());
        adapter.setOnTipClickListener(new LocationSearchAdapter.OnTipClickListener() {
            @Override
            public void onTipClick(View view, Tip tip) {
                // Tips without a POI id are ignored, so tapping them selects nothing.
                if (tip != null && !TextUtils.isEmpty(tip.getPoiID())) {
                    presenter.selectTip(tip.getPoiID());
                }
            }
        });
        mSearchRecyclerView.setLayoutManager(layoutManager);
        mSearchRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showTips(List<Tip> tips) {
        adapter.setTips(tips);
    }

    public void updateSearchText(String searchText) {
        this.searchText = searchText;

        // Searches on every call, even for empty text, and needs initData to have created the
        // presenter first.
        presenter.searchTips(searchText, cityCode);
    }

    @Override
    protected void initData() {
        presenter = new LocationPresenter(this);

        Bundle bundle = getArguments();
        // Each key is read only when present, so a missing key leaves its field null.
        if (bundle != null) {
            if (bundle.containsKey("searchText")) {
                searchText = bundle.getString("searchText");
            }

            if (bundle.containsKey("cityName")) {
                cityName = bundle.getString("cityName");
            }

            if (bundle.containsKey("cityCode")) {
                cityCode = bundle.getString("cityCode");
            }
        }
    }

    /**
     * Changes the city for later searches only; it does not rerun the current one.
     */
    public void setCityInfo(String cityName, String cityCode) {
        this.cityName = cityName;
        this.cityCode = cityCode;
    }

    /**
     * Packs the three values under the keys that initData reads back.
     */
    public static LocationSearchFragment newInstance(String searchText, String name, String cityCode) {
        Bundle bundle = new Bundle();
        bundle.putString("searchText", searchText);
        bundle.putString("cityName", name);
        bundle.putString("cityCode", cityCode);

        LocationSearchFragment fragment = new LocationSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
