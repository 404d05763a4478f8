/*
 * Creates OkHttpCall objects that all share one OkHttpClient. getInstance lazily builds a shared
 * factory with 10-second connect and 15-second read timeouts. Below API 21 the client is given
 * TlsSocketFactory, together with the platform's default X509 trust manager, so that TLSv1.1 and
 * TLSv1.2 are enabled on its sockets.
 */
package com.library.core.network.http.okhttp;

import android.os.Build;

import com.http.request.CallFactory;
import com.http.request.HttpCall;
import com.http.request.HttpConfig;
import com.http.request.Request;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class OkHttpFactory implements CallFactory {

    private OkHttpClient client;
    private static OkHttpFactory instance;
    /**
     * Both timeouts are in milliseconds and are used only by the private constructor behind
     * getInstance.
     */
    private static final int connectTimeout = 10000;
    private static final int readTimeout = 15000;

    public static OkHttpFactory getInstance() {
        if (instance == null) {
            instance = new OkHttpFactory();
        }
        return instance;
    }

    /**
     * Uses the given client as it is, so none of the TLS setup below is applied to it.
     */
    public OkHttpFactory(OkHttpClient client) {
        this.client = client;
    }

    public OkHttpClient getClient() {
        return this.client;
    }



    public OkHttpFactory(long connectTimeout, long readTimeout) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS);

        // Below API 21 the sockets get TLSv1.1 and TLSv1.2 enabled explicitly
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates.
                trustManagerFactory.init((KeyStore) null);
                X509TrustManager xtm = null;
                // If several X509 trust managers are returned, the last one wins.
                for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
                    if (trustManager instanceof X509TrustManager) {
                        xtm = (X509TrustManager) trustManager;
                    }
                }

                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, null, null);
                // Without an X509 trust manager the builder keeps OkHttp's default socket factory.
                if (xtm != null) {
                    builder.sslSocketFactory(new TlsSocketFactory(), xtm);
                }
            } catch (NoSuchAlgorithmException | KeyManagementException | KeyStoreException e) {
                // TlsSocketFactory's own constructor can throw these too; after any failure the
                // client is still built, just without the TLS socket factory.
                e.printStackTrace();
            }
        }

        this.client = builder.build();
    }

    private OkHttpFactory() {
        this(connectTimeout, readTimeout);
    }

    @Override
    public HttpCall createCall(Request request, HttpConfig config) {
        // Every call from this factory shares the one client, its timeouts and its socket factory.
        return new OkHttpCall(request, this.client, config);
    }
}
