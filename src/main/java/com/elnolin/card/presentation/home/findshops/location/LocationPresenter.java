/*
 * Drives a place search on the AMap services SDK. Typed text goes to searchTips, which asks for
 * input tips limited to the given city and biased to the coordinates stored in UserPrefs;
 * onGetInputtips filters the tips and passes them to the view. Picking a tip calls selectTip,
 * which looks the POI up by id. onPoiItemSearched then stores the place's coordinates, city and
 * address through saveLocation and closes the hosting activity, putting the place in the "address"
 * extra. Both AMap callbacks touch the view only while it reports itself active.
 */
package com.elnolin.card.presentation.home.findshops.location;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.elnolin.card.data.UserPrefs;
import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.data.repository.GsonProvider;
import com.elnolin.card.presentation.user.address.AddressConverter;

import java.util.ArrayList;
import java.util.List;

public class LocationPresenter implements Inputtips.InputtipsListener,PoiSearch.OnPoiSearchListener,LocationSearchContract.Presenter{

    /**
     * Supplies the Activity used by the SDK clients and UserPrefs, receives tip lists, and is
     * finished once a place has been chosen.
     */
    private LocationSearchContract.View2 view;

    private InputtipsQuery tipQuery;
    private Inputtips tipSearch;
    private  PoiSearch poiSearch;

    /**
     * Read to bias tip searches and rewritten by saveLocation, so each selection moves the bias
     * point for later searches.
     */
    private UserPrefs addressRepository;

    public LocationPresenter(LocationSearchContract.View2 view){
        this.view = view;
        addressRepository = new UserPrefs(view.getActivity());
        // Created with no query because this class only does id lookups through searchPOIIdAsyn.
        poiSearch = new PoiSearch(view.getActivity(),null);
        poiSearch.setOnPoiSearchListener(this);

        // tipQuery is still null here; searchTips sets a real query before every request.
        tipSearch = new Inputtips(view.getActivity(),tipQuery);
        tipSearch.setInputtipsListener(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void searchTips(String newText,String  cityName) {
        // Empty text clears the list through showTips(null) without calling the SDK.
        if(!TextUtils.isEmpty(newText)){
            tipQuery = new InputtipsQuery(newText,cityName);
            tipQuery.setCityLimit(true);
            // The stored strings are written by saveLocation with String.valueOf(double), so
            // "31.5" parses back to 31.5; a value that does not parse makes Double.valueOf throw
            // NumberFormatException.
            tipQuery.setLocation(new LatLonPoint(Double.valueOf(addressRepository.getGeoLat().get()),
                Double.valueOf(addressRepository.getGeoLng().get())));
            tipSearch.setQuery(tipQuery);
            // The answer arrives asynchronously in onGetInputtips.
            tipSearch.requestInputtipsAsyn();
        }else{
            view.showTips(null);
        }
    }


    @Override
    public void onGetInputtips(List<Tip> list, int rcode) {
        // Results that arrive after the view has gone inactive are dropped.
        if(view.isActive()) {
            if (rcode == AMapException.CODE_AMAP_SUCCESS) {//解析成功
                List<Tip>  iList= filterTips(list);
                view.showTips(iList);
            }else {
                // Any non-success code clears the list instead of showing stale tips.
                view.showTips(null);
            }
        }

    }

    /**
     * Drops null tips and any whose getPoiID() is empty or getPoint() is null. A null or empty list comes back
     * unchanged, so showTips may receive null.
     */
    private List<Tip> filterTips(List<Tip> iList) {
        if(iList != null && iList.size() >= 1){
            List<Tip> keepList = new ArrayList<>();
            for(int i =0; i < iList.size(); i++){
                Tip tip = iList.get(i);
                if(tip != null && !TextUtils.isEmpty(tip.getPoiID()) && tip.getPoint() != null){
                    keepList.add(tip);
                }
            }
            return keepList;
        }
        return iList;
    }

    @Override
    public void selectTip(String poiId) {
        // The answer arrives asynchronously in onPoiItemSearched.
        poiSearch.searchPOIIdAsyn(poiId);
    }

    @Override
    public void saveLocation(AddressBean poiItem, double lat, double lng, String locCity, String locAddress) {
        // All six values go into one edit chain and are committed together by apply(); the whole
        // AddressBean is stored as JSON from the shared Gson.
        addressRepository
                .openCityDatabase()
                .editGeoLat()
                .put(String.valueOf(lat))
                .editGeoLng()
                .put(String.valueOf(lng))
                .editLocCity()
                .put(locCity)
                .editLocCityCode()
                .put(poiItem.getCityId())
                .editLocAddress()
                .put(locAddress)
                .editPoiItem()
                .put(GsonProvider.getGson().toJson(poiItem))
                .apply();

    }

    /**
     * Left empty because this class only starts id searches, which report through
     * onPoiItemSearched.
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int rcode) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rcode) {
        if(view.isActive()) {
            Intent intent = new Intent();
            if (rcode == AMapException.CODE_AMAP_SUCCESS) {
                AddressBean addressBean = AddressConverter.fromPoiItem(poiItem);
                // Province, city and snippet are joined with no separator, so "A", "B" and "C" are
                // stored as "ABC".
                saveLocation(addressBean,
                        poiItem.getLatLonPoint().getLatitude(),
                        poiItem.getLatLonPoint().getLongitude(),
                        poiItem.getCityName(),
                        poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getSnippet());
                intent.putExtra("address", addressBean);
            }
            // A failed lookup still finishes with RESULT_OK, but the intent then has no "address"
            // extra, so the caller has to check for it.
            view.getActivity().setResult(Activity.RESULT_OK, intent);
            view.getActivity().finish();
        }
    }
}
