/*
 * Handles an incoming GCM push on the IntentService worker thread. When the intent's extras are
 * non-empty and IntentHelper.handleGcmMessage accepts the message type, it reads the push
 * parameters, records them in the shared ReaderState, and posts a notification built from them.
 * readerState is filled from the application component in onCreate, before any intent reaches
 * onHandleIntent. A non-empty intent then ends by releasing the wake lock held through
 * GcmBroadcastReceiver, whether or not a notification was posted.
 */
package com.blog.reader.services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.data.ReaderState;
import com.blog.reader.receiver.GcmBroadcastReceiver;
import com.blog.reader.util.IntentHelper;
import com.blog.reader.util.Logger;
import com.google.android.gms.gcm.GoogleCloudMessaging;

@Deprecated
public class NotificationIntentService extends IntentService {
    /**
     * Set by NotificationIntentService_MembersInjector and may still be null, so onHandleIntent
     * checks it before each use.
     */
    ReaderState readerState;

    public NotificationIntentService() {
        // IntentService uses this name for its worker thread.
        super("NotificationService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Logger.logTagged("PUSH", "NotificationService onCreate()");

        // Injected in onCreate, so readerState is set before onHandleIntent runs on the worker
        // thread.
        ReiseuhuApplication.getComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(final Intent intent) {

        final Bundle extras = intent.getExtras();
        if (extras != null && !extras.isEmpty()) {  // has effect of unparcelling Bundle
            /*
             * Filter messages based on message type.
             */
            final String messageType =
                    GoogleCloudMessaging.getInstance(this).getMessageType(intent);

            Logger.logTagged("PUSH", "onHandleIntent() | Notification Data Json :" + extras.toString() + "messageType = " + messageType);

            // Parameters are read and a notification is posted only when
            // IntentHelper.handleGcmMessage returns true for this message type.
            if (IntentHelper.handleGcmMessage(this, messageType)) {
                final String[] pushParams = IntentHelper.extractPushParams(extras);

                if (readerState != null) {
                    // Needs at least three push params. Only a "post_id" kind sets the post
                    // id.
                    if (pushParams[2].equals("post_id")) {
                        readerState.setPostId(pushParams[1]);
                    }

                    // Set for every accepted message, not only for the "post_id" kind.
                    readerState.setFromNotification(true);
                }

                final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    Logger.logTagged("PUSH", "onHandleIntent() | I'm going to notify!");

                    // Parameters 0, 1 and 2 go to the builder in that order. The fixed id 1 makes
                    // each new push replace the previous notification posted with that id.
                    notificationManager.notify(1, IntentHelper.buildNotification(this, pushParams[0], pushParams[1], pushParams[2]));
                }
            }
            // Release the wake lock provided by the WakefulBroadcastReceiver.
            GcmBroadcastReceiver.completeWakefulIntent(intent);
        }
    }
}
