package com.elnolin.card.presentation.shop;

import android.app.Activity;
import android.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.elnolin.card.presentation.user.UserSteps;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;


/** Steps shared by the shop2 screen tests: sign in the seeded user, start screens as the app does, wait for the stand-in. */
public final class Shop2Tests {

    /** Signs in the seeded user through the app's password login and keeps the session. */
    public static void login() {
        UserSteps.login();
    }

    /** Runs the main looper, a frame at a time, until the condition holds (the stand-in answers on other threads). */
    public static void await(Callable<Boolean> done) {
        ShopTests.await(done);
    }

    /** Lets pending answers of the stand-in arrive (for screens that load quietly in the background). */
    public static void settle() {
        final long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
    }

    public static Activity host() {
        return UserSteps.host();
    }

    /** Creates the activity that the given activity (or, for null, the application) started last. */
    public static <T extends Activity> T started(Activity from) {
        return UserSteps.started(from);
    }

    /** Clicks and lets ButterKnife's debouncing listener take the next click. */
    public static void click(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Text of the last toast, also for the app's toasts with their own view (ToastUtils). */
    public static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast.getView() instanceof android.view.ViewGroup) {
            android.view.ViewGroup view = (android.view.ViewGroup) toast.getView();
            for (int i = 0; i < view.getChildCount(); i++) {
                if (view.getChildAt(i) instanceof TextView) return ((TextView) view.getChildAt(i)).getText().toString();
            }
        }
        return toast != null && toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity activity, int id) {
        View v = activity.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    public static <T extends Fragment> T fragment(Activity activity, String tag) {
        ShadowLooper.idleMainLooper();
        @SuppressWarnings("unchecked") T f = (T) activity.getFragmentManager().findFragmentByTag(tag);
        return f;
    }

    /** Field of a screen object, read by reflection (adapters and the like that the screens keep private). */
    public static Object field(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name + " in " + target);
    }
}
