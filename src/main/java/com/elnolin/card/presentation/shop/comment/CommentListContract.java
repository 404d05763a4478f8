/*
 * Defines the view and presenter for the shop comment list. The presenter loads page one with
 * loadComments and later pages with loadMore. The view receives the first page, appended pages and
 * an end-of-list signal.
 */
package com.elnolin.card.presentation.shop.comment;

import com.elnolin.card.data.entity.home.Comment;
import com.elnolin.card.module.base.mvp.view.BaseView;

import java.util.List;

public class CommentListContract {

    public interface View2 extends BaseView {
        void showNoMore();
        void showComments(List<Comment> comments);

        void appendComments(List<Comment> comments);
    }

    public interface Presenter extends com.elnolin.card.module.base.mvp.presenter.Presenter {
        void loadComments(String entityId);

        void loadMore();
    }
}
