package com.chartboost.sdk;

import android.app.Activity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Chartboost SDK (an ad service, not rebuilt here), with only the members the app
 * calls. A location's rewarded video is there once the SDK is started and the location cached;
 * showing it consumes it and tells the delegate the video was completed. The lifecycle calls have
 * nothing to do here.
 */
public class Chartboost {

    private static final Set<String> cached = Collections.synchronizedSet(new HashSet<String>());
    private static boolean started = false;
    private static ChartboostDelegate delegate;

    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        cached.clear();
        started = true;
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        delegate = chartboostDelegate;
    }

    public static void cacheRewardedVideo(String location) {
        if (started) {
            cached.add(location);
        }
    }

    public static boolean hasRewardedVideo(String location) {
        return cached.contains(location);
    }

    public static void showRewardedVideo(String location) {
        if (cached.remove(location) && delegate != null) {
            delegate.didCompleteRewardedVideo(location, 0);
        }
    }
}
