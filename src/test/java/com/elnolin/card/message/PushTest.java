/*
 * Drives the push path end to end inside Robolectric. A received-notification broadcast goes to
 * the app's receiver, which posts its own notification under the same id. The test then sends that
 * notification's content intent, and the activity this starts shows how the message's url was
 * routed. Whether a user is signed in through HomeSteps.login decides between the target screen
 * and LoginActivity. A custom message carrying an achievement is handed straight to JPushReceiver
 * and must open AchievementPopActivity.
 */
package com.elnolin.card.message;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.presentation.home.login.LoginActivity;
import com.elnolin.card.presentation.shop.firemember.AchievementPopActivity;
import com.elnolin.card.presentation.user.order.OrderActivity;
import com.elnolin.card.testing.CardTestRunner;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push: JPush's notification is re-posted by the app; tapping it routes the message's link (JPushBroadCastReceiver, UrlRouter). */
@RunWith(CardTestRunner.class)
public class PushTest {

    /**
     * The assertions read started activities from this application's shadow, including those
     * started from the receiver and from the notification's pending intent.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tappedNotificationOpensItsScreenForASignedInUser() throws Exception {
        // Signing in first is what lets the tap reach OrderActivity; the next test sends the same
        // url without a user and gets the sign-in screen.
        HomeSteps.login();
        tapNotification("twofire://orderlist");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), started.getComponent().getClassName());
        // Started from the receiver, so it must open in a task of its own when no screen of the app is running.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void tappedNotificationAsksToSignInWithoutUser() throws Exception {
        tapNotification("twofire://orderlist");
        // The url is the same as in the signed-in case, so the only difference is the absent user.
        assertEquals(LoginActivity.class.getName(), HomeSteps.startedClass(app));
    }

    @Test
    public void customMessageWithAchievementOpensThePopup() {
        Intent intent = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras("{\"achievement\":{\"achievementName\":\"First order\",\"fireSeedValue\":5}}"));
        // The receiver is called directly and synchronously, unlike tapNotification, which
        // broadcasts and then idles the main looper.
        new JPushReceiver().onReceive(app, intent);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AchievementPopActivity.class.getName(), started.getComponent().getClassName());
    }

    /** JPush delivers the notification to the app's receiver; the user taps the notification it posts. */
    private void tapNotification(String url) throws Exception {
        // The intent mirrors a JPush delivery: it is addressed by category to the app's package
        // and carries a title, an alert, notification id 7 and the message extra holding the url.
        Intent received = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "Your order")
                .putExtra(JPushInterface.EXTRA_ALERT, "The kitchen accepted your order")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras("{\"id\":\"m1\",\"url\":\"" + url + "\"}"));
        app.sendBroadcast(received);
        // Under Robolectric the broadcast is delivered on the main looper, so idling runs the
        // receiver before the notification is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by id 7, the id put in the broadcast, so the app must post
        // under the id it received.
        Notification notification = shadowOf(nm).getNotification(7);
        assertNotNull(notification);
        // Sending the content intent is the tap itself here; the second idle lets the work it
        // queues run before the caller checks started activities.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** JPush's extra: JSON whose "message" is the app's message as a JSON string. */
    private static String extras(String message) {
        // Example: extras("{\"id\":\"m1\"}") gives {"message":"{\"id\":\"m1\"}"}, with the inner
        // JSON escaped once more by Gson.
        JsonObject extras = new JsonObject();
        extras.addProperty("message", message);
        return extras.toString();
    }
}
