package com.jirbo.adcolony;

/**
 * Stand-in for the AdColony SDK's rewarded-view listener (an ad service, not rebuilt here).
 */
public interface AdColonyV4VCListener {

    void onAdColonyV4VCReward(String zone, boolean success);
}
