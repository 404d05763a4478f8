/*
 * Unchecked exception for failures reported by the service. It can carry a tag and a server error
 * code, and response handlers read that code to choose between a notice, a restart or a plain
 * failure message.
 */
package elnolin.share.service.exception;

public class ServiceException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    private String tag;
    private String errorCode;

    public String getTag() {
        return tag;
    }

    /**
     * No constructor accepts an error code, so handlers set it after construction. Until then it
     * is null, and a null code means the handlers skip onNotice.
     */
    public void setErrorCode(String errorCode){
        this.errorCode = errorCode;
    }

    public String getErrorCode(){
        return errorCode;
    }

    public ServiceException() {
        super();
    }

    public ServiceException(String message, Throwable cause, String tag) {
        super(message, cause);
        this.tag = tag;
    }

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public ServiceException(String message, String tag) {
        super(message);
        this.tag = tag;
    }

    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(Throwable cause) {
        super(cause);
    }

}
