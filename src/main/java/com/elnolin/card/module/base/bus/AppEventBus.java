/*
 * Returns the shared Otto Bus kept by BusProvider.
 */
package com.elnolin.card.module.base.bus;

import com.elnolin.card.module.base.event.BusProvider;
import com.squareup.otto.Bus;

public class AppEventBus {

    public static Bus getInstance() {
        return BusProvider.getBus();
    }
}
