package com.elnolin.card.data.entity.message;

import java.io.Serializable;

/**
 * The parameters of a message.
 */
public class MessageParamBean implements Serializable {
    private String entityId;

    public String getEntityId() { return entityId; }
}
