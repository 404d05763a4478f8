/*
 * Turns a server reply or a transport error into calls on a subclass's onSuccess or onFailure.
 * Along the way it posts dialog and progress events on the AppConfig event bus and reports errors
 * through AppConfig.reportError. onResponse sorts an ApiResponse by its numeric type: type 1
 * delivers data, type 0 checks three special error codes before the generic failure path, and any
 * other type fails with MSG_INVALID_CODE. handleError and handleErrorCode serve paths where no
 * response object exists. The showDialog flag is set before a request is sent; it decides whether
 * error dialogs are posted and is passed to the reporter.
 */
package elnolin.share.service.net;

import java.lang.reflect.Type;
import java.util.Date;

import elnolin.share.service.R;
import elnolin.share.service.event.DialogEvent;
import elnolin.share.service.event.ErrorEvent;
import elnolin.share.service.event.ProcessEvent;
import elnolin.share.service.exception.ServiceException;
import elnolin.share.service.utils.AppConfig;
import elnolin.share.service.utils.DateUtil;
import com.net.client.util.AppContext;

/**
 * response callback  for http request
 */
public abstract class ApiCallback<T> {

    public static final String STATUS_OK = "OK";

    /**
     * These codes are compared with ApiResponse.getErrorCode() in onResponse, and each one
     * triggers its own event instead of the generic failure dialog.
     */
    public static final String CODE_SESSION_TIMEOUT = "BOSS_API_1018";
    public static final String CODE_TIME_MISMATCH = "BOSS_API_1030";
    public static final String CODE_RESTART_APP = "20013";

    /**
     * Used as the error code for onFailure when the response type is neither 0 nor 1.
     */
    public static final String MSG_INVALID_CODE = "CODE IS NOT 0 OR 1";

    /**
     * Error code used when no server code exists, either for a null response or for a local error
     * sent through handleError.
     */
    public static final String ERROR_UNKNOWN = "UNKNOWN_ERROR";

    private T data;
    private Type dataType;
    /**
     * Filled with the current formatted time when CODE_TIME_MISMATCH arrives; the resulting text
     * travels as the message of an ErrorEvent.
     */
    private String timeTemplate = "{\"time\":\"%s\",\"MsgType\":\"11\"}";
    /**
     * Use for the purpose that whether show dialog information
     */
    private boolean showDialog = true;


    /**
     * If set to false, will not perform any display operations
     *
     * @param showDialog
     */
    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public Class getDataClass() {
        // Reads the runtime class of the stored value, not the declared T, so this throws
        // NullPointerException when no data has been set.
        return this.data.getClass();
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Success response
     *
     * @param data
     */
    public abstract void onSuccess(T data);

    /**
     * Failure callback, standard errorCode will not be: 0 or 1, you want to access the standard errorCode,
     * can be adjusted by {@link #onFailure(String, String)}
     *
     * @param message
     */
    public abstract void onFailure(String message);

    /**
     * Failure callback with the error code; by default it calls {@link #onFailure(String)}
     *
     * @param message
     */
    public void onFailure(String errorCode, String message) {
        onFailure(message);
    }

    /**
     * Response handling
     *
     * @param response
     */
    public void onResponse(ApiResponse response) {
        // A null response counts as an unknown server failure: the dialog is posted if enabled,
        // the error is reported, then the two-argument onFailure runs so overriders see
        // ERROR_UNKNOWN.
        if (response == null) {
            String message = AppContext.getString(R.string.tn_fuwuqikaixiaochale);
            if (showDialog) {
                AppConfig.getInstance().getEventBus().post(new DialogEvent("show_dialog_exception", message));
            }
            AppConfig.reportError(ERROR_UNKNOWN, message, showDialog);
            onFailure(ERROR_UNKNOWN, message);
        } else {
            if (response.getType() == ApiResponse.TYPE_SUCCESS) { // 请求成功
                try {
                    // The cast to T is unchecked here, so a type mismatch surfaces when a concrete
                    // subclass's onSuccess is invoked. The ClassCastException is caught and turned
                    // into a one-argument failure carrying the exception text.
                    this.onSuccess((T) response.getData());
                } catch (ClassCastException e) {
                    e.printStackTrace();
                    this.onFailure(e.toString());
                }
            } else if (response.getType() == 0) { // 请求失败
                // Every type 0 reply is reported first, including the three special codes. Those
                // special branches then never call onFailure, so the subclass gets no callback for
                // them.
                AppConfig.reportError(response.getErrorCode(), response.getMessage(), showDialog);
                if (CODE_TIME_MISMATCH.equals(response.getErrorCode())) { //时间校正，不提示错误信息
                    // The current time from DateUtil replaces the %s in timeTemplate.
                    String timeMessage = String.format(timeTemplate, DateUtil.format(new Date()));
                    // Each special-code branch posts PROCESS_DISMESS before its own event.
                    AppConfig.getInstance().getEventBus().post(new ProcessEvent("PROCESS_DISMESS"));
                    AppConfig.getInstance().getEventBus().post(new ErrorEvent("", timeMessage));
                } else if (CODE_SESSION_TIMEOUT.equals(response.getErrorCode())) {//Session超时，不提示错误信息
                    AppConfig.getInstance().getEventBus().post(new ProcessEvent("PROCESS_DISMESS"));
                    AppConfig.getInstance().getEventBus().post(new DialogEvent("session_time_out", ""));
                } else if (CODE_RESTART_APP.equals(response.getErrorCode())) {
                    // 需要重启app
                    AppConfig.getInstance().getEventBus().post(new ProcessEvent("PROCESS_DISMESS"));
                    AppConfig.getInstance().getEventBus().post(new DialogEvent("RESTART_APP"));
                } else {
                    ServiceException exception = new ServiceException(response.getMessage());
                    exception.setErrorCode(response.getErrorCode());
                    if (showDialog) {
                        AppConfig.getInstance().getEventBus().post(new DialogEvent("show_dialog_exception", response.getMessage()));
                    }
                    // This generic server error path shows the server message in the dialog and
                    // passes the server's own error code to the subclass.
                    this.onFailure(response.getErrorCode(), response.getMessage());
                }
            } else {
                String warmingMsg = response.getMessage();
                // For any type other than 0 or 1, a null or empty server message is replaced by a
                // localized default text.
                onFailure(MSG_INVALID_CODE, response.getMessage() == null || "".equals(response.getMessage()) ? AppContext.getString(R.string.tn_wangluocaozuoshibai) : warmingMsg);
            }
        }

    }

    public void handleError(String error) {
        // Local errors with no server code are routed with ERROR_UNKNOWN.
        handleErrorCode(ERROR_UNKNOWN, error);
    }

    /**
     * Handle the received error
     *
     * @param errorCode
     * @param error
     */
    public void handleErrorCode(String errorCode, String error) {
        // Only the dialog depends on showDialog; reporting and onFailure always run, and the
        // dialog shows the raw error text.
        if (showDialog) {
            ServiceException serviceException = new ServiceException(error);
            serviceException.setErrorCode("");
            AppConfig.getInstance().getEventBus().post(new DialogEvent("show_dialog_exception", error));
        }
        AppConfig.reportError(errorCode, error, showDialog);
        onFailure(errorCode, error);
    }
}
