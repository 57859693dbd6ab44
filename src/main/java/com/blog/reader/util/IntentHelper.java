/*
 * Static helpers that launch platform intents and handle push messages. Their signatures fit one
 * path. toBundle turns a message map into a Bundle, and extractPushParams reads from a Bundle the
 * message, extra and action in the order buildNotification takes them. buildNotification then
 * packs those into a notification whose tap opens DetailsActivity carrying the same extra and
 * action.
 */
package com.blog.reader.util;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.blog.reader.R;
import com.blog.reader.view.activity.DetailsActivity;

import java.util.Map;

public class IntentHelper {

  public static String getDeviceDescription() {
    return Build.MANUFACTURER + " " + Build.DEVICE + " " + Build.MODEL;
  }

  public static void openPlayStore(Context context) {
    Intent rateIntent;
    String packageName = "com.blog.reader";

      // The market scheme opens the store app; if no activity can handle it,
      // ActivityNotFoundException triggers the fallback to the store's web page.
      try {
          rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
          context.startActivity(rateIntent);
      } catch (ActivityNotFoundException e) {
          rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
          context.startActivity(rateIntent);
      }
  }

  public static void openUrl(Context context, String url) {
    Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    context.startActivity(rateIntent);
  }

  public static void shareText(Context context, String postUrl) {
    Intent share = new Intent(Intent.ACTION_SEND);
    share.setType("text/plain");
    share.putExtra(Intent.EXTRA_TEXT, postUrl);

    context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.share_text)));
  }

  /**
   * Returns true only for the type "gcm". The two error types show a toast and return false, and
   * any other type returns false silently.
   */
  public static boolean handleGcmMessage(Context context, String messageType) {
    if ("send_error".equals(messageType)) {
      Logger.showToast(context, "Send error: " + messageType);
    } else if ("deleted_messages".equals(messageType)) {
      Logger.showToast(context, "Deleted messages on server: " + messageType);
    } else return "gcm".equals(messageType);

    return false;
  }

  public static Notification buildNotification(Context context, String message, String notificationExtra, String notificationActionNature) {
    Logger.logTagged("PUSH", "generateNotification () | message = " + message + "; notificationExtra = " + notificationExtra + "; notificationActionNature = " + notificationActionNature);

    //Setup target activity on push notification click
    Intent intent = new Intent(context, DetailsActivity.class);
    // With both flags set, a running DetailsActivity already on top of the task is reused and
    // receives this intent instead of a second copy being started.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

    //Pass the extra value and its nature (post id, store or url to open)
    intent.putExtra("notification_extra", notificationExtra);
    intent.putExtra("notification_action_nature", notificationActionNature);
    intent.setAction("pushNotification");

    //Setup GCM PendingIntent
    PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) (System.currentTimeMillis() & 0xfffffff), intent, PendingIntent.FLAG_UPDATE_CURRENT);

    int statusBarIcon = R.drawable.notification_icon_pre_l;
    // Lollipop and above
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      statusBarIcon = R.drawable.notification_icon;
    }

    //Build Notification
    NotificationCompat.Builder notification;
    // From Android O on, a notification must name a channel, so the builder that takes a channel
    // id is used; older versions use the one without.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      notification = new NotificationCompat.Builder(context, "reiseuhu_channel")
        .setContentTitle("Travel Blog Reader")
        .setSmallIcon(statusBarIcon)
        .setStyle(new NotificationCompat.BigTextStyle()
          .bigText(message))
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setContentText(message)
        .setContentIntent(pendingIntent)
        .setAutoCancel(true);

    } else {
      notification = new NotificationCompat.Builder(context)
        .setSmallIcon(statusBarIcon)
        .setContentTitle("Travel Blog Reader")
        .setStyle(new NotificationCompat.BigTextStyle()
          .bigText(message))
        .setContentText(message)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setContentIntent(pendingIntent)
        .setAutoCancel(true);
    }

    return notification.build();
  }

  /**
   * Returns a three-element array ordered as message, extra, action; without a "message" entry all
   * three stay null. Actions are checked in turn, and the first match is used. First is open_store
   * equal to "true". Next is a post_id other than "0", which becomes the extra. Last is open_url,
   * which also becomes the extra. If none match, the extra and the action are empty strings.
   */
  public static String[] extractPushParams(Bundle extras) {
    String notificationExtra;
    String notificationAction;
    String message;
    String[] rVal = new String[3];

    if (extras.getString("message") != null) {
      message = extras.getString("message");

      notificationExtra = "";
      notificationAction = "";

      if (extras.getString("open_store") != null && "true".equals(extras.getString("open_store"))) {
        notificationAction = "open_store";
      } else if (extras.getString("post_id") != null && !"0".equals(extras.getString("post_id"))) {
        notificationAction = "post_id";
        notificationExtra = extras.getString("post_id");
      } else if (extras.getString("open_url") != null) {
        notificationAction = "open_url";
        notificationExtra = extras.getString("open_url");
      }

      Logger.logTagged("PUSH", "getGCMParams() | message = " + message + " | extra = " + notificationExtra + " | notificationAction = " + notificationAction);

      rVal[0] = message;
      rVal[1] = notificationExtra;
      rVal[2] = notificationAction;
    }
    return rVal;
  }

  public static Bundle toBundle(Map<String, String> map) {
    Bundle bundle = new Bundle();
    for (Map.Entry<String, String> entry : map.entrySet()) {
      bundle.putString(entry.getKey(), entry.getValue());
    }

    return  bundle;
  }
}
