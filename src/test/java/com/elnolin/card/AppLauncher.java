/*
 * Runs the app's startup path as one Robolectric test, driven either by the JUnit runner or by
 * main. launch gets the Application, resolves the package's launch intent, and builds and shows
 * that activity. It then advances the main looper three seconds so the splash can hand off, and
 * builds and shows whatever activity the splash started. show loads an activity class from an
 * intent's component and prints its decor view through dump, which walks the tree depth first.
 * main runs the class through JUnitCore and turns the outcome into an exit code.
 */
package com.elnolin.card;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * "Starts the app" under Robolectric: the server stand-in (CardTestRunner, unless card.server is set),
 * the manifest's Application, its MAIN/LAUNCHER activity (the splash), then the screen the splash opens
 * after its welcome (login, or home with a cached user); prints each view tree. Surefire's default
 * includes skip it (no Test suffix).
 *   mvn -B test -Dtest=AppLauncher
 */
@RunWith(CardTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) {
        // Preinstrumented jars are turned off only when the property is unset, so a value given on
        // the command line wins; it has to be set before runClasses starts the runner.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result r = JUnitCore.runClasses(AppLauncher.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getTrace());
        }
        System.out.println(r.wasSuccessful() ? "APP STARTED" : "APP FAILED");
        // Exit status 0 on success and 1 otherwise lets a script check the outcome; the status
        // line is printed first because System.exit does not return.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("server:      " + System.getProperty("card.server"));
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        Activity splash = show(intent);
        // idleFor moves the looper's fake clock three seconds and runs what falls due in that
        // time, which lets the splash's delayed hand-off fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        if (next == null) throw new AssertionError("the splash opened no screen");
        show(next);
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws Exception {
        // The unchecked cast holds as long as the intent's component names an Activity subclass.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start, resume and visible, so its layout is
        // inflated before it is dumped; the idle that follows runs work posted during those steps.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("activity:    " + cls.getName() + " title=" + activity.getTitle());
        dump(activity.getWindow().getDecorView(), "  ");
        return activity;
    }

    private static void dump(View v, String indent) {
        // A GONE view and its whole subtree are skipped, while INVISIBLE views are still printed.
        if (v.getVisibility() == View.GONE) return;
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String id = "";
        try {
            // Ids are printed by their resource entry name; an id with no resource entry throws
            // NotFoundException, and the view is then printed without an id.
            if (v.getId() != View.NO_ID) id = " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            // a generated id
        }
        System.out.println(indent + v.getClass().getSimpleName() + id + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Each level of depth adds two spaces to the indent.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
