/*
 * Holds a city name plus longitude and latitude strings, all final; the constructor takes
 * longitude before latitude, unlike LocationEvent.
 */
package com.elnolin.card.event;

public class CityChangedEvent {

    private final String cityName;
    private final String longitude;
    private final String latitude;

    public CityChangedEvent(String cityName, String longitude, String latitude) {
        this.cityName = cityName;
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
