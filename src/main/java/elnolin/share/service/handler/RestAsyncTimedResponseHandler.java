/*
 * Response callback for JSON REST requests that drives the UI mainly through event bus posts. It
 * parses responses like the basic handler, but each non-success code also posts a
 * RequestErrorEvent. A server-reported session change carries a JSON remark stamped with the
 * current time. onFailure sends progress-dismiss, restart, session-timeout, error and dialog
 * events according to the exception type, and only some branches call onFailureMessage.
 * setViewContext must precede beginRequest or snapshotViewId, which capture the view used by
 * isViewActive.
 */
package elnolin.share.service.handler;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Date;

import elnolin.share.service.R;
import elnolin.share.service.constants.ErrorMessages;
import elnolin.share.service.settings.AppContext;
import elnolin.share.service.event.DialogEvent;
import elnolin.share.service.event.ErrorEvent;
import elnolin.share.service.event.ProcessEvent;
import elnolin.share.service.event.RequestErrorEvent;
import elnolin.share.service.exception.ServiceException;
import elnolin.share.service.exception.SessionChangeException;
import elnolin.share.service.exception.SessionTimeoutException;
import elnolin.share.service.exception.StopException;
import elnolin.share.service.util.DateUtil;
import elnolin.share.service.util.Messages;

public abstract class RestAsyncTimedResponseHandler {
    private static final String LOG_TAG = "RestAsyncHttpResponseHandler WebMode-New";

    public static final String SESSION_TIMEOUT_CODE = "BOSS_API_1018";
    public static final String SESSION_CHANGE_CODE = "BOSS_API_1030";
    public static final String ALT_SESSION_CHANGE_CODE = "IGI118";

    public static final String INVALID_RESULT_CODE_MESSAGE = "CODE IS NOT 0 OR 1";

    private String viewId;

    private AppContext viewContext;

    private String requestUrl;

    private Integer requestCode;

    /**
     * The %s is filled with DateUtil.format(new Date()), which gives a small JSON object with a
     * time field and a fixed MsgType field.
     */
    private String timeMessageTemplate = "{\"time\":\"%s\",\"MsgType\":\"11\"}";

    private final String codeKey = "code";
    // 消息Key
    private final String messageKey = "message";
    private final String isOkKey = "isOk";
    private final String errorCodeKey = "errorCode";

    /**
     * Controls whether generic failures post a dialog event. It can be changed after construction
     * through setShowErrorDialog.
     */
    private boolean showErrorDialog = true;

    public RestAsyncTimedResponseHandler() {

    }

    public RestAsyncTimedResponseHandler(boolean isNeedSessionTimeoutDialog) {
        showErrorDialog = isNeedSessionTimeoutDialog;
    }

    public abstract void onSuccessMessage(String message);

    public abstract void onFailureMessage(String message);


    /**
     * This does nothing by default. It is only called for a ServiceException with a non-null error
     * code, and only when dialogs are turned off.
     */
    public void onNotice(String message, String code) {

    }

    /**
     * Throwable扩展
     */
    public void onFailure(final Throwable throwable, boolean mustActiveTask) {
        throwable.printStackTrace();
        // Each branch below either posts events, calls onFailureMessage, or does both. A
        // StopException matches a branch with no body, so it produces no event and no callback.
        if (!mustActiveTask || isViewActive()) {
            if (throwable == null) {
                if (showErrorDialog) {
                    viewContext.getEventBus().post(new DialogEvent(DialogEvent.SHOW_DEFAULT_DIALOG_EXCEPTION));
                }
                this.onFailureMessage(Messages.getString(R.string.tn_wangluobugeili));
            } else if (throwable instanceof ServiceException) {
                // An error code of exactly "20013" dismisses progress and posts RESTART_APP, and
                // onFailureMessage is skipped for this code.
                if ("20013".equals(((ServiceException) throwable).getErrorCode())){
                    viewContext.getEventBus().post(new ProcessEvent(ProcessEvent.PROCESS_DISMISS));
                    viewContext.getEventBus().post(new DialogEvent(DialogEvent.RESTART_APP));
                }else{
                    // With dialogs on, the dialog event carries the server message and onNotice is
                    // not called. With dialogs off, onNotice receives the error code instead.
                    // onFailureMessage runs in both cases.
                    if (showErrorDialog) {
                        viewContext.getEventBus().post(new DialogEvent(DialogEvent.SHOW_DIALOG_EXCEPTION, throwable.getMessage()));
                    } else {
                        if (((ServiceException) throwable).getErrorCode() != null) {
                            onNotice(throwable.getMessage(), ((ServiceException) throwable).getErrorCode());
                        }
                    }
                    this.onFailureMessage(throwable.getMessage());
                }

            } else if (throwable instanceof SessionTimeoutException) {
                // Session timeout dismisses progress and posts a SESSION_TIME_OUT dialog whose
                // data is the exception's toString. The subclass gets no message callback.
                viewContext.getEventBus().post(new ProcessEvent(ProcessEvent.PROCESS_DISMISS));
                viewContext.getEventBus().post(new DialogEvent(DialogEvent.SESSION_TIME_OUT, throwable.toString()));
            } else if (throwable instanceof SessionChangeException) {
                viewContext.getEventBus().post(new ProcessEvent(ProcessEvent.PROCESS_DISMISS));
                // For a server-reported session change, the message here is the time-stamped
                // remark built in onSuccess.
                viewContext.getEventBus().post(new ErrorEvent("",throwable.getMessage()));
            } else if (throwable instanceof EOFException) {
                throwable.printStackTrace();
                if (showErrorDialog) {
                    viewContext.getEventBus().post(new DialogEvent(DialogEvent.SHOW_DEFAULT_DIALOG_EXCEPTION));
                }
                this.onFailureMessage(Messages.getString(R.string.tn_wangluobugeili));
            } else if (throwable instanceof StopException) {

            } else if (throwable instanceof ConnectException) {
                if (showErrorDialog) {
                    // The closed-service text is used both as the dialog data and as the callback
                    // message.
                    viewContext.getEventBus().post(new DialogEvent(DialogEvent.SHOW_DIALOG_EXCEPTION, ErrorMessages.serviceClosedMessage));
                }
                this.onFailureMessage(ErrorMessages.serviceClosedMessage);
            } else if (throwable instanceof SocketException) {
                if (showErrorDialog) {
                    viewContext.getEventBus().post(new DialogEvent(DialogEvent.SHOW_DEFAULT_DIALOG_EXCEPTION));
                }
                this.onFailureMessage(Messages.getString(R.string.tn_wangluobugeili));
            } else if (throwable instanceof SocketTimeoutException) {
                if (showErrorDialog) {
                    viewContext.getEventBus().post(new DialogEvent(DialogEvent.SHOW_DEFAULT_DIALOG_EXCEPTION));
                }
                this.onFailureMessage(Messages.getString(R.string.tn_wangluobugeili));
            } else {
                if (showErrorDialog) {
                    viewContext.getEventBus().post(new DialogEvent(DialogEvent.SHOW_DEFAULT_DIALOG_EXCEPTION));
                }
                this.onFailureMessage(Messages.getString(R.string.tn_wangluobugeili));
            }
        }
    }

