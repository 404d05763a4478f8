package com.elnolin.card.module.error;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonObject;

/**
 * One server reply as HttpManager fills it: success, code (the errorCode), message and data as a
 * JSON string.
 */
public class ApiResponse {

    private boolean success;
    private String code;
    private String message;
    private String dataString;
    private JsonObject json;

    public boolean isSuccess() {
        return success;
    }

    /**
     * On failure shows the message as a toast.
     */
    public boolean isSuccessful(Context context) {
        if (!success && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * An Integer for a numeric code, otherwise the code text.
     */
    public Object getCodeValue() {
        try {
            return Integer.valueOf(code);
        } catch (NumberFormatException e) {
            return code;
        }
    }

    public int getCodeAsInt() {
        Object value = getCodeValue();
        return value instanceof Integer ? (Integer) value : 0;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * data as JSON text: an object or array as JSON, a primitive as its string.
     */
    public void setData(Object data) {
        this.dataString = data.toString();
    }

    public String getData() {
        return dataString;
    }

    public String getDataString() {
        return dataString;
    }

    public void setDataString(String dataString) {
        this.dataString = dataString;
    }

    public void setJson(JsonObject json) {
        this.json = json;
    }
}
