/*
 * Small string helpers for logging: an empty check, JSON indentation, and a throwable's stack
 * trace as text.
 */
package com.netlib.http.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StringUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Indents a JSON object or array for the log; any other text is returned as it is.
     */
    public static String format(String json) {
        // null and "" are returned unchanged.
        if (isEmpty(json)) {
            return json;
        }
        // Trimming only affects how the kind is detected. For example, " {\"a\":1}" comes back as
        // {"a": 1} split over lines with a two-space indent.
        String trimmed = json.trim();
        try {
            if (trimmed.startsWith("{")) {
                return new JSONObject(trimmed).toString(2);
            }
            if (trimmed.startsWith("[")) {
                return new JSONArray(trimmed).toString(2);
            }
        } catch (JSONException e) {
            // Malformed input such as "{oops" is returned as given, including any surrounding
            // whitespace.
            return json;
        }
        return json;
    }

    /**
     * printStackTrace writes the full trace, including causes, into the string writer.
     */
    public static String getStackTrace(Throwable t) {
        StringWriter writer = new StringWriter();
        t.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
