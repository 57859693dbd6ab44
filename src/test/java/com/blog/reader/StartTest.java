/*
 * Checks the app's first and later starts against a fresh StandInServer in each test: which home
 * activity opens, that one device is registered and stored under "deviceObject", and that the post
 * list fills. Each test assigns server itself, and stopServer stops it after the test.
 */
package com.blog.reader;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;

import com.blog.reader.stub.StandInServer;
import com.blog.reader.view.activity.MainActivity;
import com.blog.reader.view.activity.MainNoTabsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Waits until the adapter reports rows before asserting, so the count is read only after the
     * posts have loaded; exactly 10 posts are expected.
     */
    private static void assertPostsListed(Activity home) {
        RecyclerView list = home.findViewById(R.id.rvBlogPosts);
        AppRunner.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void firstStartWithTabsCreatesTheDeviceAndOpensTheTabs() {
        server = AppRunner.startServer(true);

        Activity home = AppRunner.startApp().get();

        assertTrue(home instanceof MainActivity);
        // Devices are numbered from 1, so identifierOf(1) reads the device this first start
        // registered.
        assertEquals(1, server.deviceCount());
        assertEquals("com.blog.reader:YOUR_GCM_SENDER_ID", server.identifierOf(1));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(home).contains("deviceObject"));
        assertPostsListed(home);
    }

    @Test
    public void firstStartWithoutTabsOpensThePostList() {
        server = AppRunner.startServer(false);

        Activity home = AppRunner.startApp().get();

        assertTrue(home instanceof MainNoTabsActivity);
        assertPostsListed(home);
    }

    @Test
    public void aLaterStartReadsTheStoredDevice() {
        server = AppRunner.startServer(true);
        // The first start registers and stores the device. Only the second start is checked, and a
        // device count still at 1 shows that it read the stored device instead of registering
        // another.
        AppRunner.startApp();

        Activity home = AppRunner.startApp().get();

        assertTrue(home instanceof MainActivity);
        assertEquals(1, server.deviceCount());
    }
}
