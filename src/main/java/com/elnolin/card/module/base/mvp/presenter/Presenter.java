/*
 * Defines the two-call contract, start and stop, that presenters implement.
 */
package com.elnolin.card.module.base.mvp.presenter;

/**
 * 基础Presenter
 */

public interface Presenter {

    void start();

    void stop();

}
