/*
 * Matches an incoming URI to a router config and validates the URI's query against that config's
 * parameter template. findConfig rescans the stored configs on every call. matchParams turns the
 * query into a JsonObject, parsing each value as JSON, and then walks the template with
 * checkMandatoryParams, which recurses into nested object templates. openUpdatePage routes to the
 * update page that RouterUpdateActivity registers.
 */
package com.elnolin.card.router;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.logger.Logger;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.config.RouterConfig;
import com.elnolin.card.library.router.CardRouter;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class RouterUtils {
    /**
     * A template key starting with this marks a required parameter. The name that follows it is
     * looked up in the query.
     */
    private static final String MANDATORY_PREFIX = "*";

    public static RouterConfig findConfig(Uri uri) {
        if (uri == null) {
            return null;
        }
        String host = uri.getHost();
        String path = uri.getPath();

        // The list is read again from the config store on every lookup, so it reflects the store's
        // current contents.
        List<RouterConfig> configs = RepositoryFactory.createUserConfigStore().getRouterConfigs();

        if (configs == null || configs.isEmpty()) {
            return null;
        }

        for (RouterConfig config : configs) {
            if (config == null) {
                continue;
            }

            // Host and path must both match exactly. The first matching config in list order wins,
            // and null entries are skipped.
            if (config.getHost().equals(host) && config.getPath().equals(path)) {
                return config;
            }
        }

        return null;
    }

    public final static boolean matchParams(RouterConfig config, Uri uri) {
        // With no config there is no template, so the parameters are treated as matching.
        if (config == null) {
            return true;
        }

        final JsonElement uriParamsElement = queryToJson(uri);
        final JsonObject configParamsObject = config.getParams();

        return checkMandatoryParams(uriParamsElement, configParamsObject);
    }

    /**
     * 以"*"开头的配置键为必填参数，嵌套对象递归校验
     */
    private static boolean checkMandatoryParams(JsonElement arriveParamsElement, JsonObject configParamsObject) {
        // Template keys without "*" are ignored. Only required keys can make the check fail.
        if (null == configParamsObject) {
            Logger.i("null == configParamsObject");
            return true;
        } else {
            for (Map.Entry<String, JsonElement> entry : configParamsObject.entrySet()) {
                String key = entry.getKey();
                Logger.i("key " + key);
                if (!TextUtils.isEmpty(key)) {
                    if (key.startsWith(MANDATORY_PREFIX)) {
                        Logger.i(key + " is  mandatory ");
                        String mandatoryName = key.substring(MANDATORY_PREFIX.length());
                        // When the received element is not a JSON object, for example a nested
                        // value that parsed to a number, any required key fails.
                        if (null != arriveParamsElement && arriveParamsElement.isJsonObject()) {
                            JsonObject arriveParamsObject = arriveParamsElement.getAsJsonObject();
                            if (hasParam(mandatoryName, arriveParamsObject)) {
                                Logger.i("checkExist success " + mandatoryName + " " + arriveParamsObject);
                                JsonElement configElement = entry.getValue();
                                // Example: template {"*order":{"*no":1}} with query order={"no":3}
                                // passes through this recursion. With order=3 it fails, because 3
                                // is not an object.
                                if (configElement != null && configElement.isJsonObject()) {
                                    JsonElement arriveValueElement = arriveParamsObject.get(mandatoryName);
                                    JsonObject configValueObject = configElement.getAsJsonObject();
                                    if (!checkMandatoryParams(arriveValueElement, configValueObject)) {
                                        Logger.e("checkParams fail " + arriveValueElement + " " + configValueObject);
                                        return false;
                                    }
                                }
                            } else {
                                Logger.e("checkExist fail " + mandatoryName + " " + arriveParamsObject);
                                return false;
                            }
                        } else {
                            Logger.e("uriParamsElement fail " + arriveParamsElement);
                            return false;
                        }
                    }
                }
            }
            return true;
        }
    }

    private static boolean hasParam(String paramName, JsonObject arriveParamsObject) {
        // Gson stores a null value added to a JsonObject as JsonNull. A query value that failed to
        // parse therefore still counts as present.
        return null != arriveParamsObject ? arriveParamsObject.has(paramName) : false;
    }

    private static JsonElement parseJson(String jsonStr) {
        JsonParser jsonParser = new JsonParser();
        JsonElement jsonElement;
        try {
            // Parse errors are logged and turned into null instead of aborting the conversion.
            jsonElement = jsonParser.parse(jsonStr);
        } catch (Exception e) {
            Logger.e(Log.getStackTraceString(e));
            jsonElement = null;
        }
        return jsonElement;
    }

    public static JsonObject queryToJson(Uri uri) {
        JsonObject jsonObject = null;
        if (null != uri) {
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            // On Android a URI without a query gives an empty name set, so the result is an empty
            // object rather than null.
            if (null != queryParameterNames) {
                jsonObject = new JsonObject();
                for (String key : queryParameterNames) {
                    jsonObject.add(key, parseJson(uri.getQueryParameter(key)));
                }
            }
        }
        return jsonObject;
    }

    public static void openUpdatePage(Activity activity) {
        // Builds the route by its registered name, the same one RouterUpdateActivity is annotated
        // with.
        CardRouter.build("RouterUpdateActivity").start(activity);
    }
}
