/*
 * Receives GCM push broadcasts and forwards each one to NotificationIntentService, then marks the
 * broadcast result as OK. On Android O and later it goes through
 * NotificationJobService.enqueueNotificationWork, and on earlier versions through
 * startWakefulService.
 */
package com.blog.reader.receiver;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.blog.reader.services.NotificationIntentService;
import com.blog.reader.services.NotificationJobService;
import com.blog.reader.util.Logger;

public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Logger.logTagged("PUSH", "GcmBroadcastReceiver | onReceive()");

        // Pointing the component at NotificationIntentService redirects the received intent
        // itself: setComponent changes and returns the same Intent, so both branches pass it on.
        ComponentName comp = new ComponentName (context.getPackageName(),
                NotificationIntentService.class.getName ());

        Logger.logTagged("PUSH", "context.getPackageName() = " + context.getPackageName() + "NotificationService.class.getName() = " + NotificationIntentService.class.getName());

        // API level 26 (O) is the cut-off, so with SDK_INT 25 the wakeful-service branch runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Logger.logTagged("PUSH", "GcmBroadcastReceiver onReceive() | NotificationOService");
            new NotificationJobService().enqueueNotificationWork (context, (intent.setComponent (comp)));
        } else {
            Logger.logTagged("PUSH", "GcmBroadcastReceiver onReceive() | startWakefulService");
            // start the service while holding a wake lock
            startWakefulService (context, (intent.setComponent (comp)));
        }

        // Sets the result code reported back for an ordered broadcast.
        setResultCode (Activity.RESULT_OK);
    }
}
