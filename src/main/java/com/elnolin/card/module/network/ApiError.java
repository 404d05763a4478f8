package com.elnolin.card.module.network;

public class ApiError {

    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
