package elnolin.share.service.event;

/**
 * Posted on the share-service event bus with an error code and its message text.
 */
public class ErrorEvent {
    private final String code;

    private final String message;

    public ErrorEvent(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
