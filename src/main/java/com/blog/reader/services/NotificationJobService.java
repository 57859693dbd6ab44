package com.blog.reader.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.JobIntentService;

import com.blog.reader.ReiseuhuApplication;
import com.blog.reader.data.ReaderState;
import com.blog.reader.util.IntentHelper;
import com.blog.reader.util.Logger;
import com.google.android.gms.gcm.GoogleCloudMessaging;

/**
 * Turns push intents queued through JobIntentService into a notification on the high-importance
 * channel, and only on API 26 and later.
 */
@Deprecated
public class NotificationJobService extends JobIntentService {
    ReaderState readerState;

    public NotificationJobService() {
        Logger.logTagged("PUSH", "NotificationOService()");

        // Injection runs in the constructor, before any work is handled. readerState can still be
        // null, so every use checks it.
        ReiseuhuApplication.getComponent().inject(this);
    }

    public void enqueueNotificationWork(Context context, Intent work) {
        // JobIntentService needs the same job id for every enqueue of one service class, so 1000
        // must not change.
        enqueueWork(context, NotificationJobService.class, 1000, work);
    }

    @Override
    protected void onHandleWork(final Intent intent) {
        // We have received work to do. The system or framework is already
        // holding a wake lock for us at this point, so we can just go.

        final Bundle extras = intent.getExtras();

        if (extras != null && !extras.isEmpty()) {  // has effect of unparcelling Bundle
            /*
             * Filter messages based on message type.
             */
            final String messageType =
                    GoogleCloudMessaging.getInstance(this).getMessageType(intent);

            Logger.logTagged("PUSH", "onHandleWork() | Notification Data Json :" + extras.toString() + "messageType = " + messageType);

            // Oreo+ has new notification channel
            if (IntentHelper.handleGcmMessage(this, messageType) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Reached only on API 26+, because NotificationChannel and
                // createNotificationChannel exist only from there. Older devices get a log line
                // and no notification.
                final String[] pushParams = IntentHelper.extractPushParams(extras);

                if (readerState != null) {
                    // Expects at least three push params. Only a "post_id" kind turns param 1 into
                    // the post id, but the notification flag is set for every kind.
                    if (pushParams[2].equals("post_id")) {
                        readerState.setPostId(pushParams[1]);
                    }

                    readerState.setFromNotification(true);
                }

                final NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                if (notificationManager != null) {
                    // Creating the channel on every message is harmless. If the id already exists,
                    // Android keeps that channel's importance.
                    final NotificationChannel channel = new NotificationChannel("reiseuhu_channel", "Travel Blog Reader", NotificationManager.IMPORTANCE_HIGH);

                    notificationManager.createNotificationChannel(channel);

                    Logger.logTagged("PUSH", "onHandleWork() | I'm going to notify!");

                    // Fixed id 1: each push replaces the previous notification instead of
                    // stacking.
                    notificationManager.notify(1, IntentHelper.buildNotification(this, pushParams[0], pushParams[1], pushParams[2]));
                }
            }
        }
    }
}
