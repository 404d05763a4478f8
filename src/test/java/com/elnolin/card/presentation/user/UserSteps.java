package com.elnolin.card.presentation.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.LineQueueApi;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.data.entity.lineUp.QueueVo;
import com.elnolin.card.data.repository.UserSessionManager;
import com.elnolin.card.library.router.PostRouter;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.error.ErrorInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the user-screen tests: sign in the seeded user, open a screen the way the app does, wait for the stand-in. */
public final class UserSteps {

    public static final String MOBILE = "13800000001";

    /** Signs in through the app's own password login and stores the user as LoginPresenterImpl does. */
    public static UserBean login() {
        return login("card1234");
    }

    /** Signs in with the given password; the user the server answers is stored. */
    public static UserBean login(String password) {
        final UserBean[] user = new UserBean[1];
        UserSessionManager repository = RepositoryFactory.getUserSession();
        repository.login("+86", MOBILE, password, new MemberApi.LoginCallback() {
            @Override
            public void onSuccess(UserBean userBean) {
                user[0] = userBean;
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                fail(errorInfo.getMessage());
            }
        });
        await(() -> user[0] != null);
        repository.saveUser(user[0]);
        return user[0];
    }

    /** Takes a queue number for two at shop s1 through the app's own call, as the line-up screen does. */
    public static QueueVo takeQueueNumber() {
        final QueueVo[] taken = new QueueVo[1];
        RepositoryFactory.createLineQueueRepository().obtainQueueNo("2", "s1", new LineQueueApi.ObtainQueueCallback() {
            @Override
            public void onSuccess(QueueVo data) {
                taken[0] = data;
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                fail(errorInfo.getMessage());
            }
        });
        await(() -> taken[0] != null);
        return taken[0];
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    public static void await(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > end) fail("timed out waiting for the server stand-in; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A plain started activity, to start screens from as the app does from its own screens. */
    public static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Starts the route from the application, as CardRouter does, and creates the activity it started. */
    public static <T extends Activity> T open(PostRouter route) {
        route.start(RuntimeEnvironment.getApplication());
        return started(RuntimeEnvironment.getApplication());
    }

    /** Creates the activity that the given one (or the application) started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T started(android.content.Context from) {
        Intent intent = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) fail("nothing was started");
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the text view shows text containing the expected part. */
    public static void awaitText(final Activity activity, final int id, final String part) {
        await(() -> {
            View v = activity.findViewById(id);
            return v instanceof TextView && ((TextView) v).getText().toString().contains(part);
        });
    }

    /** Items in the list adapter ("adapter" field) of the fragment shown in the container. */
    public static int items(Activity activity, int containerId) {
        Object fragment = activity.getFragmentManager().findFragmentById(containerId);
        try {
            for (Class<?> c = fragment.getClass(); c != null; c = c.getSuperclass()) {
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    if (!f.getName().equals("adapter")) continue;
                    f.setAccessible(true);
                    Object a = f.get(fragment);
                    if (a instanceof android.support.v7.widget.RecyclerView.Adapter) return ((android.support.v7.widget.RecyclerView.Adapter) a).getItemCount();
                    return a == null ? 0 : ((android.widget.Adapter) a).getCount();
                }
            }
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no adapter in " + fragment);
    }
}
