package com.elnolin.card.data.repository;

import com.elnolin.card.data.api.MemberRightsApi;

/**
 * Member rights of a shop, as the rights screen reaches them.
 */
public interface MemberRightsDataSource extends MemberRightsApi {
}
