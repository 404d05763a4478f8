/*
 * Street search screen: each text change in the search bar sends an async input-tips request
 * limited to the city from the "cityName" extra, and the tips returned fill the list. Tapping a
 * tip starts a POI lookup by the tip's id. When that lookup returns an item, the screen finishes
 * with RESULT_OK and the item under "queryAddress". Both searches answer through this activity's
 * listener methods.
 */
package com.elnolin.card.presentation.user.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.presentation.common.widget.findshops.SearchView;

import java.util.ArrayList;
import java.util.List;

@Route("AddressQueryActivity")
@LayoutId(layoutId = R.layout.activity_address_query)
public class AddressQueryActivity extends BaseActivity implements Inputtips.InputtipsListener,
        PoiSearch.OnPoiSearchListener {

    /**
     * Result extra key for the chosen PoiItem.
     */
    public static final String QUERY_ADDRESS_EXTRA = "queryAddress";
    /**
     * Intent extra naming the city that tips are limited to.
     */
    public static final String CITY_NAME_EXTRA = "cityName";
    @BindView(R.id.top_search_bar)
    SearchView mSearchBarView;
    @BindView(R.id.query_empty_layout)
    View mEmptyView;
    @BindView(R.id.poi_list_view)
    RecyclerView mPoiRecyclerView;
    private AddressQueryAdapter tipAdapter;
    private PoiSearch poiSearch;

    private String cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getString(R.string.prompt_address_street));
        readCityFromIntent();
        setupViews();
    }

    /**
     * With no extras, cityName stays null and the tips query gets a null city.
     */
    private void readCityFromIntent() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            cityName = bundle.getString(CITY_NAME_EXTRA);
        }
    }

    private void setupViews() {
        // Created without a query, since it is only used for searchPOIIdAsyn lookups by id.
        poiSearch = new PoiSearch(this, null);
        poiSearch.setOnPoiSearchListener(this);

        mSearchBarView.setTextChangeListener(new SearchView.OnTextChangeListener() {
            @Override
            public void onTextChange(String content) {
                searchTips(content);
            }
        });
        // Starts with no tips; setTips replaces them whenever a tips response arrives.
        tipAdapter = new AddressQueryAdapter(null);
        tipAdapter.setOnTipClickListener(new AddressQueryAdapter.OnTipClickListener() {
            @Override
            public void onTipClick(View clickView, Tip tip) {
                // A tip without a POI id starts no lookup, so tapping it does nothing.
                if (tip != null) {
                    String curAddress = tip.getPoiID();
                    if (!TextUtils.isEmpty(curAddress)) {
                        poiSearch.searchPOIIdAsyn(curAddress);
                    }
                }
            }
        });
        mPoiRecyclerView.setAdapter(tipAdapter);
        mPoiRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * A new query is built for each text change, and setCityLimit(true) keeps the results inside
     * cityName.
     */
    private void searchTips(String keyword) {
        InputtipsQuery inputQuery = new InputtipsQuery(keyword, cityName);
        inputQuery.setCityLimit(true);
        Inputtips inputTips = new Inputtips(this, inputQuery);
        inputTips.setInputtipsListener(this);
        inputTips.requestInputtipsAsyn();
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        Logger.i("onPoiSearched " + rCode);
        // The empty view follows the raw response, which is checked before invalid tips are
        // filtered out.
        if (list == null || list.isEmpty()) {
            Logger.i("onPoiSearched poiResult is null");
            // 显示 empty view
            mEmptyView.setVisibility(View.VISIBLE);
            mPoiRecyclerView.setVisibility(View.GONE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mPoiRecyclerView.setVisibility(View.VISIBLE);
        }
        List<Tip> tipList = filterValidTips(list);
        tipAdapter.setTips(tipList);
    }

    /**
     * 去除无效的 Tip 数据
     *
     * @param tipList Tip 列表
     * @return Tip 列表
     */
    private List<Tip> filterValidTips(List<Tip> tipList) {
        // A null or empty list is returned unchanged, so the adapter may receive null. Otherwise
        // only tips with a non-empty POI id and a location point are kept, so every tip shown can
        // be looked up when tapped.
        if (tipList != null && tipList.size() >= 1) {
            List<Tip> validTips = new ArrayList<>();
            for (int i = 0; i < tipList.size(); i++) {
                Tip tip = tipList.get(i);
                if (tip != null && !TextUtils.isEmpty(tip.getPoiID()) && tip.getPoint() != null) {
                    validTips.add(tip);
                }
            }
            return validTips;
        }
        return tipList;

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int errorCode) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int errorCode) {
        // A null item leaves the screen open; otherwise the item is returned to the caller and the
        // screen closes.
        if (poiItem != null) {
            Intent intent = new Intent();
            intent.putExtra(QUERY_ADDRESS_EXTRA, poiItem);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
