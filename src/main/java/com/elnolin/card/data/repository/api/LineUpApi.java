/*
 * Groups the queue screens' callback types. Each one extends the same-named LineQueueApi callback
 * and adds nothing, so any implementation can be passed straight to LineQueueApi calls.
 */
package com.elnolin.card.data.repository.api;

import com.elnolin.card.data.api.LineQueueApi;

/**
 * Callbacks of the user's queue screens.
 */
public interface LineUpApi {

    interface QueueDetailCallback extends LineQueueApi.QueueDetailCallback {
    }

    interface QueueHistoryCallback extends LineQueueApi.QueueHistoryCallback {
    }

    interface ShopQueueHistoryCallback extends LineQueueApi.ShopQueueHistoryCallback {
    }

    interface CancelQueueCallback extends LineQueueApi.CancelQueueCallback {
    }
}
