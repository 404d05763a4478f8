/*
 * Content-type strings that RequestBuilder assigns and compares to decide which kind of body a
 * request carries.
 */
package com.http.request;

public class MediaTypes {

    public static final String FORM_URLENCODED = "application/x-www-form-urlencoded";
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";
    public static final String JSON_UTF8 = "application/json;charset=utf-8";
    public static final String TEXT_XML = "text/xml";
}
