/*
 * Tests the alarm list. With two alarms it checks the row order and the unread counters; with none
 * it checks the empty text, and that deleting the last alarm on the server cancels the scheduled
 * check. Without a stored device the alarm screen must close at once.
 */
package com.blog.reader.alarms;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blog.reader.AppRunner;
import com.blog.reader.R;
import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.view.activity.AlarmActivity;
import com.blog.reader.view.fragment.AlarmsListFragment;
import com.blog.reader.view.fragment.CreateAlarmFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmListTest extends AlarmScreenTest {

    @Test
    public void theAlarmIconListsTheDevicesAlarmsWithTheirUnreadPosts() {
        server = AppRunner.startServer(true);
        AppRunner.startApp();
        AlarmScreens.createOnServer(server.baseUrl(), "from Northport", 11);
        // The test expects this alarm to have no unread posts, so its row shows the empty counter.
        AlarmScreens.createOnServer(server.baseUrl(), "nothing matches", 999);

        AlarmActivity alarms = AlarmScreens.open(server);

        // Rows follow creation order, so "from Northport" is row 0 and the other alarm row 1.
        AppRunner.runUntil(() -> AlarmScreens.rows(alarms).getChildCount() == 2);
        assertEquals("from Northport", AlarmScreens.rowName(alarms, 0));
        View read = AlarmScreens.rows(alarms).getChildAt(1), unread = AlarmScreens.rows(alarms).getChildAt(0);
        assertEquals(View.VISIBLE, unread.findViewById(R.id.counter_full).getVisibility());
        // The full counter of the unread alarm shows its count of unread posts, 6.
        assertEquals("6", ((TextView) unread.findViewById(R.id.alarms_counter_text_view)).getText().toString());
        assertEquals(View.VISIBLE, read.findViewById(R.id.counter_empty).getVisibility());
        // prefs returns the stored value as a string, so the boolean flag reads "true".
        assertEquals("true", AlarmScreens.prefs(alarms, "newTravelAlarmKey"));
    }

    @Test
    public void withNoAlarmsTheEmptyTextShowsAndTheScheduledCheckIsCancelled() {
        server = AppRunner.startServer(true);
        Activity home = AppRunner.startApp().get();
        AlarmActivity alarms = AlarmScreens.open(server, home);
        assertEquals(View.VISIBLE, alarms.findViewById(R.id.no_alarms_text_view).getVisibility());
        assertEquals(View.GONE, AlarmScreens.rows(alarms).getVisibility());
        alarms.findViewById(R.id.alarm_button).performClick();
        AlarmScreens.await(alarms, CreateAlarmFragment.class);
        ((TextView) alarms.findViewById(R.id.departures_auto_complete_text_view)).setText("Easton");
        AlarmScreens.slowly(server, () -> alarms.findViewById(R.id.create_alarm_button).performClick());
        AlarmScreens.await(alarms, AlarmsListFragment.class);
        // getNextStartedService removes the intent it returns, so this consumes the check the
        // create scheduled and a later call sees only services started after it.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // The alarm is deleted on the server behind the app's back, so the app learns of it only
        // by loading the list again.
        AlarmScreens.deleteOnServer(server.baseUrl(), 1);
        // Moves the last retrieve time back by 5 * 60_000 ms, five minutes, so that the reopened
        // screen loads the list again and does not reuse the one holding the deleted alarm.
        ReiseuhuApplication.getComponent().getAlarmComponent().setTravelAlarmsRetrieveTime(System.currentTimeMillis() - 5 * 60_000);
        alarms.finish();
        AlarmActivity later = AlarmScreens.open(server, home);

        assertEquals(View.VISIBLE, later.findViewById(R.id.no_alarms_text_view).getVisibility());
        // An empty list is expected to turn the job flag off.
        assertEquals("false", AlarmScreens.prefs(later, "travelAlarmsJobKey"));
        // Two hours of main-looper time would start any check still scheduled; a null next service
        // afterwards shows that none was left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void withNoStoredDeviceTheAlarmScreenClosesAtOnce() {
        server = AppRunner.startServer(true);
        // The activity is built directly, without startApp, so no device was ever stored.
        AlarmActivity alarms = org.robolectric.Robolectric.buildActivity(AlarmActivity.class).setup().get();

        assertTrue(alarms.isFinishing());
    }
}
