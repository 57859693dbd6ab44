/*
 * Drives the alarm screens for the alarm tests and reads their state. Waits go through
 * AppRunner.runUntil with conditions built from shown, loading and the app component's alarm list,
 * while slowly holds the server's lock so that loading dialogs are seen. createOnServer and
 * deleteOnServer change the server's alarms by direct HTTP POSTs, outside the app.
 */
package com.blog.reader.alarms;

import android.app.Activity;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blog.reader.AppRunner;
import com.blog.reader.R;
import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.model.TravelAlarm;
import com.blog.reader.stub.StandInServer;
import com.blog.reader.view.activity.AlarmActivity;
import com.blog.reader.view.fragment.AlarmsListFragment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Drives the alarm screens as a user would: open them from the post list, tap rows and menu items, read snackbars. */
final class AlarmScreens {

    /** The stand-in server numbers devices from 1; the app registers the first. */
    static final int DEVICE = 1;

    private AlarmScreens() {
    }

    /** Taps the post list's alarm icon on the home screen and returns the alarm screen once its list has (re)loaded. */
    static AlarmActivity open(StandInServer server, Activity home) {
        // The list object is taken before the click, and the wait compares by reference, so any
        // reload that sets a new list counts even if its contents are equal.
        List<TravelAlarm> before = ReiseuhuApplication.getComponent().getAlarmComponent().getTravelAlarms();
        home.findViewById(R.id.alarm_image_view).performClick();
        // A one-element array, because the lambda cannot assign a local variable.
        AlarmActivity[] alarms = new AlarmActivity[1];
        // Starting the next activity under the server's lock lets its first load show a loading
        // dialog before the answer.
        slowly(server, () -> alarms[0] = AppRunner.<AlarmActivity>startNext().get());
        // After the list is replaced, loading also waits for a list refresh that may still be
        // pending.
        AppRunner.runUntil(() -> ReiseuhuApplication.getComponent().getAlarmComponent().getTravelAlarms() != before
                && !loading(alarms[0]));
        return alarms[0];
    }

    /** Starts the app and opens the alarm screen. */
    static AlarmActivity open(StandInServer server) {
        return open(server, AppRunner.startApp().get());
    }

    static Fragment shown(AlarmActivity alarms) {
        // Returns null while nothing is in the alarms_fragment container, so isInstance in await
        // stays false.
        return alarms.getSupportFragmentManager().findFragmentById(R.id.alarms_fragment);
    }

    /** Runs until the screen of this type shows and no loading dialog is left. */
    static void await(AlarmActivity alarms, Class<? extends Fragment> screen) {
        // The view check ensures later findViewById calls reach the new fragment's widgets and not
        // the old ones.
        AppRunner.runUntil(() -> screen.isInstance(shown(alarms)) && shown(alarms).getView() != null && !loading(alarms));
    }

    /**
     * Does the action while the server holds its answers for a few frames, as a network round trip
     * would: the loading dialog the action shows is on screen before the answer dismisses it.
     */
    static void slowly(StandInServer server, Runnable action) {
        // Holding the lock delays the server's answers; the 200 ms idle runs the main looper so
        // the loading dialog appears before the lock is released.
        synchronized (server) {
            action.run();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    /**
     * Lets the last snackbar time out and leave. The snackbar queue outlives a test, and one left
     * showing would hold back the next test's snackbars.
     */
    static void settle() {
        // Five seconds of main-looper time lets the last snackbar time out and leave.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    static RecyclerView rows(Activity alarms) {
        return alarms.findViewById(R.id.alarms_recycler_view);
    }

    static String rowName(Activity alarms, int child) {
        return ((TextView) rows(alarms).getChildAt(child).findViewById(R.id.alarms_main_title_text_view)).getText().toString();
    }

    /** A loading dialog is up, or the alarm list waits for its answer. */
    static boolean loading(AlarmActivity activity) {
        // && binds tighter than ||: a loading dialog alone counts, and the pending-load check
        // counts only while the alarm list is shown.
        return activity.getSupportFragmentManager().findFragmentByTag("loadingDialog") != null
                || shown(activity) instanceof AlarmsListFragment
                && ReiseuhuApplication.getComponent().getAlarmComponent().shouldLoadOrRefreshTravelAlarmList();
    }

    /** Taps the toolbar menu item, which must be the one visible item. */
    static void tapMenu(AlarmActivity alarms, int itemId) {
        Toolbar toolbar = alarms.findViewById(R.id.toolbar);
        // Throws instead of tapping a hidden item, which would let a test pass without the screen
        // offering the action.
        if (!toolbar.getMenu().findItem(itemId).isVisible()) {
            throw new AssertionError("menu item not visible");
        }
        toolbar.getMenu().performIdentifierAction(itemId, 0);
    }

    static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    static String prefs(Activity activity, String key) {
        // String.valueOf turns a missing key into "null" and a boolean into "true" or "false", so
        // tests compare strings.
        return String.valueOf(PreferenceManager.getDefaultSharedPreferences(activity).getAll().get(key));
    }

    /** Creates an alarm for the device on the stand-in server with the values the app's create request sends. */
    static void createOnServer(String baseUrl, String name, int departureId) {
        try {
            // Sends the fields as the app's create request would: -1 for no destination and no
            // price, an empty travel period, notifications and enabled both 1.
            post(baseUrl + "/api/travel-alarms/create?device_id=" + DEVICE + "&name=" + URLEncoder.encode(name, "UTF-8")
                    + "&departure_id=" + departureId + "&destination_id=-1&price_max=-1&travelperiod_id=&send_notifications=1&is_enabled=1");
        } catch (IOException e) {
            // URLEncoder.encode with a charset name declares UnsupportedEncodingException, an
            // IOException, hence the wrap.
            throw new UncheckedIOException(e);
        }
    }

    /** Deletes an alarm on the stand-in server, as another install of the app would. */
    static void deleteOnServer(String baseUrl, int alarmId) {
        // post catches the IOException itself, so this needs no try.
        post(baseUrl + "/api/travel-alarms/delete/" + alarmId);
    }

    private static void post(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod("POST");
            // getResponseCode sends the request and waits for the answer; any status other than
            // 200 fails the test with the URL and the status.
            if (c.getResponseCode() != 200) {
                throw new AssertionError(url + ": " + c.getResponseCode());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs until the snackbar with this text shows (a snackbar on its way out may still show before it). */
    static void awaitSnackbar(Activity activity, int textId) {
        // Compares with the resource text, so a snackbar still leaving with another text keeps the
        // wait going.
        AppRunner.runUntil(() -> activity.getString(textId).equals(snackbar(activity)));
    }

    /** The text of the last snackbar shown, or null. */
    private static String snackbar(Activity activity) {
        TextView text = find(activity.getWindow().getDecorView(), R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    private static TextView find(View view, int id) {
        // Searches the tree depth-first, and a later match replaces an earlier one; with two
        // snackbar_text views, the one later in the tree is returned.
        TextView found = view.getId() == id ? (TextView) view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView inner = find(((ViewGroup) view).getChildAt(i), id);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }
}
