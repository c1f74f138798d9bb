/*
 * Holds the tracking id that GoogleListener.onCreate passes to newTracker.
 */
package com.rensanex.google;

public final class GoogleConfig {

    public static final String id = "YOUR_GOOGLE_ANALYTICS_TRACKING_ID";
}
