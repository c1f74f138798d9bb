package com.rensanex.chartboost;

import com.chartboost.sdk.Chartboost;

/**
 * Runs on the UI thread and shows the "Default" location without checking its availability again.
 */
class ShowDefaultRunnable implements Runnable {

    final AdsListener listener;

    ShowDefaultRunnable(AdsListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Chartboost.showRewardedVideo("Default");
    }
}
