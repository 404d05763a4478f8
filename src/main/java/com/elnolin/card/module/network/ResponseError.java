/*
 * Empty type with no fields or methods.
 */
package com.elnolin.card.module.network;

public class ResponseError {
}
