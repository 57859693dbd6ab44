/*
 * Tests the create form. A valid alarm is stored on the server, listed, saved in the preferences
 * and scheduled for checks. A failing request or each validation rule keeps the form with its own
 * snackbar, and with five alarms the create button shows only the limit.
 */
package com.blog.reader.alarms;

import android.content.Intent;
import android.widget.TextView;

import com.blog.reader.AppRunner;
import com.blog.reader.R;
import com.blog.reader.services.TravelAlarmsService;
import com.blog.reader.view.activity.AlarmActivity;
import com.blog.reader.view.fragment.AlarmsListFragment;
import com.blog.reader.view.fragment.CreateAlarmFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CreateAlarmTest extends AlarmScreenTest {

    /**
     * server must already be set, since opening goes through it.
     */
    private AlarmActivity openCreate() {
        AlarmActivity alarms = AlarmScreens.open(server);
        alarms.findViewById(R.id.alarm_button).performClick();
        AlarmScreens.await(alarms, CreateAlarmFragment.class);
        return alarms;
    }

    /**
     * All three fields are set on every call, so values from an earlier submit never carry over
     * into the next check.
     */
    private void fill(AlarmActivity alarms, String departure, String destination, String price) {
        ((TextView) alarms.findViewById(R.id.departures_auto_complete_text_view)).setText(departure);
        ((TextView) alarms.findViewById(R.id.destinations_auto_complete_text_view)).setText(destination);
        ((TextView) alarms.findViewById(R.id.price_per_person_auto_complete_text_view)).setText(price);
        AlarmScreens.slowly(server, () -> alarms.findViewById(R.id.create_alarm_button).performClick());
    }

    @Test
    public void aValidAlarmIsCreatedStoredScheduledAndListed() {
        server = AppRunner.startServer(true);
        AlarmActivity alarms = openCreate();

        // The destination gets the field's default text, which is stored as destination_id -1.
        fill(alarms, "Northport", alarms.getString(R.string.text_destinations), "500€");

        AlarmScreens.await(alarms, AlarmsListFragment.class);
        AppRunner.runUntil(() -> AlarmScreens.rows(alarms).getChildCount() == 1);
        // The row name is built from the departure and the price with the € sign dropped, and the
        // price is stored as price_max 500.
        assertEquals("from Northport, up to 500", AlarmScreens.rowName(alarms, 0));
        List<JsonObject> stored = server.alarmsOf(AlarmScreens.DEVICE);
        assertEquals(1, stored.size());
        assertEquals(11, stored.get(0).get("departure_id").getAsInt());
        assertEquals(-1, stored.get(0).get("destination_id").getAsInt());
        assertEquals(500, stored.get(0).get("price_max").getAsInt());
        // The created alarm's id, 1, is kept in the preference list, and the job flag shows the
        // check was scheduled.
        assertEquals("[1]", AlarmScreens.prefs(alarms, "travelAlarmsListKey"));
        assertEquals("true", AlarmScreens.prefs(alarms, "travelAlarmsJobKey"));
        Intent check = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TravelAlarmsService.class.getName(), check.getComponent().getClassName());
        // getIntExtra returns 0 when the extra is missing, so this fails unless the intent carries
        // the device number.
        assertEquals(AlarmScreens.DEVICE, check.getIntExtra("deviceIdKey", 0));
    }

    @Test
    public void anAlarmTheServerRefusesShowsTheErrorAndStaysOnTheForm() {
        server = AppRunner.startServer(true);
        AlarmActivity alarms = openCreate();
        // The server is restarted between opening the form and submitting it, and the submit is
        // expected to fail.
        server = AppRunner.restartServer(server);

        fill(alarms, "Northport", alarms.getString(R.string.text_destinations), "500€");

        AlarmScreens.awaitSnackbar(alarms, R.string.something_went_wrong_text);
        // The form stays shown, so the user's input is kept after the error.
        assertEquals(CreateAlarmFragment.class, AlarmScreens.shown(alarms).getClass());
    }

    @Test
    public void eachRuleRefusesTheAlarmWithItsOwnMessage() {
        server = AppRunner.startServer(true);
        AppRunner.startApp();
        // This alarm exists beforehand so that the last fill, with departure Easton, breaks the
        // duplicate rule.
        AlarmScreens.createOnServer(server.baseUrl(), "from Easton", 12);
        AlarmActivity alarms = openCreate();

        // With no departure and the destination and price fields at their default texts, nothing
        // is chosen.
        fill(alarms, "", alarms.getString(R.string.text_destinations), alarms.getString(R.string.text_prices));
        AlarmScreens.awaitSnackbar(alarms, R.string.text_at_least_one_field);
        fill(alarms, "Nowhere", "", "");
        AlarmScreens.awaitSnackbar(alarms, R.string.text_departure_not_valid);
        fill(alarms, "", "Atlantis", "");
        AlarmScreens.awaitSnackbar(alarms, R.string.text_destination_not_valid);
        // The price "150€" is expected to break the price rule.
        fill(alarms, "", "", "150€");
        AlarmScreens.awaitSnackbar(alarms, R.string.text_price_per_person_not_valid);
        fill(alarms, "Easton", "", "");
        AlarmScreens.awaitSnackbar(alarms, R.string.text_alarm_exists);

        // Only the alarm created beforehand is stored, so none of the refused forms reached the
        // server.
        assertEquals(1, server.alarmsOf(AlarmScreens.DEVICE).size());
    }

    @Test
    public void withFiveAlarmsTheCreateButtonOnlyTellsTheLimit() {
        server = AppRunner.startServer(true);
        AppRunner.startApp();
        // Five alarms are created directly on the server to reach the limit without filling the
        // form five times.
        for (int i = 0; i < 5; i++) {
            AlarmScreens.createOnServer(server.baseUrl(), "alarm " + i, 11);
        }
        AlarmActivity alarms = AlarmScreens.open(server);

        alarms.findViewById(R.id.alarm_button).performClick();

        AlarmScreens.awaitSnackbar(alarms, R.string.text_no_more_alarms);
        // The list stays shown, so the create form never opened.
        assertEquals(AlarmsListFragment.class, AlarmScreens.shown(alarms).getClass());
    }
}
