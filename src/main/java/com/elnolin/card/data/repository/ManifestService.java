/*
 * Declares the manifest load and its callback, which gets either the fetched manifest text on
 * success or a FailureCallback failure.
 */
package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.FailureCallback;

/**
 * ManifestService接口，用于获取manifest.json
 *
 */
public interface ManifestService {
    String MANIFEST_PATH = "/js/manifest.json";

    void loadManifest(ManifestCallback callback);

    interface ManifestCallback extends FailureCallback {
        void onSuccess(String info);
    }
}
