package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.SponsorApi;

/**
 * Sponsorship and activity switches of an order, as the shop screens reach them.
 */
public interface SponsorDataSource extends SponsorApi {
}
