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
 * The bundled area database (assets/MobileCard.db: city, province, area_city, town), read from its
 * copy at path.
 */
public class CityDatabase {

    private final String path;

    public CityDatabase(Context context, String path) {
        this.path = path;
    }

    /** The cities of the city picker, in the order of their spelling. */
    public List<City> getCities() {
        return query(City.class, "SELECT id, name, spell, province, latitude, longitude, status FROM city ORDER BY spell");
    }

    /** Each row as a type, its columns set on the fields of the same name. */
    <T> List<T> query(Class<T> type, String sql, String... args) {
        List<T> rows = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        try {
            Cursor cursor = db.rawQuery(sql, args);
            try {
                while (cursor.moveToNext()) {
                    JsonObject row = new JsonObject();
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        row.addProperty(cursor.getColumnName(i), cursor.getString(i));
                    }
                    rows.add(GsonProvider.getGson().fromJson(row, type));
                }
            } finally {
                cursor.close();
            }
        } finally {
            db.close();
        }
        return rows;
    }
}
