/*
 * Collects the RecyclerView, its load listener and up to three optional row factories, and build
 * passes them all to a RecyclerListWrapper, whose constructor wraps the RecyclerView's current
 * adapter and installs the wrapper in its place. The RecyclerView must therefore already have its
 * adapter when build runs. A factory left unset stays null, and the wrapper then shows no row of
 * that kind. Each setter returns the builder for chaining, and calling one twice keeps the last
 * value.
 */
package com.elnolin.card.presentation.common.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;

/**
 * Sets up a RecyclerListWrapper around the adapter a RecyclerView already has.
 */
public class RecyclerBuilder {

    private final RecyclerView recyclerView;
    private final RecyclerListWrapper.RecyclerLoadListener listener;
    private HeaderViewFactory headerViewFactory;
    private FooterViewFactory footerViewFactory;
    private LoadMoreViewFactory loadMoreViewFactory;

    private RecyclerBuilder(RecyclerView recyclerView, RecyclerListWrapper.RecyclerLoadListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    public static RecyclerBuilder create(RecyclerView recyclerView, RecyclerListWrapper.RecyclerLoadListener listener) {
        return new RecyclerBuilder(recyclerView, listener);
    }

    public RecyclerBuilder setHeaderViewFactory(HeaderViewFactory factory) {
        headerViewFactory = factory;
        return this;
    }

    public RecyclerBuilder setFooterViewFactory(FooterViewFactory factory) {
        footerViewFactory = factory;
        return this;
    }

    public RecyclerBuilder setLoadMoreViewFactory(LoadMoreViewFactory factory) {
        loadMoreViewFactory = factory;
        return this;
    }

    /**
     * Each call makes a new wrapper around whatever adapter the RecyclerView holds at that moment,
     * so a second build would wrap the first wrapper's adapter.
     */
    public RecyclerListWrapper build() {
        return new RecyclerListWrapper(recyclerView, listener, headerViewFactory, footerViewFactory, loadMoreViewFactory);
    }
}
