/*
 * Builds HTTP requests from a Builder, sends them through the client from SdkInitializer, and
 * delivers results to ApiCallback or ErrorCallback objects. Each entry point validates first and
 * records the current token. On completion it drops the result unless that token is empty or still
 * matches AppConfig's token. request and upload parse replies into an ApiResponse with
 * parseResponse, while the String variants pass the raw body on. The fallback variants target the
 * gateway unless a fallback mapping sends them to request or requestString, and their failures may
 * send a trace message to a feedback endpoint.
 */
package elnolin.share.service.net;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.b.a.request.Callback;
import com.b.a.request.RequestCall;
import com.b.a.request.StringCallback;
import com.http.request.Request;
import com.net.client.util.AppContext;
import com.net.client.util.Logger;
import com.net.client.util.NetworkUtil;
import com.netlib.http.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import elnolin.share.service.R;
import elnolin.share.service.endpoint.ApiEndpointConstants;
import elnolin.share.service.network.SdkInitializer;
import elnolin.share.service.network.ServiceEndpoints;
import elnolin.share.service.utils.AppConfig;

public class HttpRequester {

    /**
     * 用于调试网络链接状态
     */
    private static final String REACHABILITY_URL = "http://trace.example/1.gif?type=testReachability";

    private static String TAG = "HttpUtils";

    /**
     * Shared by every call on this requester. The fallback methods write disasterRecovery and
     * apiPath into it, so later calls on the same requester see those values.
     */
    private Builder builder;
    private ObjectMapper objectMapper;

