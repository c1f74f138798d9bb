package com.applovin.adview;

import android.app.Activity;

import java.util.UUID;

/**
 * Stand-in for the AppLovin SDK's full-screen ad activity (an ad service, not rebuilt here), with
 * only the members that o, p and q use.
 */
public class AppLovinInterstitialActivity extends Activity {

    /**
     * The video ad, and the ad shown after it.
     */
    com.applovin.a.a.al y;
    com.applovin.a.a.al A;
    /**
     * The ad on screen.
     */
    com.applovin.a.b.a_2 h;
    /**
     * Set once an ad has been displayed.
     */
    boolean j = false;

    void j() {
        h = y;
    }

    void l() {
        h = A;
    }

    /**
     * Ends the activity with the given result code.
     */
    static void access$4600(AppLovinInterstitialActivity activity, int resultCode, UUID session) {
        activity.setResult(resultCode);
        activity.finish();
    }

    /**
     * The ad was hidden: the activity ends.
     */
    static void access$4700(AppLovinInterstitialActivity activity, com.applovin.c.a_2 ad) {
        activity.finish();
    }

    /**
     * The first ad was displayed.
     */
    static void access$5100(AppLovinInterstitialActivity activity, com.applovin.c.a_2 ad) {
        activity.j = true;
    }
}
