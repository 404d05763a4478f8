/*
 * Carries the request parameters of a shop search: page, page size, latitude, longitude, search
 * text and a list of checked conditions. It is written through setters, and only the page number
 * can be read back here.
 */
package com.elnolin.card.data.entity.findshops;

import java.io.Serializable;
import java.util.List;

/**
 * The paging, location, text and checked conditions of a shop search.
 */
public class NearbyShopConditionParam implements Serializable {
    private int page;
    private int pageSize;
    /**
     * Latitude and longitude are strings, so the caller formats the numbers before setting them.
     */
    private String latitude;
    private String longitude;
    private String searchContent;
    /**
     * Null until setAdditionKey is called; the setter stores the given list itself, so later
     * changes to that list show in this object.
     */
    private List<AdditionKey> additionKey;

    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public void setSearchContent(String searchContent) { this.searchContent = searchContent; }
    public void setAdditionKey(List<AdditionKey> additionKey) { this.additionKey = additionKey; }

    /**
     * A checked condition: its id and the ids of its checked type contents.
     */
    public static class AdditionKey implements Serializable {
        /**
         * The condition id; typeContents holds the checked content ids under it.
         */
        private String id;
        /**
         * Stored as given by setTypeContents, with no copy.
         */
        private List<String> typeContents;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public List<String> getTypeContents() { return typeContents; }
        public void setTypeContents(List<String> typeContents) { this.typeContents = typeContents; }
    }
}
