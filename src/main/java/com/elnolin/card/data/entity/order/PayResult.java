/*
 * Parses an Alipay result string and keeps only its resultStatus value.
 */
package com.elnolin.card.data.entity.order;

import android.text.TextUtils;

/**
 * The result string of an Alipay payment: "resultStatus={9000};memo={...};result={...}".
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        // Null or empty input leaves resultStatus null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // For each ";" part that starts with "resultStatus", takes the text between its first "={"
        // and its last "}". For example, "resultStatus={9000}" gives substring(14, 18), which is
        // "9000".
        for (String param : rawResult.split(";")) {
            if (param.startsWith("resultStatus")) {
                resultStatus = param.substring(param.indexOf("={") + 2, param.lastIndexOf("}"));
            }
        }
    }

    public String getResultStatus() { return resultStatus; }
}
