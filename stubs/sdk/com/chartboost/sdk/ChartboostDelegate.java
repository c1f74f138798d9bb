package com.chartboost.sdk;

/**
 * Stand-in for the Chartboost SDK's delegate (an ad service, not rebuilt here).
 */
public abstract class ChartboostDelegate {

    public void didCompleteRewardedVideo(String location, int reward) {
    }
}
