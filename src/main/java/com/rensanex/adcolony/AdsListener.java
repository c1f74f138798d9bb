/*
 * Connects an activity's lifecycle to calls on u and keeps one av per zone listed in
 * AdColonyConfig.allZones. onCreate runs initialize, and its success sets enabled. Every later
 * call checks that flag, so a failed setup turns the pause and resume hooks into no-ops and makes
 * the show queries return false. showZone resolves a name to a zone and, if that zone's av reports
 * e() true, posts a ZoneAdRunnable to the UI thread; the runnable swaps in a fresh av.
 */
package com.rensanex.adcolony;

import android.app.Activity;
import android.content.Intent;

import com.rensanex.common.ActivityObserver;
import com.jirbo.adcolony.av;
import com.jirbo.adcolony.u;

import java.util.HashMap;

public class AdsListener extends ActivityObserver {
    HashMap<String, av> zoneAds = new HashMap<String, av>();
    private Activity activity;
    private boolean enabled = false;

    @Override
    public void onCreate(Activity activity) {
        // Stays false if any step of initialize threw.
        enabled = initialize(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
        if (enabled) {
            u.c();
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (enabled) {
            u.a(activity);
        }
        
        // Kept even while disabled, so showZone posts to the most recently resumed activity.
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private boolean initialize(Activity activity) {
        boolean result = false;
        
        try {
            // The options string is built from the config version, giving
            // "version:96.0.0,store:google", followed by the app id and every zone in allZones as
            // an array.
            u.a(activity, "version:" + AdColonyConfig.version + ",store:google", AdColonyConfig.id, AdColonyConfig.allZones.toArray(new String[AdColonyConfig.allZones.size()]));
            u.a(new AdColonyListener(this));
            this.activity = activity;
            for (String zone : AdColonyConfig.allZones) {
                // canShowZone and showZone look these up by zone id, and ZoneAdRunnable later
                // replaces each entry after use.
                zoneAds.put(zone, new av(zone));
            }
            
            // Reached only when no call above threw; an exception is swallowed and leaves result
            // false.
            result = true;
        } catch (Exception exception) {
        
        }
    
        return result;
    }
    
    public boolean canShowZone(String zone) {
        boolean result = false;
        
        if (enabled) {
            // The resolved id is always a key of zoneAds, because every nameToZone value and the
            // default zone are in allZones and initialize filled the map from that list.
            zone = AdColonyConfig.zoneWithNameElseDefault(zone);
            av zoneAd = zoneAds.get(zone);
            result = zoneAd.e();
        }
        
        return result;
    }
    
    public boolean showZone(String zone) {
        boolean result = false;
        
        if (enabled) {
            zone = AdColonyConfig.zoneWithNameElseDefault(zone);
            av zoneAd = zoneAds.get(zone);
            if (zoneAd.e()) {
                // The av is not replaced here. The runnable does that on the UI thread, and true
                // is returned as soon as it is posted.
                activity.runOnUiThread(new ZoneAdRunnable(this, zoneAd, zone));
                result = true;
            }
        }
        
        return result;
    }
    
    public boolean canShow() {
        // "default" is not a key of nameToZone, so this resolves to AdColonyConfig.zone.
        return canShowZone("default");
    }

    public boolean show() {
        return showZone("default");
    }
}
