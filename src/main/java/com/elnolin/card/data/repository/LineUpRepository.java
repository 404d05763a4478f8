package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.LineQueueApi;

/**
 * The user's queue numbers: history, detail, state and cancel.
 */
public interface LineUpRepository extends LineQueueApi {
}
