/*
 * Checks that the home screen opens and closes its no-internet dialog as the connection changes.
 * setConnected swaps the shadow's active network and broadcasts CONNECTIVITY_ACTION. It then idles
 * the main looper, so the app's receiver has run before the asserts.
 */
package com.blog.reader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.blog.reader.stub.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityTest {

    private StandInServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** The system's connection changes and it tells the apps that listen. */
    private static void setConnected(Activity screen, boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Builds a Wi-Fi network info whose detailed and plain states both follow connected;
        // availability is true in both cases.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // Without this broadcast only the manager would change. The intent is what tells listening
        // apps about the change.
        screen.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void losingTheConnectionOpensTheNoInternetDialogAndGettingItBackClosesIt() {
        server = AppRunner.startServer(true);
        Activity home = AppRunner.startApp().get();

        setConnected(home, false);
        // The dialog is found by its fragment tag, notificationDialog.
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("notificationDialog");
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(home.getString(R.string.no_internet_title),
                ((TextView) dialog.getDialog().findViewById(R.id.notification_title_text_view)).getText().toString());

        setConnected(home, true);
        // isAdded returning false means the fragment was dismissed and removed, not just hidden.
        assertFalse(dialog.isAdded());
    }
}
