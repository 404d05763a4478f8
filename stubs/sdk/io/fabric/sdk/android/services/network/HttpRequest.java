// Stand-in for Fabric (io.fabric.sdk.android.services.network.HttpRequest): only its Base64 helper is used.
package io.fabric.sdk.android.services.network;

import java.nio.charset.Charset;

public class HttpRequest {
    public static class Base64 {
        public static String encode(String value) {
            return android.util.Base64.encodeToString(value.getBytes(Charset.forName("UTF-8")), android.util.Base64.NO_WRAP);
        }
    }
}
