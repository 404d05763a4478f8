/*
 * Unchecked exception for a cancelled operation, created without recording a stack trace.
 */
package com.b.a.exception;

public class CancelledException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public CancelledException() {
    }

    public CancelledException(String message, Throwable cause) {
        super(message, cause);
    }

    public CancelledException(String message) {
        super(message);
    }

    public CancelledException(Throwable cause) {
        super(cause);
    }

    /**
     * Skipping the superclass stack capture makes instances cheap to create, but getStackTrace
     * reports no frames.
     */
    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
