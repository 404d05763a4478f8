/*
 * Tests of the address screens: saving an address, the region picker, the city list and street
 * search. Each test starts signed in. Some activities are built directly from Intents with extras,
 * others are opened by route. Returned values are read from the shadow result intent; for the
 * region picker the result is also fed back to the screen that asked for it.
 */
package com.elnolin.card.presentation.user.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.data.entity.City;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.presentation.user.UserSteps;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(CardTestRunner.class)
public class AddressScreensTest {

    @Before
    public void signIn() {
        UserSteps.login();
    }

    @Test
    public void savedAddressAppearsInTheAddressBook() {
        // Config is loaded before the edit screen is built.
        HomeSteps.loadConfig();
        AddressBean address = new AddressBean();
        address.setProvince("Shanghai");
        address.setCity("Shanghai");
        address.setAddress("1 Nanjing Road");
        // The address extra supplies province, city and street, so the test types only name,
        // mobile and room.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddressDetailNewActivity.class)
                .putExtra("isDefault", true).putExtra("address", address);
        final Activity edit = Robolectric.buildActivity(AddressDetailNewActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.address_name_txt)).setText("Lin Ye");
        ((EditText) edit.findViewById(R.id.address_mobile_txt)).setText(UserSteps.MOBILE);
        ((EditText) edit.findViewById(R.id.detail_address)).setText("Room 101");
        // Saving finishes the edit activity on success, which the next wait relies on.
        edit.findViewById(R.id.save_btn).performClick();
        UserSteps.await(edit::isFinishing);
        final Activity book = UserSteps.open(CardRouter.build("AddressActivity"));
        // UserSteps.items reads the adapter field of the container's fragment; exactly one saved
        // address is expected.
        UserSteps.await(() -> UserSteps.items(book, R.id.container) == 1);
        // the zone starts at the default country, and the row shows its code before the number
        UserSteps.awaitText(book, R.id.phone_txt, "+86" + UserSteps.MOBILE);
    }

    @Test
    public void regionPickerFillsProvinceCityAndTown() {
        Activity detail = UserSteps.open(CardRouter.build("AddressDetailActivity"));
        detail.findViewById(R.id.item_address_province_ly).performClick();
        // Robolectric only records the start for result, so the picker is built by hand from that
        // recorded intent.
        Intent request = shadowOf(detail).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(SimpleSelectAddressActivity_.class, request).setup().get();
        assertEquals(picker.getString(R.string.title_activity_select_address_detail), ((TextView) picker.findViewById(R.id.actionbar_title)).getText().toString());
        ListView areas = (ListView) picker.findViewById(R.id.simple_listview);
        // Taps the first entry at each level, up to three times, and stops early if the picker
        // finishes; every level reached must list at least one area.
        for (int level = 0; level < 3 && !picker.isFinishing(); level++) {
            assertTrue(areas.getCount() > 0);
            areas.performItemClick(null, 0, 0);
        }
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // Hands the picker's result back to the detail screen as RESULT_OK, as the system would
        // after the picker closes.
        shadowOf(detail).receiveResult(request, Activity.RESULT_OK, result);
        // The province and town text views must show the names from the result, and a city id must
        // be present.
        assertEquals(result.getStringExtra("provinceName"), ((TextView) detail.findViewById(R.id.address_province_txt)).getText().toString());
        assertEquals(result.getStringExtra("townName"), ((TextView) detail.findViewById(R.id.address_town_txt)).getText().toString());
        assertNotNull(result.getStringExtra("cityId"));
    }

    @Test
    public void cityListReturnsTheTappedCity() {
        // The cityName extra is passed in before the list loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CityListActivity.class).putExtra("cityName", "Shanghai");
        final Activity cities = Robolectric.buildActivity(CityListActivity.class, intent).setup().get();
        final ListView list = (ListView) cities.findViewById(R.id.city_list_view);
        UserSteps.await(() -> list.getAdapter() != null && list.getCount() > 0);
        // Tapping the first city finishes the list and returns it as the serializable "city"
        // extra.
        list.performItemClick(null, 0, 0);
        assertTrue(cities.isFinishing());
        assertNotNull((City) shadowOf(cities).getResultIntent().getSerializableExtra("city"));
    }

    @Test
    public void streetSearchReturnsTheTappedPlace() {
        final Activity query = UserSteps.open(CardRouter.build("AddressQueryActivity").putExtra("cityName", "Shanghai"));
        ((EditText) query.findViewById(R.id.search_bar_edit)).setText("Hotpot");
        final RecyclerView places = (RecyclerView) query.findViewById(R.id.poi_list_view);
        UserSteps.await(() -> places.getAdapter().getItemCount() > 1);
        places.measure(0, 0);
        places.layout(0, 0, 1080, 4000);
        // Tapping the first row finishes the screen with the chosen place as the parcelable
        // "queryAddress" extra.
        places.getChildAt(0).performClick();
        UserSteps.await(query::isFinishing);
        PoiItem place = shadowOf(query).getResultIntent().getParcelableExtra("queryAddress");
        // The first result's title must match the expected restaurant name.
        assertEquals("Xujiahui Hotpot Restaurant", place.getTitle());
    }
}
