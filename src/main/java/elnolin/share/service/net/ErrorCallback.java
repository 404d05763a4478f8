package elnolin.share.service.net;

import java.io.File;

import elnolin.share.service.event.DialogEvent;
import elnolin.share.service.exception.ServiceException;
import elnolin.share.service.utils.AppConfig;

/**
 * Callback for {@link HttpRequester#download(ErrorCallback)}.
 */
public abstract class ErrorCallback {
    /**
     * Starts true; download() overwrites it from the builder's enabled flag before any error can
     * occur.
     */
    private boolean showDialog = true;

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    /**
     * The dialog is posted only when showDialog is set, but the error is always reported and
     * onFailure is always called.
     */
    public void handleError(String error) {
        if (showDialog) {
            ServiceException exception = new ServiceException(error);
            exception.setErrorCode("");
            AppConfig.getInstance().getEventBus().post(new DialogEvent("show_dialog_exception", error));
        }
        AppConfig.reportError(ApiCallback.ERROR_UNKNOWN, error, showDialog);
        onFailure(error);
    }

    /**
     * Called with the downloaded file
     *
     * @param file
     */
    public abstract void onDownloaded(File file);

    /**
     * Called with the error message when the download fails
     *
     * @param error
     */
    public abstract void onFailure(String error);
}
