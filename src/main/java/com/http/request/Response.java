/*
 * Holds one HTTP response: status, headers, URL, declared length and an okio body source that can
 * be read once as bytes or text. The body is set by whoever builds the response; readBytes and
 * readString consume it and close it.
 */
package com.http.request;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okio.BufferedSource;

public class Response {
    private int statusCode;
    private Map<String, String> headers;
    private BufferedSource body;
    private long contentLength;
    private String url;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setBody(BufferedSource body) {
        this.body = body;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public InputStream getBodyStream() {
        return body.inputStream();
    }

    public BufferedSource getBody() {
        return body;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * 简单读取所有bytes
     */
    public final byte[] readBytes() throws IOException {
        // Java arrays cannot exceed Integer.MAX_VALUE elements, so longer declared lengths must be
        // read through getBodyStream.
        if (contentLength > Integer.MAX_VALUE) {
            throw new IOException("Content is too long: " + contentLength + " ,please consider using InputStream");
        }
        BufferedSource responseBody = getBody();
        byte[] bytes;
        try {
            bytes = responseBody.readByteArray();
        } finally {
            // Closed even when reading fails, so the body can be read only once.
            responseBody.close();
        }
        // A length of -1 skips the check; otherwise, e.g., a declared 10 with only 8 bytes read
        // throws.
        if (contentLength != -1 && contentLength != bytes.length) {
            throw new IOException("Content-Length and stream length disagree");
        }
        return bytes;
    }

    public String readString() throws IOException {
        byte[] utf8bytes = readBytes();
        return new String(utf8bytes, "UTF-8");
    }

    /**
     * 请求是否成功
     */
    public boolean isSuccessful() {
        // Only 2xx counts as success: 204 is successful, while 304 and 404 are not.
        return statusCode >= 200 && statusCode < 300;
    }
}
