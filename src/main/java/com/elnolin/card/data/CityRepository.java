/*
 * Runs fixed, ordered queries through CityDatabase.query, which opens the area database read-only
 * per call and maps each row's id and name onto a BaseAreaBean.
 */
package com.elnolin.card.data;

import com.elnolin.card.data.entity.BaseAreaBean;

import java.util.List;

/**
 * Provinces, their cities and the cities' towns for picking an address.
 */
public class CityRepository {

    private final CityDatabase database;

    public CityRepository(CityDatabase database) {
        this.database = database;
    }

    public List<BaseAreaBean> getProvinces() {
        return database.query(BaseAreaBean.class, "SELECT id, name FROM province ORDER BY id");
    }

    public List<BaseAreaBean> getCities(String provinceId) {
        // The id is bound as a ? argument; an id with no matching rows gives an empty list.
        return database.query(BaseAreaBean.class, "SELECT id, name FROM area_city WHERE province_id = ? ORDER BY id", provinceId);
    }

    public List<BaseAreaBean> getTowns(String cityId) {
        return database.query(BaseAreaBean.class, "SELECT id, name FROM town WHERE city_id = ? ORDER BY id", cityId);
    }
}
