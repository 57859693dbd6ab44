/*
 * Sends an analytics event when a fragment opens, doing nothing when the tracker is null; the
 * label joins the category name and id, and the id is also the event value, so it must not be
 * null.
 */
package com.blog.reader.util;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class FragmentAnalytics {

  public FragmentAnalytics() {
  }

  public static void trackFragmentOpened(  Tracker tracker,  String categoryName,  Long categoryId) {
    if (tracker != null) {
      tracker.send(new HitBuilders.EventBuilder()
        .setCategory("travelwatch_analytics")
        .setAction("fragment_opened")
        .setLabel(categoryName + categoryId.toString())
        .setValue(categoryId)
        .build());
    }
  }
}
