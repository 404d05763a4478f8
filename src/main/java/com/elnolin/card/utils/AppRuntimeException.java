/*
 * Unchecked exception for the app; each of its four constructors passes its message and cause,
 * where given, straight to RuntimeException.
 */
package com.elnolin.card.utils;

public class AppRuntimeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public AppRuntimeException() {
    }

    public AppRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppRuntimeException(String message) {
        super(message);
    }

    public AppRuntimeException(Throwable cause) {
        super(cause);
    }

}
