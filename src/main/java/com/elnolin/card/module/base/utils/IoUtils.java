/*
 * Closes streams without surfacing IOException; close is an alias for closeQuietly.
 */
package com.elnolin.card.module.base.utils;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {

    /**
     * Closes each non-null stream in order, ignoring failures.
     */
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    // Only IOException is swallowed; a runtime exception from close propagates and
                    // skips the remaining closeables.
                    closeable.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    public static void close(Closeable... closeables) {
        closeQuietly(closeables);
    }
}
