/*
 * Takeout view of a shop: availability flags, takeout time, range as text and as a list, the
 * takeout fee, and a delivery amount returned as a string.
 */
package com.elnolin.card.data.entity.home;

import java.util.List;

public interface ITakeoutInfo {

    boolean isTakeoutTime();

    boolean isTakeoutOn();

    String getTakeoutTime();

    String getTakeoutRange();

    List<String> getTakeoutRangeList();

    String getTakeoutFee();

    String getDeliveryAmount();
}
