/*
 * Receives JPush broadcasts and acts on two kinds. For a delivered notification, it parses the
 * extras JSON into a JPushMessageBean, refreshes the signed-in user's message cache and posts
 * UserChangedEvent. It then posts its own status-bar notification, whose tap sends a
 * PUSH_CLICK_ACTION broadcast carrying that bean to JPushBroadCastReceiver. For a custom message,
 * it parses the same JSON shape and opens AchievementPopActivity if the message holds an
 * achievement. Any other action is only logged.
 */
package com.elnolin.card.message;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.message.JPushMessageBean;
import com.elnolin.card.data.entity.message.JPushNotificationBean;
import com.elnolin.card.event.UserChangedEvent;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.presentation.shop.firemember.AchievementPopActivity;

public class JPushReceiver extends BroadcastReceiver {

    /**
     * This counter is shared by all receiver instances in the process and is increased before each
     * notification, so the first notification gets request code 1, the next gets 2, and so on.
     */
    static int requestCode = 0;//用于处理pendingIntent,防止只显示一条通知栏消息

    @Override
    public void onReceive(Context context, Intent intent) {

        if (null != intent) {
            if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                if (null != bundle) {
                    String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
                    String alert = bundle.getString(JPushInterface.EXTRA_ALERT);
                    // Bundle.getInt yields 0 when the id is missing; the same id is reused when
                    // notifying below.
                    int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
                    String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                    Logger.i("extras: " + extras);

                    JPushMessageBean messageBean = null;
                    try {
                        Gson gson = new GsonBuilder().create();
                        // The extras hold a JSON object whose message field is itself a JSON
                        // string, so it is decoded twice: first into JPushNotificationBean, then
                        // that string into JPushMessageBean.
                        JPushNotificationBean enity = gson.fromJson(extras, JPushNotificationBean.class);
                        if (null != enity) {
                            String jpushMessage = enity.getMessage();
                            if (!TextUtils.isEmpty(jpushMessage)) {
                                messageBean = gson.fromJson(jpushMessage, JPushMessageBean.class);
                                if (null != messageBean) {
                                    // The alert text is copied into the bean, so the tapped
                                    // message carries the text that was displayed.
                                    messageBean.setContent(alert);
                                }

                            }
                        }
                    } catch (Exception e) {
                        // Any parse failure leaves messageBean null; the notification is still
                        // shown, its tap then carries no message, and the click receiver skips
                        // routing.
                        Logger.e(e.getMessage());
                    }
                    //remove cache and refresh current user
                    UserBean user = RepositoryFactory.getUserSession().getCurrentUser();
                    if (null != user) {
                        RepositoryFactory.createMessageRepository().refreshMessageCache(user.getId());
                    }
                    // Posted even when no user is signed in, unlike the cache refresh above.
                    BusProvider.getBus().post(new UserChangedEvent());

                    //自定义点击通知栏消息内容
                    if (!TextUtils.isEmpty(alert)) {

                        // Only a non-empty alert produces a notification; an empty one still
                        // triggers the cache refresh and the event.
                        showNotification(context, notifactionId, title, alert, messageBean);
                    }
                }
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Logger.d(TAG, "ACTION_MESSAGE_RECEIVED");

                // Custom messages show no notification; their only action is the achievement
                // pop-up.
                Bundle bundle = intent.getExtras();
                if (null != bundle) {
                    String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
                    Logger.i("extras: " + extras);
                    JPushMessageBean messageBean = null;
                    try {
                        Gson gson = new GsonBuilder().create();
                        JPushNotificationBean enity = gson.fromJson(extras, JPushNotificationBean.class);
                        if (null != enity) {
                            String jpushMessage = enity.getMessage();
                            if (!TextUtils.isEmpty(jpushMessage)) {
                                messageBean = gson.fromJson(jpushMessage, JPushMessageBean.class);
                            }
                        }
                    } catch (Exception e) {
                        Logger.e(Log.getStackTraceString(e));
                    }
                    if (null != messageBean && null != messageBean.getAchievement()) {
                        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver context is not an
                        // activity.
                        AchievementPopActivity.start(context, messageBean.getAchievement(), Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
            } else {
                Logger.d(TAG, "Unhandled intent - " + intent.getAction());
            }
        }


    }


    /**
     * Builds an auto-cancelling notification with the default notification sound, whose tap fires
     * a PUSH_CLICK_ACTION broadcast; messageBean may be null.
     */
    private void showNotification(Context context, int notifactionId, String title, String content, JPushMessageBean messageBean) {
        PendingIntent pendingIntent;
        Intent it = new Intent(JPushBroadCastReceiver.PUSH_CLICK_ACTION);
        it.putExtra(JPushBroadCastReceiver.EXTRA_MESSAGE, messageBean);
        //因为一个requestCode对应一个PendingIntent,后面的PendingIntent.FLAG_UPDATE_CURRENT会更新上一个,故需要修改requestCode,防止更新前面的PendingIntent
        requestCode++;
        pendingIntent = PendingIntent.getBroadcast(context, requestCode, it, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setSmallIcon(R.drawable.icon_statu_bar_logo);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        // Because it is posted under JPush's notification id, a second notification with the same
        // id replaces the first on screen.
        mNotificationManager.notify(notifactionId, mBuilder.build());
    }

    public static String TAG = "JPush send";


}
