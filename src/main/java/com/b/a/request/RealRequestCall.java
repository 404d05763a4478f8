/*
 * Adapts one library HttpCall into the app's RequestCall. enqueue, download and upload each check
 * connectivity first. They then register a library callback whose results go through
 * CallbackDispatcher to a Handler on the main looper. download instead writes the body to a file
 * on the HttpConfig executor. The executed flag is set once a response has been dispatched or an
 * error posted, isFinished reports it, and cancel and isCanceled delegate to the wrapped call.
 */
package com.b.a.request;

import android.os.Handler;
import android.os.Looper;

import com.netlib.http.R;
import com.http.request.HttpCall;
import com.http.request.HttpConfig;
import com.http.request.Request;
import com.net.client.util.AppContext;
import com.net.client.util.CallbackDispatcher;
import com.net.client.util.Logger;
import com.net.client.util.NetworkUtil;
import com.netlib.http.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;

import okio.BufferedSink;
import okio.Okio;

public class RealRequestCall implements RequestCall {
  private Type responseType;
  private HttpCall call;
  private Request request;
  private HttpConfig client;
  private Handler mainHandler;
  private boolean executed;
  private Runnable deliverRunnable;


  public RealRequestCall(HttpCall call) {
    this.client = call.getConfig();
    this.call = call;
    this.request = call.getRequest();
    this.responseType = request.getResponseType();
    // Bound to the main looper, so results are posted to the UI thread whichever thread built this
    // object.
    this.mainHandler = new Handler(Looper.getMainLooper());
  }

  @Override
  public <T> void enqueue(final Callback<T> callback) {
    // Runs before the network check, so it happens even when the call ends with a no-internet
    // error.
    CallbackDispatcher.finishCallback(callback, true);

    if (!checkNetwork(callback)) {
      return;
    }

    call.addCallback(new com.http.request.Callback() {
      @Override
      public void onResponse(com.http.request.Response res) {
        handleResponse(call, res, callback);
      }

      @Override
      public void onFailure(Throwable e) {
        handleError(e, AppContext.getString(R.string.dn_server_error), callback);
      }
    });
  }

  @Override
  public void download(final File file, final Callback<File> callback) {
    CallbackDispatcher.finishCallback(callback, true);

    if (!checkNetwork(callback)) {
      return;
    }

    call.addCallback(new com.http.request.Callback() {
      @Override
      public void onResponse(com.http.request.Response res) {
        // A cancelled download returns without any callback and leaves executed unchanged.
        if (call.isCanceled()) {
          Logger.info("This mRequest was canceled: " + request.getFullUrl());
          return;
        }
        // write the data to file
        DownloadTask task = new DownloadTask(res, file, callback, mainHandler);
        // File writing runs on the config's executor rather than on the thread delivering the
        // response.
        client.getExecutor().submit(task);
      }

      @Override
      public void onFailure(Throwable e) {
        handleError(e, AppContext.getString(R.string.dn_server_error), callback);
      }
    });
  }

  @Override
  public <T> void upload(final Callback<T> callback) {
    CallbackDispatcher.finishCallback(callback, true);

    if (!checkNetwork(callback)) {
      return;
    }

    call.addUploadCallback(new com.http.request.Callback() {
      @Override
      public void onResponse(com.http.request.Response response) {
        handleResponse(call, response, callback);
      }

      @Override
      public void onFailure(Throwable e) {
        handleError(e, AppContext.getString(R.string.dn_upload_failed), callback);
      }
    });
  }

  @Override
  public void cancel() {
    call.cancel();
  }

  @Override
  public boolean isCanceled() {
    return call.isCanceled();
  }

  /**
   * executed is set after a dispatch or an error post, never by cancel() or by the offline path.
   */
  @Override
  public boolean isFinished() {
    return executed;
  }

  @Override
  public Request getRequest() {
    return request;
  }

  private <T> boolean checkNetwork(Callback<T> callback) {
    // When offline, the no-internet error is posted and no library callback is registered, so
    // executed stays false.
    if (!NetworkUtil.isNetworkAvailable(AppContext.getContext())) {
      CallbackDispatcher.postNetError(AppContext.getString(R.string.dn_no_internet),
          callback, request.isUseCache(), client.getListeners(), mainHandler);
      return false;
    }
    return true;
  }

  private <T> void handleResponse(HttpCall call, com.http.request.Response response, Callback<T> callback) {
    if (call.isCanceled()) {
      Logger.info("This mRequest was canceled: " + request.getFullUrl());
      return;
    }

    // parse the response body
    try {
      // An IOException from dispatch is turned into a server-error post, and either way executed
      // is then set.
      CallbackDispatcher.dispatch(response, this.request, client, callback, mainHandler);
    } catch (IOException e) {
      e.printStackTrace();
      CallbackDispatcher.postNetError(AppContext.getString(R.string.dn_server_error),
          callback, request.isUseCache(), client.getListeners(), mainHandler);
    }

    executed = true;
  }

  private <T> void handleError(Throwable e, String msg, Callback<T> callback) {
    e.printStackTrace();
    // An empty message falls back to the server-error string.
    CallbackDispatcher.postNetError(StringUtil.isEmpty(msg) ?
            AppContext.getString(R.string.dn_server_error) : msg, callback, request.isUseCache(),
        client.getListeners(), mainHandler);

    executed = true;
  }

  class DownloadTask implements Runnable {
    private final com.http.request.Response response;
    private final File file;
    private final Callback<File> callback;
    private final Handler handler;

    DownloadTask(com.http.request.Response response, File file, Callback<File> callback,
                 Handler handler) {
      this.response = response;
      this.file = file;
      this.callback = callback;
      this.handler = handler;
    }

    @Override
    public void run() {
      try {
        writeResponseToFile(response, file);

        // Success is delivered on the handler's thread, and executed is set there after the
        // callback. A null callback still marks the call complete.
        deliverRunnable = new Runnable() {
          @Override
          public void run() {
            if (callback != null) {
              callback.onSuccess(file);
            }
            executed = true;
          }
        };
        handler.post(deliverRunnable);
      } catch (IOException e) {
        e.printStackTrace();
        CallbackDispatcher.postNetError(AppContext.getString(R.string.dn_download_failed),
            callback, request.isUseCache(), client.getListeners(), mainHandler);
        // On a write failure, executed is set on the executor thread while the error itself is
        // posted to the main handler.
        executed = true;
      }
    }

    private void writeResponseToFile(com.http.request.Response response, File file) throws IOException {
      // Okio.sink(File) writes the file from the start, replacing any existing content. The sink
      // is closed in finally even if writeAll fails.
      BufferedSink sink = Okio.buffer(Okio.sink(file));
      try {
        sink.writeAll(response.getBody());
      } finally {
        sink.close();
      }
    }
  }
}
