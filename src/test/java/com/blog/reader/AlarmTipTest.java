package com.blog.reader;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.blog.reader.model.TravelAlarm;
import com.blog.reader.stub.StandInServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmTipTest {

    /**
     * Each test sets this field. A restart replaces it, so the After hook stops the newest
     * instance.
     */
    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Reads the tip's main message, which the tests use to tell the offer state from the created
     * state.
     */
    private static String tipMessage(Activity home) {
        return ((TextView) home.findViewById(R.id.tip_main_message_text_view)).getText().toString();
    }

    /**
     * Reads the visibility of the tip's root layout, which is either VISIBLE or GONE in these
     * tests.
     */
    private static int tipVisibility(Activity home) {
        return home.findViewById(R.id.tip_root_linear_layout).getVisibility();
    }

    /** Check-job services started so far (the stand-in dispatcher starts a job at its window start). */
    private static int checkJobRuns() {
        int runs = 0;
        Intent started;
        // getNextStartedService removes each intent it returns. The loop therefore drains the
        // queue, and a later call counts only services started after this one.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if ("check_travel_alarms_job".equals(started.getAction())) runs++;
        }
        return runs;
    }

    private static void createFromTip(Activity home) {
        PostScreens.click(home.findViewById(R.id.tip_create_alarm_button));
        // Waits until the message has switched and the loading indicator is gone, so the asserts
        // that follow see the finished state.
        AppRunner.runUntil(() -> "Your alarm has been created.".equals(tipMessage(home)) && !PostScreens.loadingShown(home));
    }

    @Test
    public void createMakesTheAlarmStoresItsIdSchedulesTheCheckOnceAndTurnsTheCard() {
        // Passes true as the server's showTabs flag.
        server = AppRunner.startServer(true);
        ActivityController<Activity> home = PostScreens.searched("Northport", null, "Spring", null);
        assertEquals(View.VISIBLE, tipVisibility(home.get()));
        assertEquals("Get notified about new posts that match this search?", tipMessage(home.get()));

        createFromTip(home.get());

        // Exactly one alarm reaches the server, and its name is built from the search terms.
        List<JsonObject> alarms = server.alarmsOf(1);
        assertEquals(1, alarms.size());
        assertEquals("from Northport, Spring", alarms.get(0).get("name").getAsString());
        assertEquals(11, alarms.get(0).get("departure_id").getAsInt());
        assertEquals(4, alarms.get(0).get("travelperiod").getAsInt());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(home.get());
        // The list preference holds only the new id in brackets. For example, a returned id of 7
        // is stored as [7].
        assertEquals("[" + alarms.get(0).get("travel_alarm_id").getAsInt() + "]", prefs.getString("travelAlarmsListKey", ""));
        // The card turns after creation: the go-to-alarms button shows and the two offer buttons
        // are hidden.
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.tip_go_to_alarms_button).getVisibility());
        assertEquals(View.GONE, home.get().findViewById(R.id.two_buttons_layout).getVisibility());

        // The job flag is set, and the check job starts exactly once, not once per call.
        assertTrue(prefs.getBoolean("travelAlarmsJobKey", false));
        assertEquals(1, checkJobRuns());
    }

    @Test
    public void createTheServerRefusesShowsTheErrorAndKeepsTheOffer() {
        server = AppRunner.startServer(true);
        ActivityController<Activity> home = PostScreens.searched("Northport", null, null, null);
        // The search ran against the first server. The create request then goes to the fresh
        // server, which refuses it.
        server = AppRunner.restartServer(server);

        PostScreens.click(home.get().findViewById(R.id.tip_create_alarm_button));

        PostScreens.awaitSnackbar(home.get(), "Something went wrong. Please try again.");
        // The offer text stays on the card, so the user can try again.
        assertEquals("Get notified about new posts that match this search?", tipMessage(home.get()));
    }

    @Test
    public void theTipStaysHiddenWithFiveStoredAlarmsOrAnAlarmOfThatName() {
        server = AppRunner.startServer(true);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // With five ids stored, the tip is not offered.
        prefs.edit().putString("travelAlarmsListKey", "[1,2,3,4,5]").commit();
        ActivityController<Activity> home = PostScreens.searched("Northport", null, null, null);
        assertEquals(View.GONE, tipVisibility(home.get()));

        // Four ids would allow the tip again, but an alarm named "from Easton" is already loaded.
        // A search that builds the same name therefore still hides the tip.
        prefs.edit().putString("travelAlarmsListKey", "[1,2,3,4]").commit();
        TravelAlarm loaded = new TravelAlarm();
        loaded.setName("from Easton");
        ReiseuhuApplication.getComponent().getAlarmComponent().setTravelAlarms(Collections.singletonList(loaded));
        // Clicks search_image_view before running the second search on the same screen.
        PostScreens.click(home.get().findViewById(R.id.search_image_view));
        PostScreens.search(home, "Easton", null, null, null);

        assertEquals(View.GONE, tipVisibility(home.get()));
    }

    @Test
    public void dontCreateHidesTheTipAndSendsNothing() {
        server = AppRunner.startServer(true);
        ActivityController<Activity> home = PostScreens.searched("Northport", null, null, null);
        assertEquals(View.VISIBLE, tipVisibility(home.get()));

        PostScreens.click(home.get().findViewById(R.id.tip_dont_create_alarm_button));

        // Declining only hides the card; the server stores no alarm.
        assertEquals(View.GONE, tipVisibility(home.get()));
        assertTrue(server.alarmsOf(1).isEmpty());
    }
}
