/*
 * Turns ApiRequest objects into calls on the shared SDK client and forwards the results to
 * response handlers. Each method first hands the handler the AppContext, and it snapshots the view
 * id before any request is built. URLs come from the registry's serviceNames map for submit and
 * uploadFile, from apiKeys for sendFeedback, and from the request's name for downloadFile. Success
 * is reported as status 200 with the body, and callback failures become a ServiceException that
 * carries the error code. sendFeedback, uploadFile and downloadFile check network availability
 * first; submit does not.
 */
package elnolin.share.service.endpoint;

import android.support.annotation.Nullable;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.b.a.request.Callback;
import com.b.a.request.RequestCall;
import com.b.a.request.StringCallback;
import com.http.request.Request;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import elnolin.share.service.AppResources;
import elnolin.share.service.network.SdkInitializer;
import elnolin.share.service.network.ServiceEndpoints;
import elnolin.share.service.settings.AppContext;
import elnolin.share.service.exception.ServiceException;
import elnolin.share.service.handler.RestAsyncTimedResponseHandler;
import elnolin.share.service.handler.RestFileResponseHandler;
import elnolin.share.service.util.AppConfig;
import elnolin.share.service.util.LogUtil;
import elnolin.share.service.util.MapUtils;
import elnolin.share.service.util.Messages;
import elnolin.share.service.util.NetworkUtils;

/**
 * 客户端服务调用入口类.
 */
public class ServiceClient {

    public static final String VERSION_1 = "v1";
    public static final String VERSION_2 = "v2";
    public static final String VERSION_3 = "v3";

    private final String tag = "ServiceUtils";
    private ApiKeyRegistry serviceRegistry;
    private AppContext context;
    /**
     * Maps registry type codes to base-URL tags. Only types 1 and 8 get entries, so in submit a
     * key registered with type 5 or 6 gets a null tag.
     */
    private Map<Integer, String> serviceUrls = new HashMap<>();

    public ServiceClient(AppContext context, ApiKeyRegistry serviceRegistry) {
        this.context = context;
        this.serviceRegistry = serviceRegistry;
        serviceUrls.put(ApiKeyRegistry.TYPE_ONE, ServiceEndpoints.bossApi);
        serviceUrls.put(ApiKeyRegistry.TYPE_EIGHT, ServiceEndpoints.integralApiRoot);
     }
    public ApiKeyRegistry getRegistry() {
        return serviceRegistry;
    }

    /**
     *     调用rest请求
     *     rest 请求时调用的方法
     */
    @Deprecated
    public <K, V> void submit(ApiRequest<K, V> request, RestAsyncTimedResponseHandler handler) {
        handler.setViewContext(context);
        // A key counts as registered here once it has a service type; an unknown key fails at once
        // with a ServiceException and no network call.
        if (MapUtils.get(serviceRegistry.getServiceTypes(), request.getApiName()) != null) {
            handler.snapshotViewId();
            String url = MapUtils.get(serviceRegistry.getServiceNames(), request.getApiName());
            // Two lookups: the API name gives a type code, and the type code gives a tag, so a key
            // registered with TYPE_EIGHT is tagged with integralApiRoot.
            String serviceTag = serviceUrls.get(serviceRegistry.getServiceTypes().get(request.getApiName()));
            // The version string goes as the raw body, and the params are converted to a string
            // map.
            Request httpReq = new Request.RequestBuilder()
                    .setUrl(url)
                    .setVerbose(false)
                    .setUseCache(false)
                    .setRawBody(request.getVersion())
                    .setTag(serviceTag)
                    .setParams(MapUtils.toStringMap(request.getParams()))
                    .build();

            ((RequestCall) SdkInitializer.getClient().newCall(httpReq)).enqueue(new StringCallback() {
                @Override
                public void onResult(@Nullable Object o) {
                    // The callback passes an Object, so it is cast to String, and 200 is reported
                    // because no status code is available here.
                    handleSuccess((String) o);
                }

                public void handleSuccess(@Nullable String s) {
                    handler.onSuccess(200, s);
                }

                @Override
                public void handleFailure(String errorCode, String errorMessage) {
                    // The callback's error code is copied onto the exception so the handler can
                    // tell failure kinds apart.
                    ServiceException exception = new ServiceException(errorMessage);
                    exception.setErrorCode(errorCode);
                    handler.onFailure(exception, false);
                }

            });
        } else {
            LogUtil.error(tag, "方法 :" + request.getApiName() + "未注册,请联系软件供应商");
            handler.onFailure(new ServiceException(Messages.getString(AppResources.ResourceIds.tn_fangfa) + request.getApiName() + Messages.getString(AppResources.ResourceIds.tn_weizhuce)), false);
        }
    }

