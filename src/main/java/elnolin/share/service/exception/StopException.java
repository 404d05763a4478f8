/*
 * Unchecked exception for a stopped request. Of the response handlers, only
 * RestAsyncResponseHandler reports it, and the other two ignore it entirely.
 */
package elnolin.share.service.exception;

public class StopException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public StopException() {
        super();
    }

    public StopException(String message, Throwable cause) {
        super(message, cause);
    }

    public StopException(String message) {
        super(message);
    }

    public StopException(Throwable cause) {
        super(cause);
    }
}
