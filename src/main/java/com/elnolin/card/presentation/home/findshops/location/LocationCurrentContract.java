/*
 * Declares both sides of the current-location screen. The view methods let the presenter show
 * saved addresses, the located address and a chosen city. The presenter methods let the fragment
 * load, locate, save and read back an address.
 */
package com.elnolin.card.presentation.home.findshops.location;

import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.List;

public class LocationCurrentContract {
    interface View2 extends BaseView {
        void showHistoryAddresses(List<AddressBean> address);
        void hideHistoryLayout();
        /**
         * isFromCached tells the view whether the text came from saved preferences rather than
         * from a fresh location fix.
         */
        void showCurrentLocation(String location, boolean isFromCached);
        void notifyLocationSelected(String city, String cityCode);
    }

    interface Presenter extends com.elnolin.card.module.base.mvp.presenter.Presenter {
        void showCachedLocation();
        void requestLocation();
        void loadHistoryAddresses();
        void saveAddress(AddressBean address);
        AddressBean getSavedAddress();
    }
}
