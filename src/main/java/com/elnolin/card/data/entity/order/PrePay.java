/*
 * Serializable holder for a single waiting-order id, read and written only through its getter and
 * setter.
 */
package com.elnolin.card.data.entity.order;

import java.io.Serializable;

public class PrePay implements Serializable {

	private String waitingOrderId;

	public String getWaitingOrderId() {
		return waitingOrderId;
	}

	public void setWaitingOrderId(String waitingOrderId) {
		this.waitingOrderId = waitingOrderId;
	}

}
