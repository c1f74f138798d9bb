package com.heyzap.sdk.ads;

import android.app.Activity;

/**
 * Stand-in for the Heyzap SDK (an ad service, not rebuilt here), with only the members the app
 * calls. Starting it forgets what was fetched before.
 */
public class HeyzapAds {

    static boolean started = false;

    public interface OnIncentiveResultListener {

        void onComplete(String tag);

        void onIncomplete(String tag);
    }

    public static void start(String publisherId, Activity activity) {
        IncentivizedAd.fetched.clear();
        started = true;
    }
}
