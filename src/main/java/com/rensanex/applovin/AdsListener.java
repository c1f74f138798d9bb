/*
 * Wraps the incentivized interstitial class c for one activity. onCreate calls n.b on the
 * activity, creates the interstitial and starts a preload without a listener. showZone checks
 * readiness, then shows the ad with new VideoAdListener and InterstitialListener objects.
 * InterstitialListener's a_ starts the next preload.
 */
package com.rensanex.applovin;

import android.app.Activity;
import android.content.Intent;

import com.applovin.adview.c;
import com.applovin.c.d;
import com.applovin.c.n;
import com.rensanex.common.ActivityObserver;

public class AdsListener extends ActivityObserver {
    private Activity activity;
    c interstitial;

    @Override
    public void onCreate(Activity activity) {
        n.b(activity);
        interstitial = c.a(activity);
        // The cast is required because c has three single-argument methods named a; a null
        // listener only makes c log a hint before preloading.
        interstitial.a((d) null);
        this.activity = activity;
    }

    @Override
    public void onDestroy(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
    
    public boolean canShowZone(String zone) {
        // The zone is ignored here: readiness is a single flag for the whole interstitial.
        return interstitial.a();
    }
    
    public boolean showZone(String zone) {
        boolean result = false;
        
        if (canShowZone(zone)) {
            VideoAdListener videoListener = new VideoAdListener(this);
            InterstitialListener interstitialListener = new InterstitialListener(this);
            // Only these two names are passed to c as a zone id; any other name, including
            // "default", uses the overload that passes a null zone.
            if (zone.equals("doubler") || zone.equals("offlinedoubler")) {
                interstitial.a(activity, zone, videoListener, null, interstitialListener, null);
            } else {
                interstitial.a(activity, videoListener, null, interstitialListener);
            }
            result = true;
        }
        
        return result;
    }
    
    public boolean canShow() {
        return canShowZone("default");
    }

    public boolean show() {
        return showZone("default");
    }
}
