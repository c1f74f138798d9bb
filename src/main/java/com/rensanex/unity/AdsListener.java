/*
 * Connects Unity Ads to the activity lifecycle and reports rewarded-video results to native code.
 * onCreate initializes the SDK with this object as its listener, and the fetched flag set by
 * onFetchCompleted gates every show check. Only zone names listed in UnityConfig are accepted, and
 * an empty name falls back to "rewardedVideoZone".
 */
package com.rensanex.unity;

import android.app.Activity;
import android.content.Intent;

import com.rensanex.common.ActivityObserver;
import com.rensanex.common.VideoAdsJNI;
import com.unity3d.ads.android.IUnityAdsListener;
import com.unity3d.ads.android.UnityAds;

import java.util.HashMap;
import java.util.Map;

public class AdsListener extends ActivityObserver implements IUnityAdsListener {

    /**
     * False until the SDK reports a completed fetch; nothing resets it, so a later failed fetch
     * leaves it true.
     */
    private boolean fetched = false;


    public AdsListener() {
    }

    @Override
    public void onCreate(Activity activity) {
        UnityAds.setTestMode(UnityConfig.testMode);
        UnityAds.init(activity, UnityConfig.id, this);
    }

    @Override
    public void onResume(Activity activity) {
        UnityAds.changeActivity(activity);
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onVideoStarted() {
    }

    @Override
    public void onVideoCompleted(String itemKey, boolean skipped) {
        // Only the skipped flag reaches native code; itemKey is dropped.
        VideoAdsJNI.videoCompleted(skipped);
    }

    @Override
    public void onFetchCompleted() {
        fetched = true;
    }

    @Override
    public void onFetchFailed() {
    }

    public boolean canShowZone(final String zone) {
        if (zone.isEmpty()) {
            return canShow();
        }
        // Even a check calls setZone, so the zone last checked stays selected for later SDK calls.
        // Example: canShowZone("doubler") before any fetch returns false without touching the SDK.
        if (fetched && UnityConfig.allZones.contains(zone)) {
            UnityAds.setZone(zone);
            return UnityAds.canShow();
        }
        return false;
    }

    public boolean showZone(final String zone) {
        if (zone.isEmpty()) {
            return show();
        }
        if (fetched && UnityConfig.allZones.contains(zone)) {
            UnityAds.setZone(zone);
            Map<String, Object> options = new HashMap<String, Object>();
            options.put("useDeviceOrientationForVideo", true);
            return UnityAds.show(options);
        }
        return false;
    }

    public boolean canShow() {
        // The non-empty name goes through canShowZone, so the fetched and allowed-zone checks
        // still apply.
        return canShowZone("rewardedVideoZone");
    }

    public boolean show() {
        return showZone("rewardedVideoZone");
    }
}
