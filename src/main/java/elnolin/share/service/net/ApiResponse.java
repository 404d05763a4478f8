/*
 * Holds one parsed server reply: a numeric type taken from the JSON code field, an optional
 * message, error code and record, and typed data. The parser fills it through setters; type stays
 * 0 when code is absent, and onResponse treats that as failure.
 */
package elnolin.share.service.net;

public class ApiResponse<T> {

    /**
     * Only this type value counts as success, both in isSuccess and in ApiCallback.onResponse.
     */
    public static final int TYPE_SUCCESS = 1;

    public static final String MESSAGE_KEY = "message";
    private int type;
    private T data;
    private String message;
    private String errorCode;
    private String record;

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return type == TYPE_SUCCESS;
    }
}
