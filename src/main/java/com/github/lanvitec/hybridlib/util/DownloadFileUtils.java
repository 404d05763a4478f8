/*
 * Fetches an http or https URI with one shared OkHttpClient, writes the body to a file path and
 * reports the result through OnDownloadListener. Invalid input fails at once on the caller's
 * thread. Otherwise the call is queued and the listener is invoked from OkHttp's callback thread.
 * A partly written file is deleted when writing throws.
 */
package com.github.lanvitec.hybridlib.util;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description : download file utils
 */
public class DownloadFileUtils {

    private static OkHttpClient sOkHttpClient = new OkHttpClient();

    /**
     * saveDir is the full path of the file to write, not a directory, and is opened directly as
     * the output File; listener may be null.
     */
    public static void download(Uri uri, final String saveDir, final OnDownloadListener listener) {
        if (uri == null || TextUtils.isEmpty(uri.toString()) || TextUtils.isEmpty(saveDir)) {
            if (listener != null) listener.onFailed();
            return;
        }

        String scheme = uri.getScheme();
        // Any other scheme, including a missing one, fails without sending a request.
        if (!TextUtils.equals(scheme, "http") && !TextUtils.equals(scheme, "https")) {
            if (listener != null) listener.onFailed();
            return;
        }

        Request request = new Request.Builder().url(uri.toString()).build();
        sOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) listener.onFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream inputStream = null;
                FileOutputStream outputStream = null;
                File file = new File(saveDir);
                try {
                    inputStream = response.body().byteStream();
                    // A non-2xx response reports failure and writes nothing; the body stream
                    // obtained above is still closed in finally.
                    if (!response.isSuccessful()) {
                        if (listener != null) listener.onFailed();
                        return;
                    }
                    File parentFile = file.getParentFile();
                    if (parentFile != null && !parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    // Creates the file if absent; FileOutputStream then truncates any existing
                    // content.
                    file.createNewFile();
                    outputStream = new FileOutputStream(file);
                    byte[] buf = new byte[1024];
                    int len;
                    while ((len = inputStream.read(buf)) != -1) {
                        outputStream.write(buf, 0, len);
                    }
                    outputStream.flush();
                    // Success is reported before the streams are closed in finally.
                    if (listener != null) listener.onSuccess();
                } catch (Exception e) {
                    if (listener != null) listener.onFailed();
                    // Deletes the partly written file after an exception.
                    if (file != null) file.delete();
                } finally {
                    // Failures while closing are ignored.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                        }
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }
}
