/*
 * Completes a Request from the HttpConfig before it is sent. fillDefaults fills in a missing cache
 * flag, content type and tag. It then rebuilds params, form params (for form content types) and
 * headers: it clears each one, adds the group values for the tag from config (or the global values
 * when the group has none), and adds the request's own entries last. Finally it sets the full URL.
 * appendQuery adds encoded query parameters to a URL, and hasBody tells which methods carry a
 * body.
 */
package com.net.client.util;

import com.http.request.HttpConfig;
import com.http.request.Request;
import com.netlib.http.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class RequestHelper {

    /**
     * 补全请求的默认配置、分组参数及完整地址
     */
    public static Request fillDefaults(Request request, HttpConfig config) {
        // A null useCache takes config.isLogEnabled().
        if (request.getUseCache() == null) {
            request.setUseCache(config.isLogEnabled());
        }

        if (request.getContentType() == null) {
            request.setContentType("application/x-www-form-urlencoded");
        }

        // A request without a tag uses config.getBaseUrl() as its tag, and fails when that is null
        // too.
        if (request.getTag() == null) {
            if (config.getBaseUrl() == null) {
                throw new IllegalArgumentException(
                        "Please set a default hostKey in DfireClient or a hostKey in DfireRequest!");
            }
            request.setTag(config.getBaseUrl());
        }

        Map<String, String> headerTmp;
        Map<String, String> tmp;
        Map<String, String> cookies;

        //用户request的配置应该覆盖group的配置
        headerTmp = config.getGroupHeaders(request.getTag());
        //保存request自身的配置，因为request的不能被group的覆盖
        Map<String, String> customerHead = new HashMap<>(request.getParams());
        request.clearParams();
        // The config values are added only when isFollowRedirects is true. Otherwise only the
        // request's own params remain.
        if (null == headerTmp || 0 == headerTmp.size()) {
            //分组未配置时，在 request.isFollowRedirects() 时使用全局配置
            if(request.isFollowRedirects())
                request.addParams(config.getHeaders());
        } else if (request.isFollowRedirects()) {

            request.addParams(headerTmp);
        }
        //最后添加用户自定义的配置
        request.addParams(customerHead);

        //根据不同的contentType组装参数
        if (request.getContentType().equals("application/x-www-form-urlencoded")||
                request.getContentType().equals("multipart/form-data")) {
            //重设服务器分组属性
            cookies = config.getGroupCookies(request.getTag());
            /*form参数用户自定义配置应该优先覆盖servers的配置
             *此处先保存request的formparm配置，因为request的不能被group的覆盖
             */
            HashMap<String,String> reqFormParamsList = new HashMap<>(request.getFormParams());


            request.clearFormParams();

            // The group form values are used, or the global config.getCookies() when the group has
            // none. Unlike params and headers, these are added regardless of isFollowRedirects.
            if (null == cookies || 0 == cookies.size()) {
                request.addFormParams(config.getCookies());
            } else {
                request.addFormParams(cookies);
            }

            //追加用户自定义的form参数
            request.addFormParams(reqFormParamsList);
        }

        tmp = config.getGroupQueries(request.getTag());
        //保存request自身的配置，因为request的不能被group的覆盖
        HashMap<String,String> reqHeads = new HashMap<>(request.getHeaders());


        request.clearHeaders();
        // Same rule as for params, using the group queries or the global config.getQueries().
        if (null == tmp || 0 == tmp.size()) {
            //分组未配置时，在 request.isFollowRedirects() 时使用全局配置
            if(request.isFollowRedirects())
                request.addHeaders(config.getQueries());
        } else if (request.isFollowRedirects()) {

            request.addHeaders(tmp);
        }

        //追加用户自定义的配置
        request.addHeaders(reqHeads);


        // When both the verbose and debug flags are set, the relative url is required. It is
        // resolved against the resolver's default base URL, with the tag as the host key and the
        // raw body as the placeholder value.
        if (request.isVerbose() && config.isDebug()) {
            //如果是调试，就传相对地址，调试地址中去了
            if (StringUtil.isEmpty(request.getUrl())) {
                throw new IllegalArgumentException(
                        "the url(not full url) could not be empty when the mock is on");
            }

            request.setFullUrl(config.getUrlHandler()
                    .resolveUrl(request.getTag(), request.getUrl(),
                            request.getRawBody()));
        } else {
            // An explicit full URL is kept as it is.
            if (!StringUtil.isEmpty(request.getFullUrl())) {
                request.setFullUrl(request.getFullUrl());
            } else {
                request.setFullUrl(resolveUrl(config, request));
            }
        }
        return request;
    }

    /**
     * resolve the full url
     * 解析出完整的地址
     */
    static String resolveUrl(HttpConfig config, Request request) {
        String fullUrl;
        if (request.getFullUrl() != null) {// 如果使用的是直接调用全地址的调用
            fullUrl = request.getFullUrl();
        } else {
            if (request.getTag() == null) {
                throw new IllegalArgumentException("Please set a default hostKey in DfireClient or a hostKey in DfireRequest!");
            }
            String path = request.getUrl();
            fullUrl = config
                    .getUrlHandler()
                    .resolveUrl(config.getEnv(), request.getTag(), path,
                            request.getRawBody());
        }
        return fullUrl;
    }

    /**
     * null safe
     */
    public static String appendQuery(String url, Map<String, String> params) {
        // A null or empty map returns the url unchanged.
        if (params == null || params.size() == 0) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        // Uses "&" when the url already has a query string.
        if (url.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }


        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Keys are appended raw and values are URL-encoded as UTF-8, so a space becomes
                // "+". The order follows the map's iteration.
                sb.append(entry.getKey()).append("=")
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"))
                        .append("&");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();


    }

    /**
     * So far, only POST/PUT/PATCH/PROPPATCH/REPORT request with body.
     */
    public static boolean hasBody(String method) {
        // The match is exact and case-sensitive, so "post" returns false. A null method throws
        // NullPointerException.
        return method.equals("POST") || method.equals("PUT") ||
                method.equals("PATCH") || method.equals("PROPPATCH") || method.equals("REPORT");
    }
}
