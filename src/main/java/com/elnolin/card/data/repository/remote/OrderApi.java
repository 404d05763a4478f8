package com.elnolin.card.data.repository.remote;

import com.elnolin.card.data.api.OrderApi2;

/**
 * Callbacks of the smart order screen.
 */
public interface OrderApi {

    interface TemplateListCallback extends OrderApi2.TemplateListCallback {
    }
}
