/*
 * Holds a city as plain serializable fields; only the name and coordinates can be changed after
 * creation, and the rest are read through getters only.
 */
package com.elnolin.card.data.entity;

import java.io.Serializable;

/**
 * A city to search shops in.
 */
public class City implements Serializable {
    private String name;
    private String spell;
    private String id;
    private int status;
    /**
     * The coordinates are kept as text, not numbers, so any distance math has to parse them first.
     */
    private String latitude;
    private String longitude;
    private String province;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getSpell() { return spell; }
    public String getId() { return id; }
    public int getStatus() { return status; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public String getProvince() { return province; }
}
