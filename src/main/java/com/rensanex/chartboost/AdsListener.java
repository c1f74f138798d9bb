/*
 * Wires the Chartboost SDK into the activity lifecycle and answers rewarded-video requests.
 * onCreate starts the SDK, installs a delegate and pre-caches the "Default" location plus every
 * configured zone; the other lifecycle callbacks forward straight to the SDK. The show methods
 * check the SDK cache and post the display to the UI thread, so they return before any video
 * appears.
 */
package com.rensanex.chartboost;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;
import com.rensanex.common.ActivityObserver;

public class AdsListener extends ActivityObserver {

    /**
     * Set in onCreate and refreshed in onResume; show and showZone post their runnables through
     * it.
     */
    private Activity activity;

    public AdsListener() {
    }

    @Override
    public void onCreate(Activity activity) {
        this.activity = activity;
        Chartboost.startWithAppId(activity, ChartboostConfig.id, ChartboostConfig.signature);
        Chartboost.onCreate(activity);
        Chartboost.setDelegate(new RewardedVideoDelegate(this));
        // "Default" is not in allZones, so it is cached separately here.
        Chartboost.cacheRewardedVideo("Default");
        for (final String zone : ChartboostConfig.allZones) {
            Chartboost.cacheRewardedVideo(zone);
        }
    }

    @Override
    public void onStart(Activity activity) {
        Chartboost.onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        this.activity = activity;
        Chartboost.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        Chartboost.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        Chartboost.onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        Chartboost.onDestroy(activity);
    }

    /**
     * An empty zone name means the "Default" location, so canShowZone("") gives the same answer as
     * canShow().
     */
    public boolean canShowZone(final String zone) {
        if (zone.isEmpty()) {
            return canShow();
        }
        return Chartboost.hasRewardedVideo(zone);
    }

    public boolean showZone(final String zone) {
        if (zone.isEmpty()) {
            return show();
        }
        if (Chartboost.hasRewardedVideo(zone)) {
            // True only means a cached video was found and the display was queued.
            activity.runOnUiThread(new ShowZoneRunnable(this, zone));
            return true;
        }
        return false;
    }

    public boolean canShow() {
        return Chartboost.hasRewardedVideo("Default");
    }

    public boolean show() {
        if (Chartboost.hasRewardedVideo("Default")) {
            activity.runOnUiThread(new ShowDefaultRunnable(this));
            return true;
        }
        return false;
    }
}
