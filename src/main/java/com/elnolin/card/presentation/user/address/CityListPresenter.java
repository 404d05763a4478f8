/*
 * Reads the city list from a CityDatabase obtained from the user config store and hands it to the
 * view within the same call.
 */
package com.elnolin.card.presentation.user.address;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.CityDatabase;
import com.elnolin.card.data.entity.City;
import com.elnolin.card.data.repository.UserConfigStore;

import java.util.List;

public class CityListPresenter implements CityContract.Presenter {


    private CityContract.View2 view;
    private UserConfigStore repository;

    public CityListPresenter(CityContract.View2 view) {
        this.view = view;

        repository = RepositoryFactory.createUserConfigStore();
    }


    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void loadCities() {
        CityDatabase cityDatabase = repository.getCityDatabase(view.getActivity());
        // When no database is returned, the view is not called at all and keeps whatever it showed
        // before.
        if (cityDatabase != null) {
            List<City> cityList = cityDatabase.getCities();
            view.showCities(cityList);
        }
    }
}
