package com.elnolin.card.data.entity.sponsor;

import java.io.Serializable;

/**
 * The base of the sponsor results.
 */
public class SponsorBase implements Serializable {
}
