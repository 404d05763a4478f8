/*
 * Declares the three message requests, each answered through its own callback, which also inherits
 * a failure method from FailureCallback. The paths are constants here so that implementations can
 * share them, and MessageApiImpl sends each one with GET.
 */
package com.elnolin.card.data.api;

import com.elnolin.card.data.entity.message.AllParamBean;
import com.elnolin.card.data.entity.message.MessageCenterBean;
import com.elnolin.card.data.entity.message.MessageParamBean;

/**
 * The user's messages: the message list, the unread count and the parameters a message opens.
 */
public interface MessageApi {

    String MESSAGE_LIST_PATH = "/message/v1/get_message_list";

    String UNREAD_COUNT_PATH = "/message/v1/get_unread_count";

    String MESSAGE_PARAM_PATH = "/message/v1/get_message_param";

    /**
     * MessageApiImpl sends both values as decimal text, under status_type and time_before.
     */
    void fetchMessages(int statusType, long timeBefore, MessageListCallback callback);

    void fetchUnreadCount(UnreadCountCallback callback);

    void fetchMessageParam(String messageId, ParamCallback callback);

    interface MessageListCallback extends FailureCallback {
        void onSuccess(MessageCenterBean[] messages);
    }

    interface UnreadCountCallback extends FailureCallback {
        void onCountLoaded(int count);
    }

    interface ParamCallback extends FailureCallback {
        void onParamLoaded(MessageParamBean entityParam, AllParamBean intentParam);
    }
}
