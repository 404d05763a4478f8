/*
 * Describes one HTTP request: method, URL or full URL, URL parameters, form fields, headers, a
 * JSON, XML or raw body, upload files or streams, and response-type and cache hints.
 * RequestBuilder collects these and also tracks the content type, setting it as a side effect of
 * adding bodies, form fields or uploads, and checking it to keep JSON and XML bodies apart from
 * everything else. A built Request keeps the builder itself and reads and writes its fields, so
 * changes made through the Request's setters change the builder too.
 */
package com.http.request;

import com.net.client.util.Logger;
import com.net.client.util.ParameterizedTypeImpl;
import com.netlib.http.util.StringUtil;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Request {
    /**
     * setMethod accepts only GET and POST; passing any other constant leaves the method unchanged.
     */
    public static final String GET = "GET";
    public static final String POST = "POST";
    public static final String PUT = "PUT";
    public static final String PATCH = "PATCH";
    public static final String PROPPATCH = "PROPPATCH";
    public static final String REPORT = "REPORT";

    /**
     * Shared with the builder, not copied: two builds from one builder return Requests backed by
     * the same maps.
     */
    private RequestBuilder builder;

    private Request(RequestBuilder requestBuilder) {
        this.builder = requestBuilder;
    }

    public boolean isFollowRedirects() {
        return builder.followRedirects;
    }

    public void setFollowRedirects(boolean followRedirects) {
        builder.followRedirects = followRedirects;
    }

    public String getJsonBody() {
        return builder.jsonBody;
    }

    public String getXmlBody() {
        return builder.xmlBody;
    }

    /**
     * Returns an empty string when no attribute was ever added, but null for a missing key once
     * any attribute exists.
     */
    public String getAttribute(String key) {
        return builder.attributes == null ? "" : builder.attributes.get(key);
    }

    public String getRawBody() {
        return builder.rawBody;
    }

    public void setResponseType(Type type) {
        builder.responseType = type;
    }

    public Type getResponseType() {
        return builder.responseType;
    }

    public void setUseCache(boolean useCache) {
        builder.useCache = useCache;
    }

    /**
     * Null means the caller never chose, so callers can tell unset apart from false; isUseCache
     * treats null as false.
     */
    public Boolean getUseCache() {
        return builder.useCache;
    }

    public boolean isUseCache() {
        return builder.useCache == null ? false : builder.useCache;
    }

    public boolean isVerbose() {
        return builder.verbose;
    }

    public String getTag() {
        return builder.tag;
    }

    public String getMethod() {
        return builder.method;
    }

    public Map<String, String> getHeaders() {
        return builder.headers;
    }

    /**
     * Merges into the existing headers, overwriting equal keys; a null map is ignored.
     */
    public void addHeaders(Map<String, String> headerMap) {
        if (headerMap != null) {
            builder.headers.putAll(headerMap);
        }
    }

    public String getFullUrl() {
        return builder.fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        builder.fullUrl = fullUrl;
    }

    public String getUrl() {
        return builder.url;
    }

    public Map<String, String> getParams() {
        return builder.params;
    }

    public void addParams(Map<String, String> paramsMap) {
        if (paramsMap != null) {
            builder.params.putAll(paramsMap);
        }
    }

    /**
     * Unlike RequestBuilder.addParam, a null key or value is silently dropped instead of throwing
     * or being stored as empty.
     */
    public void addParam(String key, String value) {
        if (key != null && value != null) {
            builder.params.put(key, value);
        }
    }

    public void clearParams() {
        builder.params.clear();
    }

    public void setTag(String tag) {
        builder.tag = tag;
    }

    /**
     * Sets the content type directly, bypassing the builder's JSON/XML exclusivity checks.
     */
    public void setContentType(String contentType) {
        builder.contentType = contentType;
    }

    public void clearHeaders() {
        builder.headers.clear();
    }

    public void clearFormParams() {
        builder.formParams.clear();
    }

    public Map<String, String> getFormParams() {
        return builder.formParams;
    }

    public void addFormParams(Map<String, String> paramsMap) {
        if (paramsMap != null) {
            builder.formParams.putAll(paramsMap);
        }
    }

    /**
     * Drops null keys or values; unlike the builder's version it does not change the content type.
     */
    public void addFormParam(String key, String value) {
        if (key != null && value != null) {
            builder.formParams.put(key, value);
        }
    }

    /**
     * Holds one upload part per parameter name; getFileLists holds the names that carry several
     * parts.
     */
    public Map<String, UploadPart> getFiles() {
        return builder.files;
    }

    public Map<String, List<UploadPart>> getFileLists() {
        return builder.fileLists;
    }

    public String getContentType() {
        return builder.contentType;
    }

    /**
     * “上传部分”类，主要用于对上传数据的封装
     */
    public static class UploadPart {
        /**
         * Each constructor sets exactly one of file or stream and leaves the other null; name
         * starts as "" but a constructor overwrites it, even with null.
         */
        public String name = "";
        public File file;
        public InputStream stream;

        public UploadPart(String name, File file) {
            this.name = name;
            this.file = file;
        }

        public UploadPart(String name, InputStream stream) {
            this.name = name;
            this.stream = stream;
        }
    }

    /**
     * 请求构建器
     */
    public static class RequestBuilder {

        // 全链接
        private String fullUrl;
        // basePath
        private String url;

        private String tag;
        private boolean verbose;
        private Boolean useCache;
        private Type responseType;
        private Map<String, String> attributes;
        private String rawBody;
        private String contentType;

        // json请求体
        private String jsonBody;

        // xml 请求体
        private String xmlBody;

        /**
         * params：可用于url链接上拼接的参数
         */
        private Map<String, String> params = new HashMap<>();

        /**
         * form 请求参数，可以用于对请求体相关参数的拼接
         */
        private Map<String, String> formParams = new HashMap<>();

        /**
         * header参数
         */
        private Map<String, String> headers = new HashMap<>();

        /**
         * 请求方法: GET 或 POST
         */
        private String method = Request.POST;

        /**
         * Defaults to true; the Request setter can still change it after build.
         */
        private boolean followRedirects = true;

        /**
         * 参数名与上传部分的键值对
         */
        private Map<String, UploadPart> files = new HashMap<>();

        /**
         * 多文件参数列表
         */
        private Map<String, List<UploadPart>> fileLists = new HashMap<>();

        public RequestBuilder setFollowRedirects(boolean followRedirects) {
            this.followRedirects = followRedirects;
            return this;
        }

        public RequestBuilder setResponseType(Type responseType) {
            this.responseType = responseType;
            return this;
        }

        public RequestBuilder setRawBody(String rawBody) {
            this.rawBody = rawBody;
            return this;
        }

        /**
         * 添加流
         */
        public RequestBuilder addStream(String key, InputStream stream) {
            // The part gets an empty file name.
            return addNamedStream(key, "", stream);
        }

        /**
         * 添加带文件名的流
         */
        public RequestBuilder addNamedStream(
                String key,
                String fileName,
                InputStream stream) {
            // Checked first, so after a JSON or XML body this throws before any state changes.
            ensureNotJsonOrXml();
            // The content type switches to multipart even when stream is null and nothing is
            // stored.
            contentType = MediaTypes.MULTIPART_FORM_DATA;
            if (stream != null) {
                UploadPart uploadPart = new UploadPart(fileName, stream);
                // A second stream under the same key replaces the first.
                files.put(key, uploadPart);
            }
            return this;
        }

        /**
         * 添加多个流类型
         */
        public RequestBuilder addStreams(Map<String, InputStream> streams) {
            ensureNotJsonOrXml();
            contentType = MediaTypes.MULTIPART_FORM_DATA;
            // The content type is already multipart here, even for an empty or null map.
            if (streams == null || streams.size() == 0) {
                return this;
            }
            for (String key : streams.keySet()) {
                InputStream stream = streams.get(key);
                addStream(key, stream);
            }
            return this;
        }

        /**
         * 添加流列表
         */
        public RequestBuilder addStreamList(String key, List<InputStream> streamList) {
            ensureNotJsonOrXml();
            contentType = MediaTypes.MULTIPART_FORM_DATA;
            if (streamList == null || streamList.size() == 0) {
                return this;
            }
            // Each stream becomes an unnamed part; the whole list replaces any earlier list under
            // this key rather than appending to it.
            List<UploadPart> streams = new ArrayList<>();
            for (InputStream stream : streamList) {
                streams.add(new UploadPart("", stream));
            }
            fileLists.put(key, streams);
            return this;
        }

        /**
         * Describes rawClass with typeClass as its only type argument, e.g. (List.class,
         * User.class) gives List<User>; replaces any earlier setResponseType.
         */
        public RequestBuilder setParameterizedType(Class rawClass, Class typeClass) {
            responseType = new ParameterizedTypeImpl(rawClass, new Type[]{typeClass});
            return this;
        }

        public RequestBuilder setUseCache(boolean useCache) {
            this.useCache = useCache;
            return this;
        }

        public RequestBuilder setVerbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        public RequestBuilder setFullUrl(String fullUrl) {
            this.fullUrl = fullUrl;
            return this;
        }

        public RequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        /**
         * Allowed only while the content type is unset or already JSON, so repeated calls replace
         * the body; after a form field, file or XML body it throws IllegalStateException.
         */
        public RequestBuilder setJsonBody(String jsonBody) {
            ensureJsonOrEmpty();
            this.jsonBody = jsonBody;
            contentType = MediaTypes.JSON_UTF8;
            return this;
        }

        /**
         * Mirror of setJsonBody for XML: allowed only while the content type is unset or already
         * XML.
         */
        public RequestBuilder setXmlBody(String xmlBody) {
            ensureXmlOrEmpty();
            this.xmlBody = xmlBody;
            contentType = MediaTypes.TEXT_XML;
            return this;
        }

        /**
         * 添加url参数
         */
        public RequestBuilder addParam(String key, String value) {
            // Keys rejected by StringUtil.isEmpty throw; a null value is stored as an empty
            // string, e.g. addParam("page", null) gives page="".
            if (StringUtil.isEmpty(key)) {
                throw new IllegalArgumentException("the key couldn't be null");
            }
            params.put(key, value == null ? "" : value);
            return this;
        }

        /**
         * Unlike addParam, keys and values are not checked, so nulls can enter the map.
         */
        public RequestBuilder addParams(Map<String, String> paramsMap) {
            if (paramsMap != null) {
                params.putAll(paramsMap);
            }
            return this;
        }

        /**
         * 添加表单参数
         */
        public RequestBuilder addFormParam(String key, String value) {
            // The content type is set before the key check, so a rejected key still leaves the
            // builder form-encoded. Form and multipart calls overwrite each other's type:
            // addFormParam then addFile ends as multipart, with both maps filled.
            ensureNotJsonOrXml();
            contentType = MediaTypes.FORM_URLENCODED;
            if (StringUtil.isEmpty(key)) {
                throw new IllegalArgumentException("the key couldn't be null");
            }
            formParams.put(key, value == null ? "" : value);
            return this;
        }

        public RequestBuilder addFormParams(Map<String, String> paramsMap) {
            ensureNotJsonOrXml();
            contentType = MediaTypes.FORM_URLENCODED;
            if (paramsMap != null) {
                formParams.putAll(paramsMap);
            }
            return this;
        }

        public RequestBuilder addHeader(String key, String value) {
            if (StringUtil.isEmpty(key)) {
                throw new IllegalArgumentException("the key couldn't be null");
            }
            // Null values become empty strings and empty keys throw, as in addParam.
            headers.put(key, value == null ? "" : value);
            return this;
        }

        public RequestBuilder addHeaders(Map<String, String> headerMap) {
            if (headerMap != null) {
                headers.putAll(headerMap);
            }
            return this;
        }

        public RequestBuilder addAttribute(String key, String value) {
            // The map is created lazily on first use; until then getAttribute returns an empty
            // string.
            if (attributes == null) {
                attributes = new HashMap<>();
            }
            attributes.put(key, value);
            return this;
        }

        /**
         * 添加文件参数
         */
        public RequestBuilder addFile(String key, File file) {
            // file must not be null, because its name is read here before addNamedFile's null
            // check.
            addNamedFile(key, file.getName(), file);
            return this;
        }

        /**
         * 添加带文件名的文件参数
         */
        public RequestBuilder addNamedFile(String key, String fileName, File file) {
            ensureNotJsonOrXml();
            contentType = MediaTypes.MULTIPART_FORM_DATA;
            // A null key or file is ignored, but the content type has already become multipart.
            if (key == null || file == null) {
                return this;
            }
            UploadPart uploadPart = new UploadPart(fileName, file);
            files.put(key, uploadPart);
            return this;
        }

        /**
         * 批量添加文件参数
         */
        public RequestBuilder addFiles(Map<String, File> files) {
            ensureNotJsonOrXml();
            contentType = MediaTypes.MULTIPART_FORM_DATA;
            if (files != null) {
                for (String key : files.keySet()) {
                    File file = files.get(key);
                    // Each entry's file must be non-null, since getName() is called before the
                    // null check in addNamedFile.
                    addNamedFile(key, file.getName(), file);
                }
            }
            return this;
        }

        /**
         * A null list leaves fileLists untouched; otherwise the new list replaces any earlier one
         * for key, each part is named after its file, and every file must be non-null.
         */
        public RequestBuilder addFileList(String key, List<File> files) {
            ensureNotJsonOrXml();
            contentType = MediaTypes.MULTIPART_FORM_DATA;
            if (files != null) {
                List<UploadPart> uploadParts = new ArrayList<>();
                for (File file : files) {
                    uploadParts.add(new UploadPart(file.getName(), file));
                }
                fileLists.put(key, uploadParts);
            }
            return this;
        }

        public RequestBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public RequestBuilder setMethod(String method) {
            // Any value other than exactly "GET" or "POST" is ignored, keeping the previous
            // method, which defaults to POST.
            if (GET.equals(method) || Request.POST.equals(method)) {
                this.method = method;
            }
            return this;
        }

        /**
         * 构建请求
         */
        public Request build() {
            // At least one of fullUrl or url must be non-empty.
            if (StringUtil.isEmpty(fullUrl) && StringUtil.isEmpty(url)) {
                throw new IllegalArgumentException("Please set a mFullUrl or a mUrl");
            }
            // Form params on a GET only log an error; the request is still built.
            if (GET.equalsIgnoreCase(method)) {
                if (formParams.size() != 0) {
                    Logger.error("You will perform a get http,but you set post params!");
                }
            }
            // Passes this builder itself, so later builder calls also change the returned Request.
            return new Request(this);
        }

        /**
         * Guards the form and upload methods: they fail once a JSON or XML body has set the
         * content type, while form and multipart types pass.
         */
        private void ensureNotJsonOrXml() {
            if (contentType != null &&
                    (contentType.equals(MediaTypes.JSON_UTF8) ||
                            contentType.equals(MediaTypes.TEXT_XML))) {
                throw new IllegalStateException("You can't call this method after you " +
                        "already called jsonBody() or xmlBody()");
            }
        }

        /**
         * Passes only when the content type is unset or JSON.
         */
        private void ensureJsonOrEmpty() {
            if (contentType != null &&
                    !contentType.equals(MediaTypes.JSON_UTF8)) {
                throw new IllegalStateException("You can't call this method after you " +
                        "already called" +
                        "one of [postParam(),file(),uriFile(),xmlBody()]");
            }
        }

        private void ensureXmlOrEmpty() {
            if (contentType != null &&
                    !contentType.equals(MediaTypes.TEXT_XML)) {
                throw new IllegalStateException("You can't call this method after you " +
                        "already called" +
                        "one of [postParam(),file(),uriFile(),jsonBody()]");
            }
        }
    }
}
