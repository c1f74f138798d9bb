package com.jirbo.adcolony;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the AdColony SDK's entry point (an ad service, not rebuilt here), with only the
 * members the app calls: configure with the zones, set the rewarded-view listener, resume, pause.
 */
public class u {

    static Set<String> zones = new HashSet<String>();
    static AdColonyV4VCListener listener;

    public static void a(Activity activity, String clientOptions, String appId, String[] zoneIds) {
        zones = new HashSet<String>(Arrays.asList(zoneIds));
        listener = null;
    }

    public static void a(AdColonyV4VCListener v4vcListener) {
        listener = v4vcListener;
    }

    /**
     * Resume: nothing here draws on the activity.
     */
    public static void a(Activity activity) {
    }

    /**
     * Pause: nothing here plays in the background.
     */
    public static void c() {
    }
}
