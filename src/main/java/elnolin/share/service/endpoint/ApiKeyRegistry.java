/*
 * Abstract registry that maps API keys to full service names, to service type codes, and to a
 * separate table of user API keys. The constructor calls five abstract hooks in a fixed order, and
 * subclasses fill the maps from those hooks through register and registerApiKey. Because the hooks
 * run inside this constructor, a subclass's own field initialisers have not yet run when the hooks
 * execute. ServiceClient reads the maps through the getters to find a request's URL and base-URL
 * tag.
 */
package elnolin.share.service.endpoint;

import java.util.HashMap;
import java.util.Map;

import elnolin.share.service.AppResources;
import elnolin.share.service.util.LogUtil;
import elnolin.share.service.util.MapUtils;
import elnolin.share.service.util.Messages;

/**
 * 客户端ApiKey注册
 */
public abstract class ApiKeyRegistry {
    /**
     * These codes are the values stored in serviceTypes; ServiceClient maps only 1 and 8 to base
     * URLs.
     */
    public static final Integer TYPE_ONE = 1;
    public static final Integer TYPE_FIVE = 5;
    public static final Integer TYPE_SIX = 6;
    public static final Integer TYPE_EIGHT = 8;

    /**
     * Key to full service name, written only by register.
     */
    private Map<String, String> serviceNames = new HashMap<>();
    private Map<String, String> apiKeys = new HashMap<>();
    private Map<String, Integer> serviceTypes = new HashMap<>();

    /**
     * Field initialisers run before this body, so the three maps already exist when the hooks call
     * register.
     */
    public ApiKeyRegistry() {
        initServiceNames();
        initApiKeys();
        initServiceTypes();

        initEndpoints();
        initHandlers();
    }

    public Map<String, Integer> getServiceTypes() {
        return serviceTypes;
    }

    public Map<String, String> getServiceNames() {
        return serviceNames;
    }

    public Map<String, String> getApiKeys() {
        return apiKeys;
    }

    /**
     * 注册服务.
     *
     * @param serviceType 服务类型
     * @param key         服务健
     * @param value       服务全名
     */
    public void register(Integer serviceType, String key, String value) {
        // A duplicate key is logged and then thrown before either map is written, so registering
        // the same key twice during construction aborts building the registry.
        if (serviceNames.containsKey(key)) {
            RuntimeException runtimeException = new RuntimeException(Messages.getString(AppResources.ResourceIds.tn_yijingcunzaixiangtongde) + "key name:" + key
                    + ", service type:" + serviceType + "," + Messages.getString(AppResources.ResourceIds.tn_qingquerengai));
            LogUtil.logException(runtimeException);
            throw runtimeException;
        }

        // Both maps are written under the same key, which is what isRegistered checks.
        MapUtils.put(serviceNames, key, value);
        MapUtils.put(serviceTypes, key, serviceType);
    }

    /**
     * 注册用户新增的api key
     *
     * @param key 用户定义的api key
     * @param val api value
     */
    public void registerApiKey(String key, String val) {
        // Unlike register, a duplicate API key is only logged, and execution still reaches the put
        // below.
        if (apiKeys.containsKey(key)) {
            LogUtil.logException(new RuntimeException("已经存在相同的api key了. key name:" + key + ", 请确认该key是否重复注册了或该key是否与已存在的key重名了."));
        }

        MapUtils.put(apiKeys, key, val);
    }

    /**
     * 该接口是否已经注册
     */
    public boolean isRegistered(String key) {
        // Requires the key in both the name map and the type map; register always writes both
        // together.
        return (this.serviceNames.containsKey(key) && this.serviceTypes.containsKey(key));
    }

    /**
     * 初始化服务全名映射
     */
    protected abstract void initServiceNames();

    /**
     * 初始化业务接口映射
     */
    protected abstract void initApiKeys();

    /**
     * 初始化服务类别
     */
    protected abstract void initServiceTypes();

    /**
     * 初始化其它配置映射
     */
    protected abstract void initEndpoints();

    /**
     * 初始化其它绑定返回处理映射
     */
    protected abstract void initHandlers();
}
