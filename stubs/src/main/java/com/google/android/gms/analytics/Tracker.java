// Stand-in for Play services' analytics Tracker (no registry here serves the library).
// Keeps the hits it is sent, in order.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final List<Map<String, String>> sentHits = new ArrayList<>();

    public void send(Map<String, String> hit) {
        // Hits are only kept in memory, while the library's tracker sends them to Google
        // Analytics.
        sentHits.add(hit);
    }

    public List<Map<String, String>> getSentHits() {
        return sentHits;
    }
}
