/*
 * Checks TravelAlarmStore in the default SharedPreferences. It keeps the ids of alarms that send
 * notifications as a bracketed list under travelAlarmsListKey. It also builds a readable summary
 * from an alarm's four filter labels.
 */
package com.blog.reader.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.blog.reader.R;
import com.blog.reader.model.TravelAlarm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TravelAlarmStoreTest {

    /**
     * sendNotifications is 1 for on and 0 for off throughout these tests.
     */
    private static TravelAlarm alarm(int id, int sendNotifications) {
        TravelAlarm alarm = new TravelAlarm();
        alarm.setTravelAlarmId(id);
        alarm.setSendNotifications(sendNotifications);
        return alarm;
    }

    @Test
    public void theStoredIdsFollowTheNotificationSwitchAndDeletes() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

        TravelAlarmStore.saveAlarmId(alarm(4, 1), prefs);
        TravelAlarmStore.saveAlarmId(alarm(9, 1), prefs);
        // Saving id 4 again adds no duplicate, and id 2 is skipped because its notifications are
        // off, so the list stays [4,9] in insertion order.
        TravelAlarmStore.saveAlarmId(alarm(4, 1), prefs);
        TravelAlarmStore.saveAlarmId(alarm(2, 0), prefs);
        assertEquals("[4,9]", prefs.getString("travelAlarmsListKey", ""));

        // Saving an alarm whose switch is now off removes its id from the list, and
        // countTravelAlarms follows the stored list.
        TravelAlarmStore.saveAlarmId(alarm(4, 0), prefs);
        assertEquals("[9]", prefs.getString("travelAlarmsListKey", ""));
        assertEquals(1, TravelAlarmStore.countTravelAlarms(prefs));

        TravelAlarmStore.removeAlarmId(9, prefs);
        // Removing the last id leaves "[]" rather than deleting the key.
        assertEquals("[]", prefs.getString("travelAlarmsListKey", ""));
    }

    @Test
    public void theDescriptionSkipsEmptyFieldsAndPlaceholdersAndJoinsTheRest() {
        Context ctx = RuntimeEnvironment.getApplication();

        // Labels are passed in the order departure, destination, price, period; an empty field or
        // one still holding its placeholder label is left out.
        String name = TravelAlarmStore.describeAlarmFilters(ctx,
                new String[]{ctx.getString(R.string.text_departures), "Coral Isles", "", "Summer"});
        String all = TravelAlarmStore.describeAlarmFilters(ctx,
                new String[]{"Easton", ctx.getString(R.string.text_destinations), "800", ctx.getString(R.string.text_time_period)});

        // Kept parts get "from", "to" or "up to" by position, the period is added bare, and the
        // parts are joined with a comma and a space.
        assertEquals("to Coral Isles, Summer", name);
        assertEquals("from Easton, up to 800", all);
    }
}
