/*
 * Creates the HttpCall that will run a given request under a configuration.
 */
package com.http.request;

/**
 * desc:调用的生成工厂
 */
public interface CallFactory {

    HttpCall createCall(Request request, HttpConfig HttpConfig);
}
