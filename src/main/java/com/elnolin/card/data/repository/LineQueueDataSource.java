package com.elnolin.card.data.repository;

/**
 * Queue numbers as the shop home and queue history screens reach them.
 */
public interface LineQueueDataSource extends LineUpRepository {
}
