package com.elnolin.card.data.entity.message;

import java.io.Serializable;

/**
 * A notification pushed by JPush.
 */
public class JPushNotificationBean implements Serializable {
    private String message;

    public String getMessage() { return message; }
}
