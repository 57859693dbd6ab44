/*
 * Runs the scheduled alarm check by hand. An alarm created through the form leaves a started
 * TravelAlarmsService intent; the test clears the new-alarm flag, starts the service from that
 * intent and waits until its answer sets the flag back to true. Resuming the home screen then must
 * show the new-alarm icon.
 */
package com.blog.reader.alarms;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blog.reader.AppRunner;
import com.blog.reader.R;
import com.blog.reader.services.TravelAlarmsService;
import com.blog.reader.view.activity.AlarmActivity;
import com.blog.reader.view.fragment.AlarmsListFragment;
import com.blog.reader.view.fragment.CreateAlarmFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmCheckTest extends AlarmScreenTest {

    @Test
    public void theScheduledCheckRunsUntilItsAnswerSetsTheNewAlarmFlagAndThePostListShowsIt() {
        server = AppRunner.startServer(true);
        ActivityController<Activity> home = AppRunner.startApp();
        AlarmActivity alarms = AlarmScreens.open(server, home.get());
        alarms.findViewById(R.id.alarm_button).performClick();
        AlarmScreens.await(alarms, CreateAlarmFragment.class);
        ((TextView) alarms.findViewById(R.id.departures_auto_complete_text_view)).setText("Easton");
        AlarmScreens.slowly(server, () -> alarms.findViewById(R.id.create_alarm_button).performClick());
        AlarmScreens.await(alarms, AlarmsListFragment.class);
        alarms.finish();
        // commit writes at once, so the flag is false before the check starts and a later "true"
        // can come only from the check.
        PreferenceManager.getDefaultSharedPreferences(alarms).edit().putBoolean("newTravelAlarmKey", false).commit();

        // The recorded intent is the one the alarm create left, so the service gets the same
        // extras the app sent.
        Intent job = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        TravelAlarmsService check;
        // While this thread holds the server's lock the check's request gets no answer, so the
        // service cannot yet have stopped itself when this is asserted.
        synchronized (server) {
            check = Robolectric.buildService(TravelAlarmsService.class, job).create().startCommand(0, 1).get();
            assertFalse(shadowOf(check).isStoppedBySelf());
        }

        // Once the lock is released the answer arrives; the flag turning "true" and the service
        // then stopping itself show that the check ran to its end.
        AppRunner.runUntil(() -> "true".equals(AlarmScreens.prefs(alarms, "newTravelAlarmKey")));
        assertTrue(shadowOf(check).isStoppedBySelf());
        // Pausing and resuming the home activity lets it show the flag again; the icon is compared
        // by the drawable resource it was created from.
        home.pause().resume();
        ImageView icon = home.get().findViewById(R.id.alarm_image_view);
        assertEquals(R.drawable.ic_alarm_new_blue, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
