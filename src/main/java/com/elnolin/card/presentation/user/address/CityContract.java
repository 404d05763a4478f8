/*
 * Pairs a city list view, which receives City entries, with a presenter that loads them.
 */
package com.elnolin.card.presentation.user.address;

import com.elnolin.card.data.entity.City;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.List;

public interface CityContract {

    interface View2 extends BaseView {
        void showCities(List<City> cities);
    }

    interface Presenter extends com.elnolin.card.module.base.mvp.presenter.Presenter {
        void loadCities();
    }
}
