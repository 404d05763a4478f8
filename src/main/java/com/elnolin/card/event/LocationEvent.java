/*
 * Holds latitude, longitude and city name, in that constructor order; only the city name has a
 * getter, so receivers read just that.
 */
package com.elnolin.card.event;

public class LocationEvent {

    private final String latitude;
    private final String longitude;
    private final String cityName;

    public LocationEvent(String latitude, String longitude, String cityName) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }
}
