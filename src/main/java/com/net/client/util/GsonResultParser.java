/*
 * Parses a JSON envelope into a Response using Gson. code, message, errorCode (stored with setUrl)
 * and record (stored as the status) are read when present and not JSON null. The data member is
 * then converted to the requested type. An empty data object leaves the data unset, and a data
 * object with its own data member is replaced by that inner member. For String targets the data is
 * turned into text by toJsonString instead of being bound by Gson.
 */
package com.net.client.util;

import com.b.a.request.Response;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/**
 * gson解析器
 */
public class GsonResultParser implements ResultParser {
    /**
     * A default Gson instance with no custom adapters.
     */
    private Gson gson = new Gson();

    @SuppressWarnings("unchecked")
    @Override
    public Response parseResponse(String result, Type type) {
        Response response = new Response();
        JsonParser jsonParser = new JsonParser();
        // The root must be a JSON object. Malformed text or a non-object root throws to the caller
        // instead of returning an empty Response.
        JsonObject jsonElement = jsonParser.parse(result).getAsJsonObject();

        JsonElement ret = primitiveOrNull(jsonElement, CODE_KEY);
        if (ret != null) {
            response.setCode(ret.getAsInt());
        }
        ret = primitiveOrNull(jsonElement, MESSAGE_KEY);
        if (ret != null) {
            response.setMessage(ret.getAsString());
        }

        ret = primitiveOrNull(jsonElement, ERROR_CODE_KEY);
        if (ret != null) {
            response.setUrl(ret.getAsString());
        }

        ret = primitiveOrNull(jsonElement, RECORD_KEY);
        if (ret != null) {
            response.setStatus(ret.getAsInt());
        }

        // Uses a plain get, so a JSON null data value is kept. It later becomes "" for String
        // targets or null when bound by Gson.
        ret = jsonElement.get(DATA_KEY);
        // 先设置状态码和说明，如果没有data信息，则直接返回
        if (ret == null) {
            return response;
        }


        /* data为空对象时直接返回；
         * data中若还包含一层data，则取内层的data返回给前台
         * */
        if (ret.isJsonObject()) {
            JsonObject objData = ret.getAsJsonObject();
            // An empty data object {} leaves the data null.
            if (objData.keySet().size() == 0) {
                return response;
            }

            // Unwraps only one level. For {"data":{"data":{"data":1}}} the result is {"data":1}.
            if(objData.has(DATA_KEY)){
                 ret = objData.get(DATA_KEY);
            }
        }

        // The type is compared by identity, so only exactly String.class takes the text path.
        if (type == String.class) {
            response.setData(toJsonString(ret));
        } else {
            response.setData(parseElement(ret, type));
        }
        return response;
    }

    @SuppressWarnings("unchecked")
    public String toJsonString(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return "";
        }
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        } else if (element.isJsonArray()) {
            return element.getAsJsonArray().size() == 0 ? "" : element.toString();
        } else {
            return element.getAsJsonObject().size() == 0 ? "" : element.toString();
        }
    }


    /**
     * Returns null for a missing or JSON-null key. A non-primitive value such as an object makes
     * getAsJsonPrimitive throw ClassCastException.
     */
    private JsonPrimitive primitiveOrNull(JsonObject json, String key) {
        JsonElement element = json.get(key);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return json.getAsJsonPrimitive(key);
    }

    public <T> T parseElement(JsonElement ret, Type typeRef) {
        return (T) gson.fromJson(ret, typeRef);
    }


    /**
     * Binds a whole string with the same Gson instance, without any envelope handling.
     */
    @Override
    public <T> T parseObject(String result, Type type) {
        return gson.fromJson(result, type);
    }
}
