// Stand-in for Play services' GoogleAnalytics (no registry here serves the library).
// Makes trackers.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    public static GoogleAnalytics getInstance(Context context) {
        // A new object on every call, unlike the library, which returns one shared instance.
        return new GoogleAnalytics();
    }

    /** A tracker for the configuration in the given xml resource; this stand-in sends nowhere. */
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
