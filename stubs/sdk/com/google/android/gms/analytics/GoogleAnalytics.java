package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics (no version is served here), with only the members the app calls.
 */
public class GoogleAnalytics {

    public static GoogleAnalytics getInstance(Context context) {
        return new GoogleAnalytics();
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
