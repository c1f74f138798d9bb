/*
 * Display callback for shown interstitials: a_ starts a fresh preload on the owning AdsListener's
 * interstitial, and b does nothing.
 */
package com.rensanex.applovin;

import com.applovin.c.a_2;
import com.applovin.c.c;
import com.applovin.c.d;

class InterstitialListener implements c {
    final AdsListener listener;

    InterstitialListener(AdsListener listener) {
        this.listener = listener;
    }

    @Override
    public void a_(a_2 ad) {
        listener.interstitial.a((d) null);
    }

    @Override
    public void b(a_2 ad) {
    
    }
}
