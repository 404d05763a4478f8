package com.elnolin.card.module.base.event;

/**
 * Posted by HttpManager when the server reports the session expired.
 */
public class LoginExpiredEvent {
}
