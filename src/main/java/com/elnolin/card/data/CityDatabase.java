package com.elnolin.card.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elnolin.card.data.entity.City;
import com.elnolin.card.data.repository.GsonProvider;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The bundled city list (assets/MobileCard.db, table city), read from its copy at path.
 */
public class CityDatabase {

    private final String path;

    public CityDatabase(Context context, String path) {
        this.path = path;
    }

    /** Every city, in the order of its spelling. */
    public List<City> getCities() {
        List<City> cities = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        try {
            Cursor cursor = db.rawQuery("SELECT id, name, spell, province, latitude, longitude, status FROM city ORDER BY spell", null);
            try {
                while (cursor.moveToNext()) {
                    JsonObject row = new JsonObject();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        row.addProperty(cursor.getColumnName(i), cursor.getString(i));
                    }
                    cities.add(GsonProvider.getGson().fromJson(row, City.class));
                }
            } finally {
                cursor.close();
            }
        } finally {
            db.close();
        }
        return cities;
    }
}
