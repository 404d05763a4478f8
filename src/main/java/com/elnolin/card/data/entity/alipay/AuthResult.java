/*
 * Parses the raw map of an Alipay auth call. resultStatus is copied directly, and the "result"
 * entry is split on "&" into key=value pairs, of which four known keys are kept. A null map or a
 * missing result leaves the other fields null.
 */
package com.elnolin.card.data.entity.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map of an Alipay auth call: resultStatus, memo and a result string of
 * key=value pairs joined by "&" (values quoted when removeBrackets is needed).
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;
    private String userId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Each piece splits at its first '=', so a value may itself contain '='. Pieces without
        // '=' are skipped, unknown keys are ignored, and a repeated key keeps its last value.
        // Example: with removeBrackets true, auth_code="abc" sets authCode to abc.
        for (String value : result.split("&")) {
            int eq = value.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = value.substring(0, eq);
            String v = removeBrackets(value.substring(eq + 1), removeBrackets);
            if ("alipay_open_id".equals(key)) {
                alipayOpenId = v;
            } else if ("auth_code".equals(key)) {
                authCode = v;
            } else if ("result_code".equals(key)) {
                resultCode = v;
            } else if ("user_id".equals(key)) {
                userId = v;
            }
        }
    }

    /**
     * Strips one leading and one trailing double quote, each checked separately. A null or empty
     * string, or remove set to false, passes through unchanged.
     */
    private String removeBrackets(String str, boolean remove) {
        if (remove && !TextUtils.isEmpty(str)) {
            if (str.startsWith("\"")) {
                str = str.substring(1);
            }
            if (str.endsWith("\"")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    public String getResultStatus() { return resultStatus; }
    public String getResultCode() { return resultCode; }
    public String getAuthCode() { return authCode; }
    public String getAlipayOpenId() { return alipayOpenId; }
    public String getUserId() { return userId; }
}
