/*
 * Callback whose success result is an InputStream, adding no members.
 */
package com.b.a.request;

import java.io.InputStream;

public interface StreamCallback extends Callback<InputStream> {
}
