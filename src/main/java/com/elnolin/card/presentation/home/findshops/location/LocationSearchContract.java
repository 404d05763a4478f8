/*
 * Declares the search screen's contract. The view shows AMap input tips; the presenter searches
 * tips by keyword and city, resolves a chosen tip by its id, and saves a location with its
 * coordinates and city.
 */
package com.elnolin.card.presentation.home.findshops.location;

import com.amap.api.services.help.Tip;
import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.List;

public class LocationSearchContract {
    interface View2 extends BaseView {
        void showTips(List<Tip> tips);
    }

    interface Presenter extends com.elnolin.card.module.base.mvp.presenter.Presenter {
        void searchTips(String keyWords, String city);
        void selectTip(String tipId);
        void saveLocation(AddressBean addressBean, double geoLat, double geoLng, String city, String cityCode);
    }
}
