/*
 * Callback whose success result is a String, adding no members.
 */
package com.b.a.request;

public interface StringCallback extends Callback<String> {
}
