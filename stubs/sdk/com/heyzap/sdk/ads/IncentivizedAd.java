package com.heyzap.sdk.ads;

import android.app.Activity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Heyzap SDK's incentivized ad (an ad service, not rebuilt here). A tag's ad is
 * available once the SDK is started and the tag fetched; displaying it consumes it and reports
 * the incentive complete. The forms without a tag use the default one.
 */
public class IncentivizedAd {

    static final String DEFAULT_TAG = "default";
    static final Set<String> fetched = Collections.synchronizedSet(new HashSet<String>());
    private static HeyzapAds.OnIncentiveResultListener listener;

    public static void setOnIncentiveResultListener(HeyzapAds.OnIncentiveResultListener resultListener) {
        listener = resultListener;
    }

    public static void fetch() {
        fetch(DEFAULT_TAG);
    }

    public static void fetch(String tag) {
        if (HeyzapAds.started) {
            fetched.add(tag);
        }
    }

    public static boolean isAvailable() {
        return isAvailable(DEFAULT_TAG);
    }

    public static boolean isAvailable(String tag) {
        return fetched.contains(tag);
    }

    public static void display(Activity activity) {
        display(activity, DEFAULT_TAG);
    }

    public static void display(Activity activity, String tag) {
        if (fetched.remove(tag) && listener != null) {
            listener.onComplete(tag);
        }
    }
}
