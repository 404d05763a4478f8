/*
 * Loads a page of messages from MessageRepository and passes the array to the view, or turns a
 * failure into a display string.
 */
package com.elnolin.card.presentation.user.message;

import com.elnolin.card.R;
import com.elnolin.card.data.api.MessageApi;
import com.elnolin.card.data.entity.message.MessageCenterBean;
import com.elnolin.card.data.repository.MessageRepository;
import com.elnolin.card.module.error.ErrorInfo;

public class MessagePresenterImpl implements MessageContract.MessagePresenter {
    private MessageRepository repository;

    private MessageContract.MessageView view;

    public MessagePresenterImpl(MessageRepository repository, MessageContract.MessageView view) {
        this.repository = repository;
        this.view = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void loadMessages(int timeType,long cursor) {
        repository.fetchMessages(timeType,cursor, new MessageApi.MessageListCallback() {
            @Override
            public void onSuccess(final MessageCenterBean[] result) {
                view.showMessages(result);
            }

            @Override
            public void onFailed(ErrorInfo error) {
                // Only error code -99 gets the network error text from resources; a null error or
                // any other code shows an empty message.
                String errorMsg = "";
                if (error != null) {
                    if (error.getCode() == -99) {
                        errorMsg = view.getResources().getString(R.string.network_error_info);
                    }
                }
                view.showError(errorMsg);
            }
        });
    }
}
