/*
 * Handles the broadcast sent when a user taps a notification built by JPushReceiver. It reads the
 * serialized message from the intent and, for a signed-in user, clears the pending-message cache
 * and posts UserChangedEvent. It then hands the message URL and id to UrlRouter.
 */
package com.elnolin.card.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.message.JPushMessageBean;
import com.elnolin.card.event.UserChangedEvent;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.event.BusProvider;

/**
 * Description：处理点击通知栏的广播
 */
public class JPushBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        JPushMessageBean messageBean = (JPushMessageBean) intent.getSerializableExtra(EXTRA_MESSAGE);
        if (null != messageBean) {
            UserBean user = RepositoryFactory.getUserSession().getCurrentUser();
            // Clearing the cache and posting the event need a signed-in user; the routing below
            // still runs without one.
            if (null != user) {
                //清除代办消息
                RepositoryFactory.createMessageRepository().clearMessageCache(user.getId());
                BusProvider.getBus().post(new UserChangedEvent());
            }
            //跳转
            UrlRouter.route(messageBean.getUrl(), messageBean.getId(), null, context);
        }
    }

    public static final String EXTRA_MESSAGE = "message";
    public static final String PUSH_CLICK_ACTION = "PushClickBroadcast";//点击推送消息广播
}
