package com.blog.reader.services;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.blog.reader.AppRunner;
import com.blog.reader.R;
import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.data.ReaderState;
import com.blog.reader.receiver.GcmBroadcastReceiver;
import com.blog.reader.stub.StandInServer;
import com.blog.reader.view.activity.DetailsActivity;
import com.blog.reader.view.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages: delivered as the host delivers them, shown as a notification, opened by a tap. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Created in startServer and stopped in stopServer, so each test gets its own server.
     */
    private StandInServer server;
    private Context app;

    @Before
    public void startServer() {
        server = AppRunner.startServer(true);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Read through the application component on every call, so the test sees the state that the
     * services wrote.
     */
    private static ReaderState state() {
        return ReiseuhuApplication.getComponent().getReaderState();
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Hands the message to the messaging service as the host does: an intent whose extras are its data. */
    private static void deliverPush(String... keysAndValues) {
        // Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException
        // when reading the value for the last key.
        Intent message = new Intent();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        // startCommand(0, 1) passes flags 0 and start id 1, so the intent reaches onStartCommand
        // after onCreate, as a real start would deliver it.
        Robolectric.buildService(ReiseuhuFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    /** Taps the notification and starts the screen that it opens. */
    private static Activity tap(Notification notification) throws Exception {
        // Sending the content PendingIntent requests the target activity; the test then takes the
        // activity that AppRunner.startNext yields.
        notification.contentIntent.send();
        return AppRunner.startNext().get();
    }

    @Test
    public void aPushWithAPostOpensThatPostAndBackGoesHome() throws Exception {
        deliverPush("message", "New post", "post_id", "102");

        assertEquals("102", state().getPostId());
        assertTrue(state().isFromNotification());
        // Every delivery path in this class expects notification id 1.
        Notification notification = notifications().getNotification(1);
        assertEquals("New post", shadowOf(notification).getContentText().toString());

        Activity details = tap(notification);
        assertTrue(details instanceof DetailsActivity);
        WebView content = details.findViewById(R.id.html_item_web_view);
        // The details screen fills its WebView asynchronously, so the test waits until HTML has
        // been loaded before checking for the post text.
        AppRunner.runUntil(() -> shadowOf(content).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("Wooden cabins at the"));

        // Opened from a notification, back must start MainActivity and clear the from-notification
        // flag.
        details.onBackPressed();
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(state().isFromNotification());
    }

    @Test
    public void aPushWithAUrlOpensItAndTheDetailScreenCloses() throws Exception {
        deliverPush("message", "Read this", "open_url", "https://example.org/offer");

        Activity details = tap(notifications().getNotification(1));

        // A URL push shows no post: the details screen starts an ACTION_VIEW intent for the URL
        // and then finishes itself.
        Intent view = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.org/offer"), view.getData());
        assertTrue(details.isFinishing());
    }

    @Test
    public void aGcmMessageGoesThroughTheJobServiceToTheSameNotification() {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("message", "New post").putExtra("post_id", "103");
        // The system hands the message to the receiver that the manifest declares for it.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(message, 0);
        // The manifest lookup proves the declaration. The receiver is also registered at run time,
        // exported, so that the broadcast below is delivered to an instance.
        assertEquals(GcmBroadcastReceiver.class.getName(), receivers.get(0).activityInfo.name);
        app.registerReceiver(new GcmBroadcastReceiver(), new IntentFilter(message.getAction()), Context.RECEIVER_EXPORTED);
        app.sendBroadcast(message);
        // Idling the main looper runs onReceive, which is expected to schedule job 1000 for
        // NotificationJobService.
        shadowOf(Looper.getMainLooper()).idle();

        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1000);
        assertEquals(NotificationJobService.class.getName(), job.getService().getClassName());
        // The job scheduler runs the job: the service handles the work that was enqueued.
        Robolectric.buildService(NotificationJobService.class).create().get().onHandleWork(message);

        assertEquals("New post", shadowOf(notifications().getNotification(1)).getContentText().toString());
        assertEquals("103", state().getPostId());
    }

    @Test
    public void beforeApi26TheIntentServicePostsTheSameNotification() {
        Intent message = new Intent().putExtra("message", "New post").putExtra("post_id", "103");
        // Starts the intent service directly, the path used below API 26 instead of the job
        // service.
        Robolectric.buildService(NotificationIntentService.class, message).create().startCommand(0, 1);

        // An IntentService handles its intent on a worker thread, so the test polls until the
        // notification appears.
        AppRunner.runUntil(() -> notifications().size() == 1);
        assertEquals("New post", shadowOf(notifications().getNotification(1)).getContentText().toString());
        assertEquals("103", state().getPostId());
    }

    @Test
    public void gcmErrorMessagesPostNothing() {
        NotificationJobService service = Robolectric.buildService(NotificationJobService.class).create().get();
        // Both GCM control types still carry a message text, so the type alone must be what
        // suppresses the notification.
        service.onHandleWork(new Intent().putExtra("message_type", "send_error").putExtra("message", "x"));
        service.onHandleWork(new Intent().putExtra("message_type", "deleted_messages").putExtra("message", "x"));

        assertEquals(0, notifications().size());
    }
}
