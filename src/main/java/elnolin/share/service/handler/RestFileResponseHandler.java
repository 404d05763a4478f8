/*
 * Failure handling for a request whose result is a file. The target File is fixed at construction,
 * exposed through getFile, and delivered to the subclass through onSuccessFile. setViewContext
 * must precede beginRequest or snapshotViewId, which capture the view id that isViewActive
 * compares. onFailure routes each exception type to progress-dismiss, session, error or dialog
 * events and to onFailureMessage, much like the timed handler. It has no restart code and no
 * onNotice.
 */
package elnolin.share.service.handler;

import java.io.EOFException;
import java.io.File;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import elnolin.share.service.R;
import elnolin.share.service.constants.ErrorMessages;
import elnolin.share.service.settings.AppContext;
import elnolin.share.service.event.DialogEvent;
import elnolin.share.service.event.ErrorEvent;
import elnolin.share.service.event.ProcessEvent;
import elnolin.share.service.exception.ServiceException;
import elnolin.share.service.exception.SessionChangeException;
import elnolin.share.service.exception.SessionTimeoutException;
import elnolin.share.service.exception.StopException;
import elnolin.share.service.util.LogUtil;
import elnolin.share.service.util.Messages;

public abstract class RestFileResponseHandler {

    private static final String LOG_TAG = "RestFileAsyncHttpResponseHandler WebMode-New";

    private AppContext viewContext;

    private String viewId;

    private String requestUrl;

    private boolean showErrorDialog = true;

    public abstract void onSuccessFile(File file);

    public abstract void onFailureMessage(String message);

    private File mFile;

    /**
     * This constructor leaves showErrorDialog true, so failures post dialog events by default.
     */
    public RestFileResponseHandler(File file) {
        mFile = file;
    }

    public RestFileResponseHandler(boolean isNeedSessionTimeoutDialog, File file) {
        mFile = file;
        showErrorDialog = isNeedSessionTimeoutDialog;
    }


    public boolean isShowErrorDialog() {
        return showErrorDialog;
    }

    public void onFailure(final Throwable throwable, boolean mustActiveTask) {
        throwable.printStackTrace();
        if (!mustActiveTask || isViewActive()) {
            if (throwable == null) {
                if (showErrorDialog) {
                    viewContext.getEventBus().post(new DialogEvent(DialogEvent.SHOW_DEFAULT_DIALOG_EXCEPTION));
                }
                this.onFailureMessage(Messages.getString(R.string.tn_wangluobugeili));
            } else if (throwable instanceof ServiceException) {
                if (showErrorDialog) {
                    viewContext.getEventBus().post(new DialogEvent(DialogEvent.SHOW_DIALOG_EXCEPTION, throwable.getMessage()));
                }
                this.onFailureMessage(throwable.getMessage());
            } else if (throwable instanceof SessionTimeoutException) {
                // Session timeout and session change only post events, dismissing progress first.
                // The subclass gets no message callback for either.
                viewContext.getEventBus().post(new ProcessEvent(ProcessEvent.PROCESS_DISMISS));
                viewContext.getEventBus().post(new DialogEvent(DialogEvent.SESSION_TIME_OUT, throwable.toString()));

            } else if (throwable instanceof SessionChangeException) {
                viewContext.getEventBus().post(new ProcessEvent(ProcessEvent.PROCESS_DISMISS));
                viewContext.getEventBus().post(new ErrorEvent("",throwable.getMessage()));
            } else if (throwable instanceof EOFException) {
                throwable.printStackTrace();
                if (showErrorDialog) {
                    viewContext.getEventBus().post(new DialogEvent(DialogEvent.SHOW_DEFAULT_DIALOG_EXCEPTION));
                }
                this.onFailureMessage(Messages.getString(R.string.tn_wangluobugeili));
            } else if (throwable instanceof StopException) {

            } else if (throwable instanceof ConnectException) {
                // ConnectException is a subclass of SocketException, so this branch must stay
                // ahead of the SocketException test to keep the closed-service text.
                if (showErrorDialog) {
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


    // 发起请求的界面是否仍是当前界面
    private boolean isViewActive() {
        boolean rs = false;
        // If the ids differ, the mismatch is logged with the request URL and the caller skips its
        // handling.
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

    public File getFile() {
        return mFile;
    }

    /**
     * This re-captures the current view id without changing the URL or writing a log entry.
     */
    public void snapshotViewId() {
        viewId = viewContext.getCurrentViewId();
    }

    /**
     * This stores the URL, snapshots the current view for isViewActive, and logs the URL before
     * the request runs.
     */
    public void beginRequest(String requestUrl) {
        this.requestUrl = requestUrl;
        viewId = viewContext.getCurrentViewId();
        LogUtil.debug(LOG_TAG, "before execute request url ==" + requestUrl);
    }

    public void setViewContext(AppContext viewContext) {
        this.viewContext = viewContext;
    }

    public void setShowErrorDialog(boolean showErrorDialog) {
        this.showErrorDialog = showErrorDialog;
    }

}
