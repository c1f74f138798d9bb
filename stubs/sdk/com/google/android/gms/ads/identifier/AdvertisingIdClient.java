package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the Play Services app's advertising id service (which can't be had here): a random
 * id made once per install, and the user's limit-ad-tracking choice, both kept in its preferences.
 */
public class AdvertisingIdClient {

    public static final String PREFERENCES = "com.google.android.gms.ads.identifier";
    public static final String LIMIT_AD_TRACKING = "limit_ad_tracking";

    public static Info getAdvertisingIdInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("id", id).commit();
        }
        return new Info(id, preferences.getBoolean(LIMIT_AD_TRACKING, false));
    }

    public static class Info {

        private final String id;
        private final boolean limitAdTrackingEnabled;

        Info(String id, boolean limitAdTrackingEnabled) {
            this.id = id;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limitAdTrackingEnabled;
        }
    }
}
