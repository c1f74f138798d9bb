package com.rensanex.heyzap;

import java.util.ArrayList;

public final class HeyzapConfig {

    public static final String id = "YOUR_HEYZAP_PUBLISHER_ID";
    /**
     * Zones fetched at startup in addition to the default one.
     */
    public static final ArrayList<String> allZones = new ArrayList<String>();

    static {
        allZones.add("doubler");
        allZones.add("offlinedoubler");
    }
}
