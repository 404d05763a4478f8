/*
 * Unchecked exception for request failures that can carry a code and a separately set detail text
 * alongside the message.
 */
package com.b.a.request;

public class RequestException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    /**
     * Set only by the two constructors that take a code, and null otherwise.
     */
    private String code;
    /**
     * Filled only through setDetail, never by a constructor.
     */
    private String detail;

    public String getCode() {
        return this.code;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return this.detail;
    }

    public RequestException() {
    }

    public RequestException(String message, Throwable cause, String code) {
        super(message, cause);
        this.code = code;
    }

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }

    public RequestException(String message, String code) {
        super(message);
        this.code = code;
    }

    public RequestException(String message) {
        super(message);
    }

    public RequestException(Throwable cause) {
        super(cause);
    }
}
