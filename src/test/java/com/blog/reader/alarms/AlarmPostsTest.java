/*
 * Tests an alarm's posts screen: tapping a row loads the alarm's posts and marks the alarm as seen
 * on the server. Tapping a post opens DetailsActivity with its id in the reader state, and back on
 * the list the alarm's counter is empty.
 */
package com.blog.reader.alarms;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blog.reader.AppRunner;
import com.blog.reader.R;
import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.view.activity.AlarmActivity;
import com.blog.reader.view.activity.DetailsActivity;
import com.blog.reader.view.fragment.AlarmItemsFragment;
import com.blog.reader.view.fragment.AlarmsListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmPostsTest extends AlarmScreenTest {

    @Test
    public void tappingAnAlarmShowsItsPostsMarksItSeenAndOpensATappedPost() {
        server = AppRunner.startServer(true);
        AppRunner.startApp();
        AlarmScreens.createOnServer(server.baseUrl(), "nothing matches", 999);
        // Created second, the Northport alarm is row 1 of the list.
        AlarmScreens.createOnServer(server.baseUrl(), "from Northport", 11);
        AlarmActivity alarms = AlarmScreens.open(server);
        AppRunner.runUntil(() -> AlarmScreens.rows(alarms).getChildCount() == 2);

        // The tap runs under the server's lock so that the loading dialog is on screen before the
        // posts arrive.
        AlarmScreens.slowly(server, () -> AppRunner.tapRow(AlarmScreens.rows(alarms), 1));

        AlarmScreens.await(alarms, AlarmItemsFragment.class);
        RecyclerView posts = alarms.findViewById(R.id.alarm_items_recycler_view);
        // Waits for the list to be visible and to have rows before reading it, since it fills only
        // after the answer.
        AppRunner.runUntil(() -> posts.getVisibility() == View.VISIBLE && posts.getChildCount() > 0);
        assertEquals(6, posts.getAdapter().getItemCount());
        View first = posts.getChildAt(0);
        assertEquals("Last-minute island hop", ((TextView) first.findViewById(R.id.txtItemTitle)).getText().toString());
        assertEquals("0 comments", ((TextView) first.findViewById(R.id.txtItemComment)).getText().toString());
        assertEquals("from Northport", AlarmScreens.text(alarms, R.id.alarms_main_title_text_view));
        // The Northport alarm is the second stored, index 1; a non-null last_seen_at shows the tap
        // marked it seen.
        assertFalse(server.alarmsOf(AlarmScreens.DEVICE).get(1).get("last_seen_at").isJsonNull());

        AppRunner.tapRow(posts, 0);

        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped post's id is expected in the reader state as "112".
        assertEquals("112", ReiseuhuApplication.getComponent().getReaderState().getPostId());
        alarms.onBackPressed();
        AlarmScreens.await(alarms, AlarmsListFragment.class);
        // Waits for both rows again, because the list reloads after the back press.
        AppRunner.runUntil(() -> AlarmScreens.rows(alarms).getChildCount() == 2);
        // The tapped alarm's counter now shows empty, since its posts were seen.
        assertEquals(View.VISIBLE, AlarmScreens.rows(alarms).getChildAt(1).findViewById(R.id.counter_empty).getVisibility());
    }
}
