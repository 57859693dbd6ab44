// Stand-in for Play services' GoogleCloudMessaging (no registry here serves the library).
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context);
    }

    /**
     * The registration id of this app for these senders: the app's package and the sender ids.
     */
    public String register(String... senderIds) throws IOException {
        // Built locally with no network call, unlike the library, which gets the id from the GCM
        // servers.
        return context.getPackageName() + ":" + String.join(",", senderIds);
    }

    /**
     * The kind of push carried by the intent; a plain message has no "message_type" extra.
     */
    public String getMessageType(Intent intent) {
        String messageType = intent.getStringExtra("message_type");
        return messageType == null ? MESSAGE_TYPE_MESSAGE : messageType;
    }
}
