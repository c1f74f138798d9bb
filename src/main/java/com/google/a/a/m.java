package com.google.a.a;

import com.google.a.b_2;

/**
 * Ad callback methods that are overridden by the app.
 */
@Deprecated
public interface m {

    /**
     * Called when an ad is received.
     */
    void onReceivedAd(l adView);

    /**
     * Called when an ad request failed.
     */
    void onFailedToReceiveAd(l adView, b_2 errorCode);

    /**
     * Called when an ad leaves the application.
     */
    void onLeaveApplication(l adView);

    /**
     * Called when a screen shown in front of the app is dismissed.
     */
    void onDismissScreen(l adView);

    /**
     * Called when a screen is presented in front of the app.
     */
    void onPresentScreen(l adView);
}
