package com.elnolin.card.data.entity.sponsor;

/**
 * 赞助回馈
 *
 */
public class NullPrivilege {
}
