/*
 * Exercises the location picker: tapping the update row asks for a fix whose address should
 * contain "Renmin", and typing in the search bar fills a list of place tips. Both tests sign in
 * and grant fine-location permission to the application before the screen is created. The first
 * picks a tip and checks the result intent and the latitude stored in UserPrefs. The second turns
 * the fix off through the amap.location system property and checks that UserPrefs keeps the values
 * from the earlier fix.
 */
package com.elnolin.card.presentation.home.findshops.location;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.data.UserPrefs;
import com.elnolin.card.data.entity.AddressBean;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "LocationActivity": re-locating shows the current address, typing searches places (AMap input tips). */
@RunWith(CardTestRunner.class)
public class LocationActivityTest {

    @Test
    public void relocatesAndSearchesAddresses() {
        HomeSteps.login();
        // The permission is granted before the screen is created, so its permission check passes
        // from the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final Activity location = HomeSteps.open(CardRouter.build("LocationActivity"));
        HomeSteps.click(location.findViewById(R.id.update_location_container));
        // The fix's address arrives asynchronously, so the wait ends only once the
        // current-location text shows it.
        HomeSteps.await(() -> ((TextView) location.findViewById(R.id.current_location_text)).getText().toString().contains("Renmin"));

        // A city picked from the list (its adcode) limits the places searched to it.
        ((LocationActivity) location).onLocationSelected("Beijing", "110100");
        ((EditText) location.findViewById(R.id.search_bar_edit)).setText("Wangfujing");
        // Tips arrive after the typed text is searched. The adapter count and the laid-out child
        // count are both needed, because the click below uses getChildAt(0).
        HomeSteps.await(() -> {
            RecyclerView tips = (RecyclerView) location.findViewById(R.id.search_recycler_view);
            return tips != null && tips.getAdapter() != null && tips.getAdapter().getItemCount() > 0 && tips.getChildCount() > 0;
        });
        // Picking a place stores it as the location and hands it back to the shop search.
        HomeSteps.click(((RecyclerView) location.findViewById(R.id.search_recycler_view)).getChildAt(0));
        // Picking a tip finishes the screen, and the result code and intent are read only after
        // that.
        HomeSteps.await(location::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(location).getResultCode());
        AddressBean picked = (AddressBean) shadowOf(location).getResultIntent().getSerializableExtra("address");
        // The stored latitude is compared with String.valueOf of the picked address's latitude,
        // the form in which UserPrefs holds it.
        assertEquals(String.valueOf(picked.getLatitude()), new UserPrefs(location).getGeoLat().get());
    }

    /** With no fix (amap.location=off) the failure text shows and the saved location stays. */
    @Test
    public void failedRelocateKeepsTheSavedLocation() {
        HomeSteps.login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final Activity location = HomeSteps.open(CardRouter.build("LocationActivity"));
        final TextView current = (TextView) location.findViewById(R.id.current_location_text);
        HomeSteps.click(location.findViewById(R.id.update_location_container));
        HomeSteps.await(() -> current.getText().toString().contains("Renmin"));
        // Keeps the latitude saved by the first, successful fix to compare after the failed one.
        String lat = new UserPrefs(location).getGeoLat().get();
        System.setProperty("amap.location", "off");
        // The finally block clears the property even when the wait fails, so later tests can get a
        // fix again.
        try {
            HomeSteps.click(location.findViewById(R.id.update_location_container));
            HomeSteps.await(() -> current.getText().toString().equals(location.getString(R.string.location_failed)));
        } finally {
            System.clearProperty("amap.location");
        }
        // The failed fix must leave both the latitude and the "Renmin" address as they were.
        assertEquals(lat, new UserPrefs(location).getGeoLat().get());
        assertTrue(new UserPrefs(location).getLocAddress().get().contains("Renmin"));
    }
}
