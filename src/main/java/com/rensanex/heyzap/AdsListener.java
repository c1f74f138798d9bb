/*
 * Starts Heyzap in onCreate, registers itself for incentive results and prefetches the default
 * zone plus each name in HeyzapConfig.allZones. The can and show methods check availability and
 * queue a DisplayRunnable on the UI thread. The outcome comes back later through onComplete or
 * onIncomplete and is sent to the native side as skipped false or skipped true.
 */
package com.rensanex.heyzap;

import android.app.Activity;

import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.rensanex.common.ActivityObserver;
import com.rensanex.common.VideoAdsJNI;

/**
 * Wraps Heyzap's incentivized ads. An empty zone name means the default zone.
 */
public class AdsListener extends ActivityObserver implements HeyzapAds.OnIncentiveResultListener {

    /**
     * Set in onCreate and refreshed in onResume; showZone and show dereference it, so onCreate
     * must have run before either is called.
     */
    private Activity activity;

    public AdsListener() {
    }

    @Override
    public void onCreate(Activity activity) {
        this.activity = activity;
        HeyzapAds.start(HeyzapConfig.id, activity);
        IncentivizedAd.setOnIncentiveResultListener(this);
        IncentivizedAd.fetch();
        for (final String zone : HeyzapConfig.allZones) {
            IncentivizedAd.fetch(zone);
        }
    }

    @Override
    public void onResume(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onComplete(String zone) {
        VideoAdsJNI.videoCompleted(false);
    }

    @Override
    public void onIncomplete(String zone) {
        VideoAdsJNI.videoCompleted(true);
    }

    public boolean canShowZone(final String zone) {
        // An empty name means the default zone, so canShowZone("") is the same as canShow().
        if (zone.isEmpty()) {
            return canShow();
        }
        return IncentivizedAd.isAvailable(zone);
    }

    public boolean showZone(final String zone) {
        if (zone.isEmpty()) {
            return show();
        }
        if (IncentivizedAd.isAvailable(zone)) {
            // Availability is checked here on the caller's thread, and the runnable displays
            // without checking again, so true means the ad was queued, not that it was shown.
            activity.runOnUiThread(new DisplayRunnable(activity, zone));
            return true;
        }
        return false;
    }

    public boolean canShow() {
        return IncentivizedAd.isAvailable();
    }

    public boolean show() {
        if (IncentivizedAd.isAvailable()) {
            activity.runOnUiThread(new DisplayRunnable(activity, ""));
            return true;
        }
        return false;
    }
}