    public boolean isShowErrorDialog() {
        return showErrorDialog;
    }

    /**
     * The parsing matches the basic handler. The difference is that every response with a code
     * other than 1 also posts a RequestErrorEvent before the failure is classified.
     */
    public void onSuccess(int statusCode, final String response) {
        String errorCode = null;
        if (isViewActive()) {
            if (response != null) {
                String success = null;
                Integer code = null;
                success = viewContext.getJsonUtils().getValue(isOkKey, response, String.class);
                code = viewContext.getJsonUtils().getValue(codeKey, response, Integer.class);
                if (success == null && code != null) {
                    String message = viewContext.getJsonUtils().getValue(messageKey, response,
                            String.class);
                    if (code == 1) {
                        this.onSuccessMessage(response);
                    } else {
                        if (message == null || "null".equals(message)) {
                            message = Messages.getString(R.string.tn_wangluocaozuoshibai);
                        }
                        // The raw response is wrapped as the throwable, the HTTP status is used as
                        // the code, and the request URL fills the message slot.
                        viewContext.getEventBus().post(
                                new RequestErrorEvent(new ServiceException(response), statusCode, requestUrl));
                        if (code == 0) {
                            errorCode = viewContext.getJsonUtils().getValue(errorCodeKey, response,
                                    String.class);
                            if (SESSION_CHANGE_CODE.equals(errorCode)||ALT_SESSION_CHANGE_CODE.equals(errorCode)) {
                                // 附带当前时间
                                String customRemarkMsg = String.format(timeMessageTemplate, DateUtil.format(new Date()));
                                // mustActiveTask is false, so this failure is delivered even if
                                // another view becomes current while it is handled.
                                this.onFailure(new SessionChangeException(customRemarkMsg), false);
                            } else if (SESSION_TIMEOUT_CODE.equals(errorCode)) {
                                this.onFailure(new SessionTimeoutException(), false);
                            } else {
                                ServiceException exception = new ServiceException(message);
                                exception.setErrorCode(errorCode);
                                this.onFailure(exception, true);
                            }
                        } else {
                            ServiceException exception = new ServiceException(message);
                            exception.setErrorCode(INVALID_RESULT_CODE_MESSAGE);
                            this.onFailure(exception, true);
                        }
                    }
                } else {
                    // A response that is not in the code/message format produces no
                    // RequestErrorEvent. The whole text becomes the ServiceException message.
                    this.onFailure(new ServiceException(response), true);
                }
            }
        }
    }

    /**
     * Returns true only when both view ids are non-null and equal. Unlike the basic handler, a
     * mismatch is not logged.
     */
    public boolean isViewActive() {
        boolean rs = false;
        String newViewId = viewContext.getCurrentViewId();
        if (newViewId != null && viewId != null) {
            if (newViewId.equals(viewId)) {
                rs = true;
            }
        }
        return rs;
    }

    /**
     * This records the URL and the request code, and it snapshots the current view for later
     * isViewActive checks.
     */
    public void beginRequest(String requestUrl, Integer code) {
        this.requestUrl = requestUrl;
        this.requestCode = code;
        viewId = viewContext.getCurrentViewId();
    }

    /**
     * This re-captures the current view without changing the URL, so results are then checked
     * against the view that is current at this call.
     */
    public void snapshotViewId() {
        viewId = viewContext.getCurrentViewId();
    }

    public void setViewContext(AppContext viewContext) {
        this.viewContext = viewContext;
    }

    public void setShowErrorDialog(boolean showErrorDialog) {
        this.showErrorDialog = showErrorDialog;
    }

}
