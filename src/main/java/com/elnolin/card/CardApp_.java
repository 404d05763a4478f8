/*
 * Holds a static handle to the application: onCreate stores itself before init and super.onCreate
 * run, and getInstance then returns it.
 */
package com.elnolin.card;

public final class CardApp_
        extends CardApp {
    private static CardApp instance;

    public static CardApp getInstance() {
        return instance;
    }

    public static void setInstance(CardApp app) {
        instance = app;
    }

    @Override
    public void onCreate() {
        instance = this;
        init();
        super.onCreate();
    }

	private void init() {
    }

	
}
