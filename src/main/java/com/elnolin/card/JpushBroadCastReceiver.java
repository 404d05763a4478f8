/*
 * Handles a push broadcast by reading a JpushMessager extra named "messager". If CardApp reports
 * running, it posts a JpushEvent on the shared EventBus. Otherwise it starts HomeActivity_ in a
 * new task and passes the message along.
 */
package com.elnolin.card;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elnolin.card.event.JpushEvent;
import com.elnolin.card.data.EventBus;
import com.elnolin.card.data.JpushMessager;
import com.elnolin.card.presentation.home.HomeActivity_;

public class JpushBroadCastReceiver extends BroadcastReceiver {

    public static final String PUSH_CLICK_ACTION = "PushClickBroadcast";

    @Override
    public void onReceive ( Context context, Intent intent ) {
        // A missing extra yields null, and the running-app branch still posts a JpushEvent
        // wrapping that null.
        JpushMessager msg=intent.getParcelableExtra("messager");
        // app already running: deliver as an event, otherwise launch the home screen
        if ( CardApp.isRunning() )
            EventBus.getInstance().post(new JpushEvent(msg));
        else {
            Intent intent2=new Intent(context, HomeActivity_.class);
            // A receiver's context is not an activity, so starting one from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When the message is absent, the home screen opens with no "messager" extra at all.
            if ( msg!=null )
                intent2.putExtra("messager",msg);
            context.startActivity(intent2);
        }
    }
}
