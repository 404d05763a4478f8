package com.elnolin.card.data.repository.source;

import com.elnolin.card.data.api.OrderApi2;

/**
 * Callbacks of the expense claim screens.
 */
public interface PayDataSource {

    interface PaybackDetailCallback extends OrderApi2.PaybackDetailCallback {
    }
}
