/*
 * Base callback for a JSON REST request that turns a response or a throwable into subclass
 * callbacks. setViewContext must be called first, then beginRequest records the URL and the view
 * current at that moment. onSuccess reads the isOk, code, message and errorCode fields. It calls
 * onSuccessMessage for code 1, and for anything else it builds an exception and passes it to
 * onFailure. onFailure may post a default dialog event and then gives onFailureMessage a short
 * text chosen by exception type. Results are dropped when the view that started the request is no
 * longer current.
 */
package elnolin.share.service.handler;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import elnolin.share.service.R;
import elnolin.share.service.settings.AppContext;
import elnolin.share.service.endpoint.ApiKeyRegistry;
import elnolin.share.service.event.DialogEvent;
import elnolin.share.service.exception.ServiceException;
import elnolin.share.service.exception.SessionChangeException;
import elnolin.share.service.exception.SessionTimeoutException;
import elnolin.share.service.util.LogUtil;
import elnolin.share.service.util.Messages;

public abstract class RestAsyncResponseHandler {
    private static final String LOG_TAG = "RestAsyncHttpResponseHandler WebMode-New";

    // 响应码Key
    private final String codeKey = "code";
    private final String isOkKey = "isOk";
    // 消息Key
    private final String messageKey = "message";
    private final String errorCodeKey = "errorCode";

    /**
     * When true, every failure that passes the view check posts SHOW_DEFAULT_DIALOG_EXCEPTION
     * before the message callback, whatever the exception type.
     */
    private boolean showErrorDialog = true;

    /* 当session失效时，返回这个码 */

    public static final String SESSION_TIMEOUT_CODE = "BOSS_API_1018";

    /**
     * 当session变化时，返回这个码
     */

    public static final String SESSION_CHANGE_CODE = "BOSS_API_1030";

    /**session变化的另一个错误码**/

    public static final String ALT_SESSION_CHANGE_CODE = "IGI118";


    /**
     * This is stored as the error code when the response code is neither 0 nor 1, so onNotice
     * receives this text as its code.
     */
    public static final String INVALID_RESULT_CODE_MESSAGE = "CODE IS NOT 0 OR 1";

    /**
     * Every entry point dereferences this context, so it must be set before beginRequest,
     * onSuccess or onFailure is called.
     */
    private AppContext viewContext;

    private ApiKeyRegistry requestManager;

    /**
     * Captured by beginRequest. While it is null, isViewActive returns false, so onSuccess ignores
     * the response.
     */
    private String viewId;

    private String requestUrl;

    public RestAsyncResponseHandler() {

    }

    /**
     * The flag decides whether failures also post the default dialog event. The no-argument
     * constructor leaves it true.
     */
    public RestAsyncResponseHandler(boolean isNeedSessionTimeoutDialog) {
        showErrorDialog = isNeedSessionTimeoutDialog;

    }

    public abstract void onSuccessMessage(String message);

    public abstract void onFailureMessage(String message);


    /**
     * This does nothing by default. onFailure calls it only for a ServiceException whose error
     * code is non-null, and it runs before onFailureMessage.
     */
    public void onNotice(String message, String code) {

    }

    /**
     * Throwable扩展
     */
    public void onFailure(final Throwable throwable, boolean mustActiveTask) {

        // Passing false for mustActiveTask skips the view check, which session exceptions use.
        // Passing true delivers the failure only while the starting view is still current.
        if (!mustActiveTask || isViewActive()) {
            if (showErrorDialog) {
                viewContext.getEventBus().post(new DialogEvent(DialogEvent.SHOW_DEFAULT_DIALOG_EXCEPTION));
            }
            // A null throwable gets the tn_wangluobugeili string resource as its message.
            if (throwable == null) {
                this.onFailureMessage(Messages.getString(R.string.tn_wangluobugeili));
            } else {
                throwable.printStackTrace();
                if (throwable instanceof ServiceException) {
                    if (((ServiceException) throwable).getErrorCode() != null){
                        onNotice(throwable.getMessage(),((ServiceException) throwable).getErrorCode());
                    }
                    // For a ServiceException built in onSuccess, the message is either the
                    // server's message field or the entire raw response text.
                    this.onFailureMessage(throwable.getMessage());
                } else if (throwable instanceof SessionTimeoutException) {
                    this.onFailureMessage("SessionTimeoutException");
                } else if (throwable instanceof SessionChangeException) {
                    this.onFailureMessage("SessionChangeException");
                } else if (throwable instanceof EOFException) {
                    this.onFailureMessage("EOFException");
                } else if (throwable instanceof elnolin.share.service.exception.StopException) {
                    this.onFailureMessage("StopException");
                } else if (throwable instanceof ConnectException) {
                    this.onFailureMessage("ConnectException");
                } else if (throwable instanceof SocketException) {
                    this.onFailureMessage("SocketException");
                } else if (throwable instanceof SocketTimeoutException) {
                    this.onFailureMessage("SocketTimeoutException");
                } else {
                    this.onFailureMessage(Messages.getString(R.string.tn_wangluobugeili));
                }
            }
        }
    }

