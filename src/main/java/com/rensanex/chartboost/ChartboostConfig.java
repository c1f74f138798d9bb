/*
 * Holds the Chartboost app credentials and the named zones that AdsListener pre-caches at startup
 * besides its "Default" location.
 */
package com.rensanex.chartboost;

import java.util.ArrayList;

public final class ChartboostConfig {

    public static final String id = "YOUR_CHARTBOOST_APP_ID";
    public static final String signature = "YOUR_CHARTBOOST_APP_SIGNATURE";
    public static final ArrayList<String> allZones = new ArrayList<String>();

    static {
        allZones.add("doubler");
        allZones.add("offlinedoubler");
    }
}
