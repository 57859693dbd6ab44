/*
 * Walks back through the alarm screens: from the edit form to the alarm's posts, then to the list,
 * then from the create form to the list, where one more back press finishes the activity. Each
 * await waits for the fragment and for any loading to end before the next press.
 */
package com.blog.reader.alarms;

import com.blog.reader.AppRunner;
import com.blog.reader.R;
import com.blog.reader.view.activity.AlarmActivity;
import com.blog.reader.view.fragment.AlarmItemsFragment;
import com.blog.reader.view.fragment.AlarmsListFragment;
import com.blog.reader.view.fragment.CreateAlarmFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AlarmBackTest extends AlarmScreenTest {

    @Test
    public void backStepsFromEditToThePostsToTheListAndFromCreateToTheListThenCloses() {
        server = AppRunner.startServer(true);
        AppRunner.startApp();
        AlarmScreens.createOnServer(server.baseUrl(), "from Northport", 11);
        AlarmActivity alarms = EditAlarmTest.openEdit(server);

        alarms.onBackPressed();
        AlarmScreens.await(alarms, AlarmItemsFragment.class);
        alarms.onBackPressed();
        AlarmScreens.await(alarms, AlarmsListFragment.class);
        alarms.findViewById(R.id.alarm_button).performClick();
        AlarmScreens.await(alarms, CreateAlarmFragment.class);
        alarms.onBackPressed();
        AlarmScreens.await(alarms, AlarmsListFragment.class);
        // The activity must still be running on the list, so the finish checked below comes from
        // the last back press alone.
        assertFalse(alarms.isFinishing());

        alarms.onBackPressed();
        assertTrue(alarms.isFinishing());
    }
}
