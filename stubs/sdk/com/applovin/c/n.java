package com.applovin.c;

import android.content.Context;

/**
 * Stand-in for the AppLovin SDK object (an ad service, not rebuilt here): one per process, which
 * loads ads once it is initialised.
 */
public class n {

    private static n sdk;
    public boolean initialized = false;

    /**
     * The SDK object.
     */
    public static synchronized n c(Context context) {
        if (sdk == null) {
            sdk = new n();
        }
        return sdk;
    }

    /**
     * Initialises the SDK.
     */
    public static void b(Context context) {
        c(context).initialized = true;
    }
}
