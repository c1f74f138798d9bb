/*
 * Sends each funnel step to Google Analytics as an event in category Funnel, with the step name as
 * its action. It can only do so after onCreate has built a tracker from the application context
 * and GoogleConfig.id.
 */
package com.rensanex.google;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.rensanex.common.ActivityObserver;
import com.rensanex.common.IAnalyticsReporter;

public class GoogleListener extends ActivityObserver implements IAnalyticsReporter {

    Tracker tracker = null;

    public GoogleListener() {
    }

    @Override
    public void onCreate(Activity activity) {
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity.getApplicationContext());
        // The tracker built here replaces any earlier one, so a second onCreate starts a fresh
        // tracker.
        tracker = analytics.newTracker(GoogleConfig.id);
    }

    @Override
    public void onResume(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void reportFunnelStep(String step) {
        // The tracker is null until onCreate runs, so steps reported earlier are dropped.
        if (tracker != null) {
            tracker.send(new HitBuilders.EventBuilder().setCategory("Funnel").setAction(step).build());
        }
    }
}
