/*
 * Holds the Unity Ads game ID, the test-mode switch and the zone names AdsListener accepts,
 * including its default "rewardedVideoZone".
 */
package com.rensanex.unity;

import java.util.ArrayList;

public final class UnityConfig {

    public static final String id = "YOUR_UNITY_ADS_GAME_ID";
    public static final boolean testMode = false;
    public static final ArrayList<String> allZones = new ArrayList<String>();

    static {
        allZones.add("rewardedVideoZone");
        allZones.add("doubler");
        allZones.add("offlinedoubler");
    }
}
