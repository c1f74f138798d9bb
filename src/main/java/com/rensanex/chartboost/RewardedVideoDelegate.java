/*
 * Tells the native game that a Chartboost rewarded video finished with its reward earned, passing
 * skipped as false whatever the location or reward amount.
 */
package com.rensanex.chartboost;

import com.chartboost.sdk.ChartboostDelegate;
import com.rensanex.common.VideoAdsJNI;

/**
 * Reports a completed rewarded video to the native side.
 */
class RewardedVideoDelegate extends ChartboostDelegate {

    final AdsListener listener;

    RewardedVideoDelegate(AdsListener listener) {
        this.listener = listener;
    }

    @Override
    public void didCompleteRewardedVideo(String location, int reward) {
        VideoAdsJNI.videoCompleted(false);
    }
}
