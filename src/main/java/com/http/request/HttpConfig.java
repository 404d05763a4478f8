/*
 * Holds the settings a client needs to send requests: call factory, interceptors, result parser,
 * URL resolver, base URL, environment, converters and executor, all fixed by
 * ConfigBuilder.build(), which fills defaults and rejects missing required parts. It also keeps
 * mutable global and per-group maps of headers, cookies and query values, plus listeners and the
 * debug and env flags. execute() passes a request through RequestHelper.fillDefaults, asks the
 * call factory for an HttpCall, then hands that call to the first converter that accepts it and
 * returns that converter's result.
 */
package com.http.request;

import com.net.client.url.UrlResolver;
import com.library.core.network.http.okhttp.OkHttpFactory;
import com.net.client.util.RequestHelper;
import com.net.client.util.ResultParser;
import com.netlib.http.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class HttpConfig {
    private Map<String, String> headers = new HashMap<>();
    /**
     * Each group name owns its own key-value map, created on the first addGroup call for that
     * name.
     */
    private Map<String, Map<String, String>> groupHeaders = new HashMap<>();

    private Map<String, String> cookies = new HashMap<>();
    private Map<String, Map<String, String>> groupCookies = new HashMap<>();

    private Map<String, String> queries = new HashMap<>();
    private Map<String, Map<String, String>> groupQueries = new HashMap<>();

    /**
     * getListeners returns this live list, so add and remove calls show up to anyone already
     * holding it.
     */
    private List<Listener> listeners = new LinkedList<>();

    private CallFactory callFactory;
    private List<RequestListener> interceptors;

    private ResultParser jsonUtils;

    private UrlResolver urlHandler;

    private boolean debug;

    private boolean logEnabled;

    private String baseUrl;
    private String env;
    private List<Converter.ConverterFactory> converterFactories;

    private ExecutorService executor;

    /**
     * The lists are taken by reference from the builder, so adding an interceptor or converter
     * factory to the builder after build() also changes this config.
     */
    private HttpConfig(ConfigBuilder builder) {
        this.callFactory = builder.callFactory;
        this.interceptors = builder.interceptors;
        this.jsonUtils = builder.jsonUtils;
        this.urlHandler = builder.urlHandler;
        this.debug = builder.debug;
        this.baseUrl = builder.baseUrl;
        this.env = builder.env;
        this.converterFactories = builder.converterFactories;
        this.executor = builder.executor;
        this.logEnabled = builder.logEnabled;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void clearListeners() {
        listeners.clear();
    }

    public List<Listener> getListeners() {
        return listeners;
    }

    /**
     * Debug and env stay mutable after build, unlike the other settings.
     */
    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    /**
     * T is chosen by the caller and cast unchecked, so a converter producing another type fails
     * with ClassCastException where the value is used; IllegalStateException is thrown when no
     * factory accepts the call.
     */
    public <T> T execute(Request request) {
        // The call is created from the request returned here, not from the one passed in.
        Request filledRequest = RequestHelper.fillDefaults(request, this);
        HttpCall httpCall = callFactory.createCall(filledRequest, this);
        // 在解析结果前,查看是否有转换器可以处理
        Converter convert = findConverter(httpCall);
        if (convert == null) {
            throw new IllegalStateException("Please set a right convert");
        }
        return (T) convert.convert(httpCall);
    }

    /**
     * Factories are tried in the order they were added; the first non-null converter wins and
     * later factories are not consulted. Returns null if every factory declines.
     */
    public Converter<?, ?> findConverter(Object object) {
        Converter converter = null;
        for (Converter.ConverterFactory converterFactory : converterFactories) {
            converter = converterFactory.createConverter(object);
            if (converter != null) {
                break;
            }
        }
        return converter;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public String getEnv() {
        return env;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public CallFactory getCallFactory() {
        return callFactory;
    }

    public List<RequestListener> getInterceptors() {
        return interceptors;
    }

    public ResultParser getJsonUtils() {
        return jsonUtils;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public UrlResolver getUrlHandler() {
        return urlHandler;
    }

    /**
     * Null keys or values are ignored; an existing key is overwritten. Returns this for chaining.
     */
    public HttpConfig addHeader(String key, String value) {
        if (key == null || value == null) {
            return this;
        }
        headers.put(key, value);
        return this;
    }

    /**
     * Group names rejected by StringUtil.isEmpty and null keys or values are ignored; e.g.
     * addGroupHeader("api", "X-Token", "t") creates the "api" map on first use, and later calls
     * add to it.
     */
    public HttpConfig addGroupHeader(String groupName, String key, String value) {
        if (StringUtil.isEmpty(groupName) || key == null || value == null) {
            return this;
        }
        Map<String, String> groupMap = groupHeaders.get(groupName);
        if (groupMap == null) {
            groupMap = new HashMap<>(5);
            groupHeaders.put(groupName, groupMap);
        }
        groupMap.put(key, value);
        return this;
    }

    public String getHeader(String key) {
        return headers.get(key);
    }

    /**
     * Returns an empty string when the group name is empty or the group does not exist, but null
     * when the group exists without that key.
     */
    public String getGroupHeader(String groupName, String key) {
        if (StringUtil.isEmpty(groupName)) {
            return "";
        }
        Map<String, String> groupMap = groupHeaders.get(groupName);
        if (groupMap == null) {
            return "";
        }
        return groupMap.get(key);
    }

    /**
     * The live map is returned, so callers can modify it directly.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Null when nothing has been added to this group.
     */
    public Map<String, String> getGroupHeaders(String groupName) {
        return groupHeaders.get(groupName);
    }

    /**
     * Same null-ignoring rules as addHeader, for the cookie map.
     */
    public HttpConfig addCookie(String key, String value) {
        if (key == null || value == null) {
            return this;
        }
        cookies.put(key, value);
        return this;
    }

    /**
     * Same grouping rules as addGroupHeader, kept in a separate map so one name can be both a
     * header group and a cookie group.
     */
    public HttpConfig addGroupCookie(String groupName, String key, String value) {
        if (StringUtil.isEmpty(groupName) || key == null || value == null) {
            return this;
        }
        Map<String, String> groupMap = groupCookies.get(groupName);
        if (groupMap == null) {
            groupMap = new HashMap<>(5);
            groupCookies.put(groupName, groupMap);
        }
        groupMap.put(key, value);
        return this;
    }

    public Map<String, String> getCookies() {
        return cookies;
    }

    public String getCookie(String key) {
        return cookies.get(key);
    }

    /**
     * Same empty-string versus null return rules as getGroupHeader.
     */
    public String getGroupCookie(String groupName, String key) {
        if (StringUtil.isEmpty(groupName)) {
            return "";
        }
        Map<String, String> groupMap = groupCookies.get(groupName);
        if (groupMap == null) {
            return "";
        }
        return groupMap.get(key);
    }

    public Map<String, String> getGroupCookies(String groupName) {
        return groupCookies.get(groupName);
    }

    /**
     * Same null-ignoring rules as addHeader, for query values.
     */
    public HttpConfig addQuery(String key, String value) {
        if (key == null || value == null) {
            return this;
        }
        queries.put(key, value);
        return this;
    }

    public HttpConfig addGroupQuery(String groupName, String key, String value) {
        if (StringUtil.isEmpty(groupName) || key == null || value == null) {
            return this;
        }
        Map<String, String> groupMap = groupQueries.get(groupName);
        if (groupMap == null) {
            groupMap = new HashMap<>(5);
            groupQueries.put(groupName, groupMap);
        }
        groupMap.put(key, value);
        return this;
    }

    public String getQuery(String key) {
        return queries.get(key);
    }

    public String getGroupQuery(String groupName, String key) {
        if (StringUtil.isEmpty(groupName)) {
            return "";
        }
        Map<String, String> groupMap = groupQueries.get(groupName);
        if (groupMap == null) {
            return "";
        }
        return groupMap.get(key);
    }

    public Map<String, String> getGroupQueries(String groupName) {
        return groupQueries.get(groupName);
    }

    public Map<String, String> getQueries() {
        return queries;
    }

    /**
     * build() requires a JsonUtils, a UrlHandler and an env, while the call factory, converter
     * factory list and executor fall back to defaults.
     */
    public static class ConfigBuilder {
        private CallFactory callFactory;
        private List<RequestListener> interceptors = new ArrayList<>();
        private List<Converter.ConverterFactory> converterFactories = new ArrayList<>();

        private ResultParser jsonUtils;

        private UrlResolver urlHandler;

        private boolean debug;

        private boolean logEnabled;

        private String baseUrl;
        private String env;

        private ExecutorService executor;

        public ConfigBuilder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public ConfigBuilder setCallFactory(CallFactory callFactory) {
            this.callFactory = callFactory;
            return this;
        }

        public ConfigBuilder setExecutor(ExecutorService executorService) {
            this.executor = executorService;
            return this;
        }

        public ConfigBuilder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public ConfigBuilder setJsonUtils(ResultParser jsonUtils) {
            this.jsonUtils = jsonUtils;
            return this;
        }

        public ConfigBuilder setUrlHandler(UrlResolver urlHandler) {
            this.urlHandler = urlHandler;
            return this;
        }

        public ConfigBuilder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public ConfigBuilder setEnv(String env) {
            this.env = env;
            return this;
        }

        /**
         * Interceptors keep insertion order.
         */
        public ConfigBuilder addInterceptor(RequestListener interceptor) {
            this.interceptors.add(interceptor);
            return this;
        }

        /**
         * Order matters: findConverter tries factories in the order they were added here.
         */
        public ConfigBuilder addConverterFactory(Converter.ConverterFactory converterFactory) {
            this.converterFactories.add(converterFactory);
            return this;
        }

        /**
         * Defaults are written back into the builder, so a second build() reuses them and does not
         * add another default converter factory. The call factory default is applied before the
         * required checks run.
         */
        public HttpConfig build() {
            if (callFactory == null) {
                // 如果用户没有设置,则使用默认的httpClient请求框架
                callFactory = OkHttpFactory.getInstance();
            }

            if (jsonUtils == null) {
                throw new IllegalArgumentException("Sorry,you need set a JsonUtils");
            }

            if (urlHandler == null) {
                throw new IllegalArgumentException("Sorry,you need set a UrlHandler");
            }

            if (env == null) {
                throw new IllegalArgumentException("Sorry,you need set current mEnv");
            }

            // Added only when the caller registered none, so custom factories are never mixed with
            // this default.
            if (converterFactories.size() == 0) {
                converterFactories.add(new com.b.a.request.CallFactory());
            }

            if (executor == null) {
                // Configs without their own executor fall back to the shared pool and so share its
                // threads.
                executor = ExecutorProvider.getExecutor();
            }

            return new HttpConfig(this);
        }
    }

    /**
     * Callback that receives a base URL, an environment and a debug flag.
     */
    public interface Listener {
        void onEvent(String baseUrl, String env, boolean isDebug);
    }
}
