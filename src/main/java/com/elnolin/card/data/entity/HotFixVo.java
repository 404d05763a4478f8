package com.elnolin.card.data.entity;

import java.io.Serializable;

/**
 * The hot-fix patch the server offers.
 */
public class HotFixVo implements Serializable {
}
