/*
 * AdsListener posts this to the UI thread to display the rewarded video for one zone after it has
 * found that zone's video cached.
 */
package com.rensanex.chartboost;

import com.chartboost.sdk.Chartboost;

class ShowZoneRunnable implements Runnable {

    final AdsListener listener;
    final String zone;

    ShowZoneRunnable(AdsListener listener, String zone) {
        this.listener = listener;
        this.zone = zone;
    }

    @Override
    public void run() {
        Chartboost.showRewardedVideo(zone);
    }
}
