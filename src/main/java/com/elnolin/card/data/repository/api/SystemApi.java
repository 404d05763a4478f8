package com.elnolin.card.data.repository.api;

import com.elnolin.card.data.api.ApiService;

/**
 * System calls of the order detail screens.
 */
public interface SystemApi {

    interface EmbeddedUrlCallback extends ApiService.EmbeddedUrlCallback {
    }
}
