/*
 * Holds an error message fixed at construction and read through getErrorMessage.
 */
package com.elnolin.card.module.network;

public class ApiError {

    private String errorMessage;

    public ApiError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
