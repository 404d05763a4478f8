/*
 * Generic envelope for a server reply holding status, code, payload, message and source URL.
 * isSuccess compares code, not status, with STATUS_SUCCESS, so a code of 1 counts as success even
 * when status is 0.
 */
package com.b.a.request;

public class Response<T> {
  public static final int STATUS_SUCCESS = 1;
  public static final String MESSAGE_KEY = "message";

  private int status;
  private int code;
  private T data;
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

  public T getData() {
    return data;
  }

  public void setData(T data) {
    this.data = data;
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

  public boolean isSuccess() {
    return code == STATUS_SUCCESS;
  }
}
