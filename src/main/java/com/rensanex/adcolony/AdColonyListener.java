package com.rensanex.adcolony;

import com.jirbo.adcolony.AdColonyV4VCListener;
import com.rensanex.common.VideoAdsJNI;

/**
 * Reports the outcome of a rewarded view: skipped unless the reward was earned.
 */
class AdColonyListener implements AdColonyV4VCListener {
    final AdsListener listener;

    AdColonyListener(AdsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdColonyV4VCReward(String zone, boolean success) {
        VideoAdsJNI.videoCompleted(!success);
    }
}
