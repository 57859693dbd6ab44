package com.blog.reader.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.blog.reader.ReiseuhuApplication
import com.blog.reader.data.ReaderState
import com.blog.reader.util.IntentHelper
import com.blog.reader.util.Logger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject

/**
 * Handles messages from FCM.
 */
class ReiseuhuFirebaseMessagingService : FirebaseMessagingService() {
    @Inject
    lateinit var readerState: ReaderState

    /**
     * Injection runs at construction, so readerState is set before any message callback reads
     * it.
     */
    init {
        Logger.logTagged("PUSH", "ReiseuhuFirebaseMessagingService()")
        ReiseuhuApplication.getComponent()
                .inject(this)
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from FCM.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)

        if (remoteMessage != null) {
            // push params: [0] title, [1] body/value, [2] type
            val pushParams: Array<String> = IntentHelper.extractPushParams(IntentHelper.toBundle(remoteMessage.data))
            readerState.let {
                // pushParams must hold at least three entries, since indexes 1 and 2 are read
                // without checks. Only a "post_id" push updates the stored post id, but every message
                // marks a push as available.
                if (pushParams[2] == "post_id") {
                    it.postId = pushParams[1]
                }
                it.isFromNotification = true
            }

            val mNotificationManager: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // create a notification channel.
            val name = "Travel Blog Reader"
            val importance = NotificationManager.IMPORTANCE_HIGH

            // only ask for a channel if gte Oreo (26)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mNotificationManager.createNotificationChannel(NotificationChannel("reiseuhu_channel", name, importance))
            }
            Logger.logTagged("PUSH", "onMessageReceived() | I'm going to notify!")
            // Construct the notification and emit it.
            mNotificationManager.notify(1, IntentHelper.buildNotification(this,
                    pushParams[0],
                    pushParams[1],
                    pushParams[2]))
        }
    }
}