    public HttpRequester(Builder builder) {
        this.builder = builder;
        objectMapper = new ObjectMapper();
        // Unknown JSON properties are ignored when reading, null fields are left out when writing,
        // and dates use the pattern below in the device's default locale.
        objectMapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        objectMapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public <T> void request(final ApiCallback<T> callback) {
        // Throws if the builder is null or if both urlValue and fullUrl are empty. With no network
        // it returns false after sending the no-network error through the callback.
        if (!RequestValidator.validate(callback, builder)) {
            return;
        }

        // This token is captured at send time. The reply is delivered only if it is empty or still
        // equals the current token; otherwise the result is dropped with no callback at all.
        final String token = AppConfig.getToken();
        String tag = ServiceEndpoints.bossApi;
        // TYPE_PRIMARY and any unknown type keep the bossApi tag; only TYPE_SECONDARY switches to
        // integralApiRoot.
        if (Builder.TYPE_PRIMARY == builder.type) {
            tag = ServiceEndpoints.bossApi;
        } else if (Builder.TYPE_SECONDARY == builder.type) {
            tag = ServiceEndpoints.integralApiRoot;
        }
        String url;
        // A set apiPath takes priority as the url; fullUrl is used only when apiPath is null.
        if (null == builder.getApiPath()) {
            url = builder.getFullUrl();
        } else {
            url = builder.getApiPath();
        }

        // Builder headers are added as form params, builder params as headers, and extraParams as
        // params. The same mapping is used by every request built from the builder.
        Request request = new Request.RequestBuilder().setUseCache(false).setVerbose(builder.trace).setRawBody(builder.version).setTag(tag).setUrl(url).setFullUrl(builder.urlValue).addFormParams(builder.headers).addParams(builder.extraParams).addHeaders(builder.getParams()).build();

        ((RequestCall) SdkInitializer.getClient().execute(request)).enqueue(new StringCallback() {
            @Override
            public void onSuccess(@Nullable String o) {
                handleResponse(o);
            }

            public void handleResponse(@Nullable String response) {
                if (StringUtil.isEmpty(token) || token.equals(AppConfig.getToken())) {
                    // isDisasterRecovery is false here, so this path never sends a trace.
                    parseResponse(response, callback, false, builder);
                }
            }

            @Override
            public void onFailure(String errorCode, String error) {
                if (StringUtil.isEmpty(token) || token.equals(AppConfig.getToken())) {
                    // Transport failures go through handleErrorCode, which posts the dialog when
                    // enabled and reports the error before calling onFailure.
                    callback.handleErrorCode(errorCode, error);
                }

            }
        });
    }

    public void requestString(final ApiCallback<String> callback) {
        if (!RequestValidator.validate(callback, builder)) {
            return;
        }

        final String token = AppConfig.getToken();
        String tag = ServiceEndpoints.bossApi;
        if (Builder.TYPE_PRIMARY == builder.type) {
            tag = ServiceEndpoints.bossApi;
        } else if (Builder.TYPE_SECONDARY == builder.type) {
            tag = ServiceEndpoints.integralApiRoot;
        }
        String url;
        if (null == builder.getApiPath()) {
            url = builder.getFullUrl();
        } else {
            url = builder.getApiPath();
        }

        Request request = new Request.RequestBuilder().setUseCache(false).setVerbose(builder.trace).setRawBody(builder.version).setTag(tag).setUrl(url).setFullUrl(builder.urlValue).addFormParams(builder.headers).addParams(builder.extraParams).addHeaders(builder.getParams()).build();

        ((RequestCall) SdkInitializer.getClient().execute(request)).enqueue(new StringCallback() {
            @Override
            public void onSuccess(@Nullable String o) {
                handleResponse(o);
            }

            public void handleResponse(@Nullable String response) {
                if (StringUtil.isEmpty(token) || token.equals(AppConfig.getToken())) {
                    // The raw body goes to onSuccess unparsed, so error codes inside the body are
                    // not examined.
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailure(String errorCode, String error) {
                if (StringUtil.isEmpty(token) || token.equals(AppConfig.getToken())) {
                    // Only the one-argument onFailure runs here: no dialog, no error report, and
                    // the transport error code is dropped.
                    callback.onFailure(error);
                }

            }
        });
    }

    public <T> void requestWithFallback(final ApiCallback<T> callback) {
        if (!RequestValidator.validate(callback, builder)) {
            return;
        }

        String packageName = AppContext.getContext().getPackageName();
        // Fallback routing applies only when the package name starts with this prefix. Every other
        // package goes straight to the gateway path below.
        if (packageName != null && packageName.startsWith("elnolin.rest.phone")) {
            //如果他走的是降级逻辑，那么默认走boss api
            if (AppConfig.getFallbackApis().containsKey(builder.fullUrl) && null != AppConfig.getFallbackApis().get(builder.fullUrl)) {
                // A non-null map entry for fullUrl switches the builder into recovery mode and
                // sets apiPath to the mapped value. Both changes stay on the builder.
                builder.disasterRecovery = true;
                builder.apiPath = AppConfig.getFallbackApis().get(builder.fullUrl);
            }

            // builder本身检查 如果是降级状态，那么需要返回boss api。否则就走正常逻辑
            if (builder.disasterRecovery) {
                // Recovery mode without an apiPath throws, whether the mode came from the fallback
                // map or from setDisasterRecovery.
                if (StringUtil.isEmpty(builder.apiPath)) {
                    throw new IllegalArgumentException("No boss api value when  disaster recovery is on");
                }
            }

            // Only recovery mode with the gateway disabled leaves here. request() validates again
            // and uses apiPath because apiPath takes priority there; with the gateway enabled,
            // even recovery mode continues below.
            if (!AppConfig.getInstance().isGatewayEnabled() && builder.disasterRecovery) {
                request(callback);
                return;
            }

        }

        final String token = AppConfig.getToken();
        String tag = ServiceEndpoints.gateway;
        // Gateway requests always use fullUrl and the gateway tag, whatever apiPath or type hold.
        String url = builder.fullUrl;

        Request request = new Request.RequestBuilder().setUseCache(false).setVerbose(builder.trace).setRawBody(builder.version).setTag(tag).setUrl(url).setFullUrl(builder.urlValue).addFormParams(builder.headers).addParams(builder.extraParams).addHeaders(builder.getParams()).build();

        ((RequestCall) SdkInitializer.getClient().execute(request)).enqueue(new StringCallback() {
            @Override
            public void onSuccess(@Nullable String o) {
                handleResponse(o);
            }

            public void handleResponse(@Nullable String response) {
                if (StringUtil.isEmpty(token) || token.equals(AppConfig.getToken())) {
                    // Passing the recovery flag lets parseResponse send a trace when a
                    // recovery-mode reply has type 0.
                    parseResponse(response, callback, builder.disasterRecovery, builder);
                }
            }

            @Override
            public void onFailure(String errorCode, String error) {
                if (StringUtil.isEmpty(token) || token.equals(AppConfig.getToken())) {
                    callback.handleErrorCode(errorCode, error);
                    // No trace is sent when builder.trace is on. The message joins the error text
                    // with fullUrl.
                    if (builder.disasterRecovery && !builder.trace) {
                        sendTrace(error + "   Android    " + builder.fullUrl);
                    }
                }
            }
        });
    }

    public <T> void requestStringWithFallback(final ApiCallback<String> callback) {
        if (!RequestValidator.validate(callback, builder)) {
            return;
        }
        // Set before routing, so it stays set even when the call is handed to requestString().
        AppConfig.setGatewayRequest(true);

        String packageName = AppContext.getContext().getPackageName();
        if (packageName != null && packageName.startsWith("elnolin.rest.phone")) {
            //如果他走的是降级逻辑，那么默认走boss api
            if (AppConfig.getFallbackApis().containsKey(builder.fullUrl) && null != AppConfig.getFallbackApis().get(builder.fullUrl)) {
                builder.disasterRecovery = true;
                builder.apiPath = AppConfig.getFallbackApis().get(builder.fullUrl);
            }

            // builder本身检查 如果是降级状态，那么需要返回boss api。否则就走正常逻辑
            if (builder.disasterRecovery) {
                if (StringUtil.isEmpty(builder.apiPath)) {
                    throw new IllegalArgumentException("No boss api value when  disaster recovery is on");
                }
            }

            if (!AppConfig.getInstance().isGatewayEnabled() && builder.disasterRecovery) {
                // Hands over to requestString, which validates again and sends to apiPath.
                requestString(callback);
                return;
            }

        }

        final String token = AppConfig.getToken();
        String tag = ServiceEndpoints.gateway;
        String url = builder.fullUrl;

        Request request = new Request.RequestBuilder().setUseCache(false).setVerbose(builder.trace).setRawBody(builder.version).setTag(tag).setUrl(url).setFullUrl(builder.urlValue).addFormParams(builder.headers).addParams(builder.extraParams).addHeaders(builder.getParams()).build();

        ((RequestCall) SdkInitializer.getClient().execute(request)).enqueue(new StringCallback() {
            @Override
            public void onSuccess(@Nullable String o) {
                handleResponse(o);
            }

            public void handleResponse(@Nullable String response) {
                if (StringUtil.isEmpty(token) || token.equals(AppConfig.getToken())) {
                    // The raw body is handed over unparsed, as in requestString.
                    callback.onSuccess(response);
                }
            }

            @Override
            public void onFailure(String errorCode, String error) {
                if (StringUtil.isEmpty(token) || token.equals(AppConfig.getToken())) {
                    // Unlike requestString, failures here go through handleErrorCode, so the
                    // dialog and report happen too.
                    callback.handleErrorCode(errorCode, error);
                    if (builder.disasterRecovery && !builder.trace) {
                        sendTrace(error + "   Android    " + builder.fullUrl);
                    }
                }
            }
        });
    }

    public <T> void upload(final ApiCallback<T> callback) {
        if (!RequestValidator.validate(callback, builder)) {
            return;
        }
        // The file is checked only after validation, so with no network the callback gets the
        // no-network error even when no file is set.
        if (builder.file == null) {
            throw new IllegalArgumentException("Please set a file to upload");
        }
        final String token = AppConfig.getToken();
        // Uploads always use the bossApi tag, whatever the builder's type.
        String tag = ServiceEndpoints.bossApi;
        String url;
        if (null == builder.getApiPath()) {
            url = builder.getFullUrl();
        } else {
            url = builder.getApiPath();
        }
        // The file is attached under the form field name file. Headers and params follow the same
        // mapping as request.
        Request request = new Request.RequestBuilder().setUseCache(false).setVerbose(builder.trace).setRawBody(builder.version).setTag(tag).setUrl(url).setFullUrl(builder.urlValue).addFormParams(builder.headers).addParams(builder.extraParams).addHeaders(builder.getParams()).addFile("file", builder.file).build();
        ((RequestCall) SdkInitializer.getClient().execute(request)).upload(new StringCallback() {
            @Override
            public void onSuccess(@Nullable String o) {
                handleResponse(o);
            }

            public void handleResponse(@Nullable String response) {
                if (StringUtil.isEmpty(token) || token.equals(AppConfig.getToken())) {
                    parseResponse(response, callback, false, builder);
                }
            }

            @Override
            public void onFailure(String errorCode, String error) {
                if (StringUtil.isEmpty(token) || token.equals(AppConfig.getToken())) {
                    callback.handleErrorCode(errorCode, error);
                }

            }
        });

    }

    /**
     * Downloads the full url into the builder's file
     *
     * @param callback
     */
    public void download(final ErrorCallback callback) {
        // download runs its own checks because RequestValidator takes an ApiCallback. It requires
        // fullUrl itself, and only after the network check.
        if (builder == null) {
            throw new IllegalStateException("Please set a builder first");
        }
        // Copies enabled into the callback so handleError knows whether to post a dialog.
        callback.setShowDialog(builder.enabled);

        if (!NetworkUtil.isNetworkAvailable(AppConfig.getInstance().getContext())) {
            Logger.logWithTag(TAG, "当前没有网络可以访问");
            callback.handleError(AppContext.getString(R.string.tn_dangqianmeiyouwangluokeyifangwen));
            return;
        }

        if (TextUtils.isEmpty(builder.fullUrl)) {
            throw new IllegalArgumentException("Please set the download url");
        }
        if (builder.file == null) {
            throw new IllegalArgumentException("Please set a file to receive the download file ");
        }

        final String token = AppConfig.getToken();
        // A GET to fullUrl only, with no tag, url or urlValue set; the response goes into
        // builder.file.
        Request request = new Request.RequestBuilder().setUseCache(false).setVerbose(builder.trace).setRawBody(builder.version).setFullUrl(builder.fullUrl).addFormParams(builder.headers).addParams(builder.extraParams).addHeaders(builder.getParams()).setMethod("GET").build();

        ((RequestCall) SdkInitializer.getClient().execute(request)).download(builder.file, new Callback() {

            @Override
            public void onSuccess(@Nullable Object o) {
                // The client's result is cast to File and reaches the callback only if the token
                // still matches.
                handleFile((File) o);
            }

            public void handleFile(@Nullable File f) {
                if (StringUtil.isEmpty(token) || token.equals(AppConfig.getToken())) {
                    callback.onDownloaded(f);
                }
            }


            @Override
            public void onFailure(String errorCode, String error) {
                if (StringUtil.isEmpty(token) || token.equals(AppConfig.getToken())) {

                    // The transport error text is replaced by a fixed localized message, so
                    // callers never see the error code or library message.
                    callback.handleError(AppContext.getString(R.string.tn_wangluobugeili));
                }
            }


        });
    }

    /**
     * Sends the message as a form param to the feedback endpoint under the bossApi tag. Both
     * outcomes are ignored, no token check applies, and no builder settings are used.
     */
    private void sendTrace(String message) {
        Request request = new Request.RequestBuilder().setUseCache(false).setTag(ServiceEndpoints.bossApi).setUrl(ApiEndpointConstants.feedBackQuest).addFormParam("message", message).build();
        ((RequestCall) SdkInitializer.getClient().execute(request)).enqueue(new StringCallback() {

            @Override
            public void onSuccess(@Nullable String o) {
                handleResponse(o);
            }

            public void handleResponse(@Nullable String tag) {
            }


            @Override
            public void onFailure(String errorCode, String error) {
            }
        });
    }

    /**
     * Reads the JSON body into an ApiResponse, then passes it to callback.onResponse. An
     * IOException while reading goes to handleError instead, and onResponse is skipped.
     */
    public <T> void parseResponse(String responseBody, ApiCallback<T> callback, boolean isDisasterRecovery, Builder builder) {
        ApiResponse apiResponse = new ApiResponse<T>();
        try {
            JsonNode jsonNode = objectMapper.readTree(responseBody);
            // code becomes the type. A missing code leaves 0, and a value asInt cannot read as an
            // int also gives 0, so both end in onResponse's failure branch.
            JsonNode typeJsonNode = jsonNode.get("code");
            if (typeJsonNode != null) {
                apiResponse.setType(typeJsonNode.asInt());
            }

            JsonNode messageJsonNode = jsonNode.get(ApiResponse.MESSAGE_KEY);
            if (messageJsonNode != null) {
                apiResponse.setMessage(messageJsonNode.asText());
            }

            JsonNode errorMessageJsonNode = jsonNode.get("errorCode");
            if (errorMessageJsonNode != null) {
                apiResponse.setErrorCode(errorMessageJsonNode.asText());
            }

            JsonNode recordJsonNode = jsonNode.get("record");
            if (recordJsonNode != null) {
                apiResponse.setRecord(recordJsonNode.asText());
            }

            // T comes from the callback class's generic superclass, so the callback must directly
            // extend ApiCallback with a concrete argument, such as new ApiCallback<Order>(){}.
            // Otherwise the cast to ParameterizedType throws ClassCastException, which the
            // IOException handler does not catch.
            Type tType = ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];

            JsonNode dataJsonNode = jsonNode.get("data");
            if (dataJsonNode != null) {
                // One level of nesting is unwrapped: {"data":{"data":X}} yields X. An inner data
                // field always wins, even when the outer object has other fields.
                if (dataJsonNode.get("data") != null) {
                    dataJsonNode = dataJsonNode.get("data");
                }
                // Class.toString() gives this exact text only when T is String itself.
                if ("class java.lang.String".equals(tType.toString())) {
                    if (dataJsonNode.isTextual()) {
                        apiResponse.setData(dataJsonNode.asText());
                    } else if (!dataJsonNode.elements().hasNext()) {
                        apiResponse.setData("");
                    } else {
                        apiResponse.setData(dataJsonNode.toString());
                    }
                } else {
                    // Other types are bound by rereading the node's JSON text against tType,
                    // through a TypeReference whose getType is overridden to return it.
                    apiResponse.setData(objectMapper.readValue(dataJsonNode.toString(), new TypeReference<T>() {
                        @Override
                        public Type getType() {
                            return tType;
                        }
                    }));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            callback.handleError(e.getMessage());
            return;
        }
        // Runs even when the data field is absent, in which case getData() is null.
        callback.onResponse(apiResponse);
        // A trace goes out only for recovery-mode replies of type 0, not for other non-success
        // types, and only when builder.trace is off.
        if (isDisasterRecovery && apiResponse.getType() == 0 && !builder.trace) {
            sendTrace(responseBody + "    Android   " + builder.fullUrl);
        }
    }

    /**
     * Mutable settings for one HttpRequester; setters return this for chaining. The requester
     * keeps this object and reads its fields at call time, so changes made after build() still
     * take effect.
     */
    public static class Builder {
        public final static String VERSION_1 = "v1";
        public final static String VERSION_2 = "v2";
        public final static String VERSION_3 = "v3";
        /**
         * Selects the request tag in request and requestString: TYPE_PRIMARY maps to bossApi and
         * TYPE_SECONDARY to integralApiRoot.
         */
        public static final int TYPE_PRIMARY = 1;
        public static final int TYPE_SECONDARY = 8;
        private String fullUrl;
        private String apiPath;


        /**
         * Passed as the full url to requests from request, upload and the fallback methods.
         * Validation needs either this or fullUrl to be non-empty.
         */
        private String urlValue;
        private Map<String, String> extraParams;

        /**
         * Passed to setRawBody on every request built from this builder; v1 unless changed.
         */
        private String version = VERSION_1;
        /**
         * Sent as form params, not HTTP headers, by every request built from this builder.
         */
        private Map<String, String> headers;
        /**
         * Sent as request headers through addHeaders.
         */
        private Map<String, String> params;
        private File file;
        /**
         * Copied into the callback's showDialog flag by validation and by download.
         */
        private boolean enabled = true;
        /**
         * Passed to setVerbose, and when true it also suppresses recovery-mode trace messages.
         */
        private boolean trace;
        private int type = Builder.TYPE_PRIMARY;
        /**
         * Set by the caller or by a fallback map hit. When true, apiPath must be non-empty or the
         * fallback methods throw.
         */
        private boolean disasterRecovery = false;

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setTrace(boolean trace) {
            this.trace = trace;
            return this;
        }

        public Builder setUrlValue(String urlValue) {
            this.urlValue = urlValue;
            return this;
        }


        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setFullUrl(String fullUrl) {
            this.fullUrl = fullUrl;
            return this;
        }

        public Builder setFile(File file) {
            this.file = file;
            return this;
        }

        public Builder setApiPath(String apiPath) {
            this.apiPath = apiPath;
            return this;
        }

        public Builder setDisasterRecovery(boolean disasterRecovery) {
            this.disasterRecovery = disasterRecovery;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder putParam(String name, String value) {

            // The map is created on first use, so params stays null until a param is added or set.
            if (null == params) {
                params = new HashMap<>();
            }
            params.put(name, value);
            return this;
        }

        public Builder setParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        /**
         * Package-private; entries are merged into one lazily created map, and a repeated key
         * keeps the last value.
         */
        Builder putExtraParam(String key, String value) {
            if (null == extraParams) {
                extraParams = new HashMap<String, String>();
            }
            extraParams.put(key, value);
            return this;
        }

        Builder putExtraParams(Map<String, String> extraParams) {
            if (null == this.extraParams) {
                this.extraParams = new HashMap<>();
            }
            this.extraParams.putAll(extraParams);
            return this;
        }

        /**
         * Can be called multiple times, entries are added to the existing map
         *
         * @param map
         * @return
         */
        public Builder putHeaders(Map<String, String> map) {
            if (null == headers) {
                // The first map is stored as given, so later putHeader or putHeaders calls write
                // into the caller's own map. If that map cannot be modified, those later calls
                // throw.
                headers = map;
            } else {
                headers.putAll(map);
            }
            return this;
        }

        public Builder putHeader(String key, String value) {
            if (null == headers) {
                headers = new HashMap<>();
            }
            // 空值以空字符串传递
            if (null == value) {
                headers.put(key, "");
            } else {
                headers.put(key, value);
            }
            return this;
        }

        /**
         * Puts a Long value as a string, or an empty string when null
         *
         * @param key
         * @param value
         * @return
         */
        public Builder putHeader(String key, Long value) {
            if (value == null) {
                putHeader(key, "");
            } else {
                putHeader(key, String.valueOf(value));
            }
            return this;
        }

        /**
         * Puts a Double value as a string, or an empty string when null
         *
         * @param key
         * @param value
         * @return
         */
        public Builder putHeader(String key, Double value) {
            if (value == null) {
                putHeader(key, "");
            } else {
                putHeader(key, String.valueOf(value));
            }
            return this;
        }

        /**
         * Puts an Integer value as a string, or an empty string when null
         *
         * @param key
         * @param value
         * @return
         */
        public Builder putHeader(String key, Integer value) {
            if (value == null) {
                putHeader(key, "");
            } else {
                putHeader(key, String.valueOf(value));
            }
            return this;
        }

        /**
         * Puts a Short value as a string, or an empty string when null
         *
         * @param key
         * @param value
         * @return
         */
        public Builder putHeader(String key, Short value) {
            if (value == null) {
                putHeader(key, "");
            } else {
                putHeader(key, String.valueOf(value));
            }
            return this;
        }

        /**
         * Puts a Boolean value as a string, or an empty string when null
         *
         * @param key
         * @param value
         * @return
         */
        public Builder putHeader(String key, Boolean value) {
            if (value == null) {
                putHeader(key, "");
            } else {
                putHeader(key, String.valueOf(value));
            }
            return this;
        }


        public boolean isEnabled() {
            return enabled;
        }

        public String getFullUrl() {
            return fullUrl;
        }

        public String getApiPath() {
            return apiPath;
        }

        public String getUrlValue() {
            return urlValue;
        }

        public String getVersion() {
            return version;
        }

        public int getType() {
            return type;
        }

        public boolean isTrace() {
            return trace;
        }

        public boolean isDisasterRecovery() {
            return disasterRecovery;
        }

        public Map<String, String> getExtraParams() {
            return extraParams;
        }

        public Map<String, String> getHeaders() {
            return headers;
        }

        public void setHeaders(Map<String, String> headers) {
            this.headers = headers;
        }

        public Map<String, String> getParams() {
            return params;
        }

        public void replaceParams(Map<String, String> params) {
            this.params = params;
        }

        public File getFile() {
            return file;
        }

        public void replaceFile(File file) {
            this.file = file;
        }

        public HttpRequester build() {
            return new HttpRequester(this);
        }
    }


}
