/*
 * Contract for checking for app updates, either automatically or on request.
 */
package com.elnolin.card.presentation.home.update;

public interface UpdateChecker {

    void checkUpdateManually();

    void checkUpdate();
}
