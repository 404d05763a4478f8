/*
 * Builds full request URLs from hosts that are registered per environment and per host key, and
 * can swap a placeholder token in the result for a value. Builder collects the hosts, a base URL
 * and, per key, a placeholder token with its default value. build() checks that every environment
 * has the same host keys, and the private constructor then takes the builder's maps by reference.
 * resolveUrl looks up the environment and key, or uses the base URL, appends the path and then
 * substitutes the key's token. updateHost rewrites an existing host in place, so later resolveUrl
 * calls see the new host.
 */
package com.net.client.url;

import com.netlib.http.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class UrlConfig implements UrlResolver {

    private static final String HTTP_SCHEME = "http";
    private static final String HTTPS_SCHEME = "https";
    private static final String PATH_SEPARATOR = "/";


    //第一个map为env环境，第二个map为具体地址，key为环境中的服务器key
    private Map<String, Map<String, String>> environments;
    private String baseUrl;
    /**
     * Maps a host key to the literal token text that is replaced in the resolved URL.
     */
    private Map<String, String> placeholders;
    /**
     * Maps a host key to the value used when the caller passes a null placeholder. addPlaceholder
     * fills this map and the token map together, so both hold the same keys.
     */
    private Map<String, String> defaultPlaceholders;

    /**
     * 解析地址，具体使用用替换过占位符的地址
     *
     * @param path         相对路径
     * @param placeholder 替换占位符的值
     */
    @Override
    public String resolveUrl(String env, String urlKey, String path,
                             String placeholder) {
        //首先根据env，获取某个环境的地址
        Map<String, String> envUrls = environments.get(env);
        // An unknown environment fails fast instead of producing a URL that is built from null.
        if (envUrls == null)
            throw new IllegalArgumentException("Wrong environment");

        //然后根据urlkey，获取某个环境下的某个地址
        String fullUrl = envUrls.get(urlKey);
        // A host key that is missing in an existing environment is rejected the same way.
        if (fullUrl == null)
            throw new IllegalArgumentException("Wrong host key");


        //最终的地址撰写
        fullUrl += path;

        // With no caller value and no default for the key, the joined URL is returned untouched.
        // This avoids passing a null replacement to String.replace, which would throw.
        if (placeholder == null && !defaultPlaceholders.containsKey(urlKey))
            return fullUrl;

        //替换参数
        if (placeholder == null) {
            // The caller's value takes priority, and the key's default is used only when the
            // caller passes null.
            placeholder = defaultPlaceholders.get(urlKey);
        }

        if (placeholders.containsKey(urlKey)) {
            return fullUrl.replace(placeholders.get(urlKey), placeholder);
        } else {
            // Without a registered token the URL cannot change, even when a default value exists.
            return fullUrl;
        }
    }

    /***
     * 解析地址，根据当前配置中使用中的环境
     *
     * @param placeholder 替换占位符的值
     */
    @Override
    public String resolveUrl(String urlKey, String path, String placeholder) {
        //最终的地址撰写
        String fullUrl = baseUrl + path;

        // Follows the same placeholder rules as the environment overload, but starts from baseUrl.
        if (placeholder == null && !defaultPlaceholders.containsKey(urlKey))
            return fullUrl;

        //替换参数
        if (placeholder == null) {
            placeholder = defaultPlaceholders.get(urlKey);
        }

        if (placeholders.containsKey(urlKey)) {
            return fullUrl.replace(placeholders.get(urlKey), placeholder);
        } else {
            return fullUrl;
        }
    }

    @Override
    public void updateHost(String environment, String urlKey, String host) {
        // An empty environment, key or host makes the call a silent no-op.
        if (StringUtil.isEmpty(environment) || StringUtil.isEmpty(urlKey) || StringUtil.isEmpty(host))
            return;

        // Only hosts that already exist are replaced and no new key is ever added. This keeps the
        // same key set across environments that build() checked.
        Map<String, String> hosts = environments.get(environment);
        // key不存在
        if (hosts == null || !hosts.containsKey(urlKey)) return;

        // Writes into the map that the builder created, so the next resolveUrl for this
        // environment uses the new host.
        hosts.put(urlKey, host);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Returns "" rather than null when the environment or the key is unknown.
     */
    public String getHost(String environment, String urlKey) {

        if (environments == null) {
            return "";
        }
        Map<String, String> tmp = environments.get(environment);
        if (tmp == null) {
            return "";
        }

        String result = tmp.get(urlKey);
        if (result == null) {
            return "";
        }

        return result;
    }


    /**
     * Takes the builder's maps themselves, not copies.
     */
    private UrlConfig(Builder builder) {
        environments = builder.environments;
        baseUrl = builder.baseUrl;
        placeholders = builder.placeholders;
        defaultPlaceholders = builder.defaultPlaceholders;
    }


    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Map<String, Map<String, String>> environments;
        private String baseUrl;
        private Map<String, String> placeholders;
        private Map<String, String> defaultPlaceholders;
        /**
         * Keeps environments in the order they were first added, so that build() can use the first
         * one as the reference.
         */
        private List<String> environmentNames;

        public Builder() {
            environments = new HashMap<>();
            environmentNames = new ArrayList<>();
            defaultPlaceholders = new HashMap<>();
            placeholders = new HashMap<>();
        }

        /**
         * Returns the live map, and edits made through it skip addHost's empty-value checks.
         */
        public Map<String, Map<String, String>> getEnvironments() {
            return environments;
        }

        /**
         * @param environment 如 生产环境、测试环境
         * @param urlKey      如 order等key
         * @param url         服务器地址
         */
        public Builder addHost(String environment, String urlKey, String url) {
            // All three values must be non-empty, otherwise IllegalArgumentException is thrown
            // before any state changes.
            if (StringUtil.isEmpty(environment))
                throw new IllegalArgumentException("Env couldn't be empty!");
            if (StringUtil.isEmpty(urlKey))
                throw new IllegalArgumentException("host key couldn't be empty!");
            if (StringUtil.isEmpty(url))
                throw new IllegalArgumentException("host couldn't be empty!");

            // Each environment name is recorded once, however many hosts it gets.
            if (!environmentNames.contains(environment)) {
                environmentNames.add(environment);
            }

            Map<String, String> tmp = environments.get(environment);
            if (tmp == null) {
                // The capacity of 20 is only a sizing hint for the HashMap.
                tmp = new HashMap<>(20);
                tmp.put(urlKey, url);

                environments.put(environment, tmp);
            } else {
                // Adding an existing key again overwrites its URL.
                tmp.put(urlKey, url);
            }

            return this;
        }

        /**
         * 默认(当前使用的环境)地址
         */
        public Builder setBaseUrl(String url) {
            // Only the scheme prefix is checked, not the full URL syntax. A null url throws
            // NullPointerException from startsWith.
            if (!url.startsWith(HTTP_SCHEME) && !url.startsWith(HTTPS_SCHEME)) {
                throw new IllegalArgumentException("host is not a http or https address!");
            }
            baseUrl = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
            return this;
        }

        /**
         * 设置单个地址参数
         */
        public Builder addPlaceholder(String urlKey, String holder, String defaultValue) {
            // Each key holds one token and one default, so a second call for the same key replaces
            // both.
            placeholders.put(urlKey, holder);
            defaultPlaceholders.put(urlKey, defaultValue);

            return this;
        }

        /**
         * Compares every environment with the first one registered, which must have the same host
         * count and contain all of its keys. With equal counts this means the key sets are
         * identical. For example, prod {order, user} against test {order} fails on the count. With
         * no environments the loop is skipped and the build succeeds.
         */
        public UrlConfig build() {

            //检查是否：各个environment里面的个数及key保持一致
            int size = -1;
            Set<String> letters = null;
            for (int i = 0; i < environmentNames.size(); i++) {
                Map<String, String> map = environments.get(environmentNames.get(i));
                if (i == 0) {
                    size = map.size();
                    letters = map.keySet();
                } else {
                    if (map.size() != size) {
                        throw new IllegalArgumentException("The count of hosts in every one of env should be the same");
                    }
                    Set<String> tmp = map.keySet();
                    for (String letter : letters) {
                        if (!tmp.contains(letter))
                            throw new IllegalArgumentException("This key of the host is unique,and this is not allowed!");
                    }
                }
            }

            return new UrlConfig(this);
        }
    }
}
