/*
 * Adds one abstract loadData method to BaseFragment for subclasses to implement.
 */
package com.elnolin.card.module.base.mvp.view;

/**
 * 简单Fragment
 */
public abstract class SimpleFragment extends BaseFragment {

    public abstract void loadData();
}
