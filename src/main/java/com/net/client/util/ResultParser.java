package com.net.client.util;

import com.b.a.request.Response;

import java.lang.reflect.Type;

/**
 * Member names of the server's JSON envelope. Both parsers store the errorCode member in the
 * Response url field.
 */
public interface ResultParser {
    String DATA_KEY = "data";
    String CODE_KEY = "code";
    String MESSAGE_KEY = "message";
    String ERROR_CODE_KEY = "errorCode";
    String RECORD_KEY = "record";

    /**
     * Parse the network response object to Response.
     */
    <T> Response<T> parseResponse(String result, Type type);

    /**
     * Parse the json string to an object of the given type.
     */
    <T> T parseObject(String result, Type type);
}
