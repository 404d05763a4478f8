/*
 * Describes one service call: an API key, a parameter map, a version string and at most one named
 * file. The two keyed constructors build calls that ServiceClient resolves through the registry.
 * The name-only constructor builds a request whose name downloadFile uses as a full URL.
 */
package elnolin.share.service.endpoint;

import android.support.annotation.NonNull;
import android.util.Pair;

import java.io.File;
import java.util.Map;

/**
 * 该类是一个简单的封装服务调用动作的类
 */
public class ApiRequest<K, V> {

    public static final String VERSION_1 = "v1";
    public static final String VERSION_2 = "v2";
    public static final String VERSION_3 = "v3";
    public static final String VERSION_4 = "v4";
    public static final String VERSION_5 = "v5";

    private final String apiName;
    /**
     * Stays "v1" unless the three-argument constructor or setVersion changes it; ServiceClient
     * sends it as the raw request body.
     */
    private String version = VERSION_1;
    private final Map<K, V> params;
    /**
     * Stays -1 until setPriority is called.
     */
    private int priority = -1;

    private String name;
    /**
     * The file name is held in the pair's first slot and the file in its second.
     */
    private Pair<String, File> filePart;

    public ApiRequest(String apiName, Map<K, V> params) {
        this.apiName = apiName;
        this.params = params;
    }

    public ApiRequest(String apiName, Map<K, V> params, String version) {
        this.apiName = apiName;
        this.params = params;
        this.version = version;
    }

    /**
     * For downloadFile only: apiName and params are null, and the name holds the full URL.
     */
    public ApiRequest(String name) {
        this.name = name;
        this.apiName = null;
        this.params = null;
    }


    public String getApiName() {
        return apiName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public Map<K, V> getParams() {
        return params;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFileName() {
        return filePart != null ? filePart.first : null;
    }

    public File getFile() {
        return filePart != null ? filePart.second : null;
    }

    /**
     * 设置要上传的文件. 每个请求最多只能设置一个文件.
     */
    public void setFile(@NonNull String fileName, @NonNull File file) {
        // Each call replaces the previous pair, so at most one file is held; getFileName and
        // getFile return null until this is called.
        filePart = new Pair<>(fileName, file);
    }
}
