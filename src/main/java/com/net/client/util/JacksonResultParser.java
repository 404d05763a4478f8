/*
 * Parses the same envelope as the Gson parser, but with a Jackson ObjectMapper. A body that fails
 * to parse produces an empty Response instead of an exception. Fields are read with asInt and
 * asText, which coerce values rather than throw. Data is unwrapped one level and is then either
 * turned into text or bound to the requested Type through a TypeReference.
 */
package com.net.client.util;

import com.b.a.request.Response;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class JacksonResultParser implements ResultParser {

    private ObjectMapper mapper;

    public JacksonResultParser() {
        super();
        mapper = new ObjectMapper();

        // Unknown JSON properties are ignored instead of failing the bind.
        mapper.disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        // Applies only to serialization and leaves null fields out.
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        // Date fields are read and written with the pattern yyyy-MM-dd HH:mm:ss in the default
        // locale.
        mapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
    }

    @Override
    public <T> Response<T> parseResponse(final String result, Type type) {
        final Response<T> response = new Response<T>();

        JsonNode root = null;

        try {
            root = mapper.readTree(result);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
            return response;
        } catch (IOException e) {
            e.printStackTrace();
            return response;
        }

        // Unlike the Gson parser, JSON null fields are not skipped. A NullNode gives 0 from asInt
        // and "null" from asText.
        JsonNode ret = root.get(CODE_KEY);
        if (ret != null) {
            response.setCode(ret.asInt());
        }
        ret = root.get(MESSAGE_KEY);

        if (ret != null) {
            response.setMessage(ret.asText());
        }

        ret = root.get(ERROR_CODE_KEY);
        if (ret != null) {
            response.setUrl(ret.asText());
        }

        ret = root.get(RECORD_KEY);
        if (ret != null) {
            response.setStatus(ret.asInt());
        }

        ret = root.get(DATA_KEY);

        // 先设置状态码和说明，如果没有data信息，则直接返回
        if (ret == null) {
            return response;
        }

        // An empty object data leaves the data null.
        if (ret.isObject() && !ret.elements().hasNext()) {
            return response;
        }

        /* data中若还包含一层data，则取内层的data返回给前台 */
        if (ret != null) {
            // has returns false for non-object nodes, so arrays and values pass through unchanged.
            if(ret.has("data")){
                 ret = ret.get("data");
            }
        }

        if (type == String.class) {
            response.setData((T) toJsonString(ret));
        } else {
            response.setData((T) parseNode(ret, type));
        }

        return response;
    }

    /**
     * Returns the text for textual nodes and JSON text for non-empty arrays or objects. Numbers,
     * booleans, null and empty containers give "", so 5 becomes "" here, whereas the Gson parser
     * gives "5".
     */
    public String toJsonString(JsonNode node) {
        if (node == null) {
            return "";
        }
        if (node.isTextual()) {
            return node.asText();
        } else if (node.elements().hasNext()) {

            return node.toString();
        } else {
            return "";
        }
    }

    @SuppressWarnings("unchecked")
    <T> T parseNode(JsonNode node, final Type typeRef) {
        JsonParser parser = mapper.treeAsTokens(node);
        T data = null;
        try {
            data = mapper.readValue(parser, new TypeReference<T>() {
                @Override
                public Type getType() {
                    return typeRef;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

        return data;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T parseObject(String result, Type type) {
        T data = null;
        try {
            data = mapper.readValue(result, new TypeReference<T>() {
                @Override
                public Type getType() {
                    return type;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }
}
