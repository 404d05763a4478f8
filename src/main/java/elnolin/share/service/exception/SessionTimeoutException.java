/*
 * Unchecked exception marking a session timeout. Handlers raise it for SESSION_TIMEOUT_CODE and
 * respond with a timeout dialog event or a fixed failure text.
 */
package elnolin.share.service.exception;

public class SessionTimeoutException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public SessionTimeoutException() {
        super();
    }

    public SessionTimeoutException(String message, Throwable cause) {
        super(message, cause);
    }

    public SessionTimeoutException(String message) {
        super(message);
    }

    public SessionTimeoutException(Throwable cause) {
        super(cause);
    }

}
