/*
 * Loads a shop's comments page by page from the cached data repository and passes each page to the
 * view. loadComments resets to page 1 and remembers the entity id; loadMore reuses that id, so
 * loadComments has to run first. A page with fewer than pageSize entries marks the end. Results
 * and errors are dropped once the view is no longer active.
 */
package com.elnolin.card.presentation.shop.comment;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.ShopApi;
import com.elnolin.card.data.entity.home.Comment;
import com.elnolin.card.data.repository.CachedDataRepository;
import com.elnolin.card.module.error.ErrorInfo;

import java.util.List;

public class CommentListPresenter implements CommentListContract.Presenter {

    private CommentListContract.View2 view;
    /**
     * Last page successfully loaded; loadMore requests pageNo + 1.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private String entityId;
    private CachedDataRepository repository;

    public CommentListPresenter(CommentListContract.View2 view) {
        this.view = view;

        repository = RepositoryFactory.createCachedDataRepository();
    }

    @Override
    public void loadComments(String entityId) {
        this.entityId = entityId;
        pageNo = 1;
        // The end check below also covers the first page: 15 comments against a pageSize of 20
        // signals no more right away. A null page shows nothing and sends no signal.
        fetchComments(entityId, pageNo, pageSize, new ShopApi.CommentListCallback() {
            @Override
            public void onSuccess(List<Comment> comments) {
                if(view.isActive() && comments != null) {
                    view.showComments(comments);

                    if (comments.size() < pageSize) {
                        view.showNoMore();
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if(view.isActive()) {
                    view.showErrorToast(errorInfo.getMessage());
                }
            }
        });
    }

    @Override
    public void loadMore() {

        fetchComments(entityId, pageNo + 1, pageSize, new ShopApi.CommentListCallback() {

            @Override
            public void onSuccess(List<Comment> comments) {
                if(view.isActive()) {
                    if (comments != null) {
                        // Advances only on a non-null result, so a failed request retries the same
                        // page on the next loadMore. An empty list still advances and, with size 0
                        // below 20, ends the list.
                        ++pageNo;
                        view.appendComments(comments);

                        if (comments.size() < pageSize) {
                            view.showNoMore();
                        }
                    } else {
                        // A null page is treated as the end of the list.
                        view.showNoMore();
                    }
                }
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                if(view.isActive()) {
                    view.showErrorToast(errorInfo.getMessage());
                }
            }
        });
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    private void fetchComments(String entityId, int pageNo, int pageSize, ShopApi.CommentListCallback callback) {
        repository.getShopComments(entityId, pageNo, pageSize, callback);
    }
}
