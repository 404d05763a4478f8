/*
 * Downloads the hybrid manifest as text with one OkHttp GET request to the hybrid base URL plus
 * MANIFEST_PATH, then reports the body or a failure through the callback. The request is enqueued,
 * so the callback runs on an OkHttp worker thread rather than the caller's thread. A single
 * instance is shared through double-checked locking.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.hybrid.router.HybridRouter;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * ManifestService接口实现类
 *
 */
public class ManifestFetcher implements ManifestService {
    private static ManifestFetcher instance = null;    // 单例模式；唯一实例

    private ManifestFetcher() {}    // 空的私有的构造函数

    /**
     * 提供唯一实例的访问
     *
     * @return 返回唯一实例
     */
    public static ManifestFetcher getInstance() {
        if (instance == null) {
            synchronized (ManifestFetcher.class) {
                if (instance == null) {
                    instance = new ManifestFetcher();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadManifest(final ManifestCallback callback) {
        // The base URL is read from HybridRouter on every call, so a changed base takes effect on
        // the next load.
        Request request = new Request.Builder()
                .url(HybridRouter.getInstance().getHybridBaseUrl() + MANIFEST_PATH)
                .get().build();
        // A new client is built on each call; nothing is kept between loads.
        OkHttpClient client = new OkHttpClient();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network error produces an ErrorInfo built with null, the same as a non-200
                // reply, so the caller cannot tell the two cases apart.
                callback.onFailed(new ErrorInfo(null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only status 200 counts as success; any other code, including other 2xx codes, is
                // reported as a failure.
                if (response != null && response.code() == HttpURLConnection.HTTP_OK) {
                    // string() reads the whole body into memory before it is handed to the
                    // callback.
                    String responseValue = response.body().string();
                    callback.onSuccess(responseValue);
                }
                else {
                    callback.onFailed(new ErrorInfo(null));
                }
            }
        });
    }
}
