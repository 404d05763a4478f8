/*
 * Carries a single network type string as a data object.
 */
package com.elnolin.library.hybrid.bridge.bean;

public class NetworkTypeObject {

    private String networkType;

    public NetworkTypeObject(String networkType) {
        this.networkType = networkType;
    }

}
