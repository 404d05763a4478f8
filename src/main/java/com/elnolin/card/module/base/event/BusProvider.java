/*
 * Holds one process-wide Otto Bus, created when the class loads, that activities register with and
 * post through.
 */
package com.elnolin.card.module.base.event;

import com.squareup.otto.Bus;

/**
 * 单例模式的bus
 */
public class BusProvider {

    /**
     * Every caller of getBus shares this single instance.
     */
    private static final Bus bus = new Bus();

    public static Bus getBus() {
        return bus;
    }

}
