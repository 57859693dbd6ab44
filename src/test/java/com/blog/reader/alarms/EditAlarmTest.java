/*
 * Tests the edit form of an alarm reached from its posts screen. An update with new places is
 * sent, listed and kept in the preferences. Submitting the unchanged form is refused as an
 * existing alarm, while a change of the notification switch alone is saved and drops the id from
 * the preference list.
 */
package com.blog.reader.alarms;

import android.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.blog.reader.AppRunner;
import com.blog.reader.R;
import com.blog.reader.stub.StandInServer;
import com.blog.reader.view.activity.AlarmActivity;
import com.blog.reader.view.fragment.AlarmItemsFragment;
import com.blog.reader.view.fragment.AlarmsListFragment;
import com.blog.reader.view.fragment.EditAlarmFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EditAlarmTest extends AlarmScreenTest {

    /** Opens the edit screen of the only alarm, from its posts screen's menu. */
    static AlarmActivity openEdit(StandInServer server) {
        AlarmActivity alarms = AlarmScreens.open(server);
        AppRunner.runUntil(() -> AlarmScreens.rows(alarms).getChildCount() == 1);
        AlarmScreens.slowly(server, () -> AppRunner.tapRow(AlarmScreens.rows(alarms), 0));
        AlarmScreens.await(alarms, AlarmItemsFragment.class);
        // Waits until the posts screen shows the alarm's title before tapping, because tapMenu
        // throws while the edit item is hidden.
        AppRunner.runUntil(() -> !"".equals(AlarmScreens.text(alarms, R.id.alarms_main_title_text_view)));
        AlarmScreens.tapMenu(alarms, R.id.action_edit);
        AlarmScreens.await(alarms, EditAlarmFragment.class);
        return alarms;
    }

    @Test
    public void theFormShowsTheAlarmAndAnUpdateIsSentAndListed() {
        server = AppRunner.startServer(true);
        AppRunner.startApp();
        AlarmScreens.createOnServer(server.baseUrl(), "from Northport", 11);
        AlarmActivity alarms = openEdit(server);
        assertEquals("Northport", AlarmScreens.text(alarms, R.id.departures_auto_complete_text_view));
        // The price field shows its default text, since the alarm was created with price_max -1.
        assertEquals(alarms.getString(R.string.text_prices), AlarmScreens.text(alarms, R.id.price_per_person_auto_complete_text_view));

        ((TextView) alarms.findViewById(R.id.departures_auto_complete_text_view)).setText("Easton");
        ((TextView) alarms.findViewById(R.id.destinations_auto_complete_text_view)).setText("Coral Isles");
        AlarmScreens.slowly(server, () -> alarms.findViewById(R.id.update_alarm_button).performClick());

        AlarmScreens.await(alarms, AlarmsListFragment.class);
        AlarmScreens.awaitSnackbar(alarms, R.string.text_travel_alarm_updated);
        AppRunner.runUntil(() -> AlarmScreens.rows(alarms).getChildCount() == 1);
        // The row name is built from the new places, and the server stores the ids 12 and 21 for
        // them.
        assertEquals("from Easton, to Coral Isles", AlarmScreens.rowName(alarms, 0));
        JsonObject stored = server.alarmsOf(AlarmScreens.DEVICE).get(0);
        assertEquals("from Easton, to Coral Isles", stored.get("name").getAsString());
        assertEquals(12, stored.get("departure_id").getAsInt());
        assertEquals(21, stored.get("destination_id").getAsInt());
        // The updated alarm keeps id 1, so the preference list is unchanged.
        assertEquals("[1]", AlarmScreens.prefs(alarms, "travelAlarmsListKey"));
    }

    @Test
    public void theNotificationSwitchAloneSavesAndDropsTheStoredIdWhileTheSameNameIsRefused() {
        server = AppRunner.startServer(true);
        AppRunner.startApp();
        AlarmScreens.createOnServer(server.baseUrl(), "from Northport", 11);
        // Seeds the preference list with the alarm's id, since it was created on the server and
        // not through the app.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("travelAlarmsListKey", "[1]").commit();
        AlarmActivity alarms = openEdit(server);

        // Submitting the unchanged form is refused with the existing-alarm message, because the
        // name is unchanged.
        alarms.findViewById(R.id.update_alarm_button).performClick();
        AlarmScreens.awaitSnackbar(alarms, R.string.text_alarm_exists);

        ((SwitchCompat) alarms.findViewById(R.id.notification_switch_compat)).setChecked(false);
        AlarmScreens.slowly(server, () -> alarms.findViewById(R.id.update_alarm_button).performClick());

        AlarmScreens.await(alarms, AlarmsListFragment.class);
        assertEquals(0, server.alarmsOf(AlarmScreens.DEVICE).get(0).get("send_notifications").getAsInt());
        // Turning notifications off takes the alarm's id out of the preference list, leaving "[]".
        assertEquals("[]", AlarmScreens.prefs(alarms, "travelAlarmsListKey"));
    }
}
