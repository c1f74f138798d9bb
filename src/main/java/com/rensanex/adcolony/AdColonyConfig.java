/*
 * Holds the AdColony app id, the default zone, the version string and the zone tables. The static
 * block registers the default zone plus two named zones in allZones and maps each name to its zone
 * id. zoneWithNameElseDefault resolves caller names through that map.
 */
package com.rensanex.adcolony;

import java.util.ArrayList;
import java.util.HashMap;

public final class AdColonyConfig {
    public final static String id = "ADCOLONY_APP_ID";
    public final static String zone = "ADCOLONY_ZONE_DEFAULT";
    public final static String version = "96.0.0";
    public final static ArrayList<String> allZones = new ArrayList<String>();
    public final static HashMap<String, String> nameToZone = new HashMap<String, String>();
    
    static {
        allZones.add(zone);
        
        /* doubler */
        nameToZone.put("doubler", "ADCOLONY_ZONE_DOUBLER");
        allZones.add("ADCOLONY_ZONE_DOUBLER");
        
        /* offlinedoubler */
        nameToZone.put("offlinedoubler", "ADCOLONY_ZONE_OFFLINE_DOUBLER");
        allZones.add("ADCOLONY_ZONE_OFFLINE_DOUBLER");
        
    }
    
    /**
     * Any name missing from the map, including "default" and null, falls back to the default zone;
     * for example "doubler" gives ADCOLONY_ZONE_DOUBLER, while "bonus" gives
     * ADCOLONY_ZONE_DEFAULT.
     */
    public static String zoneWithNameElseDefault(String name) {
        if (nameToZone.containsKey(name)) {
            return nameToZone.get(name);
        }
        
        return zone;
    }
}
