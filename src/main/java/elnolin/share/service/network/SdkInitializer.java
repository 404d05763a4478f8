package elnolin.share.service.network;

import com.b.a.request.NetworkLogger;
import com.http.request.HttpConfig;
import com.net.client.url.UrlConfig;
import com.net.client.util.JacksonResultParser;

/**
 * Holds the one HttpConfig that share-service requests run on. Each build type (1 debug, 2 daily,
 * 3 pre, 4 release) is an environment; every environment takes its hosts from the server setting
 * (system property card.server), the gateway under its "/gateway/" path.
 */
public class SdkInitializer {
    private static final String[] ENVIRONMENTS = {"debug", "daily", "pre", "release"};
    private static HttpConfig client;

    public static synchronized HttpConfig getClient() {
        if (client == null) {
            String server = System.getProperty("card.server", "http://127.0.0.1:8080");
            UrlConfig.Builder urls = UrlConfig.builder();
            for (String env : ENVIRONMENTS) {
                urls.addHost(env, ServiceEndpoints.bossApi, server);
                urls.addHost(env, ServiceEndpoints.integralApiRoot, server);
                urls.addHost(env, ServiceEndpoints.gateway, server + "/gateway/");
            }
            client = new HttpConfig.ConfigBuilder()
                    .setJsonUtils(new JacksonResultParser())
                    .setUrlHandler(urls.build())
                    .setEnv(ENVIRONMENTS[ENVIRONMENTS.length - 1])
                    .setBaseUrl(ServiceEndpoints.bossApi)
                    .addInterceptor(new NetworkLogger())
                    .build();
        }
        return client;
    }

    /**
     * Unknown codes fall back to release.
     */
    public static void setEnvironmentByCode(int buildType) {
        getClient().setEnv(ENVIRONMENTS[buildType >= 1 && buildType <= 4 ? buildType - 1 : 3]);
    }
}
