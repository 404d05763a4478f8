package com.github.lanvitec.hybridlib.util;

/**
 * Result of a file download.
 */
public interface OnDownloadListener {

    void onSuccess();

    void onFailed();
}
