/*
 * Carries one data string, readable through getData, without a setter.
 */
package com.elnolin.card.module.net;

public class CheckResponse {

    private String data;

    public String getData() {
        return data;
    }
}