    /**
     *  意见反馈
     */
    public <K, V> void sendFeedback(ApiRequest<K, V> request, RestAsyncTimedResponseHandler handler) {
        handler.setViewContext(context);
        // With no network, the handler fails immediately, and both the snapshot and the request
        // are skipped.
        if (!NetworkUtils.isNetworkAvailable(context.getAndroidContext())) {
            LogUtil.error(tag, "当前没有网络可以访问");
            handler.onFailure(new ServiceException("当前没有网络可以访问"), false);
            return;
        }
        handler.snapshotViewId();
        // The URL comes from apiKeys, and the key is not checked for registration first, unlike in
        // submit.
        String url = MapUtils.get(serviceRegistry.getApiKeys(), request.getApiName());
            // Always tagged with the gateway base, whatever type the key might have.
            Request httpReq = new Request.RequestBuilder()
                    .setUrl(url)
                    .setVerbose(false)
                    .setUseCache(false)
                    .setRawBody(request.getVersion())
                    .setTag(ServiceEndpoints.gateway)
                    .setParams(MapUtils.toStringMap(request.getParams()))
                    .build();

            ((RequestCall) SdkInitializer.getClient().newCall(httpReq)).enqueue(new StringCallback() {
                @Override
                public void onResult(@Nullable Object o) {
                    handleSuccess((String) o);
                }

                public void handleSuccess(@Nullable String s) {
                    handler.onSuccess(200, s);
                }

                @Override
                public void handleFailure(String errorCode, String errorMessage) {
                    ServiceException exception = new ServiceException(errorMessage);
                    exception.setErrorCode(errorCode);
                    handler.onFailure(exception, false);

                    // After the failure reaches the caller's handler, a follow-up request sends
                    // the error message as its only parameter.
                    Map<String, String> map = new LinkedHashMap<>();
                    map.put("message", errorMessage);
                    ApiRequest apiRequest = new ApiRequest<>("feed_back_quest", map);
                    // This goes through submit, so "feed_back_quest" must be registered with
                    // register. Otherwise this inner handler receives a not-registered failure and
                    // nothing is sent.
                    ServiceClient.this.submit(apiRequest, new RestAsyncTimedResponseHandler(false) {
                        @Override
                        public void onFailureMessage(String message) {
                            StatusHolder status = new StatusHolder();
                            ObjectMapper objectMapper = new ObjectMapper();
                            try {
                                // The failure body is parsed as StatusHolder; on IOException the
                                // trace is printed and status keeps its defaults, so flag stays 0.
                                status = objectMapper.readValue(message, StatusHolder.class);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // Only flag 1 enables feedback: a reply with flag 0 or 2, or an
                            // unparsable one, disables it.
                            AppConfig.setFeedbackEnabled(status.getFlag() == 1);
                        }

                        @Override
                        public void onSuccessMessage(String content) {
                        }
                    });

                }

            });
    }

    /**
     * The JSON shape of the follow-up failure body; Jackson maps its status and flag properties
     * onto these fields.
     */
    private static class StatusHolder {
        int status;
        int flag;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }

    /**
     * 调用rest 上传文件时调用
     */
    public <K, V> void uploadFile(final ApiRequest<K, V> request, final RestAsyncTimedResponseHandler handler) {
        handler.setViewContext(context);

        // The same offline check as sendFeedback, but the message comes from the resource strings.
        if (!NetworkUtils.isNetworkAvailable(context.getAndroidContext())) {
            LogUtil.error(tag, "当前没有网络可以访问");
            handler.onFailure(new ServiceException(Messages.getString(AppResources.ResourceIds.tn_dangqianmeiyouwangluokeyifangwen)), false);
            return;
        }
        // The URL comes from serviceNames without checking for a service type, and the tag is
        // always bossApi whatever type was registered.
        String url = MapUtils.get(serviceRegistry.getServiceNames(),
                request.getApiName());

        handler.snapshotViewId();
        // The request's single file goes under the form field "file"; getFile returns null if
        // setFile was never called.
        Request httpReq = new Request.RequestBuilder()
                .setUrl(url)
                .setVerbose(false)
                .setUseCache(false)
                .setRawBody(request.getVersion())
                .setTag(ServiceEndpoints.bossApi)
                .setParams(MapUtils.toStringMap(request.getParams()))
                .addFile("file", request.getFile())
                .build();
        ((RequestCall) SdkInitializer.getClient().newCall(httpReq)).upload(new StringCallback() {
            @Override
            public void onResult(@Nullable Object o) {
                handleSuccess((String) o);
            }

            public void handleSuccess(@Nullable String s) {
                handler.onSuccess(200, s);
            }

            @Override
            public void handleFailure(String errorCode, String errorMessage) {
                ServiceException exception = new ServiceException(errorMessage);
                exception.setErrorCode(errorCode);
                handler.onFailure(exception, false);
            }
        });
    }


    public <K, V> void downloadFile(final ApiRequest<K, V> request, final RestFileResponseHandler handler) {
        handler.setViewContext(context);

        if (!NetworkUtils.isNetworkAvailable(context.getAndroidContext())) {
            LogUtil.error(tag, "当前没有网络可以访问");
            handler.onFailure(new ServiceException(Messages.getString(AppResources.ResourceIds.tn_dangqianmeiyouwangluokeyifangwen)), false);
            return;
        }

        handler.snapshotViewId();

        // The request's name is used as the full URL with GET, so no params and no version body
        // are sent.
        Request httpReq = new Request.RequestBuilder()
                .setFullUrl(request.getName())
                .setMethod("GET")
                .setVerbose(false)
                .setUseCache(false)
                .build();
        ((RequestCall) SdkInitializer.getClient().newCall(httpReq)).download(handler.getFile(),new Callback() {
            @Override
            public void onResult(@Nullable Object o) {
                handleSuccess((File) o);
            }

            public void handleSuccess(@Nullable File file) {
                handler.onSuccessFile(file);
            }

            @Override
            public void handleFailure(String errorCode, String errorMessage) {
                ServiceException exception = new ServiceException(errorMessage);
                exception.setErrorCode(errorCode);
                handler.onFailure(exception, false);
            }
        });

    }
}
