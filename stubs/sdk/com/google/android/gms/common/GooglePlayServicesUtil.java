package com.google.android.gms.common;

import android.content.Context;

/**
 * Stand-in for the Play Services app on a device (which can't be had here): it is present.
 */
public class GooglePlayServicesUtil {

    /**
     * 0 is ConnectionResult.SUCCESS.
     */
    public static int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
