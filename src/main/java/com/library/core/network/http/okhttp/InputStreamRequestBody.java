/*
 * Wraps an InputStream as an OkHttp request body that copies the whole stream into the request
 * sink on write and then closes it. The abstract class holds only the static factory, and the
 * upload code uses it for parts backed by a stream rather than a file.
 */
package com.library.core.network.http.okhttp;

import android.support.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public abstract class InputStreamRequestBody extends RequestBody {

    public static RequestBody create(@Nullable final MediaType contentType, final InputStream inputStream) {
        // A null stream fails here, when the body is created, instead of later inside writeTo on
        // OkHttp's thread.
        if (inputStream == null) throw new NullPointerException("content == null");
        return new RequestBody() {
            @Nullable
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                // available() is only an estimate and can be lower than the bytes writeTo sends,
                // so the length is reported as unknown.
                return -1;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Starting from null lets the finally block run even if Okio.source throws,
                // because closeQuietly ignores a null argument.
                Source source = null;
                try {
                    source = Okio.source(inputStream);
                    sink.writeAll(source);
                } finally {
                    // Closing the source also closes the wrapped InputStream, so the body is
                    // single-use and a second writeTo would read from a closed stream.
                    Util.closeQuietly(source);
                }
            }
        };
    }
}
