/*
 * Server reply envelope like Response, but the payload sits inside a Holder box, which may be null
 * until setHolder runs. isSuccess compares code, not status, with STATUS_SUCCESS, so code 1 with
 * status 0 still reports success.
 */
package com.b.a.request;

public class ResponseHolder<T> {
    public static final int STATUS_SUCCESS = 1;
    public static final String MESSAGE_KEY = "message";

    private int status;
    private int code;
    private Holder<T> holder;
    private String message;
    private String url;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Holder<T> getHolder() {
        return holder;
    }

    public void setHolder(Holder<T> holder) {
        this.holder = holder;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSuccess(){
        return code == STATUS_SUCCESS;
    }

    /**
     * Mutable box for the payload. value has package visibility, so classes in this package can
     * set it without calling setValue.
     */
    public static class Holder<T> {
        T value;

        public T getValue() {
            return value;
        }

        public void setValue(T value) {
            this.value = value;
        }
    }
}
