/*
 * Static logging and toast entry points; logLoadRequest turns a numeric load type into a label and
 * hands one formatted line to logTagged under the "API" tag.
 */
package com.blog.reader.util;

import android.content.Context;

@SuppressWarnings("WeakerAccess")
public class Logger {

  public static void logTagged(String tag, String message) {
  }

  public static void logWarning(String tag, String message) {
  }

  public static void logMessage(String message) {
  }

  /**
   * Only 0, 1 and 3 have labels; any other load type, including 2, is logged with an empty label.
   */
  public static void logLoadRequest(String requestName, int loadType, int page) {
    String loadTypeString = "";

    switch (loadType) {
      case 3:
        loadTypeString = "LOAD_MORE";
        break;

      case 1:
        loadTypeString = "REFRESH";
        break;

      case 0:
        loadTypeString = "LOAD_DATA";
        break;
    }

    logTagged("API", requestName + " | loadType = " + loadTypeString + "; page = " + page + "; ");
  }

  public static void showToast(Context context, String message) {
  }
}
