/*
 * Checks that the home screen's post list tab sends its screen event again after the user leaves
 * and comes back. The test waits for the first page, runs the home controller through pause, stop,
 * restart and resume, then scans the hits the activity's tracker has recorded for the tab's label.
 */
package com.blog.reader;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.blog.reader.stub.StandInServer;
import com.blog.reader.view.activity.BaseActivity;
import com.google.android.gms.analytics.Tracker;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScreenAnalyticsTest {

    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void thePostListTabSendsItsScreenEventWhenItStartsAgain() {
        server = AppRunner.startServer(true);
        ActivityController<Activity> home = AppRunner.startApp();
        RecyclerView posts = home.get().findViewById(R.id.rvBlogPosts);
        // Waiting for the first page makes sure the list tab has started once before the restart.
        AppRunner.runUntil(() -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 0);

        // The user leaves the home screen and comes back to it.
        home.pause().stop().restart().resume();

        Tracker tracker = ((BaseActivity) home.get()).getTracker();
        List<String> labels = new ArrayList<>();
        for (Map<String, String> hit : tracker.getSentHits()) {
            // In an analytics hit, &ea is the event action and &el the event label; only
            // fragment_opened events are kept.
            if ("fragment_opened".equals(hit.get("&ea"))) labels.add(hit.get("&el"));
        }
        // The failure message lists every label found, showing what was sent instead.
        assertTrue(labels.toString(), labels.contains("Home | Offers list Tab0"));
    }
}
