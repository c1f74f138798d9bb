package com.jirbo.adcolony;

/**
 * Stand-in for the AdColony SDK's rewarded ad (an ad service, not rebuilt here): ready when its
 * zone was configured, and shown once, reporting an earned reward.
 */
public class av {

    final String zone;
    private boolean shown = false;

    public av(String zone) {
        this.zone = zone;
    }

    /**
     * Whether the ad is ready to show.
     */
    public boolean e() {
        return !shown && u.zones.contains(zone);
    }

    /**
     * Shows the ad.
     */
    public void m() {
        if (e()) {
            shown = true;
            if (u.listener != null) {
                u.listener.onAdColonyV4VCReward(zone, true);
            }
        }
    }
}
