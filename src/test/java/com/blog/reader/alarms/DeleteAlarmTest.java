/*
 * Tests deleting an alarm from its edit screen: cancel in the confirmation dialog keeps the alarm
 * and the edit form, while OK deletes it on the server, returns to the list, shows the deleted
 * snackbar and the empty text.
 */
package com.blog.reader.alarms;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.blog.reader.AppRunner;
import com.blog.reader.R;
import com.blog.reader.view.activity.AlarmActivity;
import com.blog.reader.view.fragment.AlarmsListFragment;
import com.blog.reader.view.fragment.EditAlarmFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class DeleteAlarmTest extends AlarmScreenTest {

    /**
     * Taps the delete menu item and returns the confirmation dialog after checking its text.
     */
    private static DialogFragment confirmation(AlarmActivity alarms) {
        AlarmScreens.tapMenu(alarms, R.id.action_delete);
        // Runs the main looper so the dialog fragment's transaction is committed before it is
        // looked up by tag.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) alarms.getSupportFragmentManager().findFragmentByTag("deleteTravelAlarmDialog");
        assertEquals(alarms.getString(R.string.text_delete_alarm), ((TextView) dialog.getDialog().findViewById(R.id.delete_content_text_view)).getText().toString());
        return dialog;
    }

    @Test
    public void cancelKeepsTheAlarmAndOkDeletesIt() {
        server = AppRunner.startServer(true);
        AppRunner.startApp();
        AlarmScreens.createOnServer(server.baseUrl(), "from Northport", 11);
        AlarmActivity alarms = EditAlarmTest.openEdit(server);

        confirmation(alarms).getDialog().findViewById(R.id.delete_cancel).performClick();
        // Runs the main looper so that the dismissal is committed before the fragment is looked
        // up.
        ShadowLooper.idleMainLooper();
        assertNull(alarms.getSupportFragmentManager().findFragmentByTag("deleteTravelAlarmDialog"));
        assertEquals(EditAlarmFragment.class, AlarmScreens.shown(alarms).getClass());
        assertEquals(1, server.alarmsOf(AlarmScreens.DEVICE).size());

        DialogFragment dialog = confirmation(alarms);
        // OK runs under the server's lock so the delete's loading dialog shows before the answer.
        AlarmScreens.slowly(server, () -> dialog.getDialog().findViewById(R.id.delete_ok).performClick());

        AlarmScreens.await(alarms, AlarmsListFragment.class);
        assertEquals(0, server.alarmsOf(AlarmScreens.DEVICE).size());
        AlarmScreens.awaitSnackbar(alarms, R.string.text_travel_alarm_deleted_);
        // With the only alarm deleted the list is empty, so the empty text shows.
        assertEquals(View.VISIBLE, alarms.findViewById(R.id.no_alarms_text_view).getVisibility());
    }
}
