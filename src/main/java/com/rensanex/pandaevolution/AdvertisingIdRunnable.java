/*
 * Looks up the device's Google advertising ID through reflection, so this code loads and runs even
 * when Play Services classes are absent. When Play Services reports itself available, it stores
 * the ID and an ad-tracking flag on the activity as one comma-joined string. MyNativeActivity runs
 * it on a background thread.
 */
package com.rensanex.pandaevolution;

import android.content.Context;

import java.lang.reflect.Method;

class AdvertisingIdRunnable implements Runnable {

    final MyNativeActivity activity;
    final Context context;

    AdvertisingIdRunnable(MyNativeActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void run() {
        // Any exception, such as a missing class or method, is swallowed and leaves
        // advertisingIdInfoString at its previous value.
        try {
            final Class<?> googlePlayServicesUtilClass = Class.forName("com.google.android.gms.common.GooglePlayServicesUtil");
            final Method isGooglePlayServicesAvailable = googlePlayServicesUtilClass.getMethod("isGooglePlayServicesAvailable", Context.class);
            final Object value = isGooglePlayServicesAvailable.invoke(null, context);
            // The availability call returns an Integer result code; 0 is the Play Services success
            // code, and any other code skips the lookup.
            if (value.equals(0)) {
                final Class<?> advertisingIdClientClass = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
                final Method getAdvertisingIdInfo = advertisingIdClientClass.getMethod("getAdvertisingIdInfo", Context.class);
                Object advertisingIdInfo = getAdvertisingIdInfo.invoke(null, context);
                final Class<?> infoClass = Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient$Info");
                final Method getId = infoClass.getMethod("getId");
                String id = (String) getId.invoke(advertisingIdInfo);
                final Method isLimitAdTrackingEnabled = infoClass.getMethod("isLimitAdTrackingEnabled");
                boolean limitAdTrackingEnabled = (Boolean) isLimitAdTrackingEnabled.invoke(advertisingIdInfo);
                // "N" when ad tracking is limited, "Y" otherwise
                String limitAdTracking = limitAdTrackingEnabled ? "N" : "Y";
                // Example: an ID "abc" with tracking not limited is stored as "abc,Y".
                activity.advertisingIdInfoString = id + "," + limitAdTracking;
            }
        } catch (Exception exception) {
        }
    }
}
