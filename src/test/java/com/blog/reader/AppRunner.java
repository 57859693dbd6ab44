package com.blog.reader;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.blog.reader.stub.StandInServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the stand-in server, the way Android would start it. */
public final class AppRunner {

    private AppRunner() {
    }

    /** Starts the stand-in server on a free port and points the app at it. */
    public static StandInServer startServer(boolean showTabs) {
        // The 0 port is what yields a free port; port() later reports the one actually taken.
        StandInServer server = new StandInServer(0, showTabs);
        // This is a JVM-wide property, so it stays set for later tests in the same JVM until a new
        // server overwrites it.
        System.setProperty("blog.reader.server", server.baseUrl());
        return server;
    }

    /** Stops the server and starts a fresh one on its port, which no longer knows the app's device. */
    public static StandInServer restartServer(StandInServer server) {
        // The port is read before stop, so the new server binds the address the app already uses.
        // The showTabs flag is carried over as well.
        int port = server.port();
        server.stop();
        return new StandInServer(port, server.isShowTabs());
    }

    /** Lets the main looper, its clock and the network run until done holds (20 s at most). */
    public static void runUntil(BooleanSupplier done) {
        // The deadline is 20000 ms of wall-clock time. The looper clock runs separately and can go
        // far ahead of it: about 2000 loops of 100 ms can advance it by up to 200 s.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Advances the simulated clock by 100 ms and runs the main-thread tasks that fall due
            // in that span.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short real sleep gives network threads, which run on real time, a chance to
                // deliver their results.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Creates, starts and resumes the activity that the app started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> startNext() {
        // getNextStartedActivity removes the intent, so each started activity is built at most
        // once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            // Returns null when no activity has started yet; startApp keeps polling until one has.
            return null;
        }
        try {
            // The cast is unchecked, so a wrong T only fails when the caller uses the activity.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, postCreate, resume and visible, with the started intent
            // attached.
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the launcher activity and runs until it has started the home screen, which it returns. */
    public static ActivityController<Activity> startApp() {
        // The splash activity is set up and then left; its controller is not kept.
        Robolectric.buildActivity(com.blog.reader.view.activity.SplashScreenActivityMvp.class).setup();
        // A one-element array lets the lambda store the controller it finds.
        ActivityController<Activity>[] home = new ActivityController[1];
        runUntil(() -> (home[0] = startNext()) != null);
        return home[0];
    }

    /** A finger tap on a child of the list (down and up at its centre). */
    public static void tapRow(RecyclerView list, int child) {
        View row = list.getChildAt(child);
        // The centre is computed in the list's coordinates, because getLeft and getTop are
        // relative to the list.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down, which keeps the gesture a tap; the meta state
        // is 0.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
