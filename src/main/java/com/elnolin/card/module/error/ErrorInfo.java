/*
 * Holds an error code, which may be a Number or a String, and a message, taken from an ApiResponse
 * or given directly. getCode and getCodeText read that one code as an int or as text.
 */
package com.elnolin.card.module.error;

public class ErrorInfo {
    private Object code;
    private String message;

    public ErrorInfo(ApiResponse apiResponse) {
        // A null response gives code 0 and an empty message.
        this(apiResponse != null ? apiResponse.getCodeValue() : 0, apiResponse != null ? apiResponse.getMessage() : "");
    }

    public ErrorInfo(Object code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * A text code gives 0 here. For example, the String "403" returns 0, while getCodeText returns
     * "403".
     */
    public int getCode() {
        if (code instanceof Number)
            return ((Number) code).intValue();
        return 0;
    }

    public String getCodeText() {
        if (code instanceof String)
            return code.toString();
        if (code instanceof Number)
            return String.valueOf(code);
        return "";
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
