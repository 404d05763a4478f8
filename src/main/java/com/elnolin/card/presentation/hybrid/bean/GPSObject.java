/*
 * Location pair that Gson serializes as {"longitude":..,"latitude":..} for the page.
 */
package com.elnolin.card.presentation.hybrid.bean;

public class GPSObject {
    private double longitude = 0.0f;
    private double latitude = 0.0f;
    public GPSObject(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
