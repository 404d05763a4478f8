/*
 * Lets a host activity receive the city name and code picked or located on the current-location
 * screen.
 */
package com.elnolin.card.presentation.home.findshops.location;

public interface OnLocationResultListener {
    void onLocationSelected(String city, String cityCode);
}