    /**
     * statusCode is not used here. If the view is inactive or the response is null, nothing is
     * called at all, not even onFailure.
     */
    public void onSuccess(int statusCode, final String response) {
        String errorCode;
        if (isViewActive()) {
            if (response != null) {
                String success = null;
                Integer code = null;

                success = viewContext.getJsonUtils().getValue(isOkKey, response, String.class);
                code = viewContext.getJsonUtils().getValue(codeKey, response, Integer.class);
                // A response that has an isOk field, or that has no code, is not treated as the
                // code/message format. It is passed whole to onFailure as the ServiceException
                // message.
                if (success == null && code != null) {
                    String message = viewContext.getJsonUtils().getValue(messageKey, response, String.class);
                    // Code 1 means success, and the subclass gets the full response text, not just
                    // a single field.
                    if (code == 1) {
                        this.onSuccessMessage(response);
                    } else {
                        // A literal "null" string is treated the same as a missing message and
                        // replaced by the tn_wangluocaozuoshibai resource.
                        if (message == null || "null".equals(message)) {
                            message = Messages.getString(R.string.tn_wangluocaozuoshibai);
                        }
                        // For code 0 the errorCode field picks the route. For example,
                        // {"code":0,"errorCode":"BOSS_API_1018"} becomes
                        // onFailure(SessionTimeoutException, false), which ends as
                        // onFailureMessage("SessionTimeoutException").
                        if (code == 0) {
                            errorCode = viewContext.getJsonUtils().getValue(errorCodeKey, response, String.class);
                            if (SESSION_CHANGE_CODE.equals(errorCode)||ALT_SESSION_CHANGE_CODE.equals(errorCode)) {
                                this.onFailure(new SessionChangeException(), false);
                            } else if (SESSION_TIMEOUT_CODE.equals(errorCode)) {
                                this.onFailure(new SessionTimeoutException(), false);
                            } else {
                                // Any other code-0 error keeps the server's errorCode, so
                                // onFailure can pass it to onNotice.
                                ServiceException exception = new ServiceException(message);
                                exception.setErrorCode(errorCode);
                                this.onFailure(exception, true);
                            }
                        } else {
                            // A code such as 2 reaches this branch, and the failure carries
                            // INVALID_RESULT_CODE_MESSAGE as its error code.
                            ServiceException exception = new ServiceException(message);
                            exception.setErrorCode(INVALID_RESULT_CODE_MESSAGE);
                            this.onFailure(exception, true);
                        }
                    }
                } else {
                    this.onFailure(new ServiceException(response), true);
                }
            }
        }
    }

    /**
     * Returns true only when both the stored and the current view ids are non-null and equal. When
     * the ids differ, the mismatch is logged together with the request URL.
     */
    private boolean isViewActive() {
        boolean rs = false;
        String newViewId = viewContext.getCurrentViewId();
        if (newViewId != null && viewId != null) {
            if (newViewId.equals(viewId)) {
                rs = true;
            } else {
                LogUtil.debug(LOG_TAG, "after execute request url =="
                        + requestUrl + "(newViewId=" + newViewId
                        + "|oldViewId=" + viewId
                        + ") ,已经不是当前Activity了,所以不执行后续操作");
            }
        }
        return rs;
    }

    /**
     * This snapshots the current view id. Later callbacks compare against it to decide whether the
     * result still belongs to the screen.
     */
    public void beginRequest(String requestUrl) {
        this.requestUrl = requestUrl;
        viewId = viewContext.getCurrentViewId();
    }

    public void setViewContext(AppContext viewContext) {
        this.viewContext = viewContext;
    }

    public void setRequestManager(ApiKeyRegistry requestManager) {
        this.requestManager = requestManager;
    }
}
