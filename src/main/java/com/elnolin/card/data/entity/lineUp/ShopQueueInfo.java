package com.elnolin.card.data.entity.lineUp;

import java.io.Serializable;

/**
 * The queue information of the shop that the server sends with a queue.
 */
public class ShopQueueInfo implements Serializable {
}
