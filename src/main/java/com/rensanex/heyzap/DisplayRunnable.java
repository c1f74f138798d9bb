package com.rensanex.heyzap;

import android.app.Activity;

import com.heyzap.sdk.ads.IncentivizedAd;

/**
 * Runs on the UI thread and displays the zone, or the default one for an empty name, without
 * checking its availability again.
 */
class DisplayRunnable implements Runnable {

    final Activity activity;
    final String zone;

    DisplayRunnable(Activity activity, String zone) {
        this.activity = activity;
        this.zone = zone;
    }

    @Override
    public void run() {
        if (zone.isEmpty()) {
            IncentivizedAd.display(activity);
        } else {
            IncentivizedAd.display(activity, zone);
        }
    }
}
