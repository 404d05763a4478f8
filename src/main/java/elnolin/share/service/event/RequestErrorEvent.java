/*
 * Immutable carrier for a request failure. It holds a throwable, an integer code and a message.
 * The timed response handler posts it with the HTTP status as the code and the request URL as the
 * message.
 */
package elnolin.share.service.event;

/**
 * 请求发生异常的事件
 *
 */
@Deprecated
public class RequestErrorEvent{
    private final Throwable throwable;
    private final int code;

    public Throwable getThrowable() {
        return throwable;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    private final String message;

    public RequestErrorEvent(Throwable throwable, int code, String message){
        this.throwable = throwable;
        this.code = code;
        this.message = message;
    }
}
