package com.elnolin.card.presentation.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.ApiService;
import com.elnolin.card.data.entity.config.ServerConfInfo;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.library.router.PostRouter;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.user.UserSteps;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the home tests: sign in a seeded user, open screens as the app does, wait for the server stand-in. */
public final class HomeSteps {

    public static final String MOBILE = "13800000001";
    public static final String PASSWORD = "card1234";

    /** Signs in through the app's password login call and stores the user as LoginPresenterImpl does. */
    public static UserBean login() {
        return UserSteps.login(PASSWORD);
    }

    /** Fetches and stores the server config (countries, urls) as HomePresenter does. */
    public static void loadConfig() {
        final boolean[] done = new boolean[1];
        final UserConfigStore config = RepositoryFactory.createUserConfigStore();
        config.fetchServerConfig(new ApiService.ServerConfigCallback() {
            @Override
            public void onServerConfigLoaded(ServerConfInfo info) {
                config.saveServerConfig(info);
                done[0] = true;
            }

            @Override
            public void onFailed(ErrorInfo error) {
                fail(error.getMessage());
            }
        });
        await(() -> done[0]);
    }

    /** Runs the main looper until the condition holds (the stand-in answers on other threads). */
    public static void await(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > end) fail("timed out waiting for the server stand-in");
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Gives background work a second to answer, running the main looper meanwhile. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Clicks as a user would. ButterKnife's click debouncing is re-armed first: Robolectric drops its pending
     * re-enable between tests, which would swallow the first click of the next test.
     */
    public static void click(View view) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    /** Runs what is due on the main looper (fragment transactions, posted work). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text of the last toast (the app's toasts carry their text in a custom view). */
    public static String lastToast() {
        idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    /** Starts the route from the application, as CardRouter does, and creates the activity it started. */
    public static <T extends Activity> T open(PostRouter route) {
        route.start(RuntimeEnvironment.getApplication());
        return started(RuntimeEnvironment.getApplication());
    }

    /** The component the given activity (or the application) started last, or fails. */
    public static String startedClass(android.content.Context from) {
        Intent intent = next(from);
        if (intent == null) fail("nothing was started");
        return intent.getComponent().getClassName();
    }

    /** Creates the activity that the given one (or the application) started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T started(android.content.Context from) {
        Intent intent = next(from);
        if (intent == null) fail("nothing was started");
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Intent next(android.content.Context from) {
        return from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
