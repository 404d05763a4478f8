/*
 * Carries a latitude and longitude pair as a simple data object with no behaviour.
 */
package com.elnolin.library.hybrid.bridge.bean;

public class GPSObject {

    private double latitude = 0.0;
    private double longitude = 0.0;

    public GPSObject(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

}
