package com.unity3d.ads.android;

import android.app.Activity;

import java.util.Map;

/**
 * Stand-in for the Unity Ads SDK (an ad service, not rebuilt here), with only the members the app
 * calls. init fetches a campaign; once a zone is set it can be shown, and showing plays it to the
 * end, reports a completed view and fetches the next one.
 */
public class UnityAds {

    private static IUnityAdsListener listener;
    private static String zone;
    private static boolean campaignFetched = false;

    /**
     * No ad here is real, so test mode changes nothing.
     */
    public static void setTestMode(boolean testMode) {
    }

    public static void init(Activity activity, String gameId, IUnityAdsListener adsListener) {
        listener = adsListener;
        zone = null;
        fetch();
    }

    /**
     * Nothing here draws on the activity.
     */
    public static void changeActivity(Activity activity) {
    }

    public static void setZone(String zoneId) {
        zone = zoneId;
    }

    public static boolean canShow() {
        return campaignFetched && zone != null;
    }

    public static boolean show(Map<String, Object> options) {
        if (!canShow()) {
            return false;
        }
        campaignFetched = false;
        listener.onShow();
        listener.onVideoStarted();
        listener.onVideoCompleted(zone, false);
        listener.onHide();
        fetch();
        return true;
    }

    private static void fetch() {
        campaignFetched = true;
        listener.onFetchCompleted();
    }
}
