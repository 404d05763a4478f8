/*
 * Marker interface that adds nothing to Presenter.
 */
package com.elnolin.card.module.base.mvp.presenter;

public interface BasePresenter extends Presenter {
}
