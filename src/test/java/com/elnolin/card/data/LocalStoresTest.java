/*
 * Tests the stores kept on the device, using Robolectric's shared preferences and the bundled
 * data. One test writes a location through UserPrefs's city editor, then reads it back through a
 * fresh UserPrefs and a DataManager, so both readers must use the same keys. Another drives
 * MessageRepository's unread counter for one user through saves, refreshes, clears and reads. The
 * last test reads the bundled city list and the province, city and town tree.
 */
package com.elnolin.card.data;

import android.app.Application;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.BaseAreaBean;
import com.elnolin.card.data.entity.City;
import com.elnolin.card.data.repository.MessageRepository;
import com.elnolin.card.testing.CardTestRunner;
import com.elnolin.card.utils.ImageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * What the screens keep on the device: the saved location, unread message counts, the city list.
 */
@RunWith(CardTestRunner.class)
public class LocalStoresTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void chosenLocationIsWhatLocationReadersGet() {
        UserPrefs prefs = new UserPrefs(app);
        // Before anything is saved, get returns the default passed to it, here "0".
        assertEquals("0", prefs.getGeoLat().get("0"));

        // The three puts go through one chained editor and are written by the final apply.
        prefs.openCityDatabase()
                .locLatitude().put("30.27")
                .locLongitude().put("120.15")
                .locCity().put("Hangzhou")
                .apply();

        // A new UserPrefs reads the stored values, which shows they were persisted rather than
        // held in the first instance.
        UserPrefs reader = new UserPrefs(app);
        assertEquals("30.27", reader.getGeoLat().get());
        assertEquals("120.15", reader.getGeoLng().get("0"));
        assertEquals("Hangzhou", reader.getLocCity().get());
        DataManager older = new DataManager(app);
        assertEquals("30.27", older.latitude().get());
        assertEquals("Hangzhou", older.cityName().get());
        // After the save, the older reader's gfmState must read as something other than 0.
        assertNotEquals(0, (int) older.gfmState().get());
    }

    @Test
    public void unreadCountFollowsPushesAndReads() {
        MessageRepository messages = RepositoryFactory.createMessageRepository();
        messages.saveMessageCount("u1", 150);
        // A pushed count of 150 is shown capped at 99.
        assertEquals(99, messages.getMessageData("u1").getCenterNum());

        // Trace: after saving 1, a refresh shows 2 and clearing the cache brings it back to 1.
        // Marking read gives 0, and a second clear still gives 0, which shows the read reached
        // what the clear falls back to.
        messages.saveMessageCount("u1", 1);
        messages.refreshMessageCache("u1");
        assertEquals(2, messages.getMessageData("u1").getCenterNum());
        messages.clearMessageCache("u1");
        assertEquals(1, messages.getMessageData("u1").getCenterNum());
        messages.markMessageRead("u1");
        assertEquals(0, messages.getMessageData("u1").getCenterNum());
        messages.clearMessageCache("u1");
        assertEquals(0, messages.getMessageData("u1").getCenterNum());
    }

    @Test
    public void citiesAndAddressAreasComeFromTheBundledDatabase() {
        List<City> cities = RepositoryFactory.createUserConfigStore().getCityDatabase(app).getCities();

        // The bundled list holds 20 cities, the first with spell beijing and id 110100.
        assertEquals(20, cities.size());
        assertEquals("beijing", cities.get(0).getSpell());
        assertEquals("110100", cities.get(0).getId());
        // sanya stays null if no city has that spell, and getStatus then throws.
        City sanya = null;
        for (City city : cities) {
            if ("sanya".equals(city.getSpell())) {
                sanya = city;
            }
        }
        assertEquals(2, sanya.getStatus());

        CityRepository areas = ImageUtils.getCityRepository(app);
        assertEquals(6, areas.getProvinces().size());
        // Cities are looked up by province id: 330000 gives two, Hangzhou first, with three towns.
        // Id 330106 gives an empty list rather than null.
        List<BaseAreaBean> zhejiang = areas.getCities("330000");
        assertEquals("Hangzhou", zhejiang.get(0).getName());
        assertEquals(2, zhejiang.size());
        assertEquals(3, areas.getTowns(zhejiang.get(0).getId()).size());
        assertEquals(0, areas.getTowns("330106").size());
    }
}
