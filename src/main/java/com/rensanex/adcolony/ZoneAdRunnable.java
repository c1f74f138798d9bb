/*
 * Runs on the UI thread when posted by showZone: it calls m() on the zone's av and then replaces
 * that map entry with a new av for the same zone.
 */
package com.rensanex.adcolony;

import com.jirbo.adcolony.av;

class ZoneAdRunnable implements Runnable {
    final AdsListener listener;
    final av zoneAd;
    final String zone;

    ZoneAdRunnable(AdsListener listener, final av zoneAd, final String zone) {
        this.listener = listener;
        this.zoneAd = zoneAd;
        this.zone = zone;
    }

    @Override
    public void run() {
        zoneAd.m();
        listener.zoneAds.put(zone, new av(zone));
    }
}
