/*
 * Unchecked exception marking a session change. Handlers create it from the configured
 * session-change error codes and route it without requiring the view to still be active.
 */
package elnolin.share.service.exception;

public class SessionChangeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public SessionChangeException() {
        super();
    }

    public SessionChangeException(String message, Throwable cause) {
        super(message, cause);
    }

    public SessionChangeException(String message) {
        super(message);
    }

    public SessionChangeException(Throwable cause) {
        super(cause);
    }

}
