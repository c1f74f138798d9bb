/*
 * Video callback handed to c when an ad is shown. It reports to native code through VideoAdsJNI,
 * calling videoCompleted(true) from a(ad, int) and videoCompleted(false) from a(ad, Map). It
 * ignores the other three callbacks.
 */
package com.rensanex.applovin;

import com.applovin.c.a_2;
import com.applovin.c.e;
import com.rensanex.common.VideoAdsJNI;

import java.util.Map;

class VideoAdListener implements e {
    final AdsListener listener;

    VideoAdListener(AdsListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(a_2 ad, int value) {
        VideoAdsJNI.videoCompleted(true);
    }

    @Override
    public void a(a_2 ad, Map response) {
        VideoAdsJNI.videoCompleted(false);
    }

    @Override
    public void b(a_2 ad, Map response) {
    
    }

    @Override
    public void c(a_2 ad, Map response) {
    
    }

    @Override
    public void c_(a_2 ad) {
    
    }
}
