/*
 * Contract for building full URLs from a host key and a path, either in a named environment or in
 * the default one, and for replacing hosts at runtime.
 */
package com.net.client.url;

public interface UrlResolver {
    String resolveUrl(String environment, String urlKey, String url,
                      String placeholder);

    String resolveUrl(String urlKey, String url, String placeholder);

    void updateHost(String environment, String urlKey, String host);
}
