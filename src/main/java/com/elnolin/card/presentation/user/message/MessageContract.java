/*
 * Pairs the message view and presenter: the presenter loads one page of messages by time type and
 * cursor, and the view shows the array or an error string.
 */
package com.elnolin.card.presentation.user.message;

import com.elnolin.card.data.entity.message.MessageCenterBean;
import com.elnolin.card.module.base.mvp.presenter.Presenter;
import com.elnolin.card.module.base.mvp.view.BaseView;

public interface MessageContract {

    interface MessageView extends BaseView {

        void showMessages(MessageCenterBean[] list);

        void showError(String errorInfo);

    }

    interface MessagePresenter extends Presenter {

        void loadMessages(int type, long cursor);

    }
}
