package com.elnolin.card.data.repository.api;

import com.elnolin.card.data.api.ApiService;

/**
 * Session calls of the queue history screen.
 */
public interface SessionApi {

    interface EmbedUrlCallback extends ApiService.EmbeddedUrlCallback {
    }
}
